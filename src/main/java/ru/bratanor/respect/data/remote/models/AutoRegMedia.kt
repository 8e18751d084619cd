/*
 * A media item holding its type and url, parsed through a Moshi-generated adapter.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRegMedia(
    val type: String,
    val url: String
)
