/*
 * Builds the navigation action from the security settings screen to the chat screen, with ChatArgs
 * put in a Bundle under "chatArgs". The class itself is never created; only its companion is used.
 */
package ru.bratanor.respect.domain.ui.security_settings

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

class SecuritySettingsFragmentDirections private constructor() {
    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override val actionId: Int = R.id.toChatFragment
        override val arguments get() = bundleOf("chatArgs" to chatArgs)
    }

    companion object {
        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
    }
}
