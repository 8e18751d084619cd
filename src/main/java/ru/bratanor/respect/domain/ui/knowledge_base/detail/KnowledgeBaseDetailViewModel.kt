/*
 * Drives the knowledge base article screen: it fetches the article named by its args and can open
 * a support chat. Results arrive through the repository's own LiveData, and the reset calls clear
 * them inside the repository. Every request sets isLoading to true and nothing here sets it back,
 * so the screen must call stopLoading once it has handled the answer.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.KnowledgeBaseDetailResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs

class KnowledgeBaseDetailViewModel(
    private val userRepository: UserRepository,
    private val args: KnowledgeBaseDetailArgs
) : ViewModel() {

    val knowledgeBaseDetail: LiveData<KnowledgeBaseDetailResponse> = userRepository.knowledgeBaseDetailResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse

    var newChatTitle = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun getKnowledgeBaseDetail() {
        _isLoading.value = true
        // The ids come from the args the ViewModel was built with, not from parameters as in
        // createChat.
        viewModelScope.launch { userRepository.getKnowledgeBaseDetail(args.parkId, args.userId, args.articleId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetKnowledgeBaseDetail() = userRepository.resetKnowledgeBaseDetail()
    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }

    fun stopLoading() {
        _isLoading.value = false
    }
}
