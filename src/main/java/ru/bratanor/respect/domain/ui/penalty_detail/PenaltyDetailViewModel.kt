/*
 * Holds the state of the penalty detail screen and asks UserRepository for the penalty as soon as
 * it is created with the given PenaltyDetailArgs. The penalty, park chat titles and chat creation
 * results come straight from the repository's LiveData, so results arrive there and not as return
 * values. Each request sets isLoading to true, and only stopLoading sets it back to false, so the
 * observing screen has to call stopLoading when a result arrives.
 */
package ru.bratanor.respect.domain.ui.penalty_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PenaltyDetailResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PenaltyDetailArgs

class PenaltyDetailViewModel(
    private val userRepository: UserRepository,
    private val args: PenaltyDetailArgs
) : ViewModel() {

    /**
     * This is the same LiveData object the repository holds, and this view model never posts to
     * it.
     */
    val penaltyDetail: LiveData<PenaltyDetailResponse> = userRepository.penaltyDetailResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * A plain var, not LiveData, so changes to it are not observed. Nothing in this class reads
     * it.
     */
    var newChatTitle = ""

    init {
        args.let {
            getPenaltyDetail(
                args.parkId,
                args.userId,
                args.penaltyId
            )
        }
    }

    fun getPenaltyDetail(parkId: String, userId: String, penaltyId: String) {
        _isLoading.value = true
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch { userRepository.getPenaltyDetail(parkId, userId, penaltyId) }
    }

    fun resetPenaltyDetail() {
        userRepository.resetPenaltyDetail()
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCreateChat() {
        // Clears the repository's chat message list first, then its create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
