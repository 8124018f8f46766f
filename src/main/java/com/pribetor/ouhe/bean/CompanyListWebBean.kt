/*
 * Serializable holder of odds companies grouped under string keys, plus an optional list of odds
 * company plans.
 */
package com.pribetor.ouhe.bean

import com.pribetor.ouhe.models.OddsCompanyModel
import java.io.Serializable

data class CompanyListWebBean(
        val companyList: Map<String, List<OddsCompanyModel>>,
        val oddsCompanyPlan: List<OddsCompanyPlan>?
) : Serializable
