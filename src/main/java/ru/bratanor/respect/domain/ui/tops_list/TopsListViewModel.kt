/*
 * Exposes the repository's tops list, park chat titles and chat-creation result to the screen as
 * LiveData. It starts the loading calls in viewModelScope, so they are cancelled when the
 * ViewModel is cleared. isLoading becomes true when a request starts and returns to false only
 * when stopLoading is called, so the screen has to call stopLoading once a result arrives.
 */
package ru.bratanor.respect.domain.ui.tops_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.TopsListResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopsListArgs

class TopsListViewModel(private val userRepository: UserRepository,
                        private val args: TopsListArgs) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * These fields hold the repository's own LiveData instances, so values the repository
     * publishes reach this screen directly.
     */
    val topsList: LiveData<TopsListResponse> = userRepository.topsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var newChatTitle = ""

    fun getTopsList(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getTopsList(parkId, userId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetTopsList() {
        userRepository.resetTopsList()
    }

    /**
     * Clears the repository's chat messages list as well as the create-chat result.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() { _isLoading.value = false }
}
