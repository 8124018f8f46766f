/*
 * Shows a bottom-anchored dialog where the user picks one company from a three-column grid and a
 * set of leagues, then reports both through onCommitListener. The opening screen sets
 * leagueCondition before the view is created, and may also set companyPicked and selectLeagues.
 * League rows are turned into LeagueListItem objects and handed, with the earlier selection, to a
 * child MatchLiveGroupFilterPageFragment as arguments. The select-all, reverse and top-five
 * buttons call the child and then refresh the count label from its section. Commit forwards
 * companyPicked and section, then dismisses.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.adapter.GridSpacingItemDecoration
import com.pribetor.ouhe.bean.LeagueListItem
import com.pribetor.ouhe.models.OddsQueryConditionModel
import com.pribetor.ouhe.utils.ScreenSizeUtil

class OupansuchaFilterDialogFragment : DialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the SelectMatchDialog theme and the
        // window sizing in onStart set the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SelectMatchDialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.oupansucha_filter_dialog_fragment, container, false)
    }

    /**
     * Assigned by the opening screen before the view is created. A dialog the system re-creates
     * has none, and closes.
     */
    lateinit var leagueCondition: OddsQueryConditionModel

    /**
     * Index into leagueCondition.compants of the highlighted company; left at 0, the first company
     * starts picked.
     */
    var companyPicked = 0

    /**
     * League ids chosen earlier, sent to the child as "CONDITIONS" so its selection starts from
     * them; null sends no prior selection.
     */
    var selectLeagues:ArrayList<Int>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::leagueCondition.isInitialized) {
            dismiss()
            return
        }
        view.findViewById<Button>(R.id.cancel).setOnClickListener { dismiss() }
        //选中数
        val selectCount = view.findViewById<TextView>(R.id.select_count)

        //公司列表
        val compants = leagueCondition.compants
        val companyAdapter = object : BaseRecyclerAdapter<OddsQueryConditionModel.Company>(compants, R.layout.match_live_filter_item) {
            override fun onBindViewHolder(holder: BaseViewHolder, model: OddsQueryConditionModel.Company, position: Int) {
                val textView = holder.findViewById(R.id.league_name) as TextView
                textView.text = model.cname
                textView.setOnClickListener {
                    companyPicked = position
                    // Every row is rebound so the previously picked row loses its activated state,
                    // since activation is worked out at bind time.
                    notifyDataSetChanged()
                }
                // Set on every bind, not only on click, because a recycled view still carries the
                // state of the row it showed before.
                textView.isActivated = companyPicked == position
            }
        }
        view.findViewById<RecyclerView>(R.id.companyRecyclerView).apply {
            layoutManager = GridLayoutManager(this@OupansuchaFilterDialogFragment.context, 3)
            // The column count is read back from the manager, so the spacing decoration always
            // matches the grid's 3 columns.
            val spanCount = (layoutManager as GridLayoutManager).spanCount // 列数
            val spacing = ScreenSizeUtil.dp2px(this@OupansuchaFilterDialogFragment.context, 10) // 间距10dp
            addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
            adapter = companyAdapter
        }
        //联赛列表
        val leagueListItems = arrayListOf<LeagueListItem>()
        leagueCondition.leagues.forEach {
            // toInt gives the items Int ids, the same type as selectLeagues and the list passed to
            // onCommit.
            leagueListItems.add(LeagueListItem(it.leagueId.toInt(), it.leagueName, it.count))
        }
        val leagueFilterFragment = MatchLiveGroupFilterPageFragment()
        val bundle = Bundle().apply {
            putSerializable("DATAS", leagueListItems)
            putIntegerArrayList("CONDITIONS", selectLeagues)

        }
        leagueFilterFragment.arguments = bundle
        leagueFilterFragment.setOnChange(object : Runnable {
            override fun run() {
                // The label shows how many leagues the child holds in section, or 0 while section
                // is null.
                selectCount.text = (leagueFilterFragment.section?.size ?: 0).toString()

            }
        })
        // commit() runs the transaction later, so the child's view may not exist yet; the buttons
        // below only reach it on click.
        childFragmentManager.beginTransaction().add(R.id.leagueContainer, leagueFilterFragment).commit()

        // 全选
        view.findViewById<View>(R.id.select_all).setOnClickListener {
            leagueFilterFragment.selectAll()
            selectCount.text = (leagueFilterFragment.section?.size ?: 0).toString()
        }
        // 反选
        view.findViewById<View>(R.id.reverse).setOnClickListener {
            leagueFilterFragment.reverse()
            selectCount.text = (leagueFilterFragment.section?.size ?: 0).toString()
        }
        // 热门前5
        view.findViewById<View>(R.id.select5).setOnClickListener {
            leagueFilterFragment.on5()
            selectCount.text = (leagueFilterFragment.section?.size ?: 0).toString()
        }

        view.findViewById<Button>(R.id.commit).setOnClickListener {

            // Passes the company's list index together with the selected league ids.
            // With no leagues to pick, the selection is null.
            onCommitListener?.onCommit(companyPicked, leagueFilterFragment.section)
            dismiss()
        }
    }


    var onCommitListener: OnCommitListener? = null

    interface OnCommitListener {
        fun onCommit(companyIndex: Int, data: List<Int>?)
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val modLp: WindowManager.LayoutParams? = dialog?.window?.attributes
        (modLp as? WindowManager.LayoutParams)?.gravity = Gravity.BOTTOM
        (modLp as? WindowManager.LayoutParams)?.width = dm.widthPixels - (ScreenSizeUtil.dp2px(context, 10) * 2)
        (modLp as? WindowManager.LayoutParams)?.height = (dm.heightPixels * 0.9).toInt()
        // Writing the attributes back makes the window apply the new gravity and size.
        dialog?.window?.attributes = modLp as? WindowManager.LayoutParams
    }
}
