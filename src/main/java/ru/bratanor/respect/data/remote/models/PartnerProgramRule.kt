/*
 * Describes one partner program rule as Parcelable; rewards is null when absent.
 */
package ru.bratanor.respect.data.remote.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerProgramRule(
    val rule_name: String,
    val rewards: String? = null,
    val level: String
) : Parcelable
