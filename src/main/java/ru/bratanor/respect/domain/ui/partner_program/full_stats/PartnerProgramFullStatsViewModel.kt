/*
 * Drives the partner-program full statistics screen. It launches repository calls for stats and
 * chat creation in viewModelScope and exposes the repository's LiveData for their results. Each
 * request sets isLoading to true, and only stopLoading sets it back, so the screen must call
 * stopLoading once a result or error arrives. The filter and chat-title fields keep the user's
 * choices for as long as the ViewModel lives.
 */
package ru.bratanor.respect.domain.ui.partner_program.full_stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.PartnerProgramStatsFilters
import ru.bratanor.respect.data.remote.models.PartnerProgramStatsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PartnerProgramFullStatsArgs

class PartnerProgramFullStatsViewModel(
    private val userRepository: UserRepository,
    private val fullStatsArgs: PartnerProgramFullStatsArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Taken from the repository once at construction, so observers see whatever the repository
     * posts to it, including after resetStats.
     */
    val stats: LiveData<PartnerProgramStatsResponse> = userRepository.getPartnerProgramStatsResponse()

    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.getParkChatTitlesResponse()

    val createChat: LiveData<ChatCreateResponse> = userRepository.getChatCreateResponse()

    var newChatTitle: String = ""

    var filterSelectedChip: String? = null

    var filterStartDate: String? = null

    var filterEndDate: String? = null

    fun getStats(filters: PartnerProgramStatsFilters) {
        _isLoading.value = true
        viewModelScope.launch {
            // The park and user ids come from the navigation args fixed at construction, and only
            // the filters change between calls.
            userRepository.getPartnerProgramStats(fullStatsArgs.parkId, fullStatsArgs.userId, filters)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetStats() {
        userRepository.resetPartnerProgramStats()
    }

    fun resetCreateChat() {
        // Clears the chat message list together with the create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
