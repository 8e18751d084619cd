/*
 * Builds NewsDetailViewModel with its repository and args for the ViewModel provider, which cannot
 * supply them. create throws IllegalArgumentException for any requested class that
 * NewsDetailViewModel cannot be assigned to.
 */
package ru.bratanor.respect.domain.ui.news_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.NewsDetailArgs

class NewsDetailViewModelFactory(
    private val repository: UserRepository,
    private val args: NewsDetailArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsDetailViewModel(repository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
