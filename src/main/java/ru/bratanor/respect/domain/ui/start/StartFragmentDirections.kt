/*
 * Builds the navigation steps that leave the start screen. Each companion factory wraps its
 * arguments in a private NavDirections object. That object pairs a fixed action id with a Bundle
 * that is rebuilt every time arguments is read. Callers only see the NavDirections interface, so
 * they pass the result straight to a navigation call.
 */
package ru.bratanor.respect.domain.ui.start

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.MainActivityNotificationBundle
import ru.bratanor.respect.domain.ui.auth.AuthArgs

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class StartFragmentDirections private constructor() {
  private data class ToAccessCodeFragment(
    val accessCode: String? = null,
    val isNotification: Boolean = false,
    val notificationBundle: MainActivityNotificationBundle? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toAccessCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accessCode", this.accessCode)
        result.putBoolean("isNotification", this.isNotification)
        // The put method is chosen by whether MainActivityNotificationBundle implements Parcelable
        // or Serializable. If it implements neither, the key is never written, and reading
        // arguments still succeeds.
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          // A null notificationBundle is stored as a null value under the key rather than left
          // out.
          result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
          result.putSerializable("notificationBundle", this.notificationBundle as Serializable?)
        }
        return result
      }
  }

  private data class ToAuthFragment(
    val args: AuthArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAuthFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If AuthArgs implements neither interface, UnsupportedOperationException is thrown when
        // arguments is read, not when ToAuthFragment is built.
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
    fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)

    /**
     * Every parameter has a default, so toAccessCodeFragment() gives a null access code,
     * isNotification false and no notification bundle.
     */
    fun toAccessCodeFragment(
      accessCode: String? = null,
      isNotification: Boolean = false,
      notificationBundle: MainActivityNotificationBundle? = null
    ): NavDirections =
        ToAccessCodeFragment(accessCode, isNotification, notificationBundle)
  }
}
