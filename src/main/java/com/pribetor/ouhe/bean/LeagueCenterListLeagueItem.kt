/*
 * Serializable league entry holding continent and league ids and names, a nullable logo, and a
 * nullable cup flag whose codes are listed beside it.
 */
package com.pribetor.ouhe.bean

import java.io.Serializable

data class LeagueCenterListLeagueItem(
        val continentId: Int,
        val continentName: String,
        val leagueId: Int,
        val leagueName: String,
        val leagueLogo: String?,
        val cup: Int?  //(1:杯赛,非杯赛 0:积分） 没有为5
) : Serializable
