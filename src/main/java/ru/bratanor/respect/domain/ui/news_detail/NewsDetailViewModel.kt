/*
 * Backs one news item's screen: init loads the item named by its args, and the screen can then
 * confirm having read it or comment on it through a chat. Each action sets isLoading, and confirm
 * and comment also set a flag in loadings before their request. Nothing here clears those flags;
 * only stopLoading clears isLoading.
 */
package ru.bratanor.respect.domain.ui.news_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ConfirmReadNewsResponse
import ru.bratanor.respect.data.remote.models.NewsDetailResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.NewsDetailArgs

class NewsDetailViewModel(
    private val repository: UserRepository,
    private val args: NewsDetailArgs
) : ViewModel() {

    val newsDetail: LiveData<NewsDetailResponse> = repository.newsDetailResponse
    val confirmReadNews: LiveData<ConfirmReadNewsResponse> = repository.confirmReadNewsResponse
    val createChat: LiveData<ChatCreateResponse> = repository.chatCreateResponse

    val loadings = NewsDetailLoadings()
    var newChatTitle = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        // Runs at construction, so the request starts as soon as the provider builds the
        // ViewModel. LiveData hands its latest value to an observer that subscribes later, so an
        // answer that arrives before the screen observes newsDetail is not lost.
        getNewsDetail(args.parkId, args.userId, args.newsId)
    }

    fun getNewsDetail(parkId: String, userId: String, newsId: String) {
        _isLoading.value = true
        viewModelScope.launch { repository.getNewsDetail(parkId, userId, newsId) }
    }

    fun confirmReadNews(parkId: String, userId: String, newsId: String) {
        // The flag is set before isLoading, so an observer reacting to the loading change already
        // sees which request started it.
        loadings.confirm = true
        _isLoading.value = true
        viewModelScope.launch { repository.confirmReadNews(parkId, userId, newsId) }
    }

    /**
     * A comment on the news: a chat titled [message] about [newsId].
     */
    fun createChat(parkId: String, userId: String, message: String, newsId: String) {
        // Set the same way as the confirm flag, so the two actions can be told apart while both
        // share the single isLoading.
        loadings.comment = true
        _isLoading.value = true
        viewModelScope.launch { repository.createChat(parkId, userId, message, newsId = newsId) }
    }

    fun resetNewsDetail() = repository.resetNewsDetail()
    fun resetConfirmReadNews() = repository.resetConfirmReadNews()
    /**
     * Both resets act on the repository; the messages list is cleared before the created chat.
     */
    fun resetCreateChat() { repository.resetChatMessagesList(); repository.resetCreateChat() }

    fun stopLoading() {
        _isLoading.value = false
    }
}
