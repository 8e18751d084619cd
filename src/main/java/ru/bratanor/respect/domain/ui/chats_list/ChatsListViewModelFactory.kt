/*
 * Creates ChatsListViewModel with the repository and ChatsListArgs it holds, for a
 * ViewModelProvider.
 */
package ru.bratanor.respect.domain.ui.chats_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ChatsListArgs

class ChatsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ChatsListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ChatsListViewModel or a supertype of it is served; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChatsListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatsListViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
