/*
 * Builds NewsListViewModel with its repository and args for the ViewModel provider. create throws
 * IllegalArgumentException for any class that NewsListViewModel cannot be assigned to.
 */
package ru.bratanor.respect.domain.ui.news_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.NewsListArgs

class NewsListViewModelFactory(
    private val repository: UserRepository,
    private val args: NewsListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsListViewModel(repository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
