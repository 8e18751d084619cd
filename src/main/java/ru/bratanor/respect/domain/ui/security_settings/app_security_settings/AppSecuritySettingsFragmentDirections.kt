/*
 * Builds the two navigation actions available from the app security settings screen. One goes to
 * auth verification and carries AuthVerificationArgs under "args"; the other goes to a chat screen
 * and carries ChatArgs under "chatArgs". Each action is a private data class implementing
 * NavDirections, reached only through the companion factories. Its arguments getter builds a new
 * Bundle on each read and picks putParcelable or putSerializable from the argument's declared
 * class.
 */
package ru.bratanor.respect.domain.ui.security_settings.app_security_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationArgs

class AppSecuritySettingsFragmentDirections private constructor() {
  private data class ToAuthVerificationFragment(
    val args: AuthVerificationArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAuthVerificationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  /**
   * As a data class, two ToChatFragment values holding equal ChatArgs compare equal.
   */
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          // If the argument class is neither Parcelable nor Serializable, this throws when
          // arguments is read at navigation time, not when the action is created.
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toAuthVerificationFragment(args: AuthVerificationArgs): NavDirections =
        ToAuthVerificationFragment(args)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
