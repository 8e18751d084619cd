/*
 * Brand media reply; media defaults to null and code to 200 when omitted.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationBrandMediaResponse(
    val success: Boolean,
    val media: RegistrationBrandMedia? = null,
    val timestamp: Long,
    val code: Int = 200
)
