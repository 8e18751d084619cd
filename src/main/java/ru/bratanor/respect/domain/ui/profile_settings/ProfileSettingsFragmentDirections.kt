/*
 * Builds the three navigation actions available from the profile settings screen, leading to the
 * chat, camera and auth destinations. Each private data class pairs an action id from R with a
 * Bundle built from its argument. Callers see these classes only as NavDirections returned by the
 * companion functions. Because they are data classes, two actions with equal arguments compare
 * equal.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.ui.auth.AuthArgs

class ProfileSettingsFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, then Serializable; if neither applies, the getter throws
        // every time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToCameraFragment(
    val enableComment: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.toCameraFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read; enableComment stays false unless the caller passes
        // true.
        result.putBoolean("enableComment", this.enableComment)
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
        if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          // The Bundle key here is "args", so the auth destination must read its argument under
          // that name.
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
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    fun toCameraFragment(enableComment: Boolean = false): NavDirections = ToCameraFragment(enableComment)

    fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)
  }
}
