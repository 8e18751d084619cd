/*
 * Room entity holding one card number for a cabinet and user pair, with a Room-assigned id.
 */
package ru.bratanor.respect.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "qiwi_card")
data class QiwiCard(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cabinetId: String,
    val userId: String,
    val cardNumber: String?
)
