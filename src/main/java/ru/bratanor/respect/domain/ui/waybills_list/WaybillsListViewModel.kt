/*
 * Backs the waybills list screen. It loads the list as soon as it is made, can load it again, and
 * creates support chats. It also hands on UserRepository's LiveData answers, including whether the
 * park's success dialog is enabled. Each request runs in viewModelScope and raises isLoading,
 * which only stopLoading lowers.
 */
package ru.bratanor.respect.domain.ui.waybills_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkSuccessDialogEnabledResponse
import ru.bratanor.respect.data.remote.models.WaybillsListResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.WaybillsListArgs

class WaybillsListViewModel(
    private val userRepository: UserRepository,
    args: WaybillsListArgs
) : ViewModel() {

    val waybillsList: LiveData<WaybillsListResponse> = userRepository.waybillsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    /**
     * Unlike the other answers, which are repository properties, this one comes from a repository
     * getter. The getter is called once, when the ViewModel is made.
     */
    val parkSuccessDialogEnabled: LiveData<ParkSuccessDialogEnabledResponse> =
        userRepository.getParkSuccessDialogEnabledResponse()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    var newChatTitle = ""
    var bannerShown = false
    /**
     * updateBanners refills this same list, so the list object is never replaced.
     */
    val banners = mutableListOf<Banner>()

    init {
        // The list loads once per ViewModel; the screen reloads it only on pull-to-refresh.
        getWaybillsList(args.parkId, args.userId)
    }

    fun getWaybillsList(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getWaybillsList(parkId, userId) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetWaybillsList() = userRepository.resetWaybillsList()

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun updateBanners(banners: List<Banner>) {
        // this.banners is needed because the parameter has the same name. If the field itself is
        // passed in, clear() empties it before addAll runs.
        this.banners.clear()
        this.banners.addAll(banners)
    }
}
