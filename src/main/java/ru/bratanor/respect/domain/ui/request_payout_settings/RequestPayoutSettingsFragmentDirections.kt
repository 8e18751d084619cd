/*
 * Builds the NavDirections for the two actions that leave the request payout settings screen, one
 * to the chat screen and one to the add-new-payout-requisites screen. Callers go through the
 * companion factories, and each factory wraps its single argument in a private data class. That
 * class pairs a fixed action id from R with a Bundle keyed by the argument's name. The Bundle is
 * built on each read of arguments rather than at construction.
 */
package ru.bratanor.respect.domain.ui.request_payout_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * The constructor is private, so the companion factories are the only entry point.
 */
class RequestPayoutSettingsFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    /**
     * Fixed per class, so each direction type maps to exactly one action.
     */
    override val actionId: Int = R.id.toChatFragment

    /**
     * The getter rebuilds the Bundle on every read, checking Parcelable first, then Serializable,
     * then throwing. An unsupported type therefore fails only when arguments is read, not when the
     * direction is created.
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

  /**
   * Follows the same pattern as ToChatFragment, stored under the key "addNewPayoutRequisitesArgs".
   */
  private data class ToAddNewPayoutRequisitesFragment(
    val addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAddNewPayoutRequisitesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
          result.putParcelable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java))
            {
          result.putSerializable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private implementing class.
     */
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    fun toAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs):
        NavDirections = ToAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs)
  }
}
