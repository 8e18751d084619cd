/*
 * Starts a one-second countdown as soon as the view model is created and sets timerFinished to
 * true when it ends. An observer reacts to that value and then calls resetTimerFinish so the same
 * result is not handled again. onCleared stops the timer.
 */
package ru.bratanor.respect.domain.ui.start

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job

class StartViewModel : ViewModel() {

    private var timer: CountDownTimer? = null

    private val viewModelJob = Job()

    private val _timerFinished = MutableLiveData<Boolean>()
    val timerFinished: LiveData<Boolean> get() = _timerFinished

    init {
        startTimer()
    }

    private fun startTimer() {
        // Any earlier timer is cancelled before it is replaced, so only one countdown can set
        // timerFinished.
        timer?.cancel()
        timer = object : CountDownTimer(COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Setting value must happen on the main thread, and CountDownTimer delivers
                // onFinish on the looper of the thread that created it.
                _timerFinished.value = true
            }
        }

        timer?.start()
    }

    fun resetTimerFinish() {
        _timerFinished.value = null
    }

    override fun onCleared() {
        super.onCleared()

        timer?.cancel()
        _timerFinished.value = null
        viewModelJob.cancel()
    }

    companion object {
        /**
         * 1000 ms in total with a 100 ms interval, so onTick would run about ten times, but it
         * does nothing.
         */
        const val COUNT_DOWN_MILLIS = 1000L
        const val COUNT_DOWN_INTERVAL = 100L
    }
}
