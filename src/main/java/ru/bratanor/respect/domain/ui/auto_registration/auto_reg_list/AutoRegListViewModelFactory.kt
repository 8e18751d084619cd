/*
 * Builds AutoRegListViewModel for a ViewModelProvider, passing it the repository and list
 * arguments given to this factory.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AutoRegListArgs

class AutoRegListViewModelFactory(
    private val userRepository: UserRepository,
    private val autoRegListArgs: AutoRegListArgs
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of AutoRegListViewModel, and any
        // other class makes create throw.
        if (modelClass.isAssignableFrom(AutoRegListViewModel::class.java)) {
            return AutoRegListViewModel(userRepository, autoRegListArgs) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
