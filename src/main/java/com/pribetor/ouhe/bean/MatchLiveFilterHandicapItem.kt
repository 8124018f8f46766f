/*
 * Serializable handicap filter entry with display name, handicap value and count, keyed by the
 * handicap string.
 */
package com.pribetor.ouhe.bean

import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker
import java.io.Serializable

data class MatchLiveFilterHandicapItem(val handicapName: String,
                                       val handicap: String,
                                       val count: Int) : RecyclerViewSelectionTracker.KeyProvider<String>, Serializable {
    /**
     * Key excludes handicapName and count.
     */
    override fun getKey(): String {
        return handicap
    }
}
