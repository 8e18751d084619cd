/*
 * Builds PartnerProgramViewModel for ViewModelProvider with the repository and the park and user
 * arguments that the view model loads from in init.
 */
package ru.bratanor.respect.domain.ui.partner_program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PartnerProgramArgs

class PartnerProgramViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PartnerProgramArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes for supertypes such as ViewModel, which then receive this model.
        if (modelClass.isAssignableFrom(PartnerProgramViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PartnerProgramViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
