/*
 * Gives ViewModelProvider a WaybillsListViewModel built from this factory's repository and
 * WaybillsListArgs. That ViewModel loads its list on construction, so each call to create starts
 * one request.
 */
package ru.bratanor.respect.domain.ui.waybills_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.WaybillsListArgs

class WaybillsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: WaybillsListArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WaybillsListViewModel::class.java)) {
            return WaybillsListViewModel(userRepository, args) as T
        }
        // Any other class is refused.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
