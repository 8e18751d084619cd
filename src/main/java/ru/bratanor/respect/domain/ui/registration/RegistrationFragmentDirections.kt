/*
 * Builds the navigation actions that leave the registration screen, each pairing a destination
 * action id with an argument Bundle. Callers use the companion factories, which return the private
 * data classes typed only as NavDirections. The Bundle is rebuilt on every read of arguments.
 * Object-typed arguments are stored as Parcelable if their class implements it, and otherwise as
 * Serializable.
 */
package ru.bratanor.respect.domain.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.MainActivityNotificationBundle
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationArgs

class RegistrationFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same three values are equal, so directions built
   * with identical arguments compare equal.
   */
  private data class ToAccessCodeFragment(
    val accessCode: String? = null,
    val isNotification: Boolean = false,
    val notificationBundle: MainActivityNotificationBundle? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toAccessCodeFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // accessCode is written even when null, and isNotification is always written, so the
        // destination sees both keys; for example, toAccessCodeFragment() with defaults puts a
        // null string and false.
        result.putString("accessCode", this.accessCode)
        result.putBoolean("isNotification", this.isNotification)
        // Unlike the other two actions, a notificationBundle type that is neither Parcelable nor
        // Serializable is left out of the Bundle rather than causing a throw.
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          result.putSerializable("notificationBundle", this.notificationBundle as Serializable?)
        }
        return result
      }
  }

  private data class ToAuthVerificationFragment(
    val args: AuthVerificationArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAuthVerificationFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // args is non-null here, so it is cast without the nullable mark; if AuthVerificationArgs
        // implements neither interface, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(AuthVerificationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToAuthFragment(
    val args: AuthArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAuthFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same pattern as the verification action and the same "args" key; only the action id and
        // the argument type differ.
        if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(AuthArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Every parameter has a default, so toAccessCodeFragment() navigates with no code, not as a
     * notification, and with no bundle.
     */
    fun toAccessCodeFragment(
      accessCode: String? = null,
      isNotification: Boolean = false,
      notificationBundle: MainActivityNotificationBundle? = null
    ): NavDirections = ToAccessCodeFragment(accessCode, isNotification, notificationBundle)

    fun toAuthVerificationFragment(args: AuthVerificationArgs): NavDirections =
        ToAuthVerificationFragment(args)

    fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)
  }
}
