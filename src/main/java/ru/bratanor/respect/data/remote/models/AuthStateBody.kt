/*
 * Request body with an app id and phone; appId is serialized under the JSON key app_id.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthStateBody(@SerialName("app_id") val appId: String, val phone: String)
