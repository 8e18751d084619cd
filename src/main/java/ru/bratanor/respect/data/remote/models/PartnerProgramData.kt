/*
 * Holds the partner program payload parsed from JSON: referral link, string-keyed rules and stats,
 * descriptions, and optional banners, announcements and referrers.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * JSON keys match these snake_case names; referral_url, rules, stats and descriptions have no
 * default, so parsing fails when they are missing.
 */
@JsonClass(generateAdapter = true)
data class PartnerProgramData(
    val referrer_promocode: String? = null,
    val referral_url: String,
    val rules: Map<String, PartnerProgramRule>,
    val stats: Map<String, PartnerProgramStat>,
    val announcements: List<Announcement>? = null,
    val descriptions: Map<String, String>,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null,
    val button_promo: Boolean? = null,
    val button_promo_message: String? = null,
    val referer_name: String? = null,
    val referers_list: List<PartnerProgramReferrersListItem>? = null
)
