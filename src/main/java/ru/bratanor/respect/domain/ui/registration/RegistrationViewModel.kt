/*
 * Drives registration and brand-media requests for the registration screen. Each request sets
 * isLoading to true and runs the AuthRepository call in viewModelScope, and its result arrives
 * through the repository LiveData re-exposed here. No code in this class clears isLoading after a
 * result, so the screen must call stopLoading, and the reset methods clear the repository's stored
 * responses.
 */
package ru.bratanor.respect.domain.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.RegistrationBrandMediaResponse
import ru.bratanor.respect.data.remote.models.RegistrationResponse
import ru.bratanor.respect.data.repositories.AuthRepository

class RegistrationViewModel(
    private val authRepository: AuthRepository
) : ViewModel(
) {

    private val _isLoading = MutableLiveData<Boolean>()

    val isLoading: LiveData<Boolean> = _isLoading

    val registration: LiveData<RegistrationResponse> = authRepository.registrationResponse

    val brandMedia: LiveData<RegistrationBrandMediaResponse> = authRepository.registrationBrandMediaResponse

    fun register(
        surname: String,
        name: String,
        thirdName: String? = null,
        phone: String,
        promocode: String? = null,
        refererId: String? = null,
        code: String? = null
    ) {

        // This is set on the calling thread before the coroutine starts, since assigning
        // LiveData.value must happen on the main thread.
        _isLoading.value = true

        // The launch is cancelled when the ViewModel is cleared, and the response is published
        // through registration rather than returned.
        viewModelScope.launch {

            authRepository.register(surname, name, thirdName, phone, promocode, refererId, code)
        }
    }

    fun stopLoading() {

        _isLoading.value = false
    }

    fun resetRegistration() {

        authRepository.resetRegistration()
    }

    fun getBrandMedia() {

        _isLoading.value = true

        viewModelScope.launch {

            authRepository.getRegistrationBrandMedia()
        }
    }

    fun resetBrandMedia() {

        authRepository.resetRegistrationBrandMedia()
    }
}
