/*
 * Immutable pair of strings with data-class equality, hashing and copy.
 */
package com.pribetor.ouhe.bean

data class ScoreSummary(
    val score: String,
    val scoreMatch: String
)
