package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * One cabinet (park) of the user. balance is a string amount.
 */
@JsonClass(generateAdapter = true)
data class ParksListItem(
    val cabinet_id: String,
    val cabinet_name: String,
    val user_id: String,
    val user_name: String?,
    val user_photo: String,
    val user_role_name: String,
    val domain: String,
    val status: Int,
    val status_text: String?,
    val balance: String
)
