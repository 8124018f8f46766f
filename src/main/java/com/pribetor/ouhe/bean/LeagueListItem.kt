/*
 * Serializable league entry carrying an id, name and count, exposing the id as its key.
 */
package com.pribetor.ouhe.bean

import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker
import java.io.Serializable

data class LeagueListItem(val leagueId: Int,
                          val league: String,
                          val count: Int) : RecyclerViewSelectionTracker.KeyProvider<Int>,
        Serializable {
    /**
     * Key ignores name and count.
     */
    override fun getKey(): Int {
        return leagueId
    }
}
