package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status_id: 0 closed, 1 active, 2 paused, 5 waiting to be signed.
 */
@JsonClass(generateAdapter = true)
data class RentalAgreementItem(
    val id: String,
    val contract_id: String,
    val car_name: String,
    val tariff: String,
    val amount_period: String? = null,
    val debt: String? = null,
    val status_id: Int,
    val status_text: String
)
