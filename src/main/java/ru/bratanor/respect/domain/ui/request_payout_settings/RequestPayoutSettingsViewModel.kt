/*
 * Feeds the payout settings screen. Creating it starts the settings request with isLoading raised,
 * and the fragment lowers it through stopLoading. Once settings arrive, createRequisites turns the
 * saved requisites into pager pages. The chosen method, period and new chat title are kept here,
 * so they survive a rebuild of the view.
 */
package ru.bratanor.respect.domain.ui.request_payout_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PaymentMethod
import ru.bratanor.respect.data.remote.models.PaymentPeriod
import ru.bratanor.respect.data.remote.models.PayoutSettingsData
import ru.bratanor.respect.data.remote.models.PayoutSettingsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.RequestPayoutSettingsArgs

class RequestPayoutSettingsViewModel(
    private val userRepository: UserRepository,
    private val args: RequestPayoutSettingsArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val payoutSettings: LiveData<PayoutSettingsResponse> = userRepository.payoutSettingsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /** Pager pages: saved cards, wallets and accounts, then the add tile. */
    val payoutSettingsRequisites = mutableListOf<RequestPayoutSettingsRequisitesType>()

    /**
     * The JvmName on each setter keeps the property setter from having the same JVM signature as
     * the explicit set function below it.
     */
    var selectedMethod: PaymentMethod? = null
        @JvmName("selectedMethodValue") set
    var selectedPeriod: PaymentPeriod? = null
        @JvmName("selectedPeriodValue") set
    var newChatTitle = ""
        @JvmName("newChatTitleValue") set

    init {
        _isLoading.value = true
        // Starts the settings load when the view model is created, so the screen does not request
        // it itself.
        viewModelScope.launch { userRepository.getPayoutSettings(args.parkId, args.userId) }
    }

    fun setSelectedMethod(method: PaymentMethod?) { selectedMethod = method }
    fun setSelectedPeriod(period: PaymentPeriod?) { selectedPeriod = period }
    fun setNewChatTitle(title: String) { newChatTitle = title }

    /**
     * Rebuilds the pages in a fixed order: cards, then wallets, then bank accounts, then the add
     * tile. Null saved requisites leave only the add tile. Each cast assumes the matching mapper
     * returns only its own subtype; any other item throws ClassCastException.
     */
    fun createRequisites(data: PayoutSettingsData) {
        val saved = data.settings?.saved_requisites
        payoutSettingsRequisites.clear()
        saved?.cardItemsToDomainModels()?.forEach { payoutSettingsRequisites += RequestPayoutSettingsRequisitesType.Card((it as SavedRequisitesTypesDomain.Card).card) }
        saved?.qiwiItemsToDomainModels()?.forEach { payoutSettingsRequisites += RequestPayoutSettingsRequisitesType.Qiwi((it as SavedRequisitesTypesDomain.Qiwi).qiwi) }
        saved?.bankItemsToDomainModels()?.forEach { payoutSettingsRequisites += RequestPayoutSettingsRequisitesType.Bank((it as SavedRequisitesTypesDomain.Bank).bankAccount) }
        payoutSettingsRequisites += RequestPayoutSettingsRequisitesType.Add
    }

    fun createChat(parkId: String, userId: String, title: String) {
        // Raises the same isLoading that the settings load uses, so a single stopLoading clears
        // both.
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    /**
     * Stores null in the shared settings stream, which the observers skip.
     */
    fun resetPayoutSettings() { userRepository._payoutSettingsResponse.value = null }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
