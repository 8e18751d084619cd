/*
 * Builds the navigation action from the shift detail screen to the chat screen, pairing the action
 * id R.id.toChatFragment with a Bundle that holds the ChatArgs under the key "chatArgs".
 */
package ru.bratanor.respect.domain.ui.shift_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * The private constructor means callers get directions only through toChatFragment in the
 * companion.
 */
class ShiftDetailFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on each read of arguments, with Parcelable preferred over
        // Serializable.
        val __outBundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          __outBundle.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          __outBundle.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
      }
  }

  companion object {
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
