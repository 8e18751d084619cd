/*
 * Backs the rental agreement list screen. Requests go to the repository in viewModelScope, and
 * their answers come back through the repository LiveData exposed here. isLoading is raised per
 * request and lowered only by stopLoading. The ViewModel also keeps plain screen state: the
 * banners, whether a banner was shown, and a feedback message text. This state outlives the
 * fragment because the ViewModel does.
 */
package ru.bratanor.respect.domain.ui.rental_agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RentalAgreementArgs

class RentalAgreementViewModel(
    private val userRepository: UserRepository,
    args: RentalAgreementArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = _isLoading

    val rentalAgreement: LiveData<RentalAgreementResponse> = userRepository.rentalAgreementResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var newChatTitle = ""
    var appFeedbackMessage = ""
    var bannerShown = false
    val banners = mutableListOf<Banner>()

    fun getRentalAgreement(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getRentalAgreements(parkId, userId) }
    }

    /**
     * uniqueId is optional and passed through unchanged, so null reaches the repository when it is
     * left out.
     */
    fun createChat(parkId: String, userId: String, title: String, uniqueId: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title, uniqueId) }
    }

    /**
     * Sends without raising isLoading, so no stopLoading call is owed for it.
     */
    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message) }
    }

    fun resetRentalAgreement() { userRepository._rentalAgreementResponse.value = null }
    fun resetRentalAgreementDetail() = userRepository.resetRentalAgreementDetail()
    fun resetRentalAgreementDetailDocuments() = userRepository.resetRentalAgreementDetailDocuments()

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    /**
     * Replaces the contents in place, so anyone holding the banners list sees the new items.
     * Passing banners itself would leave it empty, because clear runs before addAll.
     */
    fun updateBanners(banners: List<Banner>) {
        this.banners.clear()
        this.banners.addAll(banners)
    }
}
