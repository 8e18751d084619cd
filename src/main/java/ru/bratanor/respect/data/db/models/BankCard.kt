/*
 * Room entity for a saved bank card owned by a cabinet and user pair; an id of 0 lets Room assign
 * one.
 */
package ru.bratanor.respect.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bank_card")
data class BankCard(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cabinetId: String,
    val userId: String,
    val cardNumber: String?,
    val bankName: String?
)
