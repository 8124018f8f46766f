/*
 * Splits standings into total, home, away and cup lists, each of which may be null.
 */
package com.pribetor.ouhe.bean

data class LeagueCenterScore(
    val totalRank:List<LeagueCenterScoreItem>?,
    val homeRank:List<LeagueCenterScoreItem>?,
    val awayRank:List<LeagueCenterScoreItem>?,
    val cupRank:List<LeagueCenterCupRank>?
)
