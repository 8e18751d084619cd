/*
 * Moshi-parsed media entry, a type string paired with a URL.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationBrandMedia(
    val type: String,
    val url: String
)
