/*
 * Keeps the payout request screen's state and starts its repository calls. Results come back
 * through repository LiveData that it exposes again. Settings, commission and request calls each
 * set their own loading flag, and isLoading stays true while any of them is set; the screen clears
 * each flag through the matching stop method once that response arrives. Creating the view model
 * starts a park user detail request at once, and chat and banner state sit here as well, so they
 * survive a rebuild of the view.
 */
package ru.bratanor.respect.domain.ui.request_payout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailResponse
import ru.bratanor.respect.data.remote.models.PayoutCommissionResponse
import ru.bratanor.respect.data.remote.models.PayoutSettingsResponse
import ru.bratanor.respect.data.remote.models.RequestPayoutResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RequestPayoutArgs

class RequestPayoutViewModel(
    private val userRepository: UserRepository,
    private val args: RequestPayoutArgs
) : ViewModel() {

    /** Which field the driver typed into: the sum taken from the balance or the sum received. */
    enum class PayoutAmountType { AMOUNT, AMOUNT_WITH_COMMISSION }

    /**
     * The sum received is the default field, so it is the one assumed until the driver edits the
     * other.
     */
    var payoutAmountType = PayoutAmountType.AMOUNT_WITH_COMMISSION
    /** "0" standard payout, "1" instant; null when the park offers no choice. */
    var selectedPayoutsMode: String? = args.payoutsMode

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * Three separate flags, so that one response arriving does not hide the spinner while another
     * call is still running.
     */
    private var loadingSettings = false
    private var loadingCommission = false
    private var loadingRequest = false

    val payoutSettings: LiveData<PayoutSettingsResponse> = userRepository.payoutSettingsResponse
    val payoutCommission: LiveData<PayoutCommissionResponse> = userRepository.payoutCommissionResponse
    val requestPayout: LiveData<RequestPayoutResponse> = userRepository.requestPayoutResponse
    val changePayoutRequisites: LiveData<ChangePayoutRequisitesResponse> = userRepository.changePayoutRequisitesResponse
    val parkUserDetail: LiveData<ParkUserDetailResponse> = userRepository.parkUserDetailResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var newChatTitle = ""
    /** Non-empty while a feedback chat is being created; it becomes the chat's first message. */
    var appFeedbackMessage = ""

    val banners = mutableListOf<Banner>()
    var bannerShown = false

    init {
        // Started as soon as the view model exists. It sets no loading flag, so it never shows the
        // spinner.
        viewModelScope.launch { userRepository.getParkUserDetail(args.parkId, args.userId) }
    }

    private fun updateLoading() {
        // For example, settings done but commission still running gives false || true || false, so
        // the spinner stays on.
        _isLoading.value = loadingSettings || loadingCommission || loadingRequest
    }

    fun getPayoutSettings(parkId: String, userId: String) {
        loadingSettings = true
        updateLoading()
        viewModelScope.launch { userRepository.getPayoutSettings(parkId, userId) }
    }

    fun getPayoutCommission(parkId: String, userId: String, amountWithCommission: String?, amount: String?, payoutsMode: String?) {
        loadingCommission = true
        updateLoading()
        viewModelScope.launch { userRepository.getPayoutCommission(parkId, userId, amountWithCommission, amount, payoutsMode) }
    }

    fun requestPayout(parkId: String, userId: String, amount: String, payoutsMode: String?) {
        loadingRequest = true
        updateLoading()
        viewModelScope.launch { userRepository.requestPayout(parkId, userId, amount, payoutsMode) }
    }

    fun changePayoutRequisites(parkId: String, userId: String, requisiteId: String) {
        // Uses the settings flag, so stopLoadingPayoutSettings ends the loading state for this
        // call too.
        loadingSettings = true
        updateLoading()
        viewModelScope.launch { userRepository.changePayoutRequisites(parkId, userId, requisiteId) }
    }

    /**
     * Chat calls set no loading flag, so they never show the spinner.
     */
    fun createChat(parkId: String, userId: String, title: String, uniqueId: String? = null) {
        viewModelScope.launch { userRepository.createChat(parkId, userId, title, uniqueId) }
    }

    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message) }
    }

    fun updateBanners(banners: List<Banner>) {
        // The contents are replaced in place, so anything holding this list sees the new banners
        // without a new reference.
        this.banners.clear()
        this.banners.addAll(banners)
    }

    fun stopLoadingPayoutSettings() { loadingSettings = false; updateLoading() }
    fun stopLoadingPayoutCommission() { loadingCommission = false; updateLoading() }
    fun stopLoadingRequestPayout() { loadingRequest = false; updateLoading() }

    fun resetRequestPayoutFragment() = userRepository.resetRequestPayoutFragment()
    fun resetPayoutSettings() { userRepository._payoutSettingsResponse.value = null }
    fun resetPayoutCommission() { userRepository._payoutCommissionResponse.value = null }
    fun resetRequestPayout() { userRepository._requestPayoutResponse.value = null }
    fun resetChangePayoutRequisites() { userRepository._changePayoutRequisitesResponse.value = null }

    /**
     * The chat message list is cleared as well, so a newly opened chat does not start with another
     * chat's messages.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }
}
