/*
 * Payload that carries the car document list, read from the JSON key car_documents.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveShiftDocumentsResponseData(
    @SerialName("car_documents")
    val documents: List<CarDocumentsResponseItem>,
)
