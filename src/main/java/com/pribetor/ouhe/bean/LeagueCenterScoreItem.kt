/*
 * Serializable wrapper around a nullable list of LeagueCenterScoreRank entries.
 */
package com.pribetor.ouhe.bean

import java.io.Serializable

data class LeagueCenterScoreItem(
    val list:List<LeagueCenterScoreRank>?
): Serializable
