/*
 * Read by kotlinx.serialization; an absent message becomes empty and absent data null.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class IpTurnoverResponse(
    val success: Boolean,
    val message: String = "",
    val data: IpTurnoverData? = null
)
