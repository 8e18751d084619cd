/*
 * Drives the knowledge base list screen. It loads the category tree for the park and user in its
 * args, searches the whole base by text, and finds a category's items inside an already loaded
 * tree. Results arrive through the repository's LiveData. Each request sets isLoading to true, and
 * only stopLoading sets it back.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.KnowledgeBaseItem
import ru.bratanor.respect.data.remote.models.KnowledgeBaseSearchResponse
import ru.bratanor.respect.data.remote.models.KnowledgeBaseTreeResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs

class KnowledgeBaseListViewModel(
    private val userRepository: UserRepository,
    private val args: KnowledgeBaseListArgs
) : ViewModel() {

    val knowledgeBaseTree: LiveData<KnowledgeBaseTreeResponse> = userRepository.knowledgeBaseTreeResponse
    val filterResult: LiveData<KnowledgeBaseSearchResponse> = userRepository.knowledgeBaseSearchResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse

    /** The search text now shown; empty while the category's items are shown. */
    var filter = ""
    var newChatTitle = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun getKnowledgeBaseTree() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getKnowledgeBaseTree(args.parkId, args.userId) }
    }

    /** Searches the whole knowledge base for [value]. */
    fun filter(value: String) {
        _isLoading.value = true
        // The search text goes only to the repository; this call does not change the filter
        // property above.
        viewModelScope.launch { userRepository.searchKnowledgeBase(args.parkId, args.userId, value) }
    }

    /**
     * The items of the category [categoryId] anywhere in [tree]; the root items for a null id, null
     * when there is no such category.
     */
    fun findItemBy(categoryId: String?, tree: List<KnowledgeBaseItem>?): List<KnowledgeBaseItem>? {
        if (categoryId == null) return tree
        // The search is depth first, in list order: each item is tested before its subtree, and
        // the first match wins. Example: for the tree [A [B [C]], D] and the id "B", A does not
        // match, so the search enters A's children, where B matches and [C] is returned; D is
        // never visited.
        tree?.forEach { item ->
            if (item.id == categoryId) return item.children
            // A null from the subtree means the id was not found there, so the loop moves on. Any
            // non-null result, even an empty list, ends the search.
            findItemBy(categoryId, item.children)?.let { return it }
        }
        return null
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetKnowledgeBaseTree() = userRepository.resetKnowledgeBaseTree()
    fun resetKnowledgeBaseFilter() = userRepository.resetKnowledgeBaseSearch()
    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }

    fun stopLoading() {
        _isLoading.value = false
    }
}
