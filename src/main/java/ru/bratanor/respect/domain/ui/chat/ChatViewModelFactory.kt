/*
 * Creates ChatViewModel with the repository and ChatArgs it was given, for a ViewModelProvider.
 */
package ru.bratanor.respect.domain.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ChatArgs

class ChatViewModelFactory(
    private val repository: UserRepository,
    private val args: ChatArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ChatViewModel or a supertype of it succeeds; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(repository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
