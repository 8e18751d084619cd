/*
 * Describes one referred user as Parcelable, so it can be put in a Bundle or Intent.
 */
package ru.bratanor.respect.data.remote.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Dates stay raw strings; name, last_trip_date and level may be null.
 */
@Parcelize
data class PartnerProgramReferrersListItem(
    val name: String?,
    val registration_date: String,
    val last_trip_date: String?,
    val role: String,
    val status_name: String,
    val level: String?
) : Parcelable
