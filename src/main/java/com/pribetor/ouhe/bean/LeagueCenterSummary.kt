/*
 * Immutable league summary: id and name variants, optional logo and introduction, season and round
 * values kept as strings, integer tallies, a Double goalBet, and nested score, odds and sub-item
 * lists.
 */
package com.pribetor.ouhe.bean

/**
 * Among the lists only footballLeagueSubArr is non-nullable; the others may be null.
 */
data class LeagueCenterSummary(
        val leagueId: Int,
        val leagueName: String,
        val leagueCnName: String,
        val leagueEsName: String,
        val leagueLogo: String?,
        val leagueIntroduce: String?,
        val season: String,
        val totalRound: String,
        val round: String,
        val seasonList: List<String>?,
        val endMatch: Int,
        val spfWin: Int,
        val totalGoals: Int,
        val spfDraw: Int,
        val homeGoals: Int,
        val spfLose: Int,
        val awayGoals: Int,
        val asiaWin: Int,
        val asiaDraw: Int,
        val asiaLose: Int,
        val goalBig: Int,
        val goalBet: Double,
        val goalSmall: Int,
        val scoreSummary: List<ScoreSummary>?,
        val halfScoreSummary: List<ScoreSummary>?,
        val goalsSummary: List<ScoreSummary>?,
        val winOdds: List<WinOdds>?,
        val footballLeagueSubArr: List<SummaryLeagueSubItem>
)
