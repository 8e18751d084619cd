/*
 * Backs the partner program screen. It loads the program for the park and user in its arguments as
 * soon as it is created, then attaches promocodes, adds users and opens chats through the
 * repository. Answers arrive on the repository's LiveData fields exposed here, not as return
 * values. isLoading and the flags in loadings mark requests in flight, and the screen turns
 * isLoading off through stopLoading.
 */
package ru.bratanor.respect.domain.ui.partner_program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.AddUserResponse
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PartnerProgramAttachPromocodeResponse
import ru.bratanor.respect.data.remote.models.PartnerProgramResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PartnerProgramArgs

class PartnerProgramViewModel(
    private val userRepository: UserRepository,
    private val args: PartnerProgramArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val partnerProgram: LiveData<PartnerProgramResponse> = userRepository.partnerProgramResponse
    val attachPromocode: LiveData<PartnerProgramAttachPromocodeResponse> = userRepository.partnerProgramAttachPromocode
    val addUser: LiveData<AddUserResponse> = userRepository.addUserResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * Holds the per-action flags that attachPromocode and addUser set.
     */
    val loadings = PartnerProgramLoadings()
    var newChatTitle = ""
    var appFeedbackMessage = ""
    var bannerShown = false
    val banners = mutableListOf<Banner>()

    /**
     * This block runs after the property initializers above it, so _isLoading and the repository
     * fields already exist. If it were moved above them, getPartnerProgram would hit a null
     * _isLoading.
     */
    init {
        // This runs once per view model, so returning to the screen after a rotation doesn't fetch
        // the program again.
        getPartnerProgram(args.parkId, args.userId)
    }

    fun getPartnerProgram(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getPartnerProgram(parkId, userId) }
    }

    fun attachPromocode(promocode: String) {
        // Only the per-action flag is set here, and isLoading stays as it was.
        loadings.attachPromocode = true
        viewModelScope.launch { userRepository.attachPartnerProgramPromocode(args.parkId, args.userId, promocode) }
    }

    /**
     * thirdName may be null and is passed to the repository unchanged.
     */
    fun addUser(surname: String, name: String, thirdName: String?, phoneNumber: String) {
        loadings.addUser = true
        _isLoading.value = true
        viewModelScope.launch { userRepository.addPartnerProgramUser(args.parkId, args.userId, surname, name, thirdName, phoneNumber) }
    }

    fun createChat(parkId: String, userId: String, title: String, uniqueId: String? = null) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title, uniqueId) }
    }

    fun sendMessageToChat(parkId: String, userId: String, chatId: String, message: String) {
        viewModelScope.launch { userRepository.sendChatMessage(parkId, userId, chatId, message) }
    }

    /**
     * Sets the repository's backing MutableLiveData straight to null, so an observer that attaches
     * again gets no stale answer.
     */
    fun resetPartnerProgram() { userRepository._partnerProgramResponse.value = null }
    fun resetAttachPromocode() { userRepository._partnerProgramAttachPromocode.value = null }
    fun resetAddUser() { userRepository._addUserResponse.value = null }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun updateBanners(banners: List<Banner>) {
        this.banners.clear()
        this.banners.addAll(banners)
    }
}
