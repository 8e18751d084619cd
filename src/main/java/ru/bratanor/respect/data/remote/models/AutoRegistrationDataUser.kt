package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The driver's profile, used to prefill an application. Dates start with "yyyy-MM-dd"; region "0"
 * means none.
 */
@JsonClass(generateAdapter = true)
data class AutoRegistrationDataUser(
    val last_name: String? = null,
    val first_name: String? = null,
    val middle_name: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val region: String? = null,
    val documents: AutoRegistrationDataUserDocuments? = null
)
