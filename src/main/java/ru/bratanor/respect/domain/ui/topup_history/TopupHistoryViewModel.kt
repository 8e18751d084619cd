/*
 * Holds the state of the top-up history screen for the park and user given in TopupHistoryArgs. On
 * creation it sets a seven-day date filter and starts loading both the top-up history and the
 * user's park details through UserRepository in viewModelScope. History results live in this
 * class's own LiveData, while user detail, chat titles and chat creation are LiveData handed out
 * by the repository. The filter fields are plain vars that the caller updates before calling
 * getTopupHistory again.
 */
package ru.bratanor.respect.domain.ui.topup_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailResponse
import ru.bratanor.respect.data.remote.models.TopupHistoryResponseItem
import ru.bratanor.respect.data.remote.models.UserAccount
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopupHistoryArgs
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.getDayMonthYearCalendar

class TopupHistoryViewModel(private val userRepository: UserRepository, private val args: TopupHistoryArgs) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _topupHistory = MutableLiveData<Result<List<TopupHistoryResponseItem>, RemoteError>>()
    val topupHistory: LiveData<Result<List<TopupHistoryResponseItem>, RemoteError>> = _topupHistory

    val parkUserDetail: LiveData<ParkUserDetailResponse> = userRepository.getParkUserDetailResponse()
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.getParkChatTitlesResponse()
    val createChat: LiveData<ChatCreateResponse> = userRepository.getChatCreateResponse()

    var accounts: List<UserAccount>? = null
    var filterStartDate = "FALSE"
    var filterEndDate = "FALSE"
    var filterSelectedChip: String? = null
    var newChatTitle = ""

    init {
        // Default filter: the last seven days up to today
        val defaultStartDate: Calendar = Calendar.getInstance()
        // Calendar.add rolls across month ends, so day 3 minus 7 lands in the previous month.
        defaultStartDate.add(Calendar.DAY_OF_MONTH, -7)
        val defaultEndDate: Calendar = Calendar.getInstance()
        filterEndDate = defaultEndDate.getDayMonthYearCalendar()
        filterStartDate = defaultStartDate.getDayMonthYearCalendar()
        // Both filter dates are set before this call, so the first request uses the default range
        // instead of the initial "FALSE" values.
        getTopupHistory()
        getUserAccounts()
    }

    fun getTopupHistory() {
        // This is set directly, so it must run on the main thread. The coroutine later posts false
        // just before it posts the result.
        _isLoading.value = true
        viewModelScope.launch {
            val res =
                userRepository.getTopupHistory(args.parkId, args.userId, filterStartDate, filterEndDate)
            _isLoading.postValue(false)
            _topupHistory.postValue(res)
        }
    }

    fun getUserAccounts() {
        viewModelScope.launch {
            userRepository.getParkUserDetail(args.parkId, args.userId, false, false, false)
        }
    }

    /**
     * Sets isLoading to true but never clears it, and the return value of the repository call is
     * discarded. Only stopLoading or getTopupHistory set isLoading back to false.
     */
    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetTopupHistory() {
        userRepository.resetTopupHistory()
    }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
