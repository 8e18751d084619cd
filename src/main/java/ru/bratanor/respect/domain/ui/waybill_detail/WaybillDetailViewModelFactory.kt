/*
 * Builds WaybillDetailViewModel with its repository and args, which ViewModelProvider cannot
 * supply through a no-argument constructor. create accepts only a class assignable from
 * WaybillDetailViewModel and throws IllegalArgumentException for any other class.
 */
package ru.bratanor.respect.domain.ui.waybill_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.WaybillDetailArgs

class WaybillDetailViewModelFactory(
        private val userRepository: UserRepository,
        private val args: WaybillDetailArgs
) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(WaybillDetailViewModel::class.java)) {
                        // The cast is unchecked because of generic erasure; the check above
                        // ensures T is WaybillDetailViewModel or a supertype of it.
                        @Suppress("UNCHECKED_CAST")
                        return WaybillDetailViewModel(userRepository, args) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
        }
}
