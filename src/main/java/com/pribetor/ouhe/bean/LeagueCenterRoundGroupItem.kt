/*
 * Pairs a group label with its matches; neither field may be null.
 */
package com.pribetor.ouhe.bean

data class LeagueCenterRoundGroupItem(
    val group:String,
    val list:List<LeagueCenterRoundItem>
)
