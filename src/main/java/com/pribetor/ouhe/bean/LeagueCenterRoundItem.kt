/*
 * Describes one match by id, time and team names; the full-time and half-time scores may each be
 * null.
 */
package com.pribetor.ouhe.bean

data class LeagueCenterRoundItem(
    val matchId:Int,
        val matchTime:Long,
        val homeTeam:String,
        val awayTeam:String,
        val homeScore:Int?,
        val awayScore:Int?,
        val homeHalfScore:Int?,
        val awayHalfScore:Int?
)
