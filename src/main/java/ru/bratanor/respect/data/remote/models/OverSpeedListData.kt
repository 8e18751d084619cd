/*
 * Moshi payload of the over-speed list: the records plus two banner lists, each null when missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverSpeedListData(
    val overspeed: List<OverSpeedListItem>? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
