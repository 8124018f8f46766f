/*
 * Immutable record whose last four fields accept null; count defaults to zero rather than null.
 */
package com.pribetor.ouhe.bean

data class ServiceItem(
    val type: Int,
    val money: Int,
    val memo: String,
    val desc: String,
    val endTime: Long?,
    val payConfigId: Int?,
    val exchange: String?,
    val count: Int? = 0,
)
