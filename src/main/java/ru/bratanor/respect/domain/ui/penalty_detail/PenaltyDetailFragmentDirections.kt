/*
 * Lets the penalty detail screen navigate to the chat screen with typed arguments. toChatFragment
 * wraps a ChatArgs in a NavDirections whose action is R.id.toChatFragment. Its arguments bundle
 * holds the ChatArgs under "chatArgs", as Parcelable if ChatArgs implements it, otherwise as
 * Serializable.
 */
package ru.bratanor.respect.domain.ui.penalty_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * The private constructor leaves the companion's factory as the only entry point.
 */
class PenaltyDetailFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatFragment

    /**
     * Built fresh on each read, so every access returns a new Bundle.
     */
    override val arguments: Bundle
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

  companion object {
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
