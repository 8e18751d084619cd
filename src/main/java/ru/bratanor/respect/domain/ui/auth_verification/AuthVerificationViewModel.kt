/*
 * Drives a code verification screen: it holds the phone, password and registration data from args
 * and turns user actions into AuthRepository calls run in viewModelScope. Each network action
 * first checks isLoading and returns while it is true, then sets it and launches a request. Login,
 * code sending and password creation post their results into their own LiveData for the screen to
 * observe. Registration results arrive through the repository's LiveData instead. A resend
 * countdown starts on creation unless the flow is a registration.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

import ru.bratanor.respect.data.remote.models.AuthCreatePasswordResponse
import ru.bratanor.respect.data.remote.models.AuthLoginResponse
import ru.bratanor.respect.data.remote.models.AuthSendPhoneCodeResponse
import ru.bratanor.respect.data.remote.models.RegistrationResponse
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.getOnlyDigits

class AuthVerificationViewModel(
    private val authRepository: AuthRepository,
    val args: AuthVerificationArgs
) : ViewModel() {

    companion object {
        /**
         * Countdown start value in seconds: resendSecondsLeft goes 60, 59, … down to 0.
         */
        private const val AUTH_VERIFICATION_RESEND_TIMER_TOTAL = 60
    }

    /**
     * Keeps the running countdown so startResendTimer can tell whether one is still active.
     */
    private var resendTimerJob: Job? = null

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val registration: LiveData<RegistrationResponse> = authRepository.registrationResponse

    private val _authCreatePasswordResponse = MutableLiveData<Result<AuthCreatePasswordResponse, RemoteError>>(null)
    val authCreatePasswordResponse: LiveData<Result<AuthCreatePasswordResponse, RemoteError>>
        get() = _authCreatePasswordResponse

    /**
     * Starts as null so observers see no result until a request finishes; resetAuthLogin puts null
     * back.
     */
    private val _authLoginResponse = MutableLiveData<Result<AuthLoginResponse, RemoteError>>(null)
    val authLoginResponse: LiveData<Result<AuthLoginResponse, RemoteError>>
        get() = _authLoginResponse

    private val _authSendCode = MutableLiveData<Result<AuthSendPhoneCodeResponse, RemoteError>>(null)
    val authSendCode: LiveData<Result<AuthSendPhoneCodeResponse, RemoteError>>
        get() = _authSendCode

    private val _resendSecondsLeft = MutableLiveData(AUTH_VERIFICATION_RESEND_TIMER_TOTAL)
    val resendSecondsLeft: LiveData<Int>
        get() = _resendSecondsLeft

    var codeLength = args.codeLength
    /**
     * Read by sendAuthCode to pick the delivery channel, so it must be set before that call.
     */
    var currentAuthServiceType = AuthVerificationAuthServiceType.SERVICE_CALL_TO_PHONE

    init {
        if (!args.isRegistration) {
            startResendTimer()
        }
    }

    fun startResendTimer() {
        // A second call during a countdown leaves it running instead of resetting it to 60; once
        // it has finished, a call restarts it from 60.
        if (resendTimerJob?.isActive == true) return
        _resendSecondsLeft.value = AUTH_VERIFICATION_RESEND_TIMER_TOTAL
        // Counts down once per second until zero
        resendTimerJob = viewModelScope.launch {
            // A null value counts as 0 and ends the loop.
            while ((_resendSecondsLeft.value ?: 0) > 0) {
                delay(1.seconds)
                _resendSecondsLeft.postValue((_resendSecondsLeft.value ?: 1) - 1)
            }
        }
    }

    fun authCreatePassword(code: String?) {
        // Does nothing without a password in args, since both password fields come from it.
        if (_isLoading.value == true || args.password == null) return

        // Set synchronously so a second tap before the coroutine runs is already rejected.
        _isLoading.value = true
        viewModelScope.launch {
            val response = authRepository.authCreatePassword(
                login = args.phone.getOnlyDigits(),
                password = args.password.password,
                confirmPassword = args.password.confirmPassword,
                code = code
            )
            // Loading is cleared before the result is posted.
            _isLoading.postValue(false)
            _authCreatePasswordResponse.postValue(response)
        }
    }

    fun sendAuthCode() {
        if (_isLoading.value == true) return

        // SERVICE_CALL_TO_PHONE gives "call"; any other type gives "sms".
        val service = if (currentAuthServiceType == AuthVerificationAuthServiceType.SERVICE_CALL_TO_PHONE) {
            "call"
        } else {
            "sms"
        }

        _isLoading.value = true
        viewModelScope.launch {
            // The phone goes as stored in args here, while the other requests strip it to digits.
            val response = authRepository.authSendCode(
                login = args.phone,
                service = service
            )
            _isLoading.postValue(false)
            _authSendCode.postValue(response)
        }
    }

    fun authLogin() {
        if (_isLoading.value == true) return

        _isLoading.value = true
        viewModelScope.launch {
            val response = authRepository.authLogin(
                login = args.phone.getOnlyDigits(),
                password = args.password?.password.orEmpty(),
            )
            _isLoading.postValue(false)
            _authLoginResponse.postValue(response)
        }
    }

    fun registration(code: String) {
        if (_isLoading.value == true) return

        // With no registration data in args nothing is sent and isLoading is left unchanged; the
        // response is not stored here but reaches observers through registration.
        viewModelScope.launch {
            args.registration?.let { data ->
                _isLoading.postValue(true)
                authRepository.register(
                    surname = data.surname,
                    name = data.name,
                    thirdName = data.thirdName,
                    phone = args.phone.getOnlyDigits(),
                    promocode = data.promocode,
                    company_code = null,
                    code = code
                )
            }
        }
    }

    /**
     * Registration never clears isLoading itself, so the screen calls this once it has handled
     * that result.
     */
    fun stopLoading() {
        _isLoading.value = false
    }

    fun resetRegistration() {
        authRepository.resetRegistration()
    }

    fun resetAuthLogin() {
        // Lets the screen drop a handled login result so it is not acted on again.
        _authLoginResponse.value = null
    }

    fun killAuth() {
        authRepository.killAuth()
    }

    fun saveAuthToken(token: String) {
        authRepository.saveAuthToken(token)
    }

    fun savePhoneNumber() {
        authRepository.savePhoneNumber(phone = args.phone)
    }
}
