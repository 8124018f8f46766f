package com.pribetor.ouhe.bean

/**
 * status and recordId are nullable; money and createTime are always present.
 */
data class IncomeRecordItem(
        val money: Long,
        val createTime: Long,
        val memo: String?,
        val status: Int?, //体现状态 1 申请中 2 无效  3 通过
        val recordId: Int? //记录ID
)
