/*
 * A mutable property reference bound to one MatchLiveHandicapFilterActivity that reads and writes
 * its mTracker field, reporting the property name, owner class and JVM getter descriptor.
 */
package com.pribetor.ouhe.activities

import com.pribetor.ouhe.bean.MatchLiveFilterHandicapItem
import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class OnCreate3MTrackerRef(activity: MatchLiveHandicapFilterActivity) :
    MutablePropertyReference0(activity) {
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

    /**
     * The cast throws ClassCastException for a value that is not a RecyclerViewSelectionTracker;
     * its type arguments are not checked at runtime.
     */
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
