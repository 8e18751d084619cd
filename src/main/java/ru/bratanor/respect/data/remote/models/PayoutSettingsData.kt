/*
 * Payout settings payload. Only permissions is required, a map from flag names to booleans;
 * periods, methods, settings, SBP banks and the promo blocks are null when absent.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutSettingsData(
    val permissions: Map<String, Boolean>,
    val periods: List<PaymentPeriod>? = null,
    val methods: List<PaymentMethod>? = null,
    val settings: PaymentSettings? = null,
    val sbp_banks: List<PayoutSettingsSbpBank>? = null,
    val announcements: List<Announcement>? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
