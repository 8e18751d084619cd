/*
 * Driver-license fields from the profile's documents, each nullable, so a missing key leaves it
 * null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRegistrationDataUserDocuments(
    val driver_license: String? = null,
    val driver_license_issue: String? = null,
    val driver_license_expire: String? = null,
    val driver_license_issue_country: String? = null
)
