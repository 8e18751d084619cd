/*
 * Keeps the inspection wizard's state and starts the server calls that its steps trigger and
 * observe. Each request raises a loading flag through setLoading and runs a repository call in
 * viewModelScope; results arrive on the repository LiveData exposed here, stopLoading lowers a
 * flag, and the reset functions ask the repository to reset a result. updateSettings alone
 * rebuilds the step queue, side defect lists, general photos, equipment and business tasks from
 * the server. Later calls read ids from the setters, so car and type must be set before
 * createCarInspection, and an inspection id before any inspection call.
 */
package ru.bratanor.respect.domain.car_inspection.master

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.CarInspectionApproveInspectionResponse
import ru.bratanor.respect.data.remote.models.CarInspectionCarsListResponse
import ru.bratanor.respect.data.remote.models.CarInspectionCreateResponse
import ru.bratanor.respect.data.remote.models.CarInspectionDeleteDefectResponse
import ru.bratanor.respect.data.remote.models.CarInspectionPingResponse
import ru.bratanor.respect.data.remote.models.CarInspectionSettingsData
import ru.bratanor.respect.data.remote.models.CarInspectionSettingsResponse
import ru.bratanor.respect.data.remote.models.CarInspectionSubmitOdometerResponse
import ru.bratanor.respect.data.remote.models.CarInspectionSubmitResponse
import ru.bratanor.respect.data.remote.models.CarInspectionUploadGeneralPhotoResponse
import ru.bratanor.respect.data.remote.models.CarInspectionUploadNewDefectResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.CarInspectionArgs

/**
 * State of the inspection wizard, shared by CarInspectionFragment and every step it hosts. Defect
 * points keep the view's reference coordinates (outPointX/Y), which are what the server stores.
 */
