/*
 * Runs the auto-registration list screen by starting repository requests in viewModelScope and
 * exposing the repository's own LiveData for the list, the park chat titles and chat creation
 * results. Results come back through those LiveData objects, not as return values. isLoading is
 * raised when a request starts and lowered only by stopLoading, and the reset methods clear the
 * results stored in the repository.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.AutoRegListResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AutoRegListArgs

class AutoRegListViewModel(
    private val userRepository: UserRepository,
    private val autoRegListArgs: AutoRegListArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val autoRegList: LiveData<AutoRegListResponse> =
        userRepository.autoRegListResponse

    val parkChatTitles: LiveData<ParkChatTitlesResponse> =
        userRepository.parkChatTitlesResponse

    val createChat: LiveData<ChatCreateResponse> =
        userRepository.chatCreateResponse

    var newChatTitle = ""

    /**
     * The park and user ids come from the constructor's AutoRegListArgs, so a given ViewModel
     * instance always fetches the same list.
     */
    fun fetchAutoRegList() {
        // Set synchronously before the coroutine starts, since LiveData.setValue must run on the
        // main thread.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getAutoRegList(
                autoRegListArgs.parkId,
                autoRegListArgs.userId
            )
        }
    }

    fun createChat(parkId: String,
                   userId: String,
                   title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(
                parkId,
                userId,
                title
            )
        }
    }

    fun resetAutoRegList() {
        userRepository.resetAutoRegList()
    }

    fun resetCreateChat() {
        // Clears the chat messages list first and then the create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
