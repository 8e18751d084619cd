/*
 * Backs the photocontrol detail screen. Construction immediately requests the detail for the ids
 * in the navigation arguments. Results arrive through the repository's LiveData exposed here
 * rather than as return values. Every request raises isLoading, which only stopLoading lowers, so
 * the screen must call stopLoading after handling each answer.
 */
package ru.bratanor.respect.domain.ui.photocontrol_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolDetailResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs

class PhotocontrolDetailViewModel(
    private val userRepository: UserRepository,
    args: PhotocontrolDetailArgs
) : ViewModel() {
    val photocontrolDetail: LiveData<PhotocontrolDetailResponse> = userRepository.photocontrolDetailResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    @JvmField
    var newChatTitle: String = ""

    /**
     * Runs once per ViewModel instance, so recreating the fragment on a configuration change does
     * not request the detail again.
     */
    init {
        getPhotocontrolDetail(args.parkId, args.userId, args.photocontrolId)
    }

    fun setNewChatTitle(title: String) {
        newChatTitle = title
    }

    fun getPhotocontrolDetail(parkId: String, userId: String, photocontrolId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPhotocontrolDetail(parkId, userId, photocontrolId)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    /**
     * Clears only the detail answer; the loading flag is left as it is.
     */
    fun resetPhotocontrolDetail() = userRepository.resetPhotocontrolDetail()
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
