/*
 * Wraps each kind of saved requisite model in its own case of one closed hierarchy, so a when over
 * these cases can cover card, Qiwi, SBP and bank entries without an else branch.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.SavedBankRequisiteDomain
import ru.bratanor.respect.domain.models.SavedCardRequisiteDomain
import ru.bratanor.respect.domain.models.SavedQiwiRequisiteDomain
import ru.bratanor.respect.domain.models.SavedSbpRequisiteDomain

/** The kinds of saved payout requisites, one row each in the saved-requisites lists. */
sealed class SavedRequisitesTypesDomain {
    /**
     * As data classes, each case gets equals and hashCode from the one model it holds.
     */
    data class Card(val card: SavedCardRequisiteDomain) : SavedRequisitesTypesDomain()
    data class Qiwi(val qiwi: SavedQiwiRequisiteDomain) : SavedRequisitesTypesDomain()
    data class Sbp(val sbp: SavedSbpRequisiteDomain) : SavedRequisitesTypesDomain()
    data class Bank(val bankAccount: SavedBankRequisiteDomain) : SavedRequisitesTypesDomain()
}
