/*
 * Groups the score rank entries of one cup group under that group's name.
 */
package com.pribetor.ouhe.bean

data class LeagueCenterCupRank(
        val group: String,
        val list: List<LeagueCenterScoreRank>
)
