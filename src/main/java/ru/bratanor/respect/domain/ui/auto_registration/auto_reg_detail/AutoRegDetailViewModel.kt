/*
 * Backs the screen that shows one auto-registration application's details. It starts repository
 * requests on viewModelScope and exposes the repository's LiveData for the application data, park
 * chat titles and chat creation. isLoading becomes true when a request starts and becomes false
 * only through stopLoading.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.AutoRegistrationDataResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AutoRegDetailArgs

class AutoRegDetailViewModel(
    private val userRepository: UserRepository,
    private val args: AutoRegDetailArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /** The application's data: the same answer the registration stages load, for this application id. */
    val autoRegDetail: LiveData<AutoRegistrationDataResponse> = userRepository.getAutoRegistrationDataResponse()
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * Readable from outside but written only through setNewChatTitle.
     */
    var newChatTitle = ""
        private set

    /**
     * JvmName avoids a JVM signature clash with the property's own private setter, which would
     * also be named setNewChatTitle.
     */
    @JvmName("putNewChatTitle")
    fun setNewChatTitle(title: String) {
        newChatTitle = title
    }

    /**
     * Loads the data for args.applicationId; the result arrives through autoRegDetail.
     */
    fun getApplicationDetail() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getAutoRegistrationData(args.parkId, args.userId, args.applicationId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    /**
     * Clears the repository's stored application data.
     */
    fun resetApplicationDetail() = userRepository.resetAutoRegistrationData()

    /**
     * Clears the chat messages first, then the created chat.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
