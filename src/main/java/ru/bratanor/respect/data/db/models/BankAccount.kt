/*
 * Room entity for one saved bank-account requisite of a cabinet and user; an id of 0 lets Room
 * assign the key, and only the owner pair is non-null.
 */
package ru.bratanor.respect.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bank_account")
data class BankAccount(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cabinetId: String,
    val userId: String,
    val bic: String?,
    val bicDescription: String?,
    val accountNumber: String?,
    val accountNumberDescription: String?,
    val receiverName: String?,
    val receiverInn: String?
)
