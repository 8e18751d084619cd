/*
 * Packs park and user identifiers as one Parcelable, its code generated by @Parcelize.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable
