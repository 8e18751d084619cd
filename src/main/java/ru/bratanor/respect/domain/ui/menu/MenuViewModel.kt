/*
 * Backs the menu screen. It exposes the repository's results for profile settings, profile photo
 * upload and sign-out, and lists which menu ids the screen opens. The upload and the sign-out set
 * the loading flag; the profile settings request leaves it untouched. All results live in the
 * repository, so the reset functions clear them there.
 */
package ru.bratanor.respect.domain.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.respect.data.remote.models.ProfileSettingsResponse
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsPhotoResponse
import ru.bratanor.respect.data.repositories.UserRepository

class MenuViewModel(private val userRepository: UserRepository) : ViewModel() {

    /** The menu ids this screen opens; the server's other ids are not listed. */
    val enabledMenuIds = setOf(
        "regular_transactions", "tops", "transactions", "waybills", "requisites_list", "photo_control", "payments",
        "knowledge_base", "news", "payout_history", "payout_settings", "chats", "profile_settings", "partner_program",
        "penalty", "checkup", "trips", "shifts", "auto_registration", "security_settings", "bind_car",
        "rental_agreement", "contacts", "cars_overspeed_list"
    )

    val profileSettings: LiveData<ProfileSettingsResponse> = userRepository.profileSettingsResponse
    val profilePhoto: LiveData<SaveProfileSettingsPhotoResponse> = userRepository.profilePhotoResponse
    val killVerificationAuth: LiveData<KillVerificationAuthResponse> = userRepository.killVerificationAuthResponse

    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * This is a function, not a property as in the other ViewModels, and it returns the same
     * LiveData on every call.
     */
    fun isLoading(): LiveData<Boolean> = _isLoading

    fun getProfileSettings(parkId: String, userId: String) {
        // Sets no loading flag, so this request can run without any loading state starting or
        // stopping.
        viewModelScope.launch { userRepository.getProfileSettings(parkId, userId) }
    }

    // Loading stays true until the answer's observer calls stopLoading.
    fun uploadProfilePhoto(parkId: String, userId: String, photoBase64: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.uploadProfilePhoto(parkId, userId, photoBase64) }
    }

    fun killAuth(pushToken: String) {
        _isLoading.value = true
        // Like the upload, this keeps loading true until stopLoading is called. Its answer arrives
        // in killVerificationAuth.
        viewModelScope.launch { userRepository.killAuth(pushToken) }
    }

    fun resetProfilePhoto() = userRepository.resetProfilePhoto()
    fun resetKillAuth() = userRepository.resetKillAuth()
    fun resetParksListAndParkDetail() {
        // One call clears both the parks list and the park user detail held in the repository.
        userRepository.resetParksList()
        userRepository.resetParkUserDetail()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
