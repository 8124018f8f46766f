/*
 * Immutable record where only totalRound and currentRound may be null; matchCount,
 * macthFinishCount and isCurrentSclass are plain Ints.
 */
package com.pribetor.ouhe.bean

data class SummaryLeagueSubItem(
    val footballLeagueId: Int,
    val footballLeagueSubName: String,
    val totalRound: String?,
    val currentRound: String?,
    val matchCount: Int,
    val macthFinishCount: Int,
    val isCurrentSclass: Int
)
