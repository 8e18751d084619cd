/*
 * Backs the app security settings screen. A password change is checked locally first and then sent
 * to the auth repository; a check call goes to the stored phone number; chats are created through
 * the user repository. Password and check-call requests set isLoading before they launch and clear
 * it when their coroutine finishes. Their results go into nullable LiveData that the reset methods
 * set back to null, so an observer that attaches later does not get a result that was already
 * handled. The three visibility fields switch between HIDE and VISIBLE independently of each
 * other.
 */
package ru.bratanor.respect.domain.ui.security_settings.app_security_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.AuthChangeCheckPasswordResponse
import ru.bratanor.respect.data.remote.models.AuthSendCheckCallResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.ui.auth.AuthPasswordVisibility
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.getOnlyDigits

class AppSecuritySettingsViewModel(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    val args: AppSecuritySettingsArgs,
) : ViewModel() {

    /**
     * These two fields expose the repository's LiveData directly, so results of createChat(title)
     * appear here and not in a field this class sets.
     */
    val createChat: LiveData<ChatCreateResponse> =
        userRepository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> =
        userRepository.parkChatTitlesResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Read from the repository on every access and never cached.
     */
    val phoneNumber: String
        get() {
            return authRepository.getPhoneNumber()
        }

    var newChatTitle = ""

    /**
     * Set only after checkPassword passes every local check, so these hold the last submitted
     * values, not the text currently being typed.
     */
    var currentPassword = ""
    var password = ""
    var repeatPassword = ""

    private val _currentPasswordVisibility = MutableLiveData(AuthPasswordVisibility.HIDE)
    val currentPasswordVisibility: LiveData<AuthPasswordVisibility> = _currentPasswordVisibility

    private val _passwordVisibility = MutableLiveData(AuthPasswordVisibility.HIDE)
    val passwordVisibility: LiveData<AuthPasswordVisibility> = _passwordVisibility

    private val _passwordRepeatVisibility = MutableLiveData(AuthPasswordVisibility.HIDE)
    val passwordRepeatVisibility: LiveData<AuthPasswordVisibility> = _passwordRepeatVisibility

    private val _checkPasswordResponse =
        MutableLiveData<Result<AuthChangeCheckPasswordResponse, RemoteError>?>()
    val checkPasswordResponse: LiveData<Result<AuthChangeCheckPasswordResponse, RemoteError>?> =
        _checkPasswordResponse

    private val _authSendCheckCall =
        MutableLiveData<Result<AuthSendCheckCallResponse, RemoteError>?>(null)
    val authSendCheckCall: LiveData<Result<AuthSendCheckCallResponse, RemoteError>?> =
        _authSendCheckCall

    fun checkPassword(currentPassword: String, password: String, passwordRepeat: String) {
        // While a request started here is running, the call is ignored. sendAuthCheckCall uses the
        // same guard, but createChat does not check it.
        if (_isLoading.value == true) return

        // Checks run in order and stop at the first failure: length of the current password, then
        // length of both new ones, then equality. For example, "abc" as the current password
        // reports the current-password error even when the new ones also differ.
        if (!isCorrectPassword(currentPassword)) {
            _checkPasswordResponse.value = Result.Error(
                RemoteError.ErrorResourceString(
                    R.string.f_app_security_settings_current_password_incorrect
                )
            )
            return
        }

        if (!isCorrectPassword(password) || !isCorrectPassword(passwordRepeat)) {
            _checkPasswordResponse.value = Result.Error(
                RemoteError.ErrorResourceString(
                    R.string.f_app_security_settings_new_password_incorrect
                )
            )
            return
        }

        if (password != passwordRepeat) {
            _checkPasswordResponse.value = Result.Error(
                RemoteError.ErrorResourceString(R.string.f_auth_create_passwords_not_match)
            )
            return
        }

        this.currentPassword = currentPassword
        this.password = password
        this.repeatPassword = passwordRepeat
        // Set synchronously before the launch, so a second call that arrives immediately
        // afterwards is stopped by the guard above.
        _isLoading.value = true

        viewModelScope.launch {
            val response = authRepository.authChangeCheckPassword(
                parkId = args.parkId,
                userId = args.userId,
                currentPassword = currentPassword,
                password = password,
                passwordRepeat = passwordRepeat
            )
            // Loading is cleared whatever the response is, success or error, and before the result
            // is posted.
            _isLoading.postValue(false)
            _checkPasswordResponse.postValue(response)
        }
    }

    fun sendAuthCheckCall() {
        if (_isLoading.value == true) return
        _isLoading.value = true

        viewModelScope.launch {
            val phoneNumber = phoneNumber.getOnlyDigits()
            val response = authRepository.authSendCheckCall(phoneNumber = phoneNumber)
            _isLoading.postValue(false)
            _authSendCheckCall.postValue(response)
        }
    }

    fun toggleCurrentPasswordVisibility() {
        // Any value other than HIDE, null included, switches to HIDE. The initial value is HIDE,
        // so the first toggle shows the text.
        if (_currentPasswordVisibility.value == AuthPasswordVisibility.HIDE) {
            _currentPasswordVisibility.value = AuthPasswordVisibility.VISIBLE
        } else {
            _currentPasswordVisibility.value = AuthPasswordVisibility.HIDE
        }
    }

    fun togglePasswordVisibility() {
        // Same toggle as for the current password field.
        if (_passwordVisibility.value == AuthPasswordVisibility.HIDE) {
            _passwordVisibility.value = AuthPasswordVisibility.VISIBLE
        } else {
            _passwordVisibility.value = AuthPasswordVisibility.HIDE
        }
    }

    fun togglePasswordRepeatVisibility() {
        // Same toggle as for the current password field.
        if (_passwordRepeatVisibility.value == AuthPasswordVisibility.HIDE) {
            _passwordRepeatVisibility.value = AuthPasswordVisibility.VISIBLE
        } else {
            _passwordRepeatVisibility.value = AuthPasswordVisibility.HIDE
        }
    }

    private fun isCorrectPassword(password: String): Boolean {
        // Only the length is checked: 8 characters pass and 7 fail, whatever the characters are.
        return password.length >= 8
    }

    fun createChat(title: String) {
        // There is no isLoading guard here, and nothing in this method sets it back to false.
        // stopLoading is the only way to clear it.
        _isLoading.value = true

        viewModelScope.launch {
            // The result is stored in the repository and reaches the screen through the createChat
            // field.
            userRepository.createChat(args.parkId, args.userId, title)
        }
    }

    fun resetCreateChat() {
        // Resets both the repository's chat message list and its create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun resetChangeCheck() {
        // Null means no pending result, so observers have to skip it.
        _checkPasswordResponse.value = null
    }

    fun resetSendAuthCheckCall() {
        _authSendCheckCall.value = null
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
