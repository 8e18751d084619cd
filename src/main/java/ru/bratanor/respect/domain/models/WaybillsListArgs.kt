/*
 * Wraps park and user identifiers in one Parcelable value, generated by @Parcelize.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaybillsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable
