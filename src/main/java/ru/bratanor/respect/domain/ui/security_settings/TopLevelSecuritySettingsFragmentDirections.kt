/*
 * Builds navigation actions out of the top-level security settings screen, each pairing a
 * navigation action id with a Bundle that holds one argument object. Callers get a NavDirections
 * from the companion factories and hand it to a NavController. The arguments Bundle is rebuilt on
 * every read of the property, so each access returns a new Bundle.
 */
package ru.bratanor.respect.domain.ui.security_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.SecuritySettingsArgs
import ru.bratanor.respect.domain.ui.security_settings.app_security_settings.AppSecuritySettingsArgs

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class TopLevelSecuritySettingsFragmentDirections private constructor() {
  private data class ToSecuritySettingsFragment(
    val securitySettingsArgs: SecuritySettingsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toSecuritySettingsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is picked from the declared argument class, not from the runtime object, so
        // every instance takes the same path; Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
          result.putParcelable("securitySettingsArgs", this.securitySettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
          result.putSerializable("securitySettingsArgs", this.securitySettingsArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(SecuritySettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToAppSecuritySettingsFragment(
    val args: AppSecuritySettingsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAppSecuritySettingsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
          // AppSecuritySettingsArgs is Parcelable, so this branch always runs; the key "args" is
          // the one AppSecuritySettingsFragmentArgs.fromBundle reads back.
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(AppSecuritySettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toSecuritySettingsFragment(securitySettingsArgs: SecuritySettingsArgs): NavDirections =
        ToSecuritySettingsFragment(securitySettingsArgs)

    fun toAppSecuritySettingsFragment(args: AppSecuritySettingsArgs): NavDirections =
        ToAppSecuritySettingsFragment(args)
  }
}
