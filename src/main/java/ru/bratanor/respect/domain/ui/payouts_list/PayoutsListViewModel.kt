/*
 * Holds the payouts list screen's filters and sends its list and chat requests to the repository
 * in viewModelScope. Answers come back on the repository's LiveData fields exposed here. isLoading
 * turns on with the list and chat requests and stays on until the screen calls stopLoading. The
 * filters, chat title, feedback text and banners are plain memory kept for the screen as long as
 * the view model lives.
 */
package ru.bratanor.respect.domain.ui.payouts_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PayoutsListFilter
import ru.bratanor.respect.data.remote.models.PayoutsListResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PayoutsListArgs

class PayoutsListViewModel(
    private val userRepository: UserRepository,
    private val args: PayoutsListArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val payoutsList: LiveData<PayoutsListResponse> = userRepository.payoutsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /** Null dates and an empty method are sent as "FALSE": no filter. */
    var filterStartDate: String? = null
    var filterEndDate: String? = null
    var filterMethod = ""
    var filterSelectedChip: String? = null

    var newChatTitle = ""
    /** Non-empty while a feedback chat is being created; it becomes the chat's first message. */
    var appFeedbackMessage = ""

    val banners = mutableListOf<Banner>()
    var bannerShown = false

    fun getPayoutsList(parkId: String, userId: String, filter: PayoutsListFilter) {
        _isLoading.value = true
        // The caller builds the filter object; this method doesn't read this class's own filter
        // fields when it sends the request.
        viewModelScope.launch { userRepository.getPayoutsList(parkId, userId, filter) }
    }

    fun createChat(parkId: String, userId: String, title: String, uniqueId: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title, uniqueId) }
    }

    fun sendMessageToChat(parkId: String, userId: String, chatId: String?, message: String) {
        // A null chat id ends the call quietly: nothing is sent and no error is raised.
        if (chatId == null) return
        // No loading flag is set for sending a message.
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message) }
    }

    fun updateBanners(banners: List<Banner>) {
        // The list is replaced in place, so the same instance stays valid for anyone holding it.
        this.banners.clear()
        this.banners.addAll(banners)
    }

    fun resetPayoutsList() { userRepository._payoutsListResponse.value = null }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
