/*
 * Backs the rental agreement detail screen, including signing. Construction loads either the
 * documents or the detail, depending on the agreement status. signDocuments then requests the SMS
 * code and checkSignCode submits it, and each answer arrives through the repository LiveData
 * exposed here. isLoading is raised by every request and lowered only by stopLoading.
 * loadings.document and loadings.code are raised by the signing calls and never cleared here, so
 * the screen must reset them. signProcess starts at DOCUMENTS, and nothing here moves it to SMS.
 */
package ru.bratanor.respect.domain.ui.rental_agreement_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementCheckCodeResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementDetailResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementDocumentsResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementSignDocumentsResponse
import ru.bratanor.respect.data.remote.models.ReplenishBalanceResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs

/** The two steps of signing an agreement: accept its documents, then enter the SMS code. */
enum class SignProcess { DOCUMENTS, SMS }

class RentalAgreementDetailViewModel(
    private val userRepository: UserRepository,
    private val args: RentalAgreementDetailArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val rentalAgreementDetail: LiveData<RentalAgreementDetailResponse> = userRepository.rentalAgreementDetailResponse
    val rentalAgreementDocuments: LiveData<RentalAgreementDocumentsResponse> = userRepository.rentalAgreementDetailDocumentsResponse
    val signDocument: LiveData<RentalAgreementSignDocumentsResponse> = userRepository.rentalAgreementSignDocumentsResponse
    val checkCode: LiveData<RentalAgreementCheckCodeResponse> = userRepository.rentalAgreementCheckCodeResponse
    val replenishBalance: LiveData<ReplenishBalanceResponse> = userRepository.replenishBalanceResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    val loadings = RentalAgreementDetailLoadings()
    /**
     * Only the screen changes this field; it survives fragment recreation together with the
     * ViewModel.
     */
    var signProcess = SignProcess.DOCUMENTS
    var newChatTitle = ""

    /** An agreement awaiting signature (status 5) opens on its documents, any other on its detail. */
    init {
        // For example, statusId 5 requests the documents and leaves the detail unloaded, while
        // statusId 3 requests the detail. Either way isLoading becomes true.
        if (args.statusId == 5) getRentalAgreementDocuments(args.parkId, args.userId, args.contractId)
        else getRentalAgreementDetail(args.parkId, args.userId, args.contractId)
    }

    /**
     * Can be called again with any ids to reload, bypassing the status choice made at
     * construction.
     */
    fun getRentalAgreementDetail(parkId: String, userId: String, contractId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getRentalAgreementDetail(parkId, userId, contractId) }
    }

    fun getRentalAgreementDocuments(parkId: String, userId: String, contractId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getRentalAgreementDocuments(parkId, userId, contractId) }
    }

    /** Accepting the documents asks the server to send the signing code by SMS. */
    fun signDocuments() {
        loadings.document = true
        _isLoading.value = true
        // All ids come from the navigation arguments, so this always concerns the agreement the
        // screen was opened for.
        viewModelScope.launch { userRepository.sendRentalAgreementCode(args.parkId, args.userId, args.contractId) }
    }

    /**
     * Only contractId comes from the caller; parkId and userId are taken from the navigation
     * arguments.
     */
    fun checkSignCode(contractId: String, code: String) {
        loadings.code = true
        _isLoading.value = true
        viewModelScope.launch { userRepository.checkRentalAgreementCode(args.parkId, args.userId, contractId, code) }
    }

    /** A card payment of [amount] to the main balance; [attachCard] keeps the card. The form's own addresses are the bank's. */
    @Suppress("UNUSED_PARAMETER")
    fun replenishBalance(baseUrl: String, redirectUrl: String, attachCard: Boolean, amount: String) {
        // Only isLoading is raised. The answer comes through replenishBalance, and the loadings
        // flags are untouched.
        _isLoading.value = true
        viewModelScope.launch { userRepository.replenishBalance(args.parkId, args.userId, "card", "", "", attachCard, amount) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetRentalAgreementDetail() = userRepository.resetRentalAgreementDetail()
    fun resetRentalAgreementDocuments() = userRepository.resetRentalAgreementDetailDocuments()
    fun resetSignDocument() = userRepository.resetRentalAgreementSignDocuments()
    fun resetCheckCode() = userRepository.resetRentalAgreementCheckCode()
    /**
     * Unlike the other resets, this one writes null straight into the repository's holder, so
     * observers of replenishBalance must accept null.
     */
    fun resetReplenishBalance() { userRepository._replenishBalanceResponse.value = null }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
