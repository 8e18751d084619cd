/*
 * Holds the single state string decoded from an auth-state response through kotlinx.serialization.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthStateResponseData(
    val state: String
)
