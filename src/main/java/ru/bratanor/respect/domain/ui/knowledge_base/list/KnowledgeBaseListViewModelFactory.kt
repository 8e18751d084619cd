/*
 * Builds the knowledge base list ViewModel with its repository and args on behalf of the ViewModel
 * provider. create handles only that class or its supertypes and throws IllegalArgumentException
 * for anything else.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs

class KnowledgeBaseListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: KnowledgeBaseListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(KnowledgeBaseListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return KnowledgeBaseListViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
