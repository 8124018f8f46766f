/*
 * Holds one message as an immutable data class, with value equality over all six constructor
 * fields.
 */
package com.pribetor.ouhe.bean

/**
 * reply and replyTime are nullable, so a message may have neither.
 */
data class UserMessageListItem(val id: Int,
                               val userId : Long,
                               val content : String,
                               val reply: String?,
                               val createTime: Long,
                               val replyTime: Long?
) {

}
