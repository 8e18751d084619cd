/*
 * Moshi-built payload of a waybills list reply; any list missing from the JSON stays null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaybillsListData(
    val list: List<WaybillsListItem>? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
