/*
 * Backs the profile settings screen. Construction requests the profile settings and the park's
 * chat titles for the ids in the navigation arguments. Every answer, including saves and photo
 * uploads, arrives through the repository LiveData exposed here. Requests raise isLoading, and
 * nothing here lowers it except stopLoading. The reset methods write null straight into the
 * repository's mutable holders, so observers must accept a null value, and an observer attached
 * afterwards sees null instead of the old answer.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ProfileSettingsPhotosResponse
import ru.bratanor.respect.data.remote.models.ProfileSettingsResponse
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsBody
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsPhotoResponse
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ProfileSettingsArgs

class ProfileSettingsViewModel(
    private val userRepository: UserRepository,
    private val args: ProfileSettingsArgs
) : ViewModel() {

    /**
     * ProfileSettingsLoadings is plain state. Its save field is set by saveSettings, and
     * stopLoading does not clear it, so the screen has to.
     */
    val loadings = ProfileSettingsLoadings()
    val profileSettings: LiveData<ProfileSettingsResponse> = userRepository.profileSettingsResponse
    val saveProfileSettings: LiveData<SaveProfileSettingsResponse> = userRepository.saveProfileSettingsResponse
    val profileSettingsPhotos: LiveData<ProfileSettingsPhotosResponse> = userRepository.profileSettingsPhotosResponse
    val saveProfileSettingsPhoto: LiveData<SaveProfileSettingsPhotoResponse> = userRepository.saveProfileSettingsPhotoResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    var newChatTitle = ""

    private val _isLoading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = _isLoading

    init {
        getProfileSettings(args.parkId, args.userId)
        // The chat-titles request does not raise isLoading, so the flag reflects only the settings
        // request started just above.
        viewModelScope.launch { userRepository.getParkChatTitles(args.parkId, args.userId) }
    }

    // Loading stays true until the answer's observer calls stopLoading.
    fun getProfileSettings(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getProfileSettings(parkId, userId) }
    }

    /**
     * All 22 values are positional strings, so callers must keep this exact order. The ids come
     * from the navigation arguments, not from the caller.
     */
    fun saveSettings(
        surname: String, name: String, thirdName: String, gender: String, phone: String, email: String,
        birthdate: String, passportNumber: String, passportIssue: String, passportIssuedBy: String,
        passportDepartmentCode: String, driverLicenseNumber: String, driverLicenseIssue: String, address: String,
        inn: String, snils: String, registrationAddress: String, birthPlace: String, ogrn: String, okpo: String,
        osgop: String, osgopIssue: String
    ) {
        loadings.save = true
        _isLoading.value = true
        // Parameters map to body fields as follows: surname becomes last_name, name becomes
        // first_name, thirdName becomes middle_name, birthdate becomes birthday, passportNumber
        // becomes passport and driverLicenseNumber becomes driver_license.
        val body = SaveProfileSettingsBody(
            cabinet_id = args.parkId, user_id = args.userId, last_name = surname, first_name = name,
            middle_name = thirdName, gender = gender, phone = phone, email = email, birthday = birthdate,
            passport = passportNumber, passport_issue = passportIssue, passport_issued_by = passportIssuedBy,
            passport_department_code = passportDepartmentCode, driver_license = driverLicenseNumber,
            driver_license_issue = driverLicenseIssue, address = address, inn = inn, snils = snils,
            registration_address = registrationAddress, birth_place = birthPlace, ogrn = ogrn, okpo = okpo,
            osgop = osgop, osgop_issue = osgopIssue, timestamp = Date().time
        )
        // The body, including its Date().time stamp in milliseconds since the epoch, is fixed
        // before the launch, so later edits to the form do not change this request.
        viewModelScope.launch { userRepository.saveProfileSettings(body) }
    }

    /**
     * Unlike saveSettings, this and the methods below take ids from the caller, which may differ
     * from the navigation arguments.
     */
    fun getProfileSettingsPhotos(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getProfileSettingsPhotos(parkId, userId) }
    }

    /**
     * type and photo go to the repository unchanged. Only isLoading is raised here, not a loadings
     * field.
     */
    fun saveProfileSettingsPhoto(parkId: String, userId: String, type: String, photo: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.saveProfileSettingsPhoto(parkId, userId, type, photo) }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch { userRepository.createChat(parkId, userId, title) }
    }

    fun resetCreateChat() { userRepository.resetChatMessagesList(); userRepository.resetCreateChat() }
    /**
     * Writes null directly, so it must run on the main thread, as LiveData setValue requires.
     */
    fun resetProfileSettings() { userRepository._profileSettingsResponse.value = null }
    fun resetSaveProfileSettings() { userRepository._saveProfileSettingsResponse.value = null }
    fun resetProfileSettingsPhotos() { userRepository._profileSettingsPhotosResponse.value = null }
    fun resetSaveProfileSettingsPhoto() { userRepository._saveProfileSettingsPhotoResponse.value = null }

    fun stopLoading() {
        _isLoading.value = false
    }
}
