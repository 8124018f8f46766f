/*
 * Searches the league list handed over under the "leagues" extra and shows the matching leagues
 * with their name and a rounded logo. The edit text's focus, its text and the IME search action
 * all drive one button that switches between cancel, which closes the screen, and confirm, which
 * runs filter. Clearing focus before a filter also fires the focus listener, which hides the
 * keyboard and turns the button back to cancel. filter removes duplicates by leagueId, matches the
 * query literally, and then either refreshes the adapter or shows the no-data state.
 */
package com.pribetor.ouhe.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.bean.LeagueCenterListLeagueItem
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.utils.DensityUtil
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.views.NetworkStateLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.regex.Pattern

class LeagueCenterSearchActivity : BaseActivity(), AdapterView.OnItemClickListener {

    private lateinit var adapter: BaseRecyclerAdapter<LeagueCenterListLeagueItem>
    private lateinit var data: List<LeagueCenterListLeagueItem>

    private lateinit var searchEdit: EditText
    private lateinit var searchButton: TextView
    private lateinit var networkStateLayout: NetworkStateLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_center_search)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)
        NewStatusBarUtil.setPaddingSmart(this, findViewById(R.id.search_container))
        // Unchecked cast of the serializable extra; the flattened list from
        // LeagueCenterListActivity can hold the same league more than once.
        data = intent.getSerializableExtra("leagues") as List<LeagueCenterListLeagueItem>
        networkStateLayout = findViewById(R.id.networkStateLayout)

        // The screen starts in the success state, so the list area is visible before any search
        // has run.
        networkStateLayout.state = NetworkState.SUCCESS

        adapter = object : BaseRecyclerAdapter<LeagueCenterListLeagueItem>(R.layout.league_center_list_item, this) {
            override fun onBindViewHolder(holder: BaseViewHolder, model: LeagueCenterListLeagueItem, position: Int) {
                val text: TextView = holder.findViewById(R.id.league_name)
                text.text = model.leagueName
                val image: ImageView = holder.findViewById(R.id.image)
                Glide.with(image.context)
                    .load(model.leagueLogo)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dip2px(image.context, 40f))))
                    .into(image)
            }
        }
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        searchEdit = findViewById(R.id.search_edit)
        searchButton = findViewById(R.id.search_submit)

        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEdit.clearFocus()
                    filter()
                    return true
                }
                return false
            }
        })

        searchEdit.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, 0)
                    // When the field gains focus, the button follows the current text: existing
                    // text offers confirm and empty text offers cancel.
                    if (searchEdit.text.isNotEmpty()) {
                        setConfirmSearchButton()
                    } else {
                        setCancelSearchButton()
                    }
                } else {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Losing focus, which both filter paths cause through clearFocus, hides the
                    // keyboard and resets the button to cancel even when text remains.
                    imm.hideSoftInputFromWindow(view!!.windowToken, 0)
                    setCancelSearchButton()
                }
            }
        })

        searchEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Keeps the button in step with typing: emptying the field switches back to
                // cancel, and any character switches to confirm.
                if (s.isEmpty()) {
                    setCancelSearchButton()
                } else {
                    setConfirmSearchButton()
                }
            }
        })
        // Requesting focus runs the focus listener that is already attached, so the keyboard opens
        // and the button starts as cancel for the empty field.
        searchEdit.requestFocus()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(this, LeagueCenterActivity::class.java)
        intent.putExtra("PARAM_LEAGUE_ID", adapter.get(position).leagueId)
        // A null cup opens the league view and any non-null cup opens the cup view; position
        // indexes the adapter's current list, which is the filtered result.
        intent.putExtra(LeagueCenterActivity.PARAM_TYPE, if (adapter.get(position).cup == null) LeagueCenterActivity.PARAM_TYPE_LEAGUE else LeagueCenterActivity.PARAM_TYPE_CUP)
        startActivity(intent)
    }

    private fun setCancelSearchButton() {
        searchButton.text = "取消"
        searchButton.setOnClickListener {
            searchEdit.setText(null)
            // The query is cleared before finishing, and overridePendingTransition(0, 0) removes
            // the closing animation.
            finish()
            overridePendingTransition(0, 0)
        }
    }

    private fun setConfirmSearchButton() {
        searchButton.text = "确定"
        searchButton.setOnClickListener {
            searchEdit.clearFocus()
            filter()
        }
    }

    // Drops duplicate leagues by id, then keeps those whose name contains the query
    private fun filter() {
        // Pattern.quote makes the query literal, so characters such as '.' or '*' match only
        // themselves; matching is case-sensitive, and an empty query is found in every name, so it
        // lists all leagues.
        val pattern = Pattern.compile(Pattern.quote(searchEdit.text.toString()))
        // distinctBy keeps the first item for each leagueId, so a league listed under two
        // continents is shown only once.
        val d = data.distinctBy {
            it.leagueId
        }
        val filter = d.filter {
            pattern.matcher(it.leagueName).find()
        }
        if (filter.isNotEmpty()) {
            adapter.refresh(filter)
            networkStateLayout.state = NetworkState.SUCCESS
        } else {
            // When nothing matches, the adapter is not refreshed; only the state layout switches
            // to no-data over the previous results.
            networkStateLayout.state = NetworkState.NO_MORE_DATA
        }
    }
}
