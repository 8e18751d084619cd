/*
 * Holds the state for a shift list screen: it starts repository requests for the shifts list, chat
 * creation, shift closing and active shift documents, and exposes their results as LiveData.
 * Results for the shifts list, chat creation and shift closing arrive through LiveData owned by
 * UserRepository, so those methods only launch the call in viewModelScope and observers read the
 * repository's stream. The reset methods clear that shared repository state. Active shift
 * documents work differently: the call returns its result, which is posted into a LiveData owned
 * by this class. isLoading is set true before each launch and is set back to false only by
 * fetchActiveShiftDocuments or stopLoading.
 */
package ru.bratanor.respect.domain.ui.shifts_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ActiveShiftDocumentsResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.CloseShiftResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ShiftsListResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ShiftsListArgs
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result

class ShiftsListViewModel(
    private val userRepository: UserRepository,
    private val args: ShiftsListArgs
) : ViewModel() {

    enum class ActionType { OPEN, CLOSE }

    /**
     * Null until a caller sets it; nothing in this class reads it.
     */
    var actionType: ActionType? = null

    // Response LiveData from repository
    val closeShift: LiveData<CloseShiftResponse> = userRepository.closeShiftResponse
    val shiftsList: LiveData<ShiftsListResponse> = userRepository.shiftsListResponse
    /**
     * No method here requests park chat titles; this only mirrors the repository's stream.
     */
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var newChatTitle: String = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _activeShiftDocuments = MutableLiveData<Result<ActiveShiftDocumentsResponse, RemoteError>>()
    val activeShiftDocuments: LiveData<Result<ActiveShiftDocumentsResponse, RemoteError>> = _activeShiftDocuments

    // Loads the active shift documents for the park and user from the args
    fun fetchActiveShiftDocuments() {
        // setValue runs synchronously on the calling thread, which must be the main thread; inside
        // the coroutine postValue is used instead.
        _isLoading.value = true
        viewModelScope.launch {
            val result = userRepository.getActiveShiftDocuments(args.parkId, args.userId)
            _activeShiftDocuments.postValue(result)
            _isLoading.postValue(false)
        }
    }

    fun getShiftsList(parkId: String, userId: String) {
        // Unlike fetchActiveShiftDocuments, the result is not handled here: it lands in shiftsList
        // through the repository, and isLoading stays true until stopLoading is called.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getShiftsList(parkId, userId)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun closeShift(parkId: String, userId: String, odometer: Int = 0) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.closeShift(parkId, userId, odometer)
        }
    }

    // Repository reset methods
    fun resetOpenShiftFragment() = userRepository.resetOpenShiftFragment()
    fun resetShiftDetail() = userRepository.resetShiftDetail()
    fun resetCloseShift() = userRepository.resetCloseShift()
    /**
     * Clears the repository's chat messages list first, then its chat creation state.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }
    fun resetShiftsList() = userRepository.resetShiftsList()

    fun stopLoading() {
        _isLoading.value = false
    }
}
