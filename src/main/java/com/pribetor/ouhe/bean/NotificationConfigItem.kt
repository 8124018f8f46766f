/*
 * Value holder where only configSwitch is var, so it can change after construction.
 */
package com.pribetor.ouhe.bean

data class NotificationConfigItem(
    val configCode: Int,
    val configName: String,
    val configMemo: String,
    var configSwitch: Int
)
