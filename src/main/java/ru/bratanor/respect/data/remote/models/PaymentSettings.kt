package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The requisites of the selected method; saved_requisites holds every saved one.
 */
@JsonClass(generateAdapter = true)
data class PaymentSettings(
    val payment_bic: String? = null,
    val payment_bank_name: String? = null,
    val payment_account: String? = null,
    val payment_account_alert_message: String? = null,
    val payment_receiver: String? = null,
    val payment_receiver_inn: String? = null,
    val card_number: String? = null,
    val card_number_bank_name: String? = null,
    val qiwi_number: String? = null,
    val sbp_number: String? = null,
    val sbp_bank_id: String? = null,
    val saved_requisites: PaymentSettingsSavedRequisites? = null
)
