/*
 * Exposes brand contacts for a screen, taking the LiveData directly from the repository, and
 * starts a load when it is constructed. Only stopLoading sets isLoading back to false, so the
 * screen has to call it once the data arrives.
 */
package ru.bratanor.respect.domain.ui.brand_contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ParkContactsResponse
import ru.bratanor.respect.data.repositories.UserRepository

class BrandContactsViewModel(private val userRepository: UserRepository) : ViewModel() {

    val brandContacts: LiveData<ParkContactsResponse> =
        userRepository.getBrandContactsResponse()
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        loadBrandContacts()
    }

    fun loadBrandContacts() {
        _isLoading.value = true
        // The fetch runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            userRepository.getBrandContacts()
        }
    }

    fun resetBrandContacts() {
        userRepository.resetBrandContacts()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
