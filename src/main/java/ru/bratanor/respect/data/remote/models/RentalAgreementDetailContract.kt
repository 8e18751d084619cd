/*
 * Holds one rental contract's details as decoded by Moshi; property names equal the JSON keys
 * since none are renamed, and amounts and dates stay raw strings, with only status_id numeric.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON lacking any property without a default, while those
 * defaulting to null may be omitted.
 */
@JsonClass(generateAdapter = true)
data class RentalAgreementDetailContract(
    val contract_id: String,
    val id: String,
    val car_id: String,
    val car_name: String,
    val start: String,
    val payed_from: String,
    val payed_till: String?,
    val end: String?,
    val amount: String,
    val type: String,
    val period: String,
    val total_payed: String,
    val status_id: Int,
    val status_text: String,
    val debt: String? = null,
    val penalty_amount: String? = null,
    val penalty_text: String? = null,
    val rent_type: String? = null,
    val additional_transactions: String? = null,
    val park_income: String? = null,
    val owner_income: String? = null,
    val deposit: String? = null,
    val amount_period: String? = null,
    val roll_amount_start: String? = null,
    val roll_amount: String? = null,
    val roll_date: String? = null,
    val payed_amount: String? = null,
)
