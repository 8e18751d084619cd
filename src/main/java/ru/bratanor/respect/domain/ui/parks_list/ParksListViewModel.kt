/*
 * Holds the parks list screen's state and starts its requests. Each request runs in viewModelScope
 * against the repository, and the answer arrives on the repository's LiveData fields exposed here,
 * which other park screens also observe. isLoading turns on with a request and stays on until the
 * screen calls stopLoading. selectedItem and the flag fields are memory for the screen and reach
 * the server only through the ids the screen passes in.
 */
package ru.bratanor.respect.domain.ui.parks_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.CheckSecuritySettingsPasswordResponse
import ru.bratanor.respect.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailResponse
import ru.bratanor.respect.data.remote.models.ParksListItem
import ru.bratanor.respect.data.remote.models.ParksListResponse
import ru.bratanor.respect.data.repositories.UserRepository

class ParksListViewModel(private val userRepository: UserRepository) : ViewModel() {

    val parksList: LiveData<ParksListResponse> = userRepository.parksListResponse
    val parkUserDetail: LiveData<ParkUserDetailResponse> = userRepository.parkUserDetailResponse
    val checkPassword: LiveData<CheckSecuritySettingsPasswordResponse> = userRepository.checkPasswordResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    val killVerificationAuth: LiveData<KillVerificationAuthResponse> = userRepository.killVerificationAuthResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /** The park whose detail was asked for; the detail, password and chat answers act on it. */
    var selectedItem: ParksListItem? = null
        /**
         * The private setter routes every write through setSelectedItem, and passing null clears
         * the choice.
         */
        private set

    var hasChatMenu = false
    var hasParkContacts = false
    var showAutoRegistration = false
        /**
         * This flag changes only through setShowAutoRegistration.
         */
        private set

    fun setSelectedItem(item: ParksListItem?) {
        selectedItem = item
    }

    fun setShowAutoRegistration(show: Boolean) {
        showAutoRegistration = show
    }

    fun getParksList() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getParksList() }
    }

    /**
     * With loading false, the default, the detail is fetched without turning on isLoading, so a
     * background refresh shows no spinner.
     */
    fun getParkUserDetail(cabinetId: String, userId: String, loading: Boolean = false) {
        if (loading) _isLoading.value = true
        viewModelScope.launch { userRepository.getParkUserDetail(cabinetId, userId) }
    }

    fun checkPassword(cabinetId: String, userId: String, password: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.checkSecuritySettingsPassword(cabinetId, userId, password) }
    }

    fun createChat(cabinetId: String, userId: String, chatTitle: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(cabinetId, userId, chatTitle) }
    }

    fun killAuth(pushToken: String) {
        _isLoading.value = true
        // The push token goes to the repository as given, and the answer arrives on
        // killVerificationAuth.
        viewModelScope.launch { userRepository.killAuth(pushToken) }
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun resetParksListFragment() = userRepository.resetParksList()
    /**
     * This makes the same repository call as resetParkUserDetail, so both names clear the shared
     * detail answer.
     */
    fun resetParksListParkDetail() = userRepository.resetParkUserDetail()
    fun resetParkUserDetail() = userRepository.resetParkUserDetail()
    fun resetParkChatTitles() = userRepository.resetParkChatTitles()
    /**
     * Clears the stored chat message list as well as the create-chat answer.
     */
    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }
    fun resetCheckPassword() = userRepository.resetCheckPassword()
    fun resetKillAuth() = userRepository.resetKillAuth()
}
