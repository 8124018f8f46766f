/*
 * Serializable league entry carrying ids, a sub name, an Int flag and nullable groups; the group
 * type is also Serializable, as Java serialization requires.
 */
package com.pribetor.ouhe.bean

import java.io.Serializable

data class LeagueCenterRoundListItem(
    val footballLeagueId:Int,
    val footballLeagueSubName:String,
    val isCurrentSclass:Int,
    val footballLeagueSubId:Int,
    val groups:List<LeagueCenterRoundListItemGroupItem>?
) : Serializable
