/*
 * Room entity flagging whether the push token was saved for a cabinet and user pair.
 */
package ru.bratanor.respect.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "push_token")
data class PushToken(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cabinetId: String,
    val userId: String,
    val isSaved: Boolean
)
