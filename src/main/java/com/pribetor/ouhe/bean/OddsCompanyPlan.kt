/*
 * Immutable record that implements java.io.Serializable, so instances can go through Java object
 * serialization.
 */
package com.pribetor.ouhe.bean

import java.io.Serializable

data class OddsCompanyPlan(
    val userId: String,
    val planName: String,
    val oddsCompanyPlanId: Int,
    val status: Int,
    val plan: String
) : Serializable
