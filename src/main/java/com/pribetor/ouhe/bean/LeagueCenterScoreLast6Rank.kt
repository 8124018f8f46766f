/*
 * Serializable value class holding one team's last-six score row, where last6 may be null.
 */
package com.pribetor.ouhe.bean

import java.io.Serializable

data class LeagueCenterScoreLast6Rank(
    val teamId: Int,
    val teamName: String,
    val round: String,
    val last6Score: Int,
    val last6: String?
) : Serializable
