/*
 * Backs the car inspections list: it holds the filter values the screen edits and reloads the list
 * from the repository with them. The list, chat titles and created chat come from LiveData owned
 * by UserRepository. Each request sets isLoading, which stays true until the screen calls
 * stopLoading.
 */
package ru.bratanor.respect.domain.ui.car_inspections_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.CarInspectionsListResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.CarInspectionsListArgs
import ru.bratanor.respect.utils.getDayMonthYearCalendar

class CarInspectionsListViewModel(
    private val userRepository: UserRepository,
    private val args: CarInspectionsListArgs
) : ViewModel() {
    val carInspectionsList: LiveData<CarInspectionsListResponse> = userRepository.carInspectionsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /** "FALSE" marks a filter as unset; the dates start as the last 7 days. */
    var filterDateStart: String = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }.getDayMonthYearCalendar()
    /**
     * The window ends today; with the start seven days back, a view model built on the 3rd of a
     * month gets a start that Calendar rolls into the previous month.
     */
    var filterDateEnd: String = Calendar.getInstance().getDayMonthYearCalendar()
    var filterStatus: String = "FALSE"
    var filterSelectedChip: String? = null
    var newChatTitle: String = ""

    /**
     * Loads once at construction with the default window and no status filter.
     */
    init {
        getCarInspectionsList()
    }

    /** Loads the list with the filters stored here. */
    fun getCarInspectionsList() {
        // The filter fields are passed as they stand, so set them before calling.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getCarInspectionsList(args.parkId, args.userId, filterDateStart, filterDateEnd, filterStatus)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCarInspectionsList() = userRepository.resetCarInspectionsList()
    fun resetCreateChat() {
        // Clears the chat messages too, so a chat opened next doesn't show an old list.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
