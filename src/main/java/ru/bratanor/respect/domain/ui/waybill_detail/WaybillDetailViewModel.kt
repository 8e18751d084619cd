/*
 * Holds state for the waybill detail screen: a loading flag plus the repository's LiveData for
 * park chat titles and for the chat-creation result. createChat sets loading to true and starts
 * the repository call in viewModelScope. The response arrives through createChat, not as a return
 * value. The view model never clears the flag itself, so the observer must call stopLoading.
 */
package ru.bratanor.respect.domain.ui.waybill_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.WaybillDetailArgs

class WaybillDetailViewModel(
        private val userRepository: UserRepository,
        private val args: WaybillDetailArgs
): ViewModel() {

    // region LIVE DATA
    private val _isLoading = MutableLiveData<Boolean?>()
    val isLoading: LiveData<Boolean?> = _isLoading

    /**
     * Both LiveData objects are taken from the repository once, at construction; this class never
     * writes to them, so their values come only from UserRepository.
     */
    val parkChatTitles: LiveData<ParkChatTitlesResponse?> = userRepository.getParkChatTitlesResponse()
    val createChat: LiveData<ChatCreateResponse?> = userRepository.getChatCreateResponse()
    // endregion

    // region  get/set
    var newChatTitle: String = ""
    // endregion

    fun createChat(parkId: String, userId: String, title: String) {
        // Set synchronously before launching, so observers see loading before the request starts;
        // the launched call is cancelled if the view model is cleared.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(
                parkId,
                userId,
                title
            )
        }
    }

    /**
     * Calls both repository resets, the chat message list first and then the chat-creation result.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
