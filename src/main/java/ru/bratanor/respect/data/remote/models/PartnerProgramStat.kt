package ru.bratanor.respect.data.remote.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it fits in a Bundle; level is "1" to "4".
 */
@Parcelize
data class PartnerProgramStat(
    val level: String,
    val referrals: String? = null,
    val income: String? = null
) : Parcelable
