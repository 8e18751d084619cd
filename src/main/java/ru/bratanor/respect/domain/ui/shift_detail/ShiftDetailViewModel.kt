/*
 * Drives the shift detail screen: on creation it requests the shift named by its ShiftDetailArgs,
 * and it can also request a new chat, both through UserRepository in viewModelScope. These calls
 * return nothing. Their results arrive through the repository LiveData exposed here. Each request
 * raises a loading flag, and only stopLoading clears it.
 */
package ru.bratanor.respect.domain.ui.shift_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ShiftDetailResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ShiftDetailArgs

class ShiftDetailViewModel(
  private val userRepository: UserRepository,
  private val args: ShiftDetailArgs
) : ViewModel() {
  /**
   * These are the repository's own LiveData objects, and this ViewModel never sets them itself.
   */
  val shiftDetail: LiveData<ShiftDetailResponse> = userRepository.shiftDetailResponse
  val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
  val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
  private val _isLoading = MutableLiveData<Boolean>()
  private val isLoading: LiveData<Boolean> = _isLoading
  fun isLoading(): LiveData<Boolean> = isLoading
  var newChatTitle = ""

  init {
    getShiftDetail(args.parkId, args.userId, args.shiftId)
  }

  private fun getShiftDetail(parkId: String, userId: String, shiftId: String) {
    // Setting value directly means this must run on the main thread, as it does from init when the
    // factory builds the ViewModel.
    _isLoading.value = true
    viewModelScope.launch {
      userRepository.getShiftDetail(parkId, userId, shiftId)
    }
  }

  fun resetShiftDetail() {
    userRepository.resetShiftDetail()
  }

  fun createChat(parkId: String, userId: String, title: String) {
    _isLoading.value = true
    viewModelScope.launch {
      userRepository.createChat(parkId,userId,title)
    }
  }

  fun resetCreateChat(){
    userRepository.resetChatMessagesList()
    userRepository.resetCreateChat()
  }

  fun stopLoading(){
    _isLoading.value = false
  }
}
