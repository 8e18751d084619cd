/*
 * Backs the security settings screen. It saves password settings, resets the authorization and
 * opens support chats through UserRepository, and hands the repository's LiveData answers to the
 * screen. Chat titles are fetched once, when the ViewModel is made. Every other request is started
 * by the screen and raises isLoading until stopLoading is called. The reset methods write the
 * stored answers back, because LiveData replays its last value to each new observer.
 */
package ru.bratanor.respect.domain.ui.security_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.SecuritySettingsSaveResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.SecuritySettingsArgs

/** Requests running, so a second tap is ignored. */
data class SecuritySettingsLoadings(var save: Boolean = false, var resetAuth: Boolean = false)

class SecuritySettingsViewModel(
    private val userRepository: UserRepository,
    private val args: SecuritySettingsArgs
) : ViewModel() {

    val loadings = SecuritySettingsLoadings()
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val saveSecuritySettings: LiveData<SecuritySettingsSaveResponse> = userRepository.saveSecuritySettingsResponse
    val resetAuth: LiveData<KillVerificationAuthResponse> = userRepository.resetAuthResponse

    /**
     * Holds the title between the chat-title prompt and the creation of the chat. It is read
     * through newChatTitle and written only by setNewChatTitle.
     */
    private var chatTitle = ""
    val newChatTitle get() = chatTitle

    private val _isLoading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = _isLoading

    init {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared while it
        // is still running.
        viewModelScope.launch { userRepository.getParkChatTitles(args.parkId, args.userId) }
    }

    fun setNewChatTitle(title: String) { chatTitle = title }

    // Loading and the busy flags stay set until the answer's observer clears them.
    fun saveSettings(passwordEnabled: Boolean, password: String?, passwordRepeat: String?, currentPassword: String?) {
        // All three password strings are passed through unchanged, including null.
        loadings.save = true
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.saveSecuritySettings(args.parkId, args.userId, passwordEnabled, password, passwordRepeat, currentPassword)
        }
    }

    fun resetAuth() {
        loadings.resetAuth = true
        _isLoading.value = true
        viewModelScope.launch { userRepository.resetAuth() }
    }

    /**
     * Uses the parkId and userId passed in, not the ones in args.
     */
    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    /**
     * The chat messages are cleared first, then the create answer.
     */
    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }
    fun resetSaveSettings() { userRepository._saveSecuritySettingsResponse.value = null }
    fun resetResetAuth() { userRepository._resetAuthResponse.value = null }

    fun stopLoading() {
        _isLoading.value = false
    }
}
