/*
 * Backs a speeding record's screen: init loads the record named by the args, and a comment is
 * posted as a chat plus a message inside it. Creating the chat and sending the message are
 * separate requests, so the message can only follow once the created chat's id is known;
 * createdChatId can hold that id in between. Each request sets isLoading until stopLoading;
 * createChat also marks loadings.comment.
 */
package ru.bratanor.respect.domain.ui.over_speed_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ChatSendMessageResponse
import ru.bratanor.respect.data.remote.models.OverSpeedDetailResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.OverSpeedDetailArgs

class OverSpeedDetailViewModel(
    private val userRepository: UserRepository,
    private val args: OverSpeedDetailArgs
) : ViewModel() {

    val overSpeedDetail: LiveData<OverSpeedDetailResponse> = userRepository.overSpeedDetailResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val sendChatMessage: LiveData<ChatSendMessageResponse> = userRepository.chatSendMessageResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val loadings = OverSpeedDetailLoadings()
    var newChatTitle = ""
    var createdChatId = ""

    init {
        // Runs at construction, so the record starts loading before the screen observes
        // overSpeedDetail; the LiveData keeps the answer until the screen reads it.
        getOverSpeedDetail()
    }

    /** Loads the record named by the args. */
    fun getOverSpeedDetail() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getOverSpeedDetail(args.parkId, args.userId, args.overSpeedId) }
    }

    /** Starts a comment: the chat is created under [uniqueId], then its first message is sent. */
    fun createChat(parkId: String, userId: String, title: String, uniqueId: String) {
        loadings.comment = true
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title, uniqueId) }
    }

    fun createChatMessage(chatId: String, message: String) {
        // Unlike createChat, this sets no flag in loadings, only isLoading.
        _isLoading.value = true
        // The park and user ids come from the args, not from parameters as in createChat.
        viewModelScope.launch { userRepository.sendChatMessage(args.parkId, args.userId, chatId, message) }
    }

    fun resetOverSpeedDetail() = userRepository.resetOverSpeedDetail()

    fun resetSendChatMessage() = userRepository.resetSendChatMessage()

    fun resetCreateChat() {
        // Clears the repository's chat messages list before its created chat.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
