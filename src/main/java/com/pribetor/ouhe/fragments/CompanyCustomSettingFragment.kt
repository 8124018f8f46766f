package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.models.OddsCompanyModel
import com.pribetor.ouhe.viewmodel.SharedViewModel

/**
 * Lists the selected odds companies held in a SharedViewModel scoped to the activity. Deleting a
 * row publishes a new set without that company.
 */
class CompanyCustomSettingFragment : LazyAndOnceFragment() {
    private lateinit var viewModel : SharedViewModel<Set<OddsCompanyModel>>
    private lateinit var adapter : BaseRecyclerAdapter<OddsCompanyModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null){
            // The model is scoped to the activity so sibling fragments share the same set. The
            // cast is unchecked because the generic type is erased at runtime.
            viewModel = ViewModelProviders.of(activity!!).get(SharedViewModel::class.java) as SharedViewModel<Set<OddsCompanyModel>>
        }else{
            throw Exception("Invalid Activity")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (view != null) return view!!
        val innerview = inflater.inflate(R.layout.fragment_company_custom_setting, container, false)
        val recyclerView = innerview.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(innerview.context)
        // The adapter starts with no items, and rows appear once sharedData emits.
        adapter= object :BaseRecyclerAdapter<OddsCompanyModel>(R.layout.company_custom_setting_item,null){
            override fun onBindViewHolder(holder: BaseViewHolder, model: OddsCompanyModel, i: Int) {
                holder.findViewById<TextView>(R.id.company_name).text = model.cname
                holder.findViewById<View>(R.id.delete_img).setOnClickListener{
                    // A fresh copy is stored instead of the current set being changed in place, so
                    // the value already held is never modified.
                    val set = mutableSetOf<OddsCompanyModel>()
                    set.addAll(viewModel.sharedData.value!!)
                    set.remove(model)
                    // The set is stored at once, so a quick second tap reads it; the observer below
                    // then refreshes the list.
                    viewModel.sharedData.value = set
                }
            }
        }
        recyclerView.adapter = adapter
        // The view is the lifecycle owner, so refreshes stop once the view is destroyed.
        viewModel.sharedData.observe(viewLifecycleOwner, Observer { t -> adapter.refresh(t) })
        return innerview
    }

}
