/*
 * Reply with one news item in data, null when absent. In NewsDetailData a missing text becomes
 * empty and a missing confirmation_request false, so only news_id is required.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: NewsDetailData? = null
)

/**
 * text is the news as HTML; confirmation_request asks the user to confirm reading it.
 */
@JsonClass(generateAdapter = true)
data class NewsDetailData(
    val news_id: String,
    val title: String? = null,
    val type: String? = null,
    val date: String? = null,
    val text: String = "",
    val creator_name: String? = null,
    val confirmation_request: Boolean = false
)
