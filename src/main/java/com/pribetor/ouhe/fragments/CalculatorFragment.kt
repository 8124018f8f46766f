/*
 * Declares a LazyAndOnceFragment subclass that also receives AdapterView item clicks.
 */
package com.pribetor.ouhe.fragments

import android.view.View
import android.widget.AdapterView

class CalculatorFragment : LazyAndOnceFragment(), AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        TODO("Not yet implemented")
    }

}
