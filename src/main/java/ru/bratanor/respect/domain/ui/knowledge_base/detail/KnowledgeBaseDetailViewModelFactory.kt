/*
 * Supplies a ViewModelProvider with a KnowledgeBaseDetailViewModel built from the user repository
 * and detail arguments held by this factory, and rejects any other requested class.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs

class KnowledgeBaseDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val knowledgeBaseArgs: KnowledgeBaseDetailArgs,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype, such as ViewModel itself, and
        // returns the detail view model for it.
        if (modelClass.isAssignableFrom(KnowledgeBaseDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return KnowledgeBaseDetailViewModel(userRepository, knowledgeBaseArgs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
