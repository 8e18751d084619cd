package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * What follows signing: a photo control to pass, or else a car inspection when checkup_redirect
 * is true.
 */
@JsonClass(generateAdapter = true)
data class RentalAgreementCheckCodeData(
    val photo_control: RentalAgreementCheckCodePhotoControl? = null,
    val checkup_redirect: Boolean? = null,
    val checkup_id: String? = null,
    val car_id: String? = null
)
