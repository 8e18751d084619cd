/*
 * Moshi-parsed push authentication reply; a missing code field becomes 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushAuthenticationResponse(
    val success: Boolean,
    val code: Int = 200
)
