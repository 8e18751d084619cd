/*
 * Payload of the contacts response; every section is nullable and defaults to null, so Moshi
 * tolerates absent keys.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkContactsData(
    val contacts: ParkContactsItems? = null,
    val announcements: List<Announcement>? = null,
    val personal_manager: Map<String, String>? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
