/*
 * Builds the navigation action from the inspection detail screen to the chat screen: the action id
 * plus a Bundle holding the ChatArgs under chatArgs, made fresh on each read.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

class CarInspectionDetailFragmentDirections private constructor() {
    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override val actionId = R.id.toChatFragment
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("chatArgs", chatArgs) }
    }

    companion object {
        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
    }
}
