/*
 * Holds the state of the individual-entrepreneur screen for one park and user taken from the args.
 * On creation it loads profile settings and then IP turnover. It exposes the repository's LiveData
 * for chat creation, chat titles and profile settings, and it sends IP lead submissions. Loading
 * flags are raised with value on the calling thread and lowered with postValue from coroutines.
 * Form fields are plain vars with no observers.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.IpLeadResponse
import ru.bratanor.respect.data.remote.models.IpTurnoverResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ProfileSettingsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result

class IndividualEntrepreneurViewModel(
    private val userRepository: UserRepository,
    args: IndividualEntrepreneurArgs,
) : ViewModel() {

    private val parkId = args.parkId
    private val userId = args.userId

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading
    /**
     * These three streams are filled by the repository itself; this class only triggers the
     * requests that update them.
     */
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val profileSettings: LiveData<ProfileSettingsResponse> = userRepository.profileSettingsResponse

    var newChatTitle: String = ""

    /**
     * Set synchronously before the request starts, so it holds the bank even when the submission
     * fails.
     */
    var submittedBank: String = "" // последний отправленный банк
        private set
    private val _submitLoading = MutableLiveData<Boolean>()
    val submitLoading: LiveData<Boolean> get() = _submitLoading
    /**
     * Nullable so that resetSubmitResult can clear it; null means there is no result to show.
     */
    private val _submitResult =
        MutableLiveData<Result<IpLeadResponse, RemoteError>?>()
    val submitResult: LiveData<Result<IpLeadResponse, RemoteError>?> get() = _submitResult

    // Состояние формы ИП
    var isBankAlfaSelected: Boolean = true
    var isConsentChecked: Boolean = true
    var systemName: String = ""
    var systemPhone: String = ""
    var systemInn: String = ""
    private val _ipTurnover = MutableLiveData<Result<IpTurnoverResponse, RemoteError>>()
    val ipTurnover: LiveData<Result<IpTurnoverResponse, RemoteError>> get() = _ipTurnover

    init {
        // Runs once per ViewModel instance, so the initial load is not repeated while the same
        // instance is reused.
        getIndividualEntrepreneurInfo(args.parkId, args.userId)
    }

    fun getIndividualEntrepreneurInfo(parkId: String, userId: String) {
        // Assigning value must happen on the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            // Profile settings are awaited first, and their result reaches observers through
            // profileSettings rather than being returned here. Turnover is requested only
            // afterwards, and isLoading clears only after both calls.
            userRepository.getProfileSettings(parkId, userId)
            val ipInfo = userRepository.getIpTurnover(parkId, userId)
            _ipTurnover.postValue(ipInfo)
            _isLoading.postValue(false)
        }
    }

    // Повторный запрос оборота ИП.
    fun refreshIpTurnover() {
        // Unlike the initial load, this leaves isLoading untouched.
        viewModelScope.launch {
            _ipTurnover.postValue(userRepository.getIpTurnover(parkId, userId))
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        // Nothing here clears isLoading, so it stays true until stopLoading is called.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCreateChat() {
        // The chat message list is cleared before the create-chat result is reset.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    /** Отправить заявку ИП. */
    fun submitLead(bank: String, fio: String, inn: String, phone: String) {
        submittedBank = bank
        _submitLoading.value = true
        viewModelScope.launch {
            val result = userRepository.submitIpLead(parkId, userId, bank, fio, inn, phone)
            // Loading is cleared before the result is posted.
            _submitLoading.postValue(false)
            _submitResult.postValue(result)
        }
    }

    /** Сбросить результат отправки. */
    fun resetSubmitResult() {
        // Clearing the result keeps an observer that attaches later from handling the old result
        // again; it must be called on the main thread.
        _submitResult.value = null
    }
}
