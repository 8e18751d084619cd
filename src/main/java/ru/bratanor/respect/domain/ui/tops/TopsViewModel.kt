/*
 * Backs the tops screen. It loads the active tops, sets whether the user's name is hidden in them,
 * and creates support chats and sends messages to them through UserRepository. The repository's
 * LiveData answers are handed to the screen. Requests run in viewModelScope, and all except
 * sendMessageToChat raise isLoading, which only stopLoading lowers. hideName also sets its busy
 * flag in loadings. The banners and the title and message fields are plain state that outlives the
 * screen's re-creation.
 */
package ru.bratanor.respect.domain.ui.tops

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ActiveTopsResponse
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.TopHideNameResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopsArgs

class TopsViewModel(
    private val repository: UserRepository,
    private val args: TopsArgs
) : ViewModel() {

    val activeTops: LiveData<ActiveTopsResponse> = repository.activeTopsResponse
    val hideName: LiveData<TopHideNameResponse> = repository.topsHideNameResponse
    val createChat: LiveData<ChatCreateResponse> = repository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = repository.parkChatTitlesResponse

    val loadings = TopsLoadings()
    var newChatTitle = ""
    /**
     * Both fields are only stored here; the screen sets them and reads them.
     */
    var appFeedbackMessage = ""
    var bannerShown = false
    /**
     * updateBanners refills this same list object, so anything holding a reference to it sees the
     * new items.
     */
    val banners = arrayListOf<Banner>()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun getActiveTops(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { repository.getActiveTops(parkId, userId) }
    }

    /** Takes part in the tops under a hidden name when [hide]. */
    fun hideName(parkId: String, userId: String, hide: Boolean) {
        loadings.hideName = true
        _isLoading.value = true
        viewModelScope.launch { repository.setTopsHideName(parkId, userId, hide) }
    }

    fun createChat(parkId: String, userId: String, title: String, uniqueId: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { repository.createChat(parkId, userId, title, uniqueId) }
    }

    /**
     * Leaves isLoading as it is.
     */
    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        viewModelScope.launch { repository.sendChatMessage(parkId, userId, chatId, message) }
    }

    fun updateBanners(list: List<Banner>) {
        // Because the list is cleared first, passing banners itself as the argument leaves the
        // list empty.
        banners.clear()
        banners.addAll(list)
    }

    /** Clears what a top detail opened from here left behind. */
    fun resetActiveTopFragment() = repository.resetTopDetail()
    fun resetActiveTops() = repository.resetActiveTops()
    fun resetHideName() = repository.resetTopsHideName()
    fun resetCreateChat() { repository.resetChatMessagesList(); repository.resetCreateChat() }

    fun stopLoading() {
        _isLoading.value = false
    }
}
