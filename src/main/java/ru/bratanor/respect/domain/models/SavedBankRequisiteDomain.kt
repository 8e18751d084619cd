package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved bank-account requisite: BIC and bank, account number and its receiver. */
@Parcelize
data class SavedBankRequisiteDomain(
    val id: String?,
    var isSelected: Boolean?,
    val requisiteTitle: String?,
    val bic: String?,
    val bicBankName: String?,
    val accountNumber: String?,
    val receiver: String?,
    val receiverInn: String?,
) : Parcelable
