/*
 * Holds the trips list screen's state: filter values, a loading flag, a banner list, and LiveData
 * streams taken from UserRepository for trips, park chat titles, chat creation and the park
 * success dialog setting. Request methods set the loading flag and then start a repository call in
 * viewModelScope, ignoring any return value, so results are read through the repository's
 * LiveData. Only stopLoading clears the flag, so the screen must call it once a response arrives.
 * The reset methods clear what the repository holds for those results.
 */
package ru.bratanor.respect.domain.ui.trips_list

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
import ru.bratanor.respect.data.remote.models.TripsListFilter
import ru.bratanor.respect.data.remote.models.TripsListResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.utils.getDayMonthYearCalendar

class TripsListViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    var filterSelectedChip: String? = null
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * The stream is fetched once, when the view model is constructed.
     */
    val tripsList: LiveData<TripsListResponse> = userRepository.getTripsListResponse()
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.getParkChatTitlesResponse()
    val createChat: LiveData<ChatCreateResponse> = userRepository.getChatCreateResponse()
    val parkSuccessDialogEnabled: LiveData<ParkSuccessDialogEnabledResponse> =
        userRepository.getParkSuccessDialogEnabledResponse()
    var newChatTitle = ""

    /**
     * Both filter dates have no initializer, so the init block must assign them.
     */
    var filterStartDate: String?
    var filterEndDate: String?

    var bannerShown = false
    val banners = mutableListOf<Banner>()

    init {
        // Default filter range: the last seven days up to today
        val calendar = Calendar.getInstance()
        // Moving the copy back seven days gives the start date; for example, if today is the 10th
        // of a month, the start is the 3rd.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        val currentDate = Calendar.getInstance()
        filterEndDate = currentDate.getDayMonthYearCalendar()
        filterStartDate = calendar.getDayMonthYearCalendar()
    }

    fun getTripsList(parkId: String, userId: String, filter: TripsListFilter) {
        // The flag is set on the calling thread before the coroutine starts, and a LiveData value
        // setter must run on the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getTripsList(parkId, userId, filter)
        }
    }

    /**
     * This function shares its name with the createChat LiveData property, which Kotlin allows
     * because one is a property and the other a function.
     */
    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetTripsList() {
        userRepository.resetTripsList()
    }

    fun resetTripDetail() {
        userRepository.resetTripDetail()
    }

    fun resetCreateChat() {
        // The chat messages list is cleared as well as the create-chat result, so a new chat
        // starts without old messages.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun updateBanners(banners: List<Banner>) {
        // The list is changed in place, so the banners object stays the same, and passing an empty
        // list leaves no banners.
        this.banners.clear()
        this.banners.addAll(banners)
    }
}
