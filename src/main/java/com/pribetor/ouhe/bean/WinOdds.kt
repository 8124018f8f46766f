/*
 * Pairs a team with its odds, where only winOdds can change after construction.
 */
package com.pribetor.ouhe.bean

data class WinOdds(val teamName: String, val teamId: Int,var winOdds : Double )
