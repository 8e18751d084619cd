/*
 * Holds park and user identifiers as a Parcelable whose parceling code @Parcelize generates.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable
