/*
 * Serializable round entry holding the round number, roundName and an Int current flag.
 */
package com.pribetor.ouhe.bean

import java.io.Serializable

data class LeagueCenterRoundListItemGroupItem(
    val current:Int,
    val round:Int,
    val roundName:String
): Serializable
