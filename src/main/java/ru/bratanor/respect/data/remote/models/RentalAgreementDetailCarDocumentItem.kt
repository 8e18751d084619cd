/*
 * Moshi-parsed car document entry that can be turned into a CarDocumentsResponseItem.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalAgreementDetailCarDocumentItem(
    val photo_id: String,
    val type: String,
    val title: String,
    val url: String,
    val src_url: String,
    val extension: String
) {
    /**
     * Passes all six fields by position, so their order must match CarDocumentsResponseItem's
     * constructor.
     */
    fun toMapped() = CarDocumentsResponseItem(photo_id, type, title, url, src_url, extension)
}
