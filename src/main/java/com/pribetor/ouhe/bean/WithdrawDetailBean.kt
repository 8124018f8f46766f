/*
 * Holds one withdrawal record as a data class with value equality across all eight fields.
 */
package com.pribetor.ouhe.bean

/**
 * dealTime and failReason are nullable, so a record may lack either.
 */
data class WithdrawDetailBean(val money: Long,
                       val actualMoney: Long,
                       val bankCharges: Long,
                       val bankCard: String,
                       val status: Int,
                       val createTime: Long,
                       val dealTime: Long?,
                       val failReason: String?
) {

}
