/*
 * Holds the field values of a six-stage registration form and sends each stage to UserRepository
 * as its own request. The caller sets parkId and userId first. fetchAutoRegistrationData then
 * loads the form description, which arrives through autoRegistrationData, and submit(stage)
 * launches a coroutine that sends that stage's fields, with the reply arriving through
 * autoRegistrationSubmit. Both calls set isLoading to true, and only stopLoading sets it back to
 * false, so the caller must call it once a response is handled. resetAll clears both repository
 * responses and returns every form field to its starting value, so a new application can begin.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.AutoRegMedia
import ru.bratanor.respect.data.remote.models.AutoRegistrationDataResponse
import ru.bratanor.respect.data.remote.models.SubmitAutoRegistrationResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

/**
 * Keeps one in-progress application's values between stages; the two response LiveData objects
 * belong to the repository, so their contents change only through its calls.
 */
class AutoRegistrationViewModel(
    private val userRepository: UserRepository,
    private val args: AutoRegistrationArgs
) : ViewModel() {

    /**
     * Has no initial value, so observers get nothing until the first fetch or submit sets it to
     * true.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Both are read once, at construction, from the repository; fetch and submit return nothing,
     * and their results reach the screen only through these.
     */
    val autoRegistrationData: LiveData<AutoRegistrationDataResponse> = userRepository.getAutoRegistrationDataResponse()
    val autoRegistrationSubmit: LiveData<SubmitAutoRegistrationResponse> = userRepository.getAutoRegistrationSubmitResponse()

    /**
     * Both must be non-null before fetch or submit do anything; while either is null those calls
     * return at once and leave isLoading as it was.
     */
    var parkId: String? = null
    var userId: String? = null
    /**
     * An empty value is sent as null through ifEmpty in every request, so the repository gets no
     * application id until one is set.
     */
    var applicationId = ""
    /**
     * Within this class it is only set back to false, by resetAll.
     */
    var dataUpdated = false

    /*Stage 1 params*/
    var accountType = accountTypeTaxiDriver
    var selectedRegionId = "0"
    var birthdate = ""
    var isSelfEmployed = false
    var surname = ""
    var name = ""
    var thirdName = ""
    var phone = ""

    /*Stage 2 params*/
    var stage2CurrentDataType = "form"
    var driverLicenseIssue = ""
    var driverLicenseEnd = ""
    var selectedDriverLicenseCountryId = ""
    var driverLicenseNumber = ""
    var experienceFromYear = ""

    /*Stage 3 params*/
    var stage3CurrentDataType = "form"
    var carNumber = ""
    var carYear = ""
    var stsNumber = ""
    var vinNumber = ""
    /**
     * When true, stage3 sends only hasCar instead of the car fields, and stage5 sends null for
     * both the brand sticker and the light box.
     */
    var absentCar = false
    var carBrand = ""
    var carModel = ""
    var carColor = ""

    /*Stage 4 params*/
    var stage4CurrentDataType = "form"
    var permission = ""
    /**
     * When true, stage4 sends permissionFilled = false in place of the permission text.
     */
    var fillLaterPermission = false

    /*Stage 5 params*/
    var orderCategoriesSelected: Array<Boolean> = Array(orderTypeSize) { false }
    var isBrandSticker = false
    var isLightBox = false

    /*Stage 6 params*/
    var loaderCount = ""
    /**
     * The cargo sizes and loader count stay strings and go to stage6 exactly as entered.
     */
    var cargoLength = ""
    var cargoWidth = ""
    var cargoHeight = ""
    var cargoWeight = ""

    /**
     * submit compares its argument with stage1 to stage6; any other string still sets isLoading to
     * true but starts no request.
     */
    companion object {

        /*Stage names*/
        const val stage1 = "stage1"
        const val stage2 = "stage2"
        const val stage3 = "stage3"
        const val stage4 = "stage4"
        const val stage5 = "stage5"
        const val stage6 = "stage6"

        /*Media Keys*/
        const val mediaKeyStage1 = "1"
        const val mediaKeyStage2 = "2"
        const val mediaKeyStage3 = "3"
        const val mediaKeyStage4 = "4"
        const val mediaKeyStage5 = "5"
        const val mediaKeyStage6 = "6"

        /*Account Types*/
        const val accountTypeTaxiDriver = "taxi_driver"
        const val accountTypeCargoDriver = "cargo_driver"
        const val accountTypeCarMotoCourier = "courier_driver"
        const val accountTypeWalkCourier = "courier_walk"
        const val accountTypeRent = "rent"
        const val accountTypeAgent = "agent"

        /*Order Types*/
        const val orderTypeMini = "minivan"
        const val orderTypeEco = "econom"
        const val orderTypeComfort = "comfort"
        const val orderTypeComfortPlus = "comfort_plus"
        const val orderTypeBusiness = "business"
        const val orderTypeChildren = "child_tariff"
        /**
         * This is the length of orderCategoriesSelected. stage5 reads its indexes in the order
         * econom, comfort, comfort_plus, business, child_tariff, minivan, not the declaration
         * order above, so index 0 is econom and index 5 is minivan.
         */
        const val orderTypeSize = 6

        /*Loader Counts*/
        const val loaderCountZeroPerson = "0"
        const val loaderCountOnePerson = "1"
        const val loaderCountTwoPerson = "2"
    }


    /**
     * Clears the repository responses first, so observers drop old data, then restores each
     * field's default; parkId and userId are kept. orderCategoriesSelected is replaced with a new
     * array, so a reference held to the old array no longer affects submit.
     */
    fun resetAll() {
        resetAutoRegistrationData()
        resetSubmitAutoRegistration()
        dataUpdated = false

        applicationId = ""

        /*Stage 1 params*/
        accountType = accountTypeTaxiDriver
        selectedRegionId = "0"
        birthdate = ""
        isSelfEmployed = false
        surname = ""
        name = ""
        thirdName = ""
        phone = ""

        /*Stage 2 params*/
        stage2CurrentDataType = "form"
        driverLicenseIssue = ""
        driverLicenseEnd = ""
        selectedDriverLicenseCountryId = ""
        driverLicenseNumber = ""
        experienceFromYear = ""

        /*Stage 3 params*/
        stage3CurrentDataType = "form"
        carNumber = ""
        carYear = ""
        stsNumber = ""
        vinNumber = ""
        absentCar = false
        carBrand = ""
        carModel = ""
        carColor = ""

        /*Stage 4 params*/
        stage4CurrentDataType = "form"
        permission = ""
        fillLaterPermission = false

        /*Stage 5 params*/
        orderCategoriesSelected = Array(orderTypeSize) { false }
        isBrandSticker = false
        isLightBox = false

        /*Stage 6 params*/
        loaderCount = ""
        cargoLength = ""
        cargoWidth = ""
        cargoHeight = ""
        cargoWeight = ""
    }

    /**
     * The locals copy the nullable fields, so the null check smart-casts them and the coroutine
     * captures fixed values even if the fields change later. The launch runs in viewModelScope and
     * is cancelled when the view model is cleared.
     */
    fun fetchAutoRegistrationData() {
        val parkId = this.parkId
        val userId = this.userId
        if (parkId == null || userId == null) return
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getAutoRegistrationData(
                parkId, userId, applicationId
                    .ifEmpty { null }
            )
        }
    }

    fun resetAutoRegistrationData() {
        userRepository.resetAutoRegistrationData()
    }

    fun resetSubmitAutoRegistration() {
        userRepository.resetSubmitAutoRegistration()
    }

    /**
     * Returns null if the data is not loaded yet, if its data or media map is null, or if the map
     * has no entry for the given key.
     */
    fun getMediaFor(stage: String): AutoRegMedia? {
        return autoRegistrationData.value?.data?.auto_registration_form_media?.get(stage)
    }

    /**
     * Each branch sends only its own stage's named arguments plus the park, user and application
     * ids; values from other stages are not included.
     */
    fun submit(stage: String) {
        val parkId = this.parkId
        val userId = this.userId
        if (parkId == null || userId == null) return
        _isLoading.value = true
        when (stage) {
            stage1 -> viewModelScope.launch {
                userRepository.submitAutoRegistration(
                    parkId, userId, applicationId.ifEmpty { null },
                    accountType = accountType,
                    surname = surname,
                    name = name,
                    thirdName = thirdName,
                    phone = phone,
                    birthdate = birthdate,
                    selectedRegionId = selectedRegionId,
                    isSelfEmployed = isSelfEmployed
                )
            }
            stage2 -> viewModelScope.launch {
                userRepository.submitAutoRegistration(
                    parkId, userId, applicationId.ifEmpty { null },
                    driverLicenseNumber = driverLicenseNumber,
                    driverLicenseIssue = driverLicenseIssue,
                    driverLicenseEnd = driverLicenseEnd,
                    selectedDriverLicenseCountryId = selectedDriverLicenseCountryId,
                    experienceFromYear = experienceFromYear
                )
            }
            stage3 -> viewModelScope.launch {
                // hasCar is null when the loaded data says can_add_without_car is false. Otherwise
                // it is !absentCar, which is false in this branch, and that also holds when the
                // data or the flag is not loaded.
                if (absentCar) {
                    userRepository.submitAutoRegistration(
                        parkId, userId, applicationId.ifEmpty { null },
                        hasCar = if (autoRegistrationData.value?.data?.can_add_without_car == false) null else !absentCar
                    )
                } else {
                    userRepository.submitAutoRegistration(
                        parkId, userId, applicationId.ifEmpty { null },
                        carNumber = carNumber,
                        carBrand = carBrand,
                        carModel = carModel,
                        carYear = carYear,
                        carColor = carColor,
                        stsNumber = stsNumber,
                        vinNumber = vinNumber
                    )
                }
            }
            stage4 -> viewModelScope.launch {
                // In this branch permissionFilled is always false, because fillLaterPermission is
                // true here.
                if (fillLaterPermission) {
                    userRepository.submitAutoRegistration(
                        parkId, userId, applicationId.ifEmpty { null },
                        permissionFilled = !fillLaterPermission
                    )
                } else {
                    userRepository.submitAutoRegistration(
                        parkId, userId, applicationId.ifEmpty { null },
                        permission = permission
                    )
                }
            }
            stage5 -> viewModelScope.launch {
                //convert orderCategoriesSelected to string of selected ids
                //example: [false, true, true, false, false, false] -> "comfort|comfort_plus"
                //separator is |
                val sb = StringBuilder()
                // Each selected name is appended with a trailing "|", and the last character is
                // then removed. For example, [true, false, false, false, false, true] builds
                // "econom|minivan|" and sends "econom|minivan". At least one entry must be true:
                // with none, the builder is empty and deleteCharAt(-1) throws inside the
                // coroutine.
                if (orderCategoriesSelected[0]) sb.append("${orderTypeEco}|")
                if (orderCategoriesSelected[1]) sb.append("${orderTypeComfort}|")
                if (orderCategoriesSelected[2]) sb.append("${orderTypeComfortPlus}|")
                if (orderCategoriesSelected[3]) sb.append("${orderTypeBusiness}|")
                if (orderCategoriesSelected[4]) sb.append("${orderTypeChildren}|")
                if (orderCategoriesSelected[5]) sb.append("${orderTypeMini}|")
                //remove last character
                sb.deleteCharAt(sb.length - 1)
                val orderCategories = sb.toString()

                // With absentCar set, the sticker and light box are sent as null whatever the user
                // chose.
                userRepository.submitAutoRegistration(
                    parkId, userId, applicationId.ifEmpty { null },
                    orderCategories = orderCategories,
                    isBrandSticker = if (absentCar) null else isBrandSticker,
                    isLightBox = if (absentCar) null else isLightBox
                )
            }
            stage6 -> viewModelScope.launch {
                userRepository.submitAutoRegistration(
                    parkId, userId, applicationId.ifEmpty { null },
                    cargoLength = cargoLength,
                    cargoWidth = cargoWidth,
                    cargoHeight = cargoHeight,
                    cargoWeight = cargoWeight,
                    loaderCount = loaderCount
                )
            }
        }
    }

    /* Setters the stages call by name; the JVM names keep them apart from the properties' own setters. */
    @JvmName("putParkId") fun setParkId(value: String?) { parkId = value }
    /**
     * setParkId and setUserId accept null, which turns fetch and submit into no-ops until a value
     * is set again.
     */
    @JvmName("putUserId") fun setUserId(value: String?) { userId = value }
    @JvmName("putApplicationId") fun setApplicationId(value: String) { applicationId = value }
    @JvmName("putDriverLicenseNumber") fun setDriverLicenseNumber(value: String) { driverLicenseNumber = value }
    @JvmName("putDriverLicenseIssue") fun setDriverLicenseIssue(value: String) { driverLicenseIssue = value }
    @JvmName("putDriverLicenseEnd") fun setDriverLicenseEnd(value: String) { driverLicenseEnd = value }
    @JvmName("putSelectedDriverLicenseCountryId") fun setSelectedDriverLicenseCountryId(value: String) { selectedDriverLicenseCountryId = value }
    @JvmName("putExperienceFromYear") fun setExperienceFromYear(value: String) { experienceFromYear = value }
    @JvmName("putCarNumber") fun setCarNumber(value: String) { carNumber = value }
    @JvmName("putCarBrand") fun setCarBrand(value: String) { carBrand = value }
    @JvmName("putCarModel") fun setCarModel(value: String) { carModel = value }
    @JvmName("putCarYear") fun setCarYear(value: String) { carYear = value }
    @JvmName("putCarColor") fun setCarColor(value: String) { carColor = value }
    @JvmName("putStsNumber") fun setStsNumber(value: String) { stsNumber = value }
    @JvmName("putVinNumber") fun setVinNumber(value: String) { vinNumber = value }
    @JvmName("putPermission") fun setPermission(value: String) { permission = value }
    @JvmName("putBrandSticker") fun setBrandSticker(value: Boolean) { isBrandSticker = value }
    @JvmName("putLightBox") fun setLightBox(value: Boolean) { isLightBox = value }
    @JvmName("putCargoLength") fun setCargoLength(value: String) { cargoLength = value }
    @JvmName("putCargoWidth") fun setCargoWidth(value: String) { cargoWidth = value }
    @JvmName("putCargoHeight") fun setCargoHeight(value: String) { cargoHeight = value }
    @JvmName("putCargoWeight") fun setCargoWeight(value: String) { cargoWeight = value }
    @JvmName("putLoaderCount") fun setLoaderCount(value: String) { loaderCount = value }

    /**
     * This is the only place that sets isLoading to false; a response that is observed but not
     * followed by this call leaves the loading state on.
     */
    fun stopLoading() {
        _isLoading.value = false
    }
}
