/*
 * Models the requisites list as a sealed set of row kinds, so a when over a row must handle every
 * kind.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.SavedBankRequisiteDomain
import ru.bratanor.respect.domain.models.SavedCardRequisiteDomain
import ru.bratanor.respect.domain.models.SavedQiwiRequisiteDomain
import ru.bratanor.respect.domain.models.SavedSbpRequisiteDomain

/** Rows of the requisites list: a section title or one saved requisite. */
sealed class RequisitesListTypesDomain {
    /**
     * The rows are data classes, so two rows compare equal exactly when their payloads do.
     */
    data class Title(val title: String) : RequisitesListTypesDomain()
    data class Bank(val bankAccount: SavedBankRequisiteDomain) : RequisitesListTypesDomain()
    data class Card(val card: SavedCardRequisiteDomain) : RequisitesListTypesDomain()
    data class Qiwi(val qiwi: SavedQiwiRequisiteDomain) : RequisitesListTypesDomain()
    data class Sbp(val sbp: SavedSbpRequisiteDomain) : RequisitesListTypesDomain()
}
