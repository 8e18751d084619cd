/*
 * Runs the create-password screen. checkPassword first checks the two entries locally, then asks
 * AuthRepository to check them. sendAuthCheckCall asks the repository to start a check call to the
 * phone number from args. Both requests share the isLoading flag, which rejects a new request
 * while one is running and is cleared when the coroutine gets its result. Results go out through
 * LiveData, next to two separate show/hide toggles for the two password fields.
 */
package ru.bratanor.respect.domain.ui.auth_create_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.AuthCreateCheckPasswordResponse
import ru.bratanor.respect.data.remote.models.AuthSendCheckCallResponse
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.domain.ui.auth.AuthPasswordVisibility
import ru.bratanor.respect.domain.ui.auth.AuthViewModel
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.getOnlyDigits

class AuthCreatePasswordViewModel(
    private val authRepository: AuthRepository,
    val args: AuthCreatePasswordArgs
) : ViewModel() {

    /**
     * It has no initial value, so it is null until the first request. The guards compare with
     * true, so null counts as not loading.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _passwordVisibility = MutableLiveData(AuthPasswordVisibility.HIDE)
    val passwordVisibility: LiveData<AuthPasswordVisibility> = _passwordVisibility
    private val _passwordRepeatVisibility = MutableLiveData(AuthPasswordVisibility.HIDE)
    val passwordRepeatVisibility: LiveData<AuthPasswordVisibility> = _passwordRepeatVisibility

    /**
     * Local check failures are also published here as Result.Error with a string resource, so the
     * observer handles them the same way as remote errors.
     */
    private val _checkPasswordResponse =
        MutableLiveData<Result<AuthCreateCheckPasswordResponse, RemoteError>>()
    val checkPasswordResponse: LiveData<Result<AuthCreateCheckPasswordResponse, RemoteError>> =
        _checkPasswordResponse

    /**
     * It starts as null, so an observer can tell that no check call has been requested yet.
     */
    private val _authSendCheckCall =
        MutableLiveData<Result<AuthSendCheckCallResponse, RemoteError>?>(null)
    val authSendCheckCall: LiveData<Result<AuthSendCheckCallResponse, RemoteError>?> =
        _authSendCheckCall

    /**
     * Holds the last pair that passed the local checks. It is stored before the request is sent,
     * so it is kept even if the server rejects it.
     */
    var password = ""
    var repeatPassword = ""

    fun checkPassword(password: String, passwordRepeat: String) {
        if (_isLoading.value == true) return
        // The length check comes first: if one entry is too short and the two also differ, only
        // the length message is published.
        if (!isCorrectPassword(password) || !isCorrectPassword(passwordRepeat)) {
            _checkPasswordResponse.value =
                Result.Error(RemoteError.ErrorResourceString(R.string.f_auth_submit_incorrect_password))
            return
        } else if (password != passwordRepeat) {
            _checkPasswordResponse.value =
                Result.Error(RemoteError.ErrorResourceString(R.string.f_auth_create_passwords_not_match))
            return
        }
        this.password = password
        this.repeatPassword = passwordRepeat
        // It is set at once, before the launch, so a second tap that arrives before the coroutine
        // runs is already rejected.
        _isLoading.value = true
        viewModelScope.launch {
            val response = authRepository.authCheckPassword(password, passwordRepeat)
            // Loading is cleared before either a success or an error result is published, so the
            // user can try again.
            _isLoading.postValue(false)
            _checkPasswordResponse.postValue(response)
        }
    }

    fun sendAuthCheckCall() {
        if (_isLoading.value == true) return
        _isLoading.value = true
        viewModelScope.launch {
            // args.phone is passed through getOnlyDigits before it is sent.
            val phone = getOnlyDigits(args.phone)
            val response = authRepository.authSendCheckCall(phone)
            _isLoading.postValue(false)
            _authSendCheckCall.postValue(response)
        }
    }

    fun togglePasswordVisibility() {
        if (_passwordVisibility.value == AuthPasswordVisibility.HIDE) {
            _passwordVisibility.value = AuthPasswordVisibility.VISIBLE
        } else {
            _passwordVisibility.value = AuthPasswordVisibility.HIDE
        }
    }

    fun togglePasswordRepeatVisibility() {
        if (_passwordRepeatVisibility.value == AuthPasswordVisibility.HIDE) {
            _passwordRepeatVisibility.value = AuthPasswordVisibility.VISIBLE
        } else {
            _passwordRepeatVisibility.value = AuthPasswordVisibility.HIDE
        }
    }

    /**
     * The comparison is inclusive: a password whose length equals PASSWORD_MIN_LENGTH passes, and
     * one character shorter fails.
     */
    private fun isCorrectPassword(password: String) = password.length >= AuthViewModel.PASSWORD_MIN_LENGTH
}
