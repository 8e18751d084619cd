/*
 * Builds the navigation action from the change car screen to the chat screen, with the ChatArgs
 * packed into a new Bundle under chatArgs each time arguments is read.
 */
package ru.bratanor.respect.domain.ui.change_car

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

class ChangeCarFragmentDirections private constructor() {
  private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
    override val actionId: Int = R.id.toChatFragment
    override val arguments: Bundle
      get() = Bundle().apply { putParcelable("chatArgs", chatArgs) }
  }

  companion object {
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
