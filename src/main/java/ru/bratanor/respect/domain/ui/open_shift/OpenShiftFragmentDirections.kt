/*
 * Builds the navigation actions that lead away from the open-shift screen. One action goes to the
 * camera with an enableComment flag, which defaults to false. The other goes to the chat with a
 * ChatArgs value. Because the constructor and both data classes are private, callers can only use
 * the companion factories, which return plain NavDirections. Each arguments getter builds a fresh
 * Bundle on every read, so nothing is cached between navigations.
 */
package ru.bratanor.respect.domain.ui.open_shift

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

class OpenShiftFragmentDirections private constructor() {
    private data class ToCameraFragment(val enableComment: Boolean = false) : NavDirections {
        /**
         * Identifies the navigation action; it is paired with the argument keys that the
         * destination reads.
         */
        override val actionId: Int = R.id.toCameraFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("enableComment", this.enableComment)
                return result
            }
    }

    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override val actionId: Int = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same Parcelable-then-Serializable rule as the argument classes, and it
                // throws if ChatArgs implements neither.
                if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putParcelable("chatArgs", this.chatArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putSerializable("chatArgs", this.chatArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {

        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        fun toCameraFragment(enableComment: Boolean = false): NavDirections = ToCameraFragment(enableComment)
    }
}
