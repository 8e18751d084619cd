/*
 * Payout list payload; the list and each promo block are null when the reply leaves them out.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListData(
    val list: List<PayoutsListItem>? = null,
    val announcements: List<Announcement>? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
