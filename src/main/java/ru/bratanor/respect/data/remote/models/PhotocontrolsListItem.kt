package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status: "0" waiting to be passed, "1" passed, "6" rejected. car is "Name (NUMBER)".
 */
@JsonClass(generateAdapter = true)
data class PhotocontrolsListItem(
    val photo_control_id: String,
    val title: String? = null,
    val status: String,
    val car: String,
    val user: String? = null,
    val creator: String? = null
)
