/*
 * Pages of the payout requisites pager, one per saved card, wallet or bank account plus a final
 * add tile. Parcelize generates the Parcelable code, so pages can be put in a Bundle.
 */
package ru.bratanor.respect.domain.ui.request_payout_settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.bratanor.respect.domain.models.SavedBankRequisiteDomain
import ru.bratanor.respect.domain.models.SavedCardRequisiteDomain
import ru.bratanor.respect.domain.models.SavedQiwiRequisiteDomain

/** One page of the requisites pager: a saved requisite or the add tile. */
sealed class RequestPayoutSettingsRequisitesType : Parcelable {
    @Parcelize
    data class Card(val card: SavedCardRequisiteDomain) : RequestPayoutSettingsRequisitesType()
    @Parcelize
    data class Qiwi(val qiwi: SavedQiwiRequisiteDomain) : RequestPayoutSettingsRequisitesType()
    @Parcelize
    data class Bank(val bankAccount: SavedBankRequisiteDomain) : RequestPayoutSettingsRequisitesType()
    /**
     * A data object has a single instance, so all add tiles are equal and print as Add.
     */
    @Parcelize
    data object Add : RequestPayoutSettingsRequisitesType()
}
