/*
 * Holds the state for the park contacts screen: a loading flag, park contacts, chat titles, the
 * chat creation result and a cached banner list. Construction immediately starts loading contacts
 * for the park and user in the args. Repository calls are launched in viewModelScope and their
 * return values are discarded, so the screen reads outcomes only through the LiveData fields taken
 * from the repository. The loading flag goes true when a request starts and returns to false only
 * when stopLoading is called.
 */
package ru.bratanor.respect.domain.ui.park_contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkContactsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ParkContactsArgs

class ParkContactsViewModel(
  private val userRepository: UserRepository, args: ParkContactsArgs
) : ViewModel() {

  /**
   * A plain flag with no observers, kept here so it lasts as long as the view model does.
   */
  var bannerShown = false

  private val _isLoading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> = _isLoading

  /**
   * These LiveData references are read once at construction; the reset methods below act on the
   * repository, not on these fields.
   */
  val parkContacts: LiveData<ParkContactsResponse> = userRepository.getParkContactsResponse()
  val parkChatTitles: LiveData<ParkChatTitlesResponse> =
    userRepository.getParkChatTitlesResponse()

  val createChat: LiveData<ChatCreateResponse> = userRepository.getChatCreateResponse()

  var newChatTitle: String = ""

  /**
   * updateBanners replaces the contents in place, so any holder of this list sees the new banners
   * through the same instance.
   */
  val banners: MutableList<Banner> = mutableListOf()

  init {
    getParkContacts(args.parkId, args.userId)
  }

  fun getParkContacts(parkId: String, userId: String) {
    _isLoading.value = true
    viewModelScope.launch {
      userRepository.getParkContacts(parkId, userId)
    }
  }

  fun resetParkContacts() {
    userRepository.resetParkContacts()
  }

  fun createChat(parkId: String, userId: String, title: String) {
    _isLoading.value = true
    viewModelScope.launch {
      userRepository.createChat(parkId, userId, title)
    }
  }

  fun resetCreateChat() {
    // Clears the chat messages list first, then the create-chat result.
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
