/*
 * A reply payload; application_id is null when the server sends none.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitAutoRegistrationResponseData(
    val application_id: String? = null
)
