/*
 * A trips payload in which trips is empty when missing, while the banner and announcement lists
 * stay null when absent.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripsListData(
    val trips: List<TripsListItem> = emptyList(),
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null,
    val announcements: List<Announcement>? = null
)
