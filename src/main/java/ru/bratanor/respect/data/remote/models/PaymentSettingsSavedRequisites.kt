/*
 * Saved payout requisites grouped by kind, each kind a list of the same flat item type. One method
 * per kind turns its list into domain wrappers of the common SavedRequisitesTypesDomain type.
 * Every method treats a null list as empty and keeps the server's order, so the results of several
 * can be joined into one list. Each method reads only the item fields that belong to its kind and
 * ignores the rest.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.SavedBankRequisiteDomain
import ru.bratanor.respect.domain.models.SavedCardRequisiteDomain
import ru.bratanor.respect.domain.models.SavedQiwiRequisiteDomain
import ru.bratanor.respect.domain.models.SavedSbpRequisiteDomain

@JsonClass(generateAdapter = true)
data class PaymentSettingsSavedRequisites(
    val card: List<PaymentSettingsSavedRequisitesItem>? = null,
    val qiwi: List<PaymentSettingsSavedRequisitesItem>? = null,
    val sbp: List<PaymentSettingsSavedRequisitesItem>? = null,
    val bank: List<PaymentSettingsSavedRequisitesItem>? = null
) {
    /**
     * Card items pass on their background, text colour and image together with the number and bank
     * name; a missing card list gives an empty list.
     */
    fun cardItemsToDomainModels(): List<SavedRequisitesTypesDomain> = card.orEmpty().map {
        SavedRequisitesTypesDomain.Card(
            SavedCardRequisiteDomain(
                id = it.id,
                isSelected = it.selected,
                requisiteTitle = it.requisite_name,
                cardNumber = it.card_number,
                bankName = it.card_number_bank_name,
                background = it.background,
                textColor = it.text_color,
                image = it.image
            )
        )
    }

    /**
     * Qiwi items map only the id, the selection, the title and the number.
     */
    fun qiwiItemsToDomainModels(): List<SavedRequisitesTypesDomain> = qiwi.orEmpty().map {
        SavedRequisitesTypesDomain.Qiwi(
            SavedQiwiRequisiteDomain(
                id = it.id,
                isSelected = it.selected,
                requisiteTitle = it.requisite_name,
                qiwiNumber = it.qiwi_number
            )
        )
    }

    /**
     * SBP items keep both the bank name and the bank id.
     */
    fun sbpItemsToDomainModels(): List<SavedRequisitesTypesDomain> = sbp.orEmpty().map {
        SavedRequisitesTypesDomain.Sbp(
            SavedSbpRequisiteDomain(
                id = it.id,
                isSelected = it.selected,
                requisiteTitle = it.requisite_name,
                sbpNumber = it.sbp_number,
                sbpBankName = it.sbp_bank_name,
                sbpBankId = it.sbp_bank_id
            )
        )
    }

    /**
     * Bank items take the bic, the bank name, the account and the receiver fields; colours and
     * image are not read.
     */
    fun bankItemsToDomainModels(): List<SavedRequisitesTypesDomain> = bank.orEmpty().map {
        SavedRequisitesTypesDomain.Bank(
            SavedBankRequisiteDomain(
                id = it.id,
                requisiteTitle = it.requisite_name,
                bic = it.payment_bic,
                bicBankName = it.payment_bank_name,
                accountNumber = it.payment_account,
                receiver = it.payment_receiver,
                receiverInn = it.payment_receiver_inn,
                isSelected = it.selected
            )
        )
    }
}
