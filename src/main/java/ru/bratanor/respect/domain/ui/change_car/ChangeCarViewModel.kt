/*
 * Backs the change car screen: it fetches the park's settings, keeps the aggregator choice and car
 * number the user enters, and saves them. Nothing loads on construction, so the screen must call
 * getChangeCarSettings itself. Results come through LiveData owned by UserRepository and stay
 * there until the matching reset call; isLoading stays true after each request until stopLoading.
 */
package ru.bratanor.respect.domain.ui.change_car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChangeCarSettingsResponse
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.SaveChangeCarResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ChangeCarArgs

class ChangeCarViewModel(
    private val userRepository: UserRepository,
    private val args: ChangeCarArgs
) : ViewModel() {

    val changeCarSettings: LiveData<ChangeCarSettingsResponse> = userRepository.changeCarSettingsResponse
    val saveChangeCar: LiveData<SaveChangeCarResponse> = userRepository.saveChangeCarResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    var newChatTitle = ""

    /** The park's aggregators as (id, name), in the order the server lists them. */
    val aggregators = mutableListOf<Pair<String, String>>()
    /**
     * Both start empty and are sent as they stand by saveChangeCar.
     */
    var selectedAggregatorId = ""
    var carNumber = ""

    fun getChangeCarSettings() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getChangeCarSettings(args.parkId, args.userId) }
    }

    /**
     * Clears first so a second settings result replaces the list rather than adding to it; a map
     * of a to X and b to Y becomes the pairs (a, X), (b, Y) in the map's iteration order.
     */
    fun updateAggregators(aggregatorsList: Map<String, String>) {
        aggregators.clear()
        aggregators.addAll(aggregatorsList.toList())
    }

    fun saveChangeCar() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.saveChangeCar(args.parkId, args.userId, selectedAggregatorId, carNumber) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetChangeCarSettings() = userRepository.resetChangeCarSettings()
    fun resetSaveChangeCar() = userRepository.resetSaveChangeCar()

    /**
     * Also clears the chat messages held in the repository.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
