/*
 * Groups league entries under the name of the continent they belong to.
 */
package com.pribetor.ouhe.bean

data class LeagueCenterListItem(
        val continentName: String,
        val leagueList: List<LeagueCenterListLeagueItem>
)
