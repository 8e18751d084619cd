/*
 * Builds NavDirections objects, each pairing an action ID with the argument Bundle its destination
 * reads. Callers can only use the companion factories, because the outer constructor and the
 * per-action data classes are private. Each data class rebuilds its Bundle every time the
 * arguments getter is read. It picks putParcelable or putSerializable by checking the argument
 * type's interfaces at runtime. The create-password action requires its argument and throws if the
 * type is neither Parcelable nor Serializable. The registration and access-code actions take
 * optional values with defaults.
 */
package ru.bratanor.respect.domain.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.MainActivityNotificationBundle
import ru.bratanor.respect.domain.models.RegistrationArgs
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordArgs

/**
 * The private constructor blocks instances, so only the companion functions create directions.
 */
class AuthFragmentDirections private constructor() {
  private data class ToAuthCreatePasswordFragment(
    public val args: AuthCreatePasswordArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAuthCreatePasswordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the registration action, an argument type that fits neither interface ends in an
        // exception here, not an empty Bundle.
        if (Parcelable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(AuthCreatePasswordArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The default of null lets toRegistrationFragment() be called with no argument.
   */
  private data class ToRegistrationFragment(
    public val registrationArgs: RegistrationArgs? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toRegistrationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RegistrationArgs::class.java)) {
          // The nullable cast lets a null registrationArgs be written as a null entry under the
          // key. If RegistrationArgs implements neither interface, the key is left out entirely.
          result.putParcelable("registrationArgs", this.registrationArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationArgs::class.java)) {
          result.putSerializable("registrationArgs", this.registrationArgs as Serializable?)
        }
        return result
      }
  }

  private data class ToAccessCodeFragment(
    public val accessCode: String? = null,
    public val isNotification: Boolean = false,
    public val notificationBundle: MainActivityNotificationBundle? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toAccessCodeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a missing code is stored as a null value rather than skipped.
        result.putString("accessCode", this.accessCode)
        // This is always written, even when false, so the key is present in every Bundle.
        result.putBoolean("isNotification", this.isNotification)
        // The same nullable pattern as registrationArgs: a null notificationBundle is stored as a
        // null entry.
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          result.putSerializable("notificationBundle", this.notificationBundle as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun toAuthCreatePasswordFragment(args: AuthCreatePasswordArgs): NavDirections =
        ToAuthCreatePasswordFragment(args)

    /**
     * This destination takes no arguments, so only the action ID is carried.
     */
    public fun toBrandContactsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toBrandContactsFragment)

    public fun toRegistrationFragment(registrationArgs: RegistrationArgs? = null): NavDirections =
        ToRegistrationFragment(registrationArgs)

    /**
     * Every parameter has a default, so toAccessCodeFragment() yields a null code, a false flag
     * and a null bundle.
     */
    public fun toAccessCodeFragment(
      accessCode: String? = null,
      isNotification: Boolean = false,
      notificationBundle: MainActivityNotificationBundle? = null
    ): NavDirections = ToAccessCodeFragment(accessCode, isNotification, notificationBundle)
  }
}
