package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Datetimes are "yyyy-MM-dd HH:mm:ss". A person is shown only when both name and photo are present.
 */
@JsonClass(generateAdapter = true)
data class ChatInfoData(
    val title: String? = null,
    val dateTime: String,
    val message_count: Int = 0,
    val message_dateTime: String? = null,
    val creator_user_name: String? = null,
    val creator_user_photo: String? = null,
    val target_user_name: String? = null,
    val target_user_photo: String? = null,
    val responsible_user_name: String? = null,
    val responsible_user_photo: String? = null
)
