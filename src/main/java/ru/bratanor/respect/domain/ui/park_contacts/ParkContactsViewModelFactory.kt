/*
 * Supplies ParkContactsViewModel with the repository and screen arguments it needs, since the view
 * model has no no-argument constructor. Any requested class that ParkContactsViewModel cannot be
 * assigned to is rejected with IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.park_contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ParkContactsArgs

class ParkContactsViewModelFactory(
  private val userRepository: UserRepository,
  private val args: ParkContactsArgs
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(ParkContactsViewModel::class.java))
      // The unchecked cast to T holds because the check above ensures ParkContactsViewModel is a
      // T.
      return ParkContactsViewModel(userRepository, args) as T
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
