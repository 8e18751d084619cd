/*
 * Holds the transactions list screen's state: load and chat-creation requests go to UserRepository
 * in viewModelScope, and the repository's LiveData are re-exposed as results. Only stopLoading
 * clears the isLoading flag those requests raise, so the screen must call it once a response
 * arrives. Filter choices, the chat title and banners live here so they survive configuration
 * changes.
 */
package ru.bratanor.respect.domain.ui.transactions_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkSuccessDialogEnabledResponse
import ru.bratanor.respect.data.remote.models.TransactionsListFilter
import ru.bratanor.respect.data.remote.models.TransactionsListResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TransactionsListArgs
import ru.bratanor.respect.utils.getDayMonthYearCalendar

class TransactionsListViewModel(
    private val userRepository: UserRepository,
    private val args: TransactionsListArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val transactionsList: LiveData<TransactionsListResponse> =
        userRepository.getTransactionsListResponse()

    val parkChatTitles: LiveData<ParkChatTitlesResponse> =
        userRepository.getParkChatTitlesResponse()

    val createChat: LiveData<ChatCreateResponse> =
        userRepository.getChatCreateResponse()

    val parkSuccessDialogEnabled: LiveData<ParkSuccessDialogEnabledResponse> =
        userRepository.getParkSuccessDialogEnabledResponse()

    /**
     * Must run on the main thread, since setting LiveData.value elsewhere throws; results reach
     * observers through transactionsList, not through a return value.
     */
    fun getTransactionsList(parkId: String, userId: String, filter: TransactionsListFilter) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getTransactionsList(parkId, userId, filter)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetTransactionsList() {
        userRepository.resetTransactionsList()
    }

    /**
     * Resets the repository's chat messages list along with the creation response.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    var filterSelectedChip : String? = null

    /**
     * Defaults to seven days before today; Calendar.add with DATE crosses month and year
     * boundaries, so on the 3rd of a month the start falls in the previous month.
     */
    var filterStartDate : String? =
        Calendar.getInstance().let {
            it.add(Calendar.DATE, -7)
            getDayMonthYearCalendar(it)
        }

    var filterEndDate : String? =
        Calendar.getInstance().let {
        getDayMonthYearCalendar(it)
    }

    var newChatTitle = ""

    val banners = mutableListOf<Banner>()

    var bannerShown = false

    /**
     * Replaces the contents in place, so code holding the banners reference sees the new items.
     */
    fun updateBanners(banners: List<Banner>) {
        this.banners.clear()
        this.banners.addAll(banners)
    }
}
