/*
 * Holds a name, an optional URL defaulting to null, and an integer confirmed value, parsed by
 * Moshi.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsPhoto(
    val name: String,
    val url: String? = null,
    val confirmed: Int
)
