/*
 * Holds the state of the payout-requisites screen. It starts payout-settings, delete, chat-create
 * and chat-message requests on UserRepository in viewModelScope. The answers stay in the
 * repository's LiveData, and this class hands them to the screen. Every request except
 * sendMessageToChat raises isLoading, and nothing here lowers it until the screen calls
 * stopLoading. The reset methods write the stored answers back, because LiveData hands its last
 * value to each new observer.
 */
package ru.bratanor.respect.domain.ui.requisites_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.DeletePayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PayoutSettingsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RequisitesListArgs

class RequisitesListViewModel(
    private val userRepository: UserRepository,
    private val args: RequisitesListArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * Busy flags for requests that are running. deletePayoutRequisites sets delete, and nothing in
     * this class clears it again.
     */
    val loadings = RequisitesListLoadings()

    /** The saved requisites come with the payout settings. */
    val payoutSettings: LiveData<PayoutSettingsResponse> = userRepository.payoutSettingsResponse
    val deletePayoutRequisites: LiveData<DeletePayoutRequisitesResponse> = userRepository.deletePayoutRequisitesResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var newChatTitle = ""
    /** Non-empty while a feedback chat is being created; it becomes the chat's first message. */
    var appFeedbackMessage = ""

    /**
     * args.parkId and args.userId are fixed by the factory for the whole life of this ViewModel.
     */
    fun getPayoutSettings() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getPayoutSettings(args.parkId, args.userId) }
    }

    fun deletePayoutRequisites(requisiteId: String) {
        loadings.delete = true
        _isLoading.value = true
        viewModelScope.launch { userRepository.deletePayoutRequisites(args.parkId, args.userId, requisiteId) }
    }

    /**
     * uniqueId is passed to the repository as given and is null by default.
     */
    fun createChat(title: String, uniqueId: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(args.parkId, args.userId, title, uniqueId) }
    }

    /**
     * Unlike the other requests, this one leaves isLoading as it is.
     */
    fun sendMessageToChat(chatId: String, message: String) {
        viewModelScope.launch { userRepository.sendChatMessage(args.parkId, args.userId, chatId, message) }
    }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    /**
     * Writes the repository's mutable LiveData directly, so observers of the delete answer next
     * receive null.
     */
    fun resetDeletePayoutRequisites() { userRepository._deletePayoutRequisitesResponse.value = null }

    fun stopLoading() {
        _isLoading.value = false
    }
}
