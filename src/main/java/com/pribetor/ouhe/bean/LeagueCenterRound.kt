/*
 * Holds matches either as a flat list or as groups; both lists may be null.
 */
package com.pribetor.ouhe.bean

data class LeagueCenterRound(
    val match:List<LeagueCenterRoundItem>?,
    val groupMatch:List<LeagueCenterRoundGroupItem>?
)
