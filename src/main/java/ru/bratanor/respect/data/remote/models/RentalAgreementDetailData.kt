/*
 * Wraps a contract with its transaction list and optional document collections as one decoded
 * response.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Documents arrive keyed by string, and both document fields decode as null when absent.
 */
@JsonClass(generateAdapter = true)
// ответ запроса на получение подробных данных о договоре
data class RentalAgreementDetailData(
    val contract: RentalAgreementDetailContract,
    val transactions: List<RentalAgreementDetailTransactionItem>,
    val documents: Map<String, RentalAgreementDocumentsItem>? = null,
    val car_documents: List<RentalAgreementDetailCarDocumentItem>? = null
) {
}
