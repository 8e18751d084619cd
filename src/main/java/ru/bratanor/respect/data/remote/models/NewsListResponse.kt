/*
 * Reply with the news list in data. The list defaults to empty so it is never null, while the
 * unread count and both banner lists may be null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: NewsListData? = null
)

/**
 * unread_news counts the news the user has not read or confirmed yet.
 */
@JsonClass(generateAdapter = true)
data class NewsListData(
    val list: List<NewsListItem> = emptyList(),
    val unread_news: Int? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
