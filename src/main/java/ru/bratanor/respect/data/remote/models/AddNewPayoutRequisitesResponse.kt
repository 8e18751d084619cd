/*
 * Holds the server's reply to adding a payout requisite, with code defaulting to 200 when the
 * reply omits it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNewPayoutRequisitesResponse(
    var success: Boolean,
    var message: String,
    val error_form_id: String? = null,
    val timestamp: Long,
    var code: Int = 200
)
