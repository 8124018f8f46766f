/*
 * Same bound mutable reference to mTracker as OnCreate3MTrackerRef: get and set go through the
 * activity held as receiver, and the name, owner and getter descriptor are reported as constants.
 */
package com.pribetor.ouhe.activities

import com.pribetor.ouhe.bean.MatchLiveFilterHandicapItem
import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class OnCreate4MTrackerRef(activity: MatchLiveHandicapFilterActivity) :
    MutablePropertyReference0(activity) {
    /**
     * The receiver cast assumes the bound object is a MatchLiveHandicapFilterActivity, and reading
     * mTracker before it is set throws UninitializedPropertyAccessException.
     */
    override fun get(): Any? {
        return (
            receiver
                as MatchLiveHandicapFilterActivity
            ).mTracker
    }

    override val name: String get() {
        return "mTracker"
    }

    override fun getSignature(): String {
        return "getMTracker()Lcom/pribetor/ouhe/utils/RecyclerViewSelectionTracker;"
    }

    override fun getOwner(): KDeclarationContainer {
        return (MatchLiveHandicapFilterActivity::class)
    }

    override fun set(value: Any?) {
        (
            receiver
                as MatchLiveHandicapFilterActivity
            ).mTracker = (
            value
                as RecyclerViewSelectionTracker<String, MatchLiveFilterHandicapItem>
            )
    }
}
