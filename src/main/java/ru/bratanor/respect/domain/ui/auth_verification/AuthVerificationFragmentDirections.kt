/*
 * Builds the NavDirections for the three navigation actions that leave the auth verification
 * screen. Each private data class pairs an R.id action id with an arguments getter that packs its
 * fields into a new Bundle every time it is read. The direction classes are private, so callers
 * get them only through the companion factories and see only NavDirections. Because they are data
 * classes, two directions with equal fields compare equal.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.MainActivityNotificationBundle
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordArgs

@Suppress(
  "ClassName",
  "RedundantVisibilityModifier"
)
/**
 * The private constructor means the class is never instantiated and serves only as a holder for
 * the companion factories.
 */
public class AuthVerificationFragmentDirections private constructor() {
  private data class ToAccessCodeFragment(
    public val accessCode: String? = null,
    public val isNotification: Boolean = false,
    public val notificationBundle: MainActivityNotificationBundle? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.toAccessCodeFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // accessCode is written even when it is null, so the key is always present in the Bundle.
        result.putString("accessCode", this.accessCode)
        result.putBoolean("isNotification", this.isNotification)
        // Unlike the other two directions, this has no else branch. If
        // MainActivityNotificationBundle were neither Parcelable nor Serializable, the key would
        // simply be left out rather than causing a throw.
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          // The cast is to a nullable type, so a null notificationBundle is stored as a null value
          // under its key.
          result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          result.putSerializable("notificationBundle", this.notificationBundle as Serializable?)
        }
        return result
      }
  }

  private data class ToAuthCreatePasswordFragment(
    public val args: AuthCreatePasswordArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toAuthCreatePasswordFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If neither applies, the exception is thrown
        // when arguments is read, not when the direction is created.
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

  private data class ToAuthFragment(
    public val args: AuthArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toAuthFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same packing rule as for AuthCreatePasswordArgs, applied here to AuthArgs under the key
        // "args".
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

  public companion object {
    public fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)

    public fun toAuthCreatePasswordFragment(args: AuthCreatePasswordArgs): NavDirections =
        ToAuthCreatePasswordFragment(args)

    /**
     * Every parameter has a default, so calling toAccessCodeFragment() with no arguments gives a
     * null accessCode, isNotification set to false and no notification bundle.
     */
    public fun toAccessCodeFragment(
      accessCode: String? = null,
      isNotification: Boolean = false,
      notificationBundle: MainActivityNotificationBundle? = null
    ): NavDirections = ToAccessCodeFragment(accessCode, isNotification, notificationBundle)
  }
}
