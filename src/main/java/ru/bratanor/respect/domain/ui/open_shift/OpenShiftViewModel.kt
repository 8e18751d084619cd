/*
 * Drives opening a shift. The settings load when the ViewModel is built; the screen then checks
 * the odometer, uploads car photos with their comments, opens the shift, and can start a support
 * chat. Each answer arrives in the repository's LiveData exposed below. Requests that set
 * isLoading leave it true until stopLoading is called. openShift also marks loadings, while photo
 * uploads and the shifts list request change neither.
 */
package ru.bratanor.respect.domain.ui.open_shift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.OpenShiftCheckOdometerResponse
import ru.bratanor.respect.data.remote.models.OpenShiftResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ShiftSettingsResponse
import ru.bratanor.respect.data.remote.models.UploadShiftCarPhotoResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.OpenShiftArgs

/**
 * args is only a constructor parameter, read once by init; later calls take their ids as
 * parameters.
 */
class OpenShiftViewModel(
    private val userRepository: UserRepository,
    args: OpenShiftArgs
) : ViewModel() {

    val shiftSettings: LiveData<ShiftSettingsResponse> = userRepository.shiftSettingsResponse
    val checkOdometer: LiveData<OpenShiftCheckOdometerResponse> = userRepository.checkOdometerResponse
    val uploadShiftCarPhoto: LiveData<UploadShiftCarPhotoResponse> = userRepository.uploadShiftCarPhotoResponse
    val openShift: LiveData<OpenShiftResponse> = userRepository.openShiftResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val loadings = OpenShiftLoadings()
    var newChatTitle = ""

    /** Comments typed on the camera screen, by photo aspect; sent with that aspect's upload. */
    val comments = mutableMapOf<String, String>()

    init {
        // The settings (draft shift, free cars, photos to take) load once, when the screen opens.
        _isLoading.value = true
        // A fresh ViewModel starts the settings request here, so a configuration change that keeps
        // the ViewModel does not send it again.
        viewModelScope.launch { userRepository.getShiftSettings(args.parkId, args.userId) }
    }

    fun checkOdometer(parkId: String, userId: String, carId: String, odometer: String) {
        _isLoading.value = true
        // The odometer reading is passed on as the string it arrived as.
        viewModelScope.launch { userRepository.checkOdometer(parkId, userId, carId, odometer) }
    }

    fun uploadCarPhoto(parkId: String, userId: String, aspect: String, image: String, shiftId: String) {
        // comments[aspect] is null when no comment was typed for that aspect. Entries stay in the
        // map after an upload, so a repeated upload of the same aspect sends the same comment.
        viewModelScope.launch { userRepository.uploadShiftCarPhoto(parkId, userId, shiftId, aspect, image, comments[aspect]) }
    }

    /**
     * odometer may be null and is passed on as is.
     */
    fun openShift(parkId: String, userId: String, shiftId: String, carId: String, odometer: String?) {
        // The flag is set before isLoading, so an observer of the loading change can already tell
        // that this request is the one pending.
        loadings.openShift = true
        _isLoading.value = true
        viewModelScope.launch { userRepository.openShift(parkId, userId, shiftId, carId, odometer) }
    }

    fun getShiftsList(parkId: String, userId: String) {
        // Changes neither isLoading nor loadings, and this ViewModel exposes no LiveData for the
        // answer.
        viewModelScope.launch { userRepository.getShiftsList(parkId, userId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetOpenShift() = userRepository.resetOpenShift()
    fun resetShiftSettings() = userRepository.resetShiftSettings()
    fun resetUploadShiftCarPhoto() = userRepository.resetUploadShiftCarPhoto()

    fun resetCreateChat() {
        // Clears the chat messages list before the created chat, both in the repository.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
