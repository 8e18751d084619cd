/*
 * Holds the access-code screen's state: a loading flag, a short timer event, the repository's
 * responses for killing and verifying an auth session, and the entered code with four circle
 * flags. killAuth and verifyAuthToken set loading to true and launch the repository call in
 * viewModelScope. Results arrive only through the repository's LiveData. The screen itself must
 * call stopLoading and the reset methods, because nothing here clears them.
 */
package ru.bratanor.respect.domain.ui.access_code

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.respect.data.remote.models.VerificationAuthTokenResponse
import ru.bratanor.respect.data.repositories.AuthRepository

class AccessCodeViewModel(private var repository: AuthRepository) : ViewModel() {

    companion object {
        const val TIMER_DELAY_DURATION = 500L
        const val TIMER_COUNT_DOWN_INTERVAL = 100L
    }

    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private var _eventUpdateOnTimerFinish = MutableLiveData<Boolean>(false)
    val eventUpdateOnTimerFinish: LiveData<Boolean> get() = _eventUpdateOnTimerFinish

    private var timer: CountDownTimer? = null

    var isTimerRunning = false

    /**
     * Runs a 500 ms timer that ticks every 100 ms. The flag turns true on a tick and false on
     * finish, and finishing sets the event to true. A call made while the flag is true is ignored.
     * A call made before the first tick cancels the old timer and starts a new one.
     */
    fun startTimer() {
        if (!isTimerRunning) {
            timer?.cancel()
            timer = object : CountDownTimer(TIMER_DELAY_DURATION, TIMER_COUNT_DOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    isTimerRunning = true
                }

                override fun onFinish() {
                    isTimerRunning = false
                    _eventUpdateOnTimerFinish.value = true
                }
            }
            timer?.start()
        }
    }

    /**
     * Both are taken from the repository once, when the view model is created; resetKillAuth and
     * resetVerifyAuthToken clear them through the repository.
     */
    val killVerificationAuth: LiveData<KillVerificationAuthResponse> = repository.getKillVerificationAuthResponse()
    val verificationAuthToken: LiveData<VerificationAuthTokenResponse> = repository.getVerificationAuthTokenResponse()

    fun killAuth(pushToken: String) {
        // Loading is set before the coroutine starts, so the screen shows it at once; stopLoading
        // is the only thing here that turns it off.
        _isLoading.value = true
        viewModelScope.launch {
            repository.killAuth(pushToken)
        }
    }

    fun verifyAuthToken() {
        _isLoading.value = true
        viewModelScope.launch {
            repository.verifyAuthToken()
        }
    }

    fun resetVerifyAuthToken() {
        repository.resetVerifyAuthToken()
    }

    fun resetKillAuth() {
        repository.resetKillAuth()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    /**
     * The finish event stays true until this is called, so an observer attaching later would
     * receive it again.
     */
    fun resetEventUpdateFinish() {
        _eventUpdateOnTimerFinish.value = false
    }

    // Переменные для цифр кода
    var inputAccessCode = ""

    // Переменные для индикаторов
    var isFilledFirstCircle = false
    var isFilledSecondCircle = false
    var isFilledThirdCircle = false
    var isFilledFourthCircle = false
}
