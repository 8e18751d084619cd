package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * One saved requisite; only the fields of its kind are set. background is a hex colour without '#'.
 */
@JsonClass(generateAdapter = true)
data class PaymentSettingsSavedRequisitesItem(
    val id: String,
    val selected: Boolean? = null,
    val requisite_name: String? = null,
    val card_number: String? = null,
    val card_number_bank_name: String? = null,
    val background: String? = null,
    val text_color: String? = null,
    val image: String? = null,
    val qiwi_number: String? = null,
    val sbp_number: String? = null,
    val sbp_bank_name: String? = null,
    val sbp_bank_id: String? = null,
    val payment_bic: String? = null,
    val payment_bank_name: String? = null,
    val payment_account: String? = null,
    val payment_receiver: String? = null,
    val payment_receiver_inn: String? = null
)
