/*
 * Backs the screen for adding a payout requisite. It exposes the repository's LiveData for the add
 * result, payout settings, park chat titles and chat creation, and it starts requests on
 * viewModelScope. The repository fills those values. isLoading becomes true when a request starts
 * and goes back to false only through stopLoading.
 */
package ru.bratanor.respect.domain.ui.add_new_payout_requisites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.AddNewPayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PayoutSettingsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs

class AddNewPayoutRequisitesViewModel(
    private val userRepository: UserRepository,
    private val args: AddNewPayoutRequisitesArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val addNewPayoutRequisites: LiveData<AddNewPayoutRequisitesResponse> = userRepository.addNewPayoutRequisitesResponse
    /** Loaded here for the SBP banks list. */
    val payoutSettings: LiveData<PayoutSettingsResponse> = userRepository.payoutSettingsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * These start empty, and nothing in this class changes them.
     */
    var selectedSbpBankId = ""
    var selectedSbpBankName = ""
    var newChatTitle = ""

    init {
        // Payout settings are requested once, when the view model is created, using the ids from
        // args.
        viewModelScope.launch { userRepository.getPayoutSettings(args.parkId, args.userId) }
    }

    fun addRequisites(
        parkId: String, userId: String, type: String, requisiteName: String, cardNumber: String,
        qiwiNumber: String, bic: String, account: String, receiver: String, receiverInn: String,
        sbpNumber: String, sbpBankId: String
    ) {
        // Set on the calling thread before the coroutine starts; it stays true until stopLoading
        // is called.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.addPayoutRequisites(
                parkId, userId, type, requisiteName, cardNumber, qiwiNumber, bic, account,
                receiver, receiverInn, sbpNumber, sbpBankId
            )
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    /**
     * Writes null straight into the repository's backing value, so observers of
     * addNewPayoutRequisites see the last result cleared.
     */
    fun resetAddNewPayoutRequisites() { userRepository._addNewPayoutRequisitesResponse.value = null }

    /**
     * Clears the chat messages list first, then the created chat, both in the repository.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
