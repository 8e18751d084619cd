/*
 * Park and user ids passed, as a Parcelable, to the app security settings screen.
 */
package ru.bratanor.respect.domain.ui.security_settings.app_security_settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppSecuritySettingsArgs(
  val parkId: String,
  val userId: String
) : Parcelable
