package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * type identifies the account (e.g. "bonus"); amounts arrive as strings.
 */
@JsonClass(generateAdapter = true)
data class UserAccount(
    val type: String,
    val name: String,
    val balance: String,
    val limit: String,
    val hold: String,
    val blocked: String,
    val active: Boolean
)
