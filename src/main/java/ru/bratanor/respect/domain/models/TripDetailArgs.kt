/*
 * Adds a trip identifier to the park and user identifiers in one Parcelable.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDetailArgs(
    val parkId: String,
    val userId: String,
    val tripId: String
) : Parcelable
