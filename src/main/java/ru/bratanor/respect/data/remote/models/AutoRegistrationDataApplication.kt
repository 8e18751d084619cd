package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The fields of a saved application; every one may be absent. Dates start with "yyyy-MM-dd",
 * is_self_employed is "1" or "0", and amenities and categories hold codes such as "sticker" and
 * "econom".
 */
@JsonClass(generateAdapter = true)
data class AutoRegistrationDataApplication(
    val last_name: String? = null,
    val first_name: String? = null,
    val middle_name: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val region: String? = null,
    val account_type: String? = null,
    val is_self_employed: String? = null,
    val driver_license: String? = null,
    val driver_license_issue: String? = null,
    val driver_license_expire: String? = null,
    val driver_license_issue_country: String? = null,
    val driver_license_since_date: String? = null,
    val number: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val year: String? = null,
    val color: String? = null,
    val transmission: String? = null,
    val booster_count: String? = null,
    val amenities: List<String>? = null,
    val sts: String? = null,
    val vin: String? = null,
    val transportation_license: String? = null,
    val categories: List<String>? = null,
    val length: String? = null,
    val width: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val cargo_loaders: String? = null
)
