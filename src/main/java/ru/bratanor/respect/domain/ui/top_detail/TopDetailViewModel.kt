/*
 * Backs the top detail screen. getTopDetail and createChat start UserRepository requests in
 * viewModelScope, and the screen observes the repository's answers through the LiveData here.
 * Nothing is fetched when the ViewModel is made. Each request raises isLoading, and only
 * stopLoading lowers it.
 */
package ru.bratanor.respect.domain.ui.top_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.TopDetailResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopDetailArgs

class TopDetailViewModel(
    private val repository: UserRepository,
    private val args: TopDetailArgs
) : ViewModel() {

    val topDetail: LiveData<TopDetailResponse> = repository.topDetailResponse
    val createChat: LiveData<ChatCreateResponse> = repository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = repository.parkChatTitlesResponse

    /**
     * Set by the screen; this class only stores it.
     */
    var newChatTitle = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun getTopDetail(parkId: String, userId: String, topId: String) {
        _isLoading.value = true
        viewModelScope.launch { repository.getTopDetail(parkId, userId, topId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { repository.createChat(parkId, userId, title) }
    }

    /**
     * Clears the repository's tops list, which is an answer this ViewModel does not expose.
     */
    fun resetTopsList() = repository.resetTopsList()
    fun resetTopDetail() = repository.resetTopDetail()
    /**
     * The chat messages are cleared before the create answer, in the same order the other screens
     * use.
     */
    fun resetCreateChat() { repository.resetChatMessagesList(); repository.resetCreateChat() }

    fun stopLoading() {
        _isLoading.value = false
    }
}
