/*
 * Holds a team's id and name, plus its current and previous win odds, both nullable.
 */
package com.pribetor.ouhe.bean

data class ChampionIndexItem(
        val teamId: Int,
        val teamName: String,
        val winOdds: Double?,
        val winOddsLast: Double?
)
