/*
 * Backs the regular payments screen. It starts repository requests in viewModelScope and exposes
 * the repository's response LiveData. isLoading is raised by each request and lowered only by
 * stopLoading. Nothing loads at construction; the screen must call getRegularPayments itself.
 */
package ru.bratanor.respect.domain.ui.regular_payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.RegularPaymentsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RegularPaymentsArgs

class RegularPaymentsViewModel(
    private val userRepository: UserRepository,
    private val args: RegularPaymentsArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val regularPayments: LiveData<RegularPaymentsResponse> = userRepository.regularPaymentsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * Held here so it outlives a recreated fragment.
     */
    var newChatTitle = ""

    fun getRegularPayments(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getRegularPayments(parkId, userId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    /**
     * Writes null straight into the repository's holder. Observers must tolerate null, and one
     * attached later no longer receives the old payments.
     */
    fun resetRegularPayments() { userRepository._regularPaymentsResponse.value = null }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
