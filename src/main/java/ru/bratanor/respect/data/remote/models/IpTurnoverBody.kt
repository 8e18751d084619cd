/*
 * Request body for a remote call, serialized to JSON with snake_case keys for the token and IDs,
 * plus app metadata and a timestamp.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.bratanor.respect.utils.getAppLanguage

/**
 * lang is read from getAppLanguage() each time an instance is built. Fields left at defaults are
 * omitted from JSON unless the Json instance sets encodeDefaults.
 */
@Serializable
data class IpTurnoverBody(
    @SerialName("auth_token") val authToken: String,
    @SerialName("cabinet_id") val cabinetId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("app_id") val appId: String = "example_app",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
)
