package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.SavedBankRequisiteDomain
import ru.bratanor.respect.domain.models.SavedCardRequisiteDomain
import ru.bratanor.respect.domain.models.SavedQiwiRequisiteDomain
import ru.bratanor.respect.domain.models.SavedSbpRequisiteDomain

/**
 * Closed set of saved requisite kinds, so a when over all four wrappers is exhaustive without an
 * else branch.
 */
sealed class SavedRequisitesTypesDomain {
    data class Card(val card: SavedCardRequisiteDomain) : SavedRequisitesTypesDomain()
    data class Bank(val bankAccount: SavedBankRequisiteDomain) :
        SavedRequisitesTypesDomain()

    data class Qiwi(val qiwi: SavedQiwiRequisiteDomain) : SavedRequisitesTypesDomain()
    data class Sbp(val sbp: SavedSbpRequisiteDomain) : SavedRequisitesTypesDomain()
}
