/*
 * Backs the news list. init loads the list for the park and user in its args. The screen can also
 * mark all news as read, open a chat and send to it, and keep the banners it shows. Answers arrive
 * through the repository's LiveData; requests set isLoading, and only stopLoading resets it. The
 * plain vars keep screen state for as long as the ViewModel lives.
 */
package ru.bratanor.respect.domain.ui.news_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.AllNewsConfirmedResponse
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.NewsListResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.NewsListArgs

class NewsListViewModel(
    private val userRepository: UserRepository,
    private val args: NewsListArgs
) : ViewModel() {

    val newsList: LiveData<NewsListResponse> = userRepository.newsListResponse
    val allNewsConfirmed: LiveData<AllNewsConfirmedResponse> = userRepository.allNewsConfirmedResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse

    val loadings = NewsListLoadings()
    var newChatTitle = ""
    var appFeedbackMessage = ""
    var bannerShown = false
    /**
     * One list is kept for the ViewModel's whole life. updateBanners replaces its contents in
     * place, so anyone holding this reference sees the new banners.
     */
    val banners = arrayListOf<Banner>()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        // Starts at construction, before any observer exists; the LiveData keeps the answer for
        // the screen to pick up later.
        getNewsList(args.parkId, args.userId)
    }

    fun getNewsList(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getNewsList(parkId, userId) }
    }

    fun setAllNewsConfirmed() {
        // The flag is set before the request, and nothing here clears it.
        loadings.confirmedAll = true
        _isLoading.value = true
        // Uses the args' ids, while getNewsList and createChat take their ids as parameters.
        viewModelScope.launch { userRepository.setAllNewsConfirmed(args.parkId, args.userId) }
    }

    fun createChat(parkId: String, userId: String, newTitle: String, uniqueId: String? = null) {
        _isLoading.value = true
        // uniqueId defaults to null and is passed on as given.
        viewModelScope.launch { userRepository.createChat(parkId, userId, newTitle, uniqueId) }
    }

    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        // Sets no loading flag, and this ViewModel exposes no LiveData for the send's answer.
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message) }
    }

    fun updateBanners(list: List<Banner>) {
        // Clearing first means an empty list leaves no banners.
        banners.clear()
        banners.addAll(list)
    }

    fun resetNewsList() = userRepository.resetNewsList()
    fun resetNewsDetail() = userRepository.resetNewsDetail()
    fun resetAllNewsConfirmed() = userRepository.resetAllNewsConfirmed()
    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }

    fun stopLoading() {
        _isLoading.value = false
    }
}
