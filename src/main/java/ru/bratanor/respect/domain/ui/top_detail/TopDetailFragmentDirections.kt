/*
 * Builds the navigation step from the top detail screen to the chat screen. toChatFragment wraps a
 * ChatArgs in a private NavDirections whose arguments getter builds a new Bundle under the key
 * "chatArgs" each time it is read.
 */
package ru.bratanor.respect.domain.ui.top_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

class TopDetailFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    /**
     * The action id must exist in the navigation graph behind R.id for navigation to accept these
     * directions.
     */
    override val actionId: Int = R.id.toChatFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If ChatArgs implements neither Parcelable nor Serializable, reading arguments throws
        // UnsupportedOperationException rather than returning an empty Bundle.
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

  companion object {
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
