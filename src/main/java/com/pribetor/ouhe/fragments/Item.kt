/*
 * Exposes a list index as the Int selection key for RecyclerViewSelectionTracker.
 */
package com.pribetor.ouhe.fragments

import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker

data class Item(val index: Int): RecyclerViewSelectionTracker.KeyProvider<Int> {
    override fun getKey() = index
}
