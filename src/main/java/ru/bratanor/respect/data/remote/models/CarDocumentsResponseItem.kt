/*
 * Describes one car document entry decoded with kotlinx.serialization, mapping the snake_case keys
 * photo_id and src_url onto Kotlin properties.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarDocumentsResponseItem(
    @SerialName("photo_id") val photoId: String,
    val type: String,
    val title: String,
    val url: String,
    @SerialName("src_url") val srcUrl: String,
    val extension: String
)
