/*
 * Serializable standings row holding rank, goals, score and win/draw/lose counts for one team.
 */
package com.pribetor.ouhe.bean

import java.io.Serializable

/**
 * The last-six and league-change fields are nullable and may be absent.
 */
data class LeagueCenterScoreRank(
    val rank: Int,
    val teamId: Int,
    val teamName: String,
    val round: String,
    val winGoals: Int,
    val loseGoals: Int,
    val score: Int,
    val differenceGoals: Int,
    val last6Score: Int?,
    val last6: String?,
    val win: Int,
    val draw: Int,
    val lose: Int,
    val footballLeagueChange: String?,
    val footballLeagueChangeColor: String?
) : Serializable
