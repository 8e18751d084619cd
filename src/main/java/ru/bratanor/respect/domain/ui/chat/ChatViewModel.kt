/*
 * Backs the chat screen: it sends every chat action to UserRepository in a viewModelScope
 * coroutine and exposes the repository's LiveData for each result. Because those LiveData live in
 * the repository, a result stays until its reset call. Two flags track progress; each request sets
 * one to true and only stopLoading or stopLoadingFile sets it back, so the screen must call the
 * right one when the matching result arrives. Most calls take the park, user and chat ids as
 * parameters; only rateChat reads them from args.
 */
package ru.bratanor.respect.domain.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCompleteResponse
import ru.bratanor.respect.data.remote.models.ChatDeleteMessageResponse
import ru.bratanor.respect.data.remote.models.ChatEditMessageResponse
import ru.bratanor.respect.data.remote.models.ChatInfoResponse
import ru.bratanor.respect.data.remote.models.ChatMessagesListResponse
import ru.bratanor.respect.data.remote.models.ChatRatingResponse
import ru.bratanor.respect.data.remote.models.ChatSendMessageResponse
import ru.bratanor.respect.data.remote.models.ChatUploadAttachmentResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * Messages go with isLoading; chat info, completing, rating and file uploads with isLoadingFile.
 */
class ChatViewModel(
    private val userRepository: UserRepository,
    private val args: ChatArgs
) : ViewModel() {

    /**
     * Each is read once from the repository when the view model is built.
     */
    val chatMessagesList: LiveData<ChatMessagesListResponse> = userRepository.chatMessagesListResponse
    val sendChatMessage: LiveData<ChatSendMessageResponse> = userRepository.chatSendMessageResponse
    val editChatMessage: LiveData<ChatEditMessageResponse> = userRepository.chatEditMessageResponse
    val deleteChatMessage: LiveData<ChatDeleteMessageResponse> = userRepository.chatDeleteMessageResponse
    val chatInfo: LiveData<ChatInfoResponse> = userRepository.chatInfoResponse
    val completeChat: LiveData<ChatCompleteResponse> = userRepository.chatCompleteResponse
    val chatRating: LiveData<ChatRatingResponse> = userRepository.chatRatingResponse
    val uploadAttachmentFile: LiveData<ChatUploadAttachmentResponse> = userRepository.chatUploadAttachmentResponse

    /**
     * Holds no value until the first request sets it.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isLoadingFile = MutableLiveData<Boolean>()
    val isLoadingFile: LiveData<Boolean> = _isLoadingFile

    /**
     * Only the first load shows the spinner; polls and refreshes after an action run quietly.
     */
    fun getChatMessagesList(parkId: String, userId: String, chatId: String, isFirst: Boolean = false) {
        if (isFirst) _isLoading.value = true
        viewModelScope.launch { userRepository.getChatMessagesList(parkId, userId, chatId) }
    }

    /**
     * sendDateTime may be null and is passed on unchanged.
     */
    fun sendChatMessage(parkId: String, userId: String, chatId: String, message: String, files: String, sendDateTime: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message, files, sendDateTime) }
    }

    fun editChatMessage(parkId: String, userId: String, chatId: String, messageId: String, message: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.editChatMessage(parkId, userId, chatId, messageId, message) }
    }

    /**
     * Delete, edit and send share isLoading with the message list, so one stopLoading ends
     * whichever of them set it.
     */
    fun deleteChatMessage(parkId: String, userId: String, chatId: String, messageId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.deleteChatMessage(parkId, userId, chatId, messageId) }
    }

    fun getChatInfo(parkId: String, userId: String, chatId: String) {
        _isLoadingFile.value = true
        viewModelScope.launch { userRepository.getChatInfo(parkId, userId, chatId) }
    }

    fun completeChat(parkId: String, userId: String, chatId: String) {
        _isLoadingFile.value = true
        viewModelScope.launch { userRepository.completeChat(parkId, userId, chatId) }
    }

    /**
     * Ids come from args here, so a rating always goes to the chat the screen was opened with.
     */
    fun rateChat(rating: Int) {
        _isLoadingFile.value = true
        viewModelScope.launch { userRepository.rateChat(args.parkId, args.userId, args.chatId, rating) }
    }

    /**
     * The file travels as a Base64 string with its name; its result arrives in
     * uploadAttachmentFile, and isLoadingFile ends only through stopLoadingFile.
     */
    fun uploadChatAttachmentFile(parkId: String, userId: String, chatId: String, fileBase64: String, fileName: String) {
        _isLoadingFile.value = true
        viewModelScope.launch { userRepository.uploadChatAttachmentFile(parkId, userId, chatId, fileBase64, fileName) }
    }

    /**
     * Each reset only forwards to the repository call of the same name.
     */
    fun resetChatMessagesList() = userRepository.resetChatMessagesList()
    fun resetSendChatMessage() = userRepository.resetSendChatMessage()
    fun resetEditChatMessage() = userRepository.resetEditChatMessage()
    fun resetDeleteChatMessage() = userRepository.resetDeleteChatMessage()
    fun resetChatInfo() = userRepository.resetChatInfo()
    fun resetCompleteChat() = userRepository.resetCompleteChat()
    fun resetChatRating() = userRepository.resetChatRating()
    fun resetUploadChatAttachmentFile() = userRepository.resetUploadChatAttachmentFile()

    /**
     * Ends only the message spinner; the file spinner has its own stopLoadingFile.
     */
    fun stopLoading() {
        _isLoading.value = false
    }

    fun stopLoadingFile() {
        _isLoadingFile.value = false
    }
}
