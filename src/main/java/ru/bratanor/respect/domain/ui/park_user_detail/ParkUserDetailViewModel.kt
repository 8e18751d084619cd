/*
 * Backs the park user detail screen. Requests run in viewModelScope against the repository, and
 * answers arrive on the repository's LiveData fields handed out here rather than as return values.
 * Most requests turn isLoading on and leave it on until the screen calls stopLoading. Transfers
 * never reach the repository: their answer is made here and kept in this model's own LiveData. The
 * reset methods set these streams to null so that an observer attaching again isn't handed the
 * last answer.
 */
package ru.bratanor.respect.domain.ui.park_user_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkSuccessDialogEnabledResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsCheckSMSResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ParkUserDetailArgs

/** The fleet API has no transfer between accounts (the screen keeps its button hidden). */
data class TransferAccountResponse(val success: Boolean, val message: String)

class ParkUserDetailViewModel(
    private val userRepository: UserRepository,
    private val args: ParkUserDetailArgs
) : ViewModel() {

    val parkUserDetailSignDocuments: LiveData<ParkUserDetailSignDocumentsResponse> = userRepository.parkUserDetailSignDocumentsResponse
    /**
     * This is the only answer stream this model owns; it holds null after resetTransferAccount.
     */
    private val _transferAccount = MutableLiveData<TransferAccountResponse?>()
    private val banners = mutableListOf<Banner>()
    private var bannerShown = false
    private var newChatTitle = ""
    private var appFeedbackMessage = ""

    private val _isLoading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = _isLoading

    fun getParkUserDetail(): LiveData<ParkUserDetailResponse> = userRepository.parkUserDetailResponse
    fun getParkChatTitles(): LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    fun getParkSuccessDialogEnabled(): LiveData<ParkSuccessDialogEnabledResponse> = userRepository.getParkSuccessDialogEnabledResponse()
    fun getCheckSignDocumentsSMS(): LiveData<ParkUserDetailSignDocumentsCheckSMSResponse> = userRepository.parkUserDetailCheckSignDocumentsSMSResponse
    fun getCreateChat(): LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    fun getTransferAccount(): LiveData<TransferAccountResponse?> = _transferAccount

    /** The detail with the chat titles and the park's success dialog flag; loading stays until stopLoading. */
    fun getParkUserDetail(parkId: String, userId: String, forceRefresh: Boolean = false) {
        _isLoading.value = true
        // The three calls run one after another in a single coroutine, and leaving the screen
        // cancels that coroutine along with viewModelScope.
        viewModelScope.launch {
            userRepository.getParkUserDetail(parkId, userId, forceRefresh)
            userRepository.getParkChatTitles(parkId, userId)
            userRepository.getParkSuccessDialogEnabled(parkId, userId)
        }
    }

    fun getParkUserDetailSignDocuments() {
        _isLoading.value = true
        // This uses the park and user from the screen arguments, not the ids passed to
        // getParkUserDetail.
        viewModelScope.launch { userRepository.signParkUserDocuments(args.parkId, args.userId) }
    }

    fun sendSignDocumentsSMS() {
        // No loading flag is set, so the SMS is sent without a spinner, and no answer stream for
        // it is exposed here.
        viewModelScope.launch { userRepository.sendSignDocumentsSms(args.parkId, args.userId) }
    }

    fun checkSignDocumentsSMS(code: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.checkSignDocumentsSms(args.parkId, args.userId, code) }
    }

    fun transferAccount(accountFrom: String, accountTo: String, amount: String, comment: String) {
        // Each call posts this same failed answer at once. It is set synchronously, so the call
        // must come from the main thread, as setValue requires.
        _transferAccount.value = TransferAccountResponse(false, "Transfers between accounts are not available")
    }

    fun createChat(parkId: String, userId: String, title: String, uniqueId: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title, uniqueId) }
    }

    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message) }
    }

    fun setNewChatTitle(title: String) { newChatTitle = title }
    fun getNewChatTitle() = newChatTitle
    fun setAppFeedbackMessage(message: String) { appFeedbackMessage = message }
    fun getAppFeedbackMessage() = appFeedbackMessage

    fun updateBanners(list: List<Banner>) {
        banners.clear()
        banners.addAll(list)
    }
    /**
     * This returns the backing list itself, so a later updateBanners changes what an earlier
     * caller already holds.
     */
    fun getBanners(): List<Banner> = banners
    fun getBannerShown() = bannerShown
    fun setBannerShown(shown: Boolean) { bannerShown = shown }

    fun resetParkUserDetailFragment() {
        // Clears the four per-action answers but leaves the loaded detail in place;
        // resetParkUserDetail clears that.
        resetParkUserDetailSignDocuments()
        resetCheckSignDocumentsSMS()
        resetTransferAccount()
        resetCreateChat()
    }
    fun resetParkUserDetail() = userRepository.resetParkUserDetail()
    /**
     * Writes the repository's backing MutableLiveData directly, and setting its value requires the
     * main thread.
     */
    fun resetParkUserDetailSignDocuments() { userRepository._parkUserDetailSignDocumentsResponse.value = null }
    fun resetCheckSignDocumentsSMS() { userRepository._parkUserDetailCheckSignDocumentsSMSResponse.value = null }
    fun resetTransferAccount() { _transferAccount.value = null }
    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }
    fun resetParksListParkDetail() {
        userRepository.resetParksList()
        userRepository.resetParkUserDetail()
    }

    fun stopLoading() {
        // This only turns the flag off; it doesn't cancel requests that are still running.
        _isLoading.value = false
    }
}
