/*
 * Parcelable registration details: surname and name are required, while thirdName and promocode
 * default to null.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthVerificationRegistration(
    val surname: String,
    val name: String,
    val thirdName: String? = null,
    val promocode: String? = null
): Parcelable
