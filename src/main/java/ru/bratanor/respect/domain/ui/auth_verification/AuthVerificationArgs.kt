/*
 * Parcelable set of inputs for the verification screen. Only phone is required; every other field
 * has a default, so each caller sets just the fields its flow uses.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordType

@Parcelize
data class AuthVerificationArgs(
    val isRegistration: Boolean = false,
    val phone: String,
    val service: String? = null,
    val codeLength: Int? = null,
    val checkId: String? = null,
    val checkCallPhone: String? = null,
    val createType: AuthCreatePasswordType? = null,
    val password: AuthVerificationPassword? = null,
    val registration: AuthVerificationRegistration? = null,
    val isChangePassword: Boolean = false
) : Parcelable
