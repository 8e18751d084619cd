/*
 * Builds the navigation request from the add-payout-requisites screen to the chat screen.
 * toChatFragment wraps a ChatArgs in a private NavDirections whose actionId is
 * R.id.toChatFragment. Its arguments Bundle carries the ChatArgs under the key "chatArgs", which
 * the receiving screen must read under that same name.
 */
package ru.bratanor.respect.domain.ui.add_new_payout_requisites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
public class AddNewPayoutRequisitesFragmentDirections private constructor() {
  private data class ToChatFragment(
    public val chatArgs: ChatArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    /**
     * The getter runs on every read, so each access builds a new Bundle; Parcelable wins if
     * ChatArgs implements both interfaces.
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
