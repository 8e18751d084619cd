/*
 * Builds the navigation action from the waybill detail screen to the chat screen. toChatFragment
 * wraps a ChatArgs in a private NavDirections whose actionId is R.id.toChatFragment and whose
 * arguments hold the value under "chatArgs", which the chat screen's reader must use as its key.
 * The private constructor leaves the companion factory as the only entry point.
 */
package ru.bratanor.respect.domain.ui.waybill_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

class WaybillDetailFragmentDirections private constructor() {
    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override val actionId: Int = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing it does not change
                // this action.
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
