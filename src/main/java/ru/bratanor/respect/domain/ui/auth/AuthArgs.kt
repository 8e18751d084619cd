/*
 * Parcelable navigation argument carrying an optional phone string, null by default.
 */
package ru.bratanor.respect.domain.ui.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthArgs(
    val phone: String? = null
) : Parcelable
