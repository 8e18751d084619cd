/*
 * Holds the state of the photocontrol list screen: the repository's result streams, the current
 * filter choices and a loading flag. On construction it sets the date filter to the last seven
 * days and requests the list at once. Requests are launched in viewModelScope, and their results
 * come back through the repository LiveData rather than as return values. The loading flag is set
 * when a request starts and is cleared only by an explicit stopLoading call.
 */
package ru.bratanor.respect.domain.ui.photocontrols_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.respect.data.remote.models.PhotocontrolsListResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.utils.getDayMonthYearCalendar

class PhotocontrolsListViewModel(
        private val userRepository: UserRepository,
        private val args: PhotocontrolsListArgs,
) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * These are the repository's own streams, fetched once at construction, and the results of
     * getPhotocontrolsList and createChat appear in them.
     */
    val photocontrolsList: LiveData<PhotocontrolsListResponse> = userRepository.getPhotocontrolsListResponse()
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.getParkChatTitlesResponse()
    val createChat: LiveData<ChatCreateResponse> = userRepository.getChatCreateResponse()

    /**
     * The filter fields are strings that default to "FALSE". Init replaces both dates, while
     * source and status keep that value until a caller assigns them.
     */
    var filterStartDate: String = "FALSE"
    var filterEndDate: String = "FALSE"
    var filterSource: String = "FALSE"
    var filterStatus: String = "FALSE"
    var filterSelectedChip: String? = null
    var newChatTitle: String = ""

    init {
//      default date filter: the last 7 days up to today
        val startCal = Calendar.getInstance()
        // Calendar.add carries the change across month and year boundaries, so early in a month
        // the start date falls in the previous month.
        startCal.add(Calendar.DATE, -7)
        val finishCal = Calendar.getInstance()

        filterEndDate = getDayMonthYearCalendar(finishCal)
        filterStartDate = getDayMonthYearCalendar(startCal)

        // Only the start and end dates are passed here, and filterSource and filterStatus are not
        // used by this first request.
        getPhotocontrolsList(
                args.parkId, args.userId,
                PhotocontrolsListFilter(
                        filterStartDate, filterEndDate
                )
        )
    }

    fun getPhotocontrolsList(parkId: String, userId: String, filter: PhotocontrolsListFilter) {
        // LiveData.value must be set on the main thread, and setting it before the launch means
        // observers see the loading state before any result arrives.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPhotocontrolsList(parkId, userId, filter)
        }
    }

    /**
     * The new chat's result is delivered through the createChat LiveData, not returned by this
     * method.
     */
    fun createChat(
            parkId: String,
            userId: String,
            title: String
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetPhotocontrolsList() {
        userRepository.resetPhotocontrolsList()
    }

    fun resetPhotocontrolPassingFragment() {
        userRepository.resetPhotocontrolPassingFragment()
    }

    /**
     * Clears the chat message list as well as the create-chat result, so the next chat does not
     * start with stale messages.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    /**
     * This is the only place that clears the flag, so it stays true until a caller invokes this
     * method.
     */
    fun stopLoading() {
        _isLoading.value = false
    }
}