class CarInspectionViewModel(
    private val userRepository: UserRepository,
    val args: CarInspectionArgs
) : ViewModel() {
    /**
     * The repository's LiveData objects are exposed directly, so every observer of this view model
     * sees the results the repository holds.
     */
    val carsList: LiveData<CarInspectionCarsListResponse> = userRepository.carInspectionCarsListResponse
    val createInspection: LiveData<CarInspectionCreateResponse> = userRepository.carInspectionCreateResponse
    val inspectionSettings: LiveData<CarInspectionSettingsResponse> = userRepository.carInspectionSettingsResponse
    val submitOdometer: LiveData<CarInspectionSubmitOdometerResponse> = userRepository.carInspectionSubmitOdometerResponse
    val uploadGeneral: LiveData<CarInspectionUploadGeneralPhotoResponse> = userRepository.carInspectionUploadGeneralPhotoResponse
    val uploadDefect: LiveData<CarInspectionUploadNewDefectResponse> = userRepository.carInspectionAddNewDefectResponse
    val deleteDefect: LiveData<CarInspectionDeleteDefectResponse> = userRepository.carInspectionDeleteDefectResponse
    val submit: LiveData<CarInspectionSubmitResponse> = userRepository.carInspectionSubmitResponse
    val approveInspection: LiveData<CarInspectionApproveInspectionResponse> = userRepository.carInspectionApproveInspection
    val ping: LiveData<CarInspectionPingResponse> = userRepository.carInspectionPingResponse

    /**
     * Starts with a default status; setLoading replaces it with a copy that changes a single flag.
     */
    private val _isLoading = MutableLiveData(CarInspectionLoadingStatus())
    val isLoading: LiveData<CarInspectionLoadingStatus> = _isLoading

    // Fields, not properties: the steps both assign them and call the set* functions below.
    @JvmField var currentInspectionId: String = ""
    @JvmField var currentCarId: String = ""
    @JvmField var currentInspectionType: InspectionType = InspectionType.ROUTINE
    @JvmField var currentPhoto: CarInspectionPhoto? = null
    @JvmField var photoDoneMoveToNext: Boolean = false
    /**
     * The pending defect that uploadPhoto attaches to a defect photo; while it is null, defect
     * photos aren't sent.
     */
    var currentDefectPoint: CarInspectionDefectDomain? = null

    /**
     * Its last entry is the view a photo belongs to in uploadPhoto; when it is empty, no photo is
     * sent.
     */
    val currentViewStack = mutableListOf<CarInspectionView>()
    var goGeneralResults = false
    var isEditable = true
    var canApprove = false
    var approveAgree = false
    var waitingForUser = false
    var odometerSubmitted = false
    var odometerValue = 0
    /**
     * Number of equipment items whose after-inspection status differs, kept current by
     * calculateEquipmentDiff.
     */
    var equipmentDiff = 0

    var availableViewsInfo = AvailableViews()
    /** Tags of the steps in order; each outer side is followed by its "<side>_defect" step. */
    val availableViewsQueue = mutableListOf<String>()
    /**
     * Maps a view to its photo URL, or to "uploading" while uploadPhoto's general upload for that
     * view is under way.
     */
    val generalPhotos = mutableMapOf<CarInspectionView, String>()
    val newDefectsCount = mutableMapOf<CarInspectionView, Int>()
    /**
     * updateSettings resets both maps to false and 0 for each outer side.
     */
    val measuredSizes = mutableMapOf<CarInspectionView, Boolean>()
    /**
     * Defect lists for each outer side, reached through pointsOf and refilled from the server by
     * updateSettings.
     */
    val frontViewPoints = mutableListOf<CarInspectionDefectDomain>()
    val backViewPoints = mutableListOf<CarInspectionDefectDomain>()
    val leftViewPoints = mutableListOf<CarInspectionDefectDomain>()
    val rightViewPoints = mutableListOf<CarInspectionDefectDomain>()
    val topViewPoints = mutableListOf<CarInspectionDefectDomain>()
    val equipments = mutableListOf<CarInspectionEquipmentType>()
    val businessTasks = mutableListOf<CarInspectionBusinessTaskType>()

    init {
        // The cars list is fetched only for a new inspection; the flag is raised before launch so
        // observers see loading before any result.
        if (args.isNew) {
            setLoading(CarInspectionLoadingParams.CARS_LIST, true)
            viewModelScope.launch { userRepository.getCarInspectionCarsList(args.parkId, args.userId) }
        }
    }

    fun setCurrentCarId(carId: String) {
        currentCarId = carId
    }

    fun setCurrentInspectionId(inspectionId: String) {
        currentInspectionId = inspectionId
    }

    fun setCurrentInspectionType(type: InspectionType) {
        currentInspectionType = type
    }

    fun setCurrentPhoto(photo: CarInspectionPhoto?) {
        currentPhoto = photo
    }

    fun setPhotoDoneMoveToNext(move: Boolean) {
        photoDoneMoveToNext = move
    }

    /**
     * Reads currentCarId and currentInspectionType, so both must be set first; an empty car id is
     * sent as it is.
     */
    fun createCarInspection() {
        setLoading(CarInspectionLoadingParams.CREATE_SETTINGS, true)
        viewModelScope.launch {
            userRepository.createCarInspection(args.parkId, args.userId, currentCarId, currentInspectionType.value)
        }
    }

    /**
     * Needs currentInspectionId set first; it shares the CREATE_SETTINGS flag with
     * createCarInspection, so a single stopLoading clears loading for both.
     */
    fun getCarInspectionSettings() {
        setLoading(CarInspectionLoadingParams.CREATE_SETTINGS, true)
        viewModelScope.launch {
            userRepository.getCarInspectionSettings(args.parkId, args.userId, currentInspectionId)
        }
    }

    /** Fills the steps from the server's settings: views, photos, defects, equipment, tasks, odometer. */
    fun updateSettings(data: CarInspectionSettingsData?) {
        // Null settings leave every field as it was.
        data ?: return
        // Lowercased with Locale.ROOT so the match doesn't change with the device locale, for
        // example a Turkish dotless i.
        val type = data.type.lowercase(Locale.ROOT)
        // Containment is checked in order, so type text containing both markers becomes ROUTINE,
        // and text matching neither falls back to SUPPLY.
        currentInspectionType = when {
            "плановый" in type || InspectionType.ROUTINE.value in type -> InspectionType.ROUTINE
            "возврат" in type || InspectionType.RETURN.value in type -> InspectionType.RETURN
            else -> InspectionType.SUPPLY
        }
        // Editable only when approval isn't offered and neither signature exists; a null
        // can_approve counts as not offered.
        isEditable = data.can_approve != true && data.signs?.user_sign == null && data.signs?.user_responsible_sign == null
        // An odometer value that doesn't parse as Int leaves odometerValue and odometerSubmitted
        // unchanged.
        data.odometer_value?.toIntOrNull()?.let {
            odometerValue = it
            odometerSubmitted = true
        }
        val tags = data.photo_types.orEmpty().map { it.file_name }
        availableViewsQueue.clear()
        // Example: tags front, dashboard, back give the queue front, front_defect, dashboard,
        // back, back_defect; top gets no defect step because it isn't in SIDES.
        tags.forEach {
            availableViewsQueue.add(it)
            if (it in SIDES) availableViewsQueue.add("${it}_defect")
        }
        // Each defect flag mirrors its side's flag, so a side and its defect step are always
        // offered together.
        availableViewsInfo = AvailableViews(
            front = "front" in tags, frontDefect = "front" in tags, left = "left" in tags, leftDefect = "left" in tags,
            back = "back" in tags, backDefect = "back" in tags, right = "right" in tags, rightDefect = "right" in tags,
            top = "top" in tags, frontDriver = "front_driver" in tags, frontPassenger = "front_passenger" in tags,
            dashboard = "dashboard" in tags, backPassenger = "back_passenger" in tags, additional = "additional" in tags,
            trunk = "trunk" in tags, engine = "engine" in tags
        )
        generalPhotos.clear()
        // Only non-null URLs whose tag matches a CarInspectionView are kept; the rest are skipped
        // silently.
        data.general_photos?.let { photos ->
            listOf(
                "front" to photos.front, "back" to photos.back, "left" to photos.left, "right" to photos.right,
                "front_driver" to photos.front_driver, "front_passenger" to photos.front_passenger,
                "dashboard" to photos.dashboard, "back_passenger" to photos.back_passenger,
                "additional" to photos.additional, "trunk" to photos.trunk, "engine" to photos.engine
            ).forEach { (tag, url) -> if (url != null) getCarViewByTag(tag)?.let { generalPhotos[it] = url } }
        }
        val defects = data.current_defects
        // Each outer side's list is cleared and refilled from the server, so points added locally
        // before this call are dropped; the side's measured flag and new-defect count are reset
        // too.
        listOf(
            Triple(CarInspectionView.FRONT, frontViewPoints, defects?.front), Triple(CarInspectionView.BACK, backViewPoints, defects?.back),
            Triple(CarInspectionView.LEFT, leftViewPoints, defects?.left), Triple(CarInspectionView.RIGHT, rightViewPoints, defects?.right),
            Triple(CarInspectionView.TOP, topViewPoints, defects?.top)
        ).forEach { (view, points, remote) ->
            points.clear()
            remote?.forEach { points.add(it.toDomainDefect()) }
            measuredSizes[view] = false
            newDefectsCount[view] = 0
        }
        equipments.clear()
        // Flattens the groups into a Title row followed by that group's Item rows, in the
        // iteration order of current_equipment's values.
        data.current_equipment?.values?.forEach { group ->
            equipments.add(CarInspectionEquipmentType.Title(group.group_name))
            group.items?.forEach { equipments.add(CarInspectionEquipmentType.Item(it)) }
        }
        // Recomputed here because the equipment list was just replaced.
        calculateEquipmentDiff()
        businessTasks.clear()
        // Any type other than checkbox, single or multiple becomes a text input, and missing items
        // become an empty choice list.
        data.business_tasks?.mapTo(businessTasks) {
            when (it.type) {
                "checkbox" -> CarInspectionBusinessTaskType.Checkbox(it.title)
                "single" -> CarInspectionBusinessTaskType.SingleItem(it.title, it.items.orEmpty())
                "multiple" -> CarInspectionBusinessTaskType.MultipleItem(it.title, it.items.orEmpty())
                else -> CarInspectionBusinessTaskType.Input(it.title)
            }
        }
    }

    /**
     * Example: an item with status true and status_after false counts; one whose status_after is
     * null or equal to status doesn't.
     */
    fun calculateEquipmentDiff() {
        equipmentDiff = equipments.count {
            it is CarInspectionEquipmentType.Item && it.item.status_after != null && it.item.status_after != it.item.status
        }
    }

    /**
     * Searches all views in order; an unknown tag gives null.
     */
    fun getCarViewByTag(tag: String): CarInspectionView? = CarInspectionView.values().firstOrNull { it.tag == tag }

    /**
     * Only the five outer sides own defect lists; any other view, or null, gives null, which turns
     * the update and delete below into no-ops.
     */
    private fun pointsOf(view: CarInspectionView?) = when (view) {
        CarInspectionView.FRONT -> frontViewPoints
        CarInspectionView.BACK -> backViewPoints
        CarInspectionView.LEFT -> leftViewPoints
        CarInspectionView.RIGHT -> rightViewPoints
        CarInspectionView.TOP -> topViewPoints
        else -> null
    }

    fun updateDefectId(defectId: String, view: CarInspectionView?, x: Float, y: Float) {
        // Finds the point by exact float equality of its reference coordinates and changes only
        // the first match.
        pointsOf(view)?.firstOrNull { it.outPointX == x && it.outPointY == y }?.defectId = defectId
    }

    fun deleteErrorDefect(view: CarInspectionView?, x: Float, y: Float) {
        // Removes only the first point at those reference coordinates; with no match the list
        // stays unchanged.
        pointsOf(view)?.let { points -> points.firstOrNull { it.outPointX == x && it.outPointY == y }?.let { points.remove(it) } }
    }

    fun submitOdometer(value: Int) {
        // The value is stored before the request, and nothing here resets it if the request fails.
        odometerValue = value
        setLoading(CarInspectionLoadingParams.SUBMIT_ODOMETER, true)
        viewModelScope.launch {
            userRepository.submitCarInspectionOdometer(args.parkId, args.userId, currentInspectionId, value.toString())
        }
    }

    /**
     * Sends the photo just taken: a defect photo with the pending defect and its point on the
     * current view, a general photo under the current view's tag.
     */
    fun uploadPhoto() {
        // With no photo or no current view, nothing is sent and no loading flag is raised.
        val photo = currentPhoto ?: return
        val view = currentViewStack.lastOrNull() ?: return
        viewModelScope.launch {
            if (photo.isDefect) {
                // A defect photo without a pending defect point is not sent.
                currentDefectPoint?.let {
                    userRepository.uploadCarInspectionDefect(
                        args.parkId, args.userId, currentInspectionId, photo.photoBase64, it.comment, it.area,
                        view.tag, it.defectGrade, it.outPointX, it.outPointY
                    )
                }
            } else {
                // Marks the view's photo as pending before the request starts.
                generalPhotos[view] = "uploading"
                userRepository.uploadCarInspectionGeneralPhoto(args.parkId, args.userId, currentInspectionId, view.tag, photo.photoBase64)
            }
        }
    }

    fun deleteRemoteDefect(defect: CarInspectionDefectDomain) {
        // The side is the one whose list contains the defect by equals; a defect found in no side
        // list sends nothing.
        val view = listOf(CarInspectionView.FRONT, CarInspectionView.BACK, CarInspectionView.LEFT, CarInspectionView.RIGHT, CarInspectionView.TOP)
            .firstOrNull { pointsOf(it)?.contains(defect) == true } ?: return
        viewModelScope.launch {
            userRepository.deleteCarInspectionDefect(
                args.parkId, args.userId, currentInspectionId, defect.defectId, view.tag, defect.area, defect.comment,
                defect.outPointX, defect.outPointY
            )
        }
    }

    fun carInspectionSubmit(sign: String, comment: String) {
        setLoading(CarInspectionLoadingParams.SUBMIT, true)
        // Equipment is sent as item id to after-inspection status, with an unset status_after sent
        // as false; a repeated id keeps its last value.
        val equipment = equipments.filterIsInstance<CarInspectionEquipmentType.Item>().associate { it.item.id to (it.item.status_after ?: false) }
        viewModelScope.launch {
            userRepository.submitCarInspection(args.parkId, args.userId, currentInspectionId, sign, comment, equipment)
        }
    }

    fun approveInspection(agree: Boolean, sign: String? = null) {
        // The choice is recorded before the request, so it is already set when the result arrives.
        approveAgree = agree
        setLoading(CarInspectionLoadingParams.APPROVE, true)
        viewModelScope.launch {
            userRepository.approveCarInspection(args.parkId, args.userId, currentInspectionId, agree, sign)
        }
    }

    /** Called by the finish step's polling job off the main thread: it only enqueues the call. */
    fun ping() = userRepository.pingCarInspection(args.parkId, args.userId, currentInspectionId)

    fun stopLoading(loadingParam: CarInspectionLoadingParams) = setLoading(loadingParam, false)

    /**
     * Uses the LiveData value setter, so it must run on the main thread; the when covers every
     * CarInspectionLoadingParams value, so a new param needs its own branch and status field.
     */
    private fun setLoading(param: CarInspectionLoadingParams, value: Boolean) {
        val status = _isLoading.value ?: CarInspectionLoadingStatus()
        _isLoading.value = when (param) {
            CarInspectionLoadingParams.CARS_LIST -> status.copy(carsList = value)
            CarInspectionLoadingParams.CREATE_SETTINGS -> status.copy(createSettings = value)
            CarInspectionLoadingParams.SUBMIT -> status.copy(submit = value)
            CarInspectionLoadingParams.APPROVE -> status.copy(approve = value)
            CarInspectionLoadingParams.SUBMIT_ODOMETER -> status.copy(submitOdometer = value)
        }
    }

    /**
     * Each of these asks the repository to reset the result behind the matching LiveData above.
     */
    fun resetCarsList() = userRepository.resetCarInspectionCarsList()
    fun resetCreateInspection() = userRepository.resetCarInspectionCreate()
    fun resetInspectionSettings() = userRepository.resetCarInspectionSettings()
    fun resetOdometer() = userRepository.resetCarInspectionSubmitOdometer()
    fun resetUploadGeneralPhoto() = userRepository.resetCarInspectionUploadGeneralPhoto()
    fun resetUploadDefectPhoto() = userRepository.resetCarInspectionUploadDefect()
    fun resetDeleteDefect() = userRepository.resetCarInspectionDeleteDefect()
    fun resetSubmit() = userRepository.resetCarInspectionSubmit()
    fun resetApproveInspection() = userRepository.resetCarInspectionApprove()
    fun resetPing() = userRepository.resetCarInspectionPing()

    private companion object {
        // Sides that get a "<side>_defect" step; top has a defect list but no such step.
        val SIDES = listOf("front", "back", "left", "right")
    }
}
