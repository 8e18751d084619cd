/*
 * The chat list with its banners; each list is null when the JSON omits it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatsListData(
    val list: List<ChatsListItem>? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
