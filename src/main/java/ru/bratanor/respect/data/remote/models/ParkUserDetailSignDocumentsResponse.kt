/*
 * Reply listing the documents to sign; data is null when absent, and the map inside it may itself
 * be null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkUserDetailSignDocumentsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ParkUserDetailSignDocumentsData? = null,
    val code: Int = 200
)
