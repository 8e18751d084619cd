/*
 * Backs the inspection detail screen: it starts loading the inspection as soon as it is built and
 * lets the screen open a chat about it. Results reach the screen through LiveData owned by
 * UserRepository, so the reset calls clear them there. isLoading goes true with each request and
 * only stopLoading turns it false, so the screen must call it when a result or error arrives.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.CarInspectionSettingsResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.CarInspectionDetailArgs

/** A finished inspection, read through the same settings call the wizard uses. */
class CarInspectionDetailViewModel(
    private val userRepository: UserRepository,
    val args: CarInspectionDetailArgs
) : ViewModel() {
    val carInspectionDetail: LiveData<CarInspectionSettingsResponse> = userRepository.carInspectionSettingsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    var selectedTab = CarInspectionDetailTabs.INFO
    var newChatTitle: String = ""

    /**
     * Runs on construction, so the fetch starts once per view model, keyed by the checkup_id of
     * the item passed in.
     */
    init {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getCarInspectionSettings(args.parkId, args.userId, args.item.checkup_id)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCarInspectionSettings() = userRepository.resetCarInspectionSettings()
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
