/*
 * Builds the navigation action from the over-speed detail screen to the chat screen.
 * toChatFragment wraps a ChatArgs in a private NavDirections whose action id is
 * R.id.toChatFragment. Its arguments hold the value under the key "chatArgs", parceled if ChatArgs
 * is Parcelable and serialized otherwise.
 */
package ru.bratanor.respect.domain.ui.over_speed_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * The private constructor means callers use only the companion factory.
 */
public class OverSpeedDetailFragmentDirections private constructor() {
  private data class ToChatFragment(
    public val chatArgs: ChatArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    /**
     * A new Bundle is built on every read of arguments, so a caller that changes it does not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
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

  public companion object {
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
