/*
 * Bundles park and user identifiers into one Parcelable value via @Parcelize.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopupHistoryArgs(
    val parkId: String,
    val userId: String
) : Parcelable
