/*
 * A contract document's title and link; both are required to parse.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalAgreementDocumentsItem(
    val title: String,
    val url: String
)
