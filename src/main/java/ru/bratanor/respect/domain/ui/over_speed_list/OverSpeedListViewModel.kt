/*
 * Holds the over-speed list screen's state and starts its requests. Each request runs in
 * viewModelScope against the repository, and its answer comes back on the repository's LiveData
 * fields exposed here, so other screens that observe the same repository share those answers.
 * Every request sets isLoading to true, and nothing here clears it except stopLoading, which the
 * screen calls once an answer arrives. The filter, chat title and banner fields are plain memory
 * that lasts as long as the view model does.
 */
package ru.bratanor.respect.domain.ui.over_speed_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.OverSpeedListFilters
import ru.bratanor.respect.data.remote.models.OverSpeedListResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkSuccessDialogEnabledResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.utils.getDayMonthYearCalendar

class OverSpeedListViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * This is the repository's own LiveData instance, so a reset there also clears what this
     * screen observes.
     */
    val overSpeedList: LiveData<OverSpeedListResponse> = userRepository.overSpeedListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val parkSuccessDialogEnabled: LiveData<ParkSuccessDialogEnabledResponse> =
        userRepository.getParkSuccessDialogEnabledResponse()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    var newChatTitle = ""
    var bannerShown = false
    val banners = mutableListOf<Banner>()

    // The filter starts on the last seven days up to today, as the screen's reset sets it.
    var filterSelectedChip: String? = null
    /**
     * Both dates are computed once, when the view model is created, and not each time the screen
     * opens again.
     */
    var filterEndDate: String? = Calendar.getInstance().getDayMonthYearCalendar()
    /**
     * Calendar.add carries into the month field, so day 3 minus seven days lands in the previous
     * month.
     */
    var filterStartDate: String? =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }.getDayMonthYearCalendar()

    fun getOverSpeedList(parkId: String, userId: String, overSpeedListFilters: OverSpeedListFilters) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getOverSpeedList(parkId, userId, overSpeedListFilters) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetOverSpeedList() = userRepository.resetOverSpeedList()

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun updateBanners(banners: List<Banner>) {
        // The list is replaced in place, so anyone holding this same list instance sees the new
        // banners.
        this.banners.clear()
        this.banners.addAll(banners)
    }
}
