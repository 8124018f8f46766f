/*
 * Holds an expert's certification progress: whether already certified, plus a nullable review
 * status and rejection reason.
 */
package com.pribetor.ouhe.bean

data class ExpertReviewProgress(
        val certifiedExpert: Boolean,//是否已是认证专家
        val reviewStatus: Int?, //审核状态(0:待审核;1:已拒绝:2:未通过; 3:审核通过; 4:重新审核)
        val rejectReason: String?
)
