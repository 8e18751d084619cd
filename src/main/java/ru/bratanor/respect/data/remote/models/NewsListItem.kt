package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * type is one of "news", "news_important", "announcement", "announcement_important" or "offer".
 */
@JsonClass(generateAdapter = true)
data class NewsListItem(
    val news_id: String,
    val title: String? = null,
    val type: String? = null,
    val date: String? = null,
    val creator_name: String? = null
)
