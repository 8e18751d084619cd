package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * percents maps each range start (income or trips count) to the park commission; types maps a
 * transaction type to its percent; compensation_types maps a name to such a range map.
 * different_park_commission_type "0" is a ruble amount, anything else a percent.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailTariff(
    val tariff_name: String? = null,
    val types: Map<String, String>? = null,
    val percents: Map<String, String> = emptyMap(),
    val commission_type_description: ShiftDetailTariffCommissionType? = null,
    val without_park_commission_from_trips: Boolean? = null,
    val different_park_commission_amount: String? = null,
    val different_park_commission_transaction_type: String? = null,
    val different_park_commission_type: String? = null,
    val different_park_commission_description: String? = null,
    val compensation_types: Map<String, Map<String, String>>? = null,
    val count_bonus: String? = null,
    val additional_transactions_json: Any? = null
)
