/*
 * Parcelable pair of a password and its repeated confirmation entry.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthVerificationPassword(
    val password: String,
    val confirmPassword: String
): Parcelable
