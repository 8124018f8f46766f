/*
 * Immutable value holder: three doubles that default to zero, plus a required handicap string and
 * total.
 */
package com.pribetor.ouhe.bean

data class MatchNoteSummary(
    val win: Double = 0.0,
    val draw: Double = 0.0,
    val lose: Double = 0.0,
    val handicap: String,
    val total: Double,
)
