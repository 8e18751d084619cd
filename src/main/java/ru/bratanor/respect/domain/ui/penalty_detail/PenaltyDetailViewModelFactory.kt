/*
 * Builds PenaltyDetailViewModel with its repository and arguments, which a no-argument factory
 * cannot supply. Any modelClass other than PenaltyDetailViewModel or one of its supertypes throws
 * IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.penalty_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PenaltyDetailArgs

class PenaltyDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PenaltyDetailArgs
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(PenaltyDetailViewModel::class.java)) PenaltyDetailViewModel(userRepository, args) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
}
