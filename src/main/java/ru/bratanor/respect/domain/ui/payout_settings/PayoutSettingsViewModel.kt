/*
 * Holds the payout settings screen's state and sends its requests. On creation it asks for the
 * park's success dialog flag. Loading, saving and changing requisites then go to the repository
 * inside viewModelScope, and their answers come back on the repository's LiveData fields exposed
 * here. isLoading stays on until the screen calls stopLoading, while loadings marks which action
 * turned it on. The selected fields reach the server only through the ids the screen passes to
 * savePayoutSettings.
 */
package ru.bratanor.respect.domain.ui.payout_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.DeletePayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkSuccessDialogEnabledResponse
import ru.bratanor.respect.data.remote.models.PaymentMethod
import ru.bratanor.respect.data.remote.models.PaymentPeriod
import ru.bratanor.respect.data.remote.models.PayoutSettingsResponse
import ru.bratanor.respect.data.remote.models.SavePayoutSettingsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.PayoutSettingsArgs

class PayoutSettingsViewModel(
    private val userRepository: UserRepository,
    private val args: PayoutSettingsArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    val loadings = PayoutSettingsLoadings()

    val payoutSettings: LiveData<PayoutSettingsResponse> = userRepository.payoutSettingsResponse
    val savePayoutSettings: LiveData<SavePayoutSettingsResponse> = userRepository.savePayoutSettingsResponse
    val changePayoutRequisites: LiveData<ChangePayoutRequisitesResponse> = userRepository.changePayoutRequisitesResponse
    val deletePayoutRequisites: LiveData<DeletePayoutRequisitesResponse> = userRepository.deletePayoutRequisitesResponse
    val parkSuccessDialogEnabled: LiveData<ParkSuccessDialogEnabledResponse> = userRepository.getParkSuccessDialogEnabledResponse()
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /** The method and period shown (and saved); they differ from the server's until saved. */
    var selectedMethod: PaymentMethod? = null
        /**
         * The getter is renamed on the JVM so it doesn't clash with the explicit getSelectedMethod
         * below, which has the same signature.
         */
        @JvmName("selectedMethodValue") get
    var selectedPeriod: PaymentPeriod? = null
    var selectedRequisites: SavedRequisitesTypesDomain? = null
        /**
         * This setter is renamed for the same reason, to avoid a clash with setSelectedRequisites.
         */
        @JvmName("selectedRequisitesValue") set
    var newChatTitle = ""
        /**
         * This setter is renamed to avoid a clash with setNewChatTitle.
         */
        @JvmName("newChatTitleValue") set

    val banners = mutableListOf<Banner>()
    var bannerShown = false

    init {
        // The flag is fetched once per view model without turning on isLoading, and its answer
        // lands in parkSuccessDialogEnabled.
        viewModelScope.launch { userRepository.getParkSuccessDialogEnabled(args.parkId, args.userId) }
    }

    fun getSelectedMethod() = selectedMethod
    fun setSelectedRequisites(requisites: SavedRequisitesTypesDomain?) { selectedRequisites = requisites }
    fun setNewChatTitle(title: String) { newChatTitle = title }

    /**
     * This takes the ids as arguments instead of reading args, so the caller chooses the park and
     * user.
     */
    fun getPayoutSettings(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getPayoutSettings(parkId, userId) }
    }

    /** Saves the method and period; the requisite fields are accepted for the caller's form and not sent. */
    fun savePayoutSettings(
        parkId: String, userId: String, methodId: String?, periodId: String?, bic: String,
        account: String, receiver: String, receiverInn: String, cardNumber: String,
        qiwiNumber: String, sbpNumber: String, sbpBankId: String
    ) {
        // Both flags are set: loadings.save records which request turned isLoading on.
        loadings.save = true
        _isLoading.value = true
        viewModelScope.launch { userRepository.savePayoutSettings(parkId, userId, methodId, periodId) }
    }

    fun changePayoutRequisites(parkId: String, userId: String, requisiteId: String) {
        loadings.changeRequisites = true
        _isLoading.value = true
        // requisiteId is the only requisite detail sent, and the answer lands in
        // changePayoutRequisites.
        viewModelScope.launch { userRepository.changePayoutRequisites(parkId, userId, requisiteId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun updateBanners(banners: List<Banner>) {
        this.banners.clear()
        this.banners.addAll(banners)
    }

    /**
     * Sets the repository's backing MutableLiveData to null directly; as with every setValue, this
     * must be called from the main thread.
     */
    fun resetPayoutSettings() { userRepository._payoutSettingsResponse.value = null }
    fun resetSavePayoutSettings() { userRepository._savePayoutSettingsResponse.value = null }
    fun resetChangePayoutRequisites() { userRepository._changePayoutRequisitesResponse.value = null }
    fun resetDeletePayoutRequisites() { userRepository._deletePayoutRequisitesResponse.value = null }

    /**
     * Clears the stored chat messages as well as the create-chat answer.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
