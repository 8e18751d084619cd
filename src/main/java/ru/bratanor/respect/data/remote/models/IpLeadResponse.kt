/*
 * Read by kotlinx.serialization, not Moshi; message and data may be absent.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class IpLeadResponse(
    val success: Boolean,
    val message: String = "",
    val data: IpLeadResponseData? = null
)
