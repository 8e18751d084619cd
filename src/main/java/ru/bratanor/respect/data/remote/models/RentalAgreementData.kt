/*
 * Contract list with optional banners; contracts has no default, so parsing needs it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalAgreementData(
    val contracts: List<RentalAgreementItem>,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
