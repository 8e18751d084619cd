/*
 * Holds the id of the photo control to pass after signing; the id may be null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalAgreementCheckCodePhotoControl(
    val photo_control_id: String? = null
)
