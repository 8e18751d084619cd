/*
 * Drives the photocontrol passing screen. Construction raises the loading flag and asks the
 * repository for the photocontrol settings. Each later step (uploading a car photo, submitting,
 * closing the shift, opening a chat) is a fire-and-forget repository call whose answer comes back
 * through the matching repository LiveData exposed here. Loading is tracked twice: by the
 * isLoading LiveData and by loadings.submit for a submit in progress. Only stopLoading clears
 * both.
 */
package ru.bratanor.respect.domain.ui.photocontrol_passing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.CloseShiftResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolSettingsResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolSubmitResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolUploadCarPhotoResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs

/** submit is set while a submit or the shift closing after it is under way. */
data class PhotocontrolPassingLoadings(var submit: Boolean = false)

class PhotocontrolPassingViewModel(
    private val userRepository: UserRepository,
    args: PhotocontrolPassingArgs
) : ViewModel() {
    val photocontrolSettings: LiveData<PhotocontrolSettingsResponse> = userRepository.photocontrolSettingsResponse
    val uploadPhotocontrolCarPhoto: LiveData<PhotocontrolUploadCarPhotoResponse> = userRepository.photocontrolUploadCarPhotoResponse
    val submitPhotocontrol: LiveData<PhotocontrolSubmitResponse> = userRepository.photocontrolSubmitResponse
    val closeShift: LiveData<CloseShiftResponse> = userRepository.closeShiftResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * A plain mutable object, not LiveData, so changing submit notifies no one and readers must
     * check it themselves.
     */
    val loadings = PhotocontrolPassingLoadings()
    private val _isLoading = MutableLiveData<Boolean>()
    private var newChatTitle: String = ""

    init {
        // The flag is true from construction until stopLoading, covering the settings request.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPhotocontrolSettings(args.parkId, args.userId, args.photocontrolId)
        }
    }

    fun isLoading(): LiveData<Boolean> = _isLoading
    fun getNewChatTitle() = newChatTitle
    fun setNewChatTitle(title: String) {
        newChatTitle = title
    }

    /**
     * Parameter order differs from the repository call below: photocontrolId comes last here but
     * third there, so callers pass it last. This request leaves both loading flags untouched.
     */
    fun uploadPhotocontrolCarPhoto(parkId: String, userId: String, photoType: String, fileBase64: String, photocontrolId: String) {
        viewModelScope.launch {
            userRepository.uploadPhotocontrolCarPhoto(parkId, userId, photocontrolId, photoType, fileBase64)
        }
    }

    /**
     * Sets loadings.submit as well as isLoading, so submit stays true until stopLoading even if
     * other requests start meanwhile.
     */
    fun submitPhotocontrol(parkId: String, userId: String, photocontrolId: String) {
        loadings.submit = true
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.submitPhotocontrol(parkId, userId, photocontrolId)
        }
    }

    /**
     * odometer is 0 unless given. Only the shared flag is raised, so loadings.submit keeps
     * whatever value the submit left.
     */
    fun closeShift(parkId: String, userId: String, odometer: Int = 0) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.closeShift(parkId, userId, odometer)
        }
    }

    /**
     * Starts a list request without touching either loading flag. Its answer lands in repository
     * state that this ViewModel does not expose.
     */
    fun getPhotocontrolsList(parkId: String, userId: String, filter: PhotocontrolsListFilter) {
        viewModelScope.launch {
            userRepository.getPhotocontrolsList(parkId, userId, filter)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetPhotocontrolDetail() = userRepository.resetPhotocontrolDetail()
    fun resetPhotocontrolSettings() = userRepository.resetPhotocontrolPassingFragment()
    fun resetUploadPhotocontrolCarPhoto() = userRepository.resetUploadPhotocontrolCarPhoto()
    fun resetSubmitPhotocontrol() = userRepository.resetSubmitPhotocontrol()
    fun resetCloseShift() = userRepository.resetCloseShift()
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    /** A failed submit must not block the next one. */
    fun stopLoading() {
        loadings.submit = false
        _isLoading.value = false
    }
}
