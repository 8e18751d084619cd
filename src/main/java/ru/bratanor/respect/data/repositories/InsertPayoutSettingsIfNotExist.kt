/*
 * Turns a server PaymentSettings into up to three local requisite rows: a Qiwi card, a bank card
 * and a bank account. Each kind is checked on its own. A non-empty field leads to a count query on
 * requisiteDao for the same cabinet, user and value, and the row is inserted only when that count
 * is zero or less. Being suspend, the function must run inside a coroutine.
 */
package ru.bratanor.respect.data.repositories

import ru.bratanor.respect.data.db.models.BankAccount
import ru.bratanor.respect.data.db.models.BankCard
import ru.bratanor.respect.data.db.models.QiwiCard
import ru.bratanor.respect.data.remote.models.PaymentSettings
import ru.bratanor.respect.utils.formatCardNumber

// Saves each payout requisite locally unless the same one is already stored.
suspend fun UserRepository.insertPayoutSettingsIfNotExist(
    payoutSettings: PaymentSettings,
    userId: String,
    cabinetId: String
) {
    // The null-or-empty test short-circuits, so no count query runs when the settings carry no
    // Qiwi number.
    if (!payoutSettings.qiwi_number.isNullOrEmpty()
        && database.requisiteDao.qiwiCardsCount(
            cabinetId,
            userId,
            payoutSettings.qiwi_number
        ) <= 0
    ) {
        database.requisiteDao.insertQiwiCard(
            QiwiCard(0, cabinetId, userId, payoutSettings.qiwi_number)
        )
    }
    // The lookup and the stored row both use formatCardNumber output, so duplicates are matched on
    // the formatted number, not the raw one.
    if (!payoutSettings.card_number.isNullOrEmpty()
        && database.requisiteDao.bankCardsCount(
            cabinetId,
            userId,
            formatCardNumber(payoutSettings.card_number)
        ) <= 0
    ) {
        database.requisiteDao.insertBankCard(
            BankCard(
                0, cabinetId, userId,
                formatCardNumber(payoutSettings.card_number), payoutSettings.card_number_bank_name
            )
        )
    }
    // The key is the BIC plus account pair. Bank name, receiver, INN and alert text play no part
    // in the check, so an existing pair keeps its old values and is never updated.
    if (!payoutSettings.payment_bic.isNullOrEmpty() && !payoutSettings.payment_account.isNullOrEmpty()
        && database.requisiteDao.bankAccountsCount(
            cabinetId,
            userId,
            payoutSettings.payment_bic,
            payoutSettings.payment_account
        ) <= 0
    ) {
        database.requisiteDao.insertBankAccount(
            BankAccount(
                0,
                cabinetId,
                userId,
                payoutSettings.payment_bic,
                payoutSettings.payment_bank_name,
                payoutSettings.payment_account,
                payoutSettings.payment_account_alert_message,
                payoutSettings.payment_receiver,
                payoutSettings.payment_receiver_inn
            )
        )
    }
}
