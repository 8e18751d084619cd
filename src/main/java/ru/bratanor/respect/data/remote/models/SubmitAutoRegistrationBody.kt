/*
 * Holds the fields sent with an auto-registration submission and renders them as a JSON-style
 * string. Callers must supply the three identifiers and the timestamp. Every profile, licence,
 * car, permission and cargo field defaults to null, and app_id, version, store and lang have
 * defaults. toString appends each non-null optional field to a fixed head in declaration order,
 * then attaches a fixed tail.
 */
package ru.bratanor.respect.data.remote.models

import ru.bratanor.respect.utils.getAppLanguage

/**
 * The lang default calls getAppLanguage whenever an instance is built without an explicit lang, so
 * the language is fixed at construction, not at serialization. timestamp has no default and comes
 * last, so a caller skipping any optional parameter must pass it as a named argument.
 */
data class SubmitAutoRegistrationBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val application_id: String? = null,
    val account_type: String? = null,
    val surname: String? = null,
    val name: String? = null,
    val third_name: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val region_id: String? = null,
    val is_self_employed: Boolean? = null,
    val driver_license_series: String? = null,
    val driver_license_number: String? = null,
    val driver_license_issueDate: String? = null,
    val driver_license_endDate: String? = null,
    val driver_license_country: String? = null,
    val experience_from_year: String? = null,
    val has_car: Boolean? = null,
    val car_number: String? = null,
    val car_brand: String? = null,
    val car_model: String? = null,
    val car_manufacture_year: String? = null,
    val car_color: String? = null,
    val car_sts: String? = null,
    val car_vin: String? = null,
    val has_permission: Boolean? = null,
    val permission_number: String? = null,
    val order_categories: String? = null,
    val has_brand_sticker: Boolean? = null,
    val has_lightbox: Boolean? = null,
    val cargo_length: String? = null,
    val cargo_width: String? = null,
    val cargo_height: String? = null,
    val cargo_weight: String? = null,
    val cargo_loader_count: String? = null,
    val app_id: String = "sample_partner",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
) {

    // JSON-like form: required fields first, then the set optional ones, then the common tail
    override fun toString(): String {
        // The head ends with ", " so every appended fragment, and finally the tail, follows a
        // separator. Only the tail closes the brace, so no comma is left dangling even when all
        // optionals are null. With only name = "A" set, the result reads {"auth_token":…,
        // "user_id":"u", "name": "A", "app_id":…, "timestamp":5}.
        var str = "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", "
        val tail = "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
        application_id?.let { str = "${str}\"application_id\": \"$it\", " }
        account_type?.let { str = "${str}\"account_type\": \"$it\", " }
        surname?.let { str = "${str}\"surname\": \"$it\", " }
        name?.let { str = "${str}\"name\": \"$it\", " }
        third_name?.let { str = "${str}\"third_name\": \"$it\", " }
        phone?.let { str = "${str}\"phone\": \"$it\", " }
        birthday?.let { str = "${str}\"birthday\": \"$it\", " }
        region_id?.let { str = "${str}\"region_id\": \"$it\", " }
        // Boolean fields are interpolated without quotes, so they come out as bare true or false.
        // Every other optional, including numeric-looking ones such as experience_from_year, is
        // written as a quoted string.
        is_self_employed?.let { str = "${str}\"is_self_employed\": $it, " }
        driver_license_series?.let { str = "${str}\"driver_license_series\": \"$it\", " }
        driver_license_number?.let { str = "${str}\"driver_license_number\": \"$it\", " }
        driver_license_issueDate?.let { str = "${str}\"driver_license_issueDate\": \"$it\", " }
        driver_license_endDate?.let { str = "${str}\"driver_license_endDate\": \"$it\", " }
        driver_license_country?.let { str = "${str}\"driver_license_country\": \"$it\", " }
        experience_from_year?.let { str = "${str}\"experience_from_year\": \"$it\", " }
        has_car?.let { str = "${str}\"has_car\": $it, " }
        car_number?.let { str = "${str}\"car_number\": \"$it\", " }
        car_brand?.let { str = "${str}\"car_brand\": \"$it\", " }
        car_model?.let { str = "${str}\"car_model\": \"$it\", " }
        car_manufacture_year?.let { str = "${str}\"car_manufacture_year\": \"$it\", " }
        car_color?.let { str = "${str}\"car_color\": \"$it\", " }
        car_sts?.let { str = "${str}\"car_sts\": \"$it\", " }
        car_vin?.let { str = "${str}\"car_vin\": \"$it\", " }
        has_permission?.let { str = "${str}\"has_permission\": $it, " }
        permission_number?.let { str = "${str}\"permission_number\": \"$it\", " }
        order_categories?.let { str = "${str}\"order_categories\": \"$it\", " }
        has_brand_sticker?.let { str = "${str}\"has_brand_sticker\": $it, " }
        has_lightbox?.let { str = "${str}\"has_lightbox\": $it, " }
        cargo_length?.let { str = "${str}\"cargo_length\": \"$it\", " }
        cargo_width?.let { str = "${str}\"cargo_width\": \"$it\", " }
        cargo_height?.let { str = "${str}\"cargo_height\": \"$it\", " }
        cargo_weight?.let { str = "${str}\"cargo_weight\": \"$it\", " }
        cargo_loader_count?.let { str = "${str}\"cargo_loader_count\": \"$it\", " }
        // Adding the tail last keeps app_id, version, store, lang and timestamp after the optional
        // fields whichever of them are set. timestamp is emitted unquoted as a number.
        return str + tail
    }
}
