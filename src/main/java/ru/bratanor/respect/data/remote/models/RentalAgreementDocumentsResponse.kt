/*
 * Reply listing a contract's documents, with a flag for whether a card must be attached.
 * attach_card is false when the JSON omits it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * data maps document ids to documents. code reads httpcode, which the error paths set.
 */
@JsonClass(generateAdapter = true)
data class RentalAgreementDocumentsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: Map<String, RentalAgreementDocumentsItem>? = null,
    val attach_card: Boolean = false,
    val httpcode: Int = 200
) {
    /**
     * This getter has no backing field, so it is not a JSON field of its own and always reads
     * httpcode.
     */
    val code: Int
        get() = httpcode
}
