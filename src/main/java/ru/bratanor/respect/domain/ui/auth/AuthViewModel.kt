/*
 * Holds the state of a two-step sign-in screen: getAuthState checks a phone number with the
 * repository, then auth sends the phone and password to log in. Each request checks its input
 * locally, sets isLoading, runs the repository call in viewModelScope and posts the result to
 * LiveData. The reset methods set a result back to null once it has been handled.
 */
package ru.bratanor.respect.domain.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.AuthLoginResponse
import ru.bratanor.respect.data.remote.models.AuthStateResponse
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.getOnlyDigits

class AuthViewModel(
    private val authRepository: AuthRepository,
    val args: AuthArgs,
) : ViewModel() {
    companion object {
        const val PASSWORD_MIN_LENGTH = 8
        const val PHONE_NUMBER_MIN_LENGTH = 11
    }

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _authStateResponse = MutableLiveData<Result<AuthStateResponse, RemoteError>?>(null)
    val authStateResponse: LiveData<Result<AuthStateResponse, RemoteError>?> = _authStateResponse
    private val _authLoginResponse = MutableLiveData<Result<AuthLoginResponse, RemoteError>?>(null)
    val authLoginResponse: LiveData<Result<AuthLoginResponse, RemoteError>?> = _authLoginResponse

    private val _passwordVisibility = MutableLiveData(AuthPasswordVisibility.HIDE)
    val passwordVisibility: LiveData<AuthPasswordVisibility> = _passwordVisibility

    /**
     * Starts at GET_AUTH_STATE and changes only through changeAuthSubmitState; nothing in this
     * class reads it.
     */
    var authSubmitState = AuthSubmitState.GET_AUTH_STATE
        private set

    /**
     * Stores the number as it was passed in, not its digit-only form; getAuthState and
     * setPhonNumber write it, and savePhoneNumber persists it.
     */
    var phoneNumber = ""
        private set


    fun getAuthState(phoneNumber: String) {
        // Ignores the call while a request is in flight, so repeated taps start at most one
        // repository call.
        if (isLoading.value == true) {
            return
        }
        // Length is checked on the getOnlyDigits form: a 10-character result fails and sets an
        // error without a network call, while 11 characters pass.
        if (!isCorrectPhone(phoneNumber.getOnlyDigits())) {
            _authStateResponse.value = Result.Error(RemoteError.ErrorResourceString(R.string.f_auth_submit_incorrect_phone))
            return
        }
        _isLoading.value = true
        this.phoneNumber = phoneNumber

        viewModelScope.launch {
            val request = authRepository.authState(phoneNumber.getOnlyDigits())
            // Both values are posted in this order, so main-thread observers see loading end
            // before the new result arrives.
            _isLoading.postValue(false)
            _authStateResponse.postValue(request)
        }
    }


    /**
     * Only the password is checked here; the phone's digits are sent with no length check.
     */
    fun auth(phoneNumber: String, password: String) {
        if (isLoading.value == true) {
            return
        }
        if (!isCorrectPassword(password)) {
            _authLoginResponse.value =
                Result.Error(RemoteError.ErrorResourceString(R.string.f_auth_submit_incorrect_password))
            return
        }
        _isLoading.value = true

        viewModelScope.launch {
            val request = authRepository.authLogin(phoneNumber.getOnlyDigits(), password)
            _isLoading.postValue(false)
            _authLoginResponse.postValue(request)
        }
    }

    private fun isCorrectPassword(password: String): Boolean {
        return password.length >= PASSWORD_MIN_LENGTH
    }

    private fun isCorrectPhone(phone: String): Boolean {
        return phone.length >= PHONE_NUMBER_MIN_LENGTH
    }

    fun resetRegistrationBrandMedia() {
        authRepository.resetRegistrationBrandMedia()
    }

    /**
     * Any value other than HIDE, including null, switches to HIDE.
     */
    fun togglePasswordVisibility() {
        if (_passwordVisibility.value == AuthPasswordVisibility.HIDE)
            _passwordVisibility.value = AuthPasswordVisibility.VISIBLE
        else
            _passwordVisibility.value = AuthPasswordVisibility.HIDE
    }

    fun saveAuthToken(token: String) {
        authRepository.saveAuthToken(token)
    }

    fun savePhoneNumber() {
        authRepository.savePhoneNumber(phoneNumber)
    }

    fun changeAuthSubmitState(state: AuthSubmitState) {
        authSubmitState = state
    }

    fun setPhonNumber(phone: String) {
        phoneNumber = phone
    }

    /**
     * LiveData replays its last value to new observers, so clearing it to null stops a handled
     * result from being delivered again.
     */
    fun resetAuthState() {
        _authStateResponse.value = null
    }

    fun resetAuthLogin() {
        _authLoginResponse.value = null
    }


}
