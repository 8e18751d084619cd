/*
 * Holds the penalties-list screen's state. Its three LiveData fields are the repository's own
 * response holders, read once at construction, and this ViewModel only starts the matching
 * repository calls in viewModelScope. Nothing loads at construction; the screen must call
 * getPenaltiesList itself. Each request sets isLoading to true and nothing here sets it back, so
 * the screen calls stopLoading once it has handled the answer.
 */
package ru.bratanor.respect.domain.ui.penalties_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PenaltiesListResponse
import ru.bratanor.respect.data.repositories.UserRepository

class PenaltiesListViewModel(private val repository: UserRepository) : ViewModel() {

    val penaltiesList: LiveData<PenaltiesListResponse> = repository.penaltiesListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = repository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = repository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = _isLoading

    var newChatTitle = ""

    fun getPenaltiesList(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { repository.getPenaltiesList(parkId, userId) }
    }

    fun createChat(parkId: String, userId: String, chatTitle: String) {
        _isLoading.value = true
        viewModelScope.launch { repository.createChat(parkId, userId, chatTitle) }
    }

    fun resetPenaltiesList() = repository.resetPenaltiesList()

    /**
     * Clears both the chat message list and the create-chat answer, so an observer attached later
     * does not receive the previous chat's result again.
     */
    fun resetCreateChat() {
        repository.resetChatMessagesList()
        repository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
