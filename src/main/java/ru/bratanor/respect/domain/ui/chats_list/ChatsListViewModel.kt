/*
 * Backs the chats list screen: it fetches the chat titles at once, then loads, filters and creates
 * chats through UserRepository. It keeps the screen's search, filter and banner state across
 * configuration changes. Results arrive through the repository's LiveData and stay until their
 * reset call. isLoading goes true on a first load or a create and stays so until the screen calls
 * stopLoading.
 */
package ru.bratanor.respect.domain.ui.chats_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ChatsListFilter
import ru.bratanor.respect.data.remote.models.ChatsListResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ChatsListArgs

class ChatsListViewModel(
    private val userRepository: UserRepository,
    private val args: ChatsListArgs
) : ViewModel() {

    val chatsList: LiveData<ChatsListResponse> = userRepository.chatsListResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse

    /**
     * Plain fields the screen reads and writes; none of them is sent anywhere by this class.
     */
    var newChatTitle = ""
    var appFeedbackMessage = ""
    var searchText = ""
    var filterSelectedChip: String? = null
    var filterStartDate: String? = null
    var filterEndDate: String? = null
    /**
     * Starts false; nothing here sets it, so the screen owns it.
     */
    var bannerShown = false
    val banners = arrayListOf<Banner>()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Called directly, not in a coroutine, and without setting isLoading.
     */
    init {
        // The titles a new chat can take; the create button waits for them.
        userRepository.getParkChatTitles(args.parkId, args.userId)
    }

    /**
     * Only a first or manual load shows the spinner; the 10-second polls run quietly.
     */
    fun getChatsList(parkId: String, userId: String, isFirst: Boolean, filter: ChatsListFilter) {
        if (isFirst) _isLoading.value = true
        viewModelScope.launch { userRepository.getChatsList(parkId, userId, filter) }
    }

    /**
     * id is optional and passed on as is.
     */
    fun createChat(parkId: String, userId: String, title: String, id: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title, id) }
    }

    /**
     * Sends quietly: isLoading is left unchanged.
     */
    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message) }
    }

    /**
     * Replaces the contents in place, so the same banners list object is kept.
     */
    fun updateBanners(list: List<Banner>) {
        banners.clear()
        banners.addAll(list)
    }

    /**
     * Clears the last chat's messages, so the next chat opened doesn't show them first.
     */
    fun resetChatFragment() = userRepository.resetChatMessagesList()
    fun resetChatsList() = userRepository.resetChatsList()
    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }

    fun stopLoading() {
        _isLoading.value = false
    }
}
