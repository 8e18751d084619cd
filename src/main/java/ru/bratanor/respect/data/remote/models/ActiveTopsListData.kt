package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * list holds the running tops; each type names a category and a period, e.g. "по обороту" and
 * "еженедельный".
 */
@JsonClass(generateAdapter = true)
data class ActiveTopsListData(
    val list: List<TopsListDataItem> = emptyList(),
    val hide_name: Boolean = false,
    val can_see_history: Boolean = false,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
