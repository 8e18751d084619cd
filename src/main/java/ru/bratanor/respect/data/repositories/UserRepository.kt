/*
 * Reaches the fleet API for the driver screens: parks, profile, shifts, trips, inspections,
 * payments, chats, news and more. Most calls build a body that carries the stored token and a
 * millisecond timestamp, send it on network, the client chosen by CURRENT_API_KEY, and hand the
 * answer to a Callback class; calls without such a class use postTo. A few suspend calls go
 * through the shared ktor client and return a Result. Screens observe the public LiveData and
 * clear a field with its reset method once they have handled it, and getRepository keeps a single
 * instance.
 */
package ru.bratanor.respect.data.repositories

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.appmetrica.analytics.AppMetrica
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.db.AppDatabase
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.ApiServiceSavePushToken
import ru.bratanor.respect.data.remote.apiUrl
import ru.bratanor.respect.data.remote.models.*
import ru.bratanor.respect.utils.APP_ID
import ru.bratanor.respect.utils.APP_STORE_NAME
import ru.bratanor.respect.utils.APP_VERSION_NAME
import ru.bratanor.respect.utils.AUTH_TOKEN_KEY
import ru.bratanor.respect.utils.CURRENT_API_KEY
import ru.bratanor.respect.utils.DEVICE_ID_KEY
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.appLanguage
import ru.bratanor.respect.utils.safeCall

/**
 * Used only by getIpTurnover and submitIpLead through the ktor post helper, so the api/test-api
 * switch does not apply to them.
 */
private const val BASE_URL_IP_LEADS = "https://api-ip-leads.fleet-backend.example/api/v1"
/**
 * The base for the two suspend v2 calls; like BASE_URL_IP_LEADS it bypasses network, so it does
 * not follow the test-host switch.
 */
private const val BASE_URL_V2 = "https://api.fleet-backend.example/v2"

/** The app languages; some Callback classes compare appLanguage with UserLanguage.ru.name. */
enum class UserLanguage { ru, en }

/**
 * The screens' one way to the fleet API. Each call builds its body (auth token from the preferences)
 * and enqueues its Callback class, which posts the answer to the matching LiveData here.
 */
class UserRepository internal constructor(
    private val apiService: ApiInterface,
    private val apiServiceTest: ApiInterface,
    val database: AppDatabase,
    private val sharedPrefs: SharedPreferences
) {
    /**
     * Fields marked internal can be written with postValue by the Callback classes of this
     * package. Private ones are written only in this class, mostly by postTo. Each public LiveData
     * or getter is a read-only view of the field above it.
     */
    internal val _activeTopsResponse = MutableLiveData<ActiveTopsResponse>()
    val activeTopsResponse: LiveData<ActiveTopsResponse> = _activeTopsResponse
    internal val _addNewPayoutRequisitesResponse = MutableLiveData<AddNewPayoutRequisitesResponse>()
    val addNewPayoutRequisitesResponse: LiveData<AddNewPayoutRequisitesResponse> = _addNewPayoutRequisitesResponse
    internal val _addUserResponse = MutableLiveData<AddUserResponse>()
    val addUserResponse: LiveData<AddUserResponse> = _addUserResponse
    internal val _allNewsConfirmedResponse = MutableLiveData<AllNewsConfirmedResponse>()
    val allNewsConfirmedResponse: LiveData<AllNewsConfirmedResponse> = _allNewsConfirmedResponse
    internal val _autoRegListResponse = MutableLiveData<AutoRegListResponse>()
    val autoRegListResponse: LiveData<AutoRegListResponse> = _autoRegListResponse
    internal val _autoRegistrationDataResponse = MutableLiveData<AutoRegistrationDataResponse>()
    fun getAutoRegistrationDataResponse(): LiveData<AutoRegistrationDataResponse> = _autoRegistrationDataResponse
    /**
     * Private because only the postTo in submitAutoRegistration writes it.
     */
    private val _autoRegistrationSubmitResponse = MutableLiveData<SubmitAutoRegistrationResponse>()
    fun getAutoRegistrationSubmitResponse(): LiveData<SubmitAutoRegistrationResponse> = _autoRegistrationSubmitResponse
    /**
     * Has the same response type as _parkContactsResponse, which getParkContacts fills through
     * postTo; the two fields are separate.
     */
    internal val _brandContactsResponse = MutableLiveData<ParkContactsResponse>()
    fun getBrandContactsResponse(): LiveData<ParkContactsResponse> = _brandContactsResponse
    internal val _carInspectionAddNewDefectResponse = MutableLiveData<CarInspectionUploadNewDefectResponse>()
    val carInspectionAddNewDefectResponse: LiveData<CarInspectionUploadNewDefectResponse> = _carInspectionAddNewDefectResponse
    internal val _carInspectionApproveInspection = MutableLiveData<CarInspectionApproveInspectionResponse>()
    val carInspectionApproveInspection: LiveData<CarInspectionApproveInspectionResponse> = _carInspectionApproveInspection
    internal val _carInspectionCarsListResponse = MutableLiveData<CarInspectionCarsListResponse>()
    val carInspectionCarsListResponse: LiveData<CarInspectionCarsListResponse> = _carInspectionCarsListResponse
    internal val _carInspectionCreateResponse = MutableLiveData<CarInspectionCreateResponse>()
    val carInspectionCreateResponse: LiveData<CarInspectionCreateResponse> = _carInspectionCreateResponse
    internal val _carInspectionDeleteDefectResponse = MutableLiveData<CarInspectionDeleteDefectResponse>()
    val carInspectionDeleteDefectResponse: LiveData<CarInspectionDeleteDefectResponse> = _carInspectionDeleteDefectResponse
    internal val _carInspectionPingResponse = MutableLiveData<CarInspectionPingResponse>()
    val carInspectionPingResponse: LiveData<CarInspectionPingResponse> = _carInspectionPingResponse
    internal val _carInspectionSettingsResponse = MutableLiveData<CarInspectionSettingsResponse>()
    val carInspectionSettingsResponse: LiveData<CarInspectionSettingsResponse> = _carInspectionSettingsResponse
    internal val _carInspectionSubmitOdometerResponse = MutableLiveData<CarInspectionSubmitOdometerResponse>()
    val carInspectionSubmitOdometerResponse: LiveData<CarInspectionSubmitOdometerResponse> = _carInspectionSubmitOdometerResponse
    internal val _carInspectionSubmitResponse = MutableLiveData<CarInspectionSubmitResponse>()
    val carInspectionSubmitResponse: LiveData<CarInspectionSubmitResponse> = _carInspectionSubmitResponse
    internal val _carInspectionUploadGeneralPhotoResponse = MutableLiveData<CarInspectionUploadGeneralPhotoResponse>()
    val carInspectionUploadGeneralPhotoResponse: LiveData<CarInspectionUploadGeneralPhotoResponse> = _carInspectionUploadGeneralPhotoResponse
    internal val _carInspectionsListResponse = MutableLiveData<CarInspectionsListResponse>()
    val carInspectionsListResponse: LiveData<CarInspectionsListResponse> = _carInspectionsListResponse
    internal val _changeCarSettingsResponse = MutableLiveData<ChangeCarSettingsResponse>()
    val changeCarSettingsResponse: LiveData<ChangeCarSettingsResponse> = _changeCarSettingsResponse
    internal val _changePayoutRequisitesResponse = MutableLiveData<ChangePayoutRequisitesResponse>()
    val changePayoutRequisitesResponse: LiveData<ChangePayoutRequisitesResponse> = _changePayoutRequisitesResponse
    internal val _chatCompleteResponse = MutableLiveData<ChatCompleteResponse>()
    val chatCompleteResponse: LiveData<ChatCompleteResponse> = _chatCompleteResponse
    internal val _chatCreateResponse = MutableLiveData<ChatCreateResponse>()
    val chatCreateResponse: LiveData<ChatCreateResponse> = _chatCreateResponse
    internal val _chatDeleteMessageResponse = MutableLiveData<ChatDeleteMessageResponse>()
    val chatDeleteMessageResponse: LiveData<ChatDeleteMessageResponse> = _chatDeleteMessageResponse
    internal val _chatEditMessageResponse = MutableLiveData<ChatEditMessageResponse>()
    val chatEditMessageResponse: LiveData<ChatEditMessageResponse> = _chatEditMessageResponse
    internal val _chatInfoResponse = MutableLiveData<ChatInfoResponse>()
    val chatInfoResponse: LiveData<ChatInfoResponse> = _chatInfoResponse
    internal val _chatMessagesListResponse = MutableLiveData<ChatMessagesListResponse>()
    val chatMessagesListResponse: LiveData<ChatMessagesListResponse> = _chatMessagesListResponse
    internal val _chatRatingResponse = MutableLiveData<ChatRatingResponse>()
    val chatRatingResponse: LiveData<ChatRatingResponse> = _chatRatingResponse
    internal val _chatSendMessageResponse = MutableLiveData<ChatSendMessageResponse>()
    val chatSendMessageResponse: LiveData<ChatSendMessageResponse> = _chatSendMessageResponse
    internal val _chatsListResponse = MutableLiveData<ChatsListResponse>()
    val chatsListResponse: LiveData<ChatsListResponse> = _chatsListResponse
    internal val _checkOdometerResponse = MutableLiveData<OpenShiftCheckOdometerResponse>()
    val checkOdometerResponse: LiveData<OpenShiftCheckOdometerResponse> = _checkOdometerResponse
    internal val _checkPasswordResponse = MutableLiveData<CheckSecuritySettingsPasswordResponse>()
    val checkPasswordResponse: LiveData<CheckSecuritySettingsPasswordResponse> = _checkPasswordResponse
    internal val _closeShiftResponse = MutableLiveData<CloseShiftResponse>()
    val closeShiftResponse: LiveData<CloseShiftResponse> = _closeShiftResponse
    internal val _confirmReadNewsResponse = MutableLiveData<ConfirmReadNewsResponse>()
    val confirmReadNewsResponse: LiveData<ConfirmReadNewsResponse> = _confirmReadNewsResponse
    internal val _deletePayoutRequisitesResponse = MutableLiveData<DeletePayoutRequisitesResponse>()
    val deletePayoutRequisitesResponse: LiveData<DeletePayoutRequisitesResponse> = _deletePayoutRequisitesResponse
    /**
     * resetAuth writes _resetAuthResponse, not this field, so an observer of one never sees the
     * other's answer. This one is cleared by resetKillAuth and resetMenuFragment.
     */
    internal val _killVerificationAuthResponse = MutableLiveData<KillVerificationAuthResponse>()
    val killVerificationAuthResponse: LiveData<KillVerificationAuthResponse> = _killVerificationAuthResponse
    internal val _resetAuthResponse = MutableLiveData<KillVerificationAuthResponse>()
    val resetAuthResponse: LiveData<KillVerificationAuthResponse> = _resetAuthResponse
    internal val _knowledgeBaseDetailResponse = MutableLiveData<KnowledgeBaseDetailResponse>()
    val knowledgeBaseDetailResponse: LiveData<KnowledgeBaseDetailResponse> = _knowledgeBaseDetailResponse
    internal val _knowledgeBaseSearchResponse = MutableLiveData<KnowledgeBaseSearchResponse>()
    val knowledgeBaseSearchResponse: LiveData<KnowledgeBaseSearchResponse> = _knowledgeBaseSearchResponse
    /** Answers of the calls without a Callback class: news, knowledge tree, chat files, tops name. */
    private val _newsListResponse = MutableLiveData<NewsListResponse>()
    val newsListResponse: LiveData<NewsListResponse> = _newsListResponse
    private val _newsDetailResponse = MutableLiveData<NewsDetailResponse>()
    val newsDetailResponse: LiveData<NewsDetailResponse> = _newsDetailResponse
    private val _knowledgeBaseTreeResponse = MutableLiveData<KnowledgeBaseTreeResponse>()
    val knowledgeBaseTreeResponse: LiveData<KnowledgeBaseTreeResponse> = _knowledgeBaseTreeResponse
    private val _chatUploadAttachmentResponse = MutableLiveData<ChatUploadAttachmentResponse>()
    val chatUploadAttachmentResponse: LiveData<ChatUploadAttachmentResponse> = _chatUploadAttachmentResponse
    private val _topsHideNameResponse = MutableLiveData<TopHideNameResponse>()
    val topsHideNameResponse: LiveData<TopHideNameResponse> = _topsHideNameResponse
    internal val _openShiftResponse = MutableLiveData<OpenShiftResponse>()
    val openShiftResponse: LiveData<OpenShiftResponse> = _openShiftResponse
    private val _parkChatTitlesResponse = MutableLiveData<ParkChatTitlesResponse>()
    val parkChatTitlesResponse: LiveData<ParkChatTitlesResponse> = _parkChatTitlesResponse
    /**
     * Filled by getParkContacts through postTo and read through getParkContactsResponse.
     */
    private val _parkContactsResponse = MutableLiveData<ParkContactsResponse>()
    fun getParkContactsResponse(): LiveData<ParkContactsResponse> = _parkContactsResponse
    internal val _parkSuccessDialogEnabledResponse = MutableLiveData<ParkSuccessDialogEnabledResponse>()
    fun getParkSuccessDialogEnabledResponse(): LiveData<ParkSuccessDialogEnabledResponse> = _parkSuccessDialogEnabledResponse
    internal val _parkUserDetailCheckSignDocumentsSMSResponse = MutableLiveData<ParkUserDetailSignDocumentsCheckSMSResponse>()
    val parkUserDetailCheckSignDocumentsSMSResponse: LiveData<ParkUserDetailSignDocumentsCheckSMSResponse> = _parkUserDetailCheckSignDocumentsSMSResponse
    internal val _parkUserDetailResponse = MutableLiveData<ParkUserDetailResponse>()
    val parkUserDetailResponse: LiveData<ParkUserDetailResponse> = _parkUserDetailResponse
    internal val _parkUserDetailSendSignDocumentsSMSResponse = MutableLiveData<ParkUserDetailSignDocumentsSendSMSResponse>()
    val parkUserDetailSendSignDocumentsSMSResponse: LiveData<ParkUserDetailSignDocumentsSendSMSResponse> = _parkUserDetailSendSignDocumentsSMSResponse
    internal val _parkUserDetailSignDocumentsResponse = MutableLiveData<ParkUserDetailSignDocumentsResponse>()
    val parkUserDetailSignDocumentsResponse: LiveData<ParkUserDetailSignDocumentsResponse> = _parkUserDetailSignDocumentsResponse
    internal val _parksListResponse = MutableLiveData<ParksListResponse>()
    val parksListResponse: LiveData<ParksListResponse> = _parksListResponse
    internal val _partnerProgramAttachPromocode = MutableLiveData<PartnerProgramAttachPromocodeResponse>()
    val partnerProgramAttachPromocode: LiveData<PartnerProgramAttachPromocodeResponse> = _partnerProgramAttachPromocode
    internal val _partnerProgramResponse = MutableLiveData<PartnerProgramResponse>()
    val partnerProgramResponse: LiveData<PartnerProgramResponse> = _partnerProgramResponse
    internal val _partnerProgramStatsResponse = MutableLiveData<PartnerProgramStatsResponse>()
    fun getPartnerProgramStatsResponse(): LiveData<PartnerProgramStatsResponse> = _partnerProgramStatsResponse
    internal val _payoutCommissionResponse = MutableLiveData<PayoutCommissionResponse>()
    val payoutCommissionResponse: LiveData<PayoutCommissionResponse> = _payoutCommissionResponse
    internal val _payoutSettingsResponse = MutableLiveData<PayoutSettingsResponse>()
    val payoutSettingsResponse: LiveData<PayoutSettingsResponse> = _payoutSettingsResponse
    internal val _payoutsListResponse = MutableLiveData<PayoutsListResponse>()
    val payoutsListResponse: LiveData<PayoutsListResponse> = _payoutsListResponse
    internal val _penaltiesListResponse = MutableLiveData<PenaltiesListResponse>()
    val penaltiesListResponse: LiveData<PenaltiesListResponse> = _penaltiesListResponse
    internal val _penaltyDetailResponse = MutableLiveData<PenaltyDetailResponse>()
    val penaltyDetailResponse: LiveData<PenaltyDetailResponse> = _penaltyDetailResponse
    internal val _photocontrolDetailResponse = MutableLiveData<PhotocontrolDetailResponse>()
    val photocontrolDetailResponse: LiveData<PhotocontrolDetailResponse> = _photocontrolDetailResponse
    internal val _photocontrolSettingsResponse = MutableLiveData<PhotocontrolSettingsResponse>()
    val photocontrolSettingsResponse: LiveData<PhotocontrolSettingsResponse> = _photocontrolSettingsResponse
    /**
     * This field and the next are written only by postTo, in submitPhotocontrol and
     * uploadPhotocontrolCarPhoto.
     */
    private val _photocontrolSubmitResponse = MutableLiveData<PhotocontrolSubmitResponse>()
    val photocontrolSubmitResponse: LiveData<PhotocontrolSubmitResponse> = _photocontrolSubmitResponse
    private val _photocontrolUploadCarPhotoResponse = MutableLiveData<PhotocontrolUploadCarPhotoResponse>()
    val photocontrolUploadCarPhotoResponse: LiveData<PhotocontrolUploadCarPhotoResponse> = _photocontrolUploadCarPhotoResponse
    internal val _photocontrolsListResponse = MutableLiveData<PhotocontrolsListResponse>()
    fun getPhotocontrolsListResponse(): LiveData<PhotocontrolsListResponse> = _photocontrolsListResponse
    /**
     * Has the same type and endpoint as _saveProfileSettingsPhotoResponse, but only
     * uploadProfilePhoto writes here; the other field is internal and separate.
     */
    private val _profilePhotoResponse = MutableLiveData<SaveProfileSettingsPhotoResponse>()
    val profilePhotoResponse: LiveData<SaveProfileSettingsPhotoResponse> = _profilePhotoResponse
    internal val _profileSettingsPhotosResponse = MutableLiveData<ProfileSettingsPhotosResponse>()
    val profileSettingsPhotosResponse: LiveData<ProfileSettingsPhotosResponse> = _profileSettingsPhotosResponse
    internal val _profileSettingsResponse = MutableLiveData<ProfileSettingsResponse>()
    val profileSettingsResponse: LiveData<ProfileSettingsResponse> = _profileSettingsResponse
    internal val _regularPaymentsResponse = MutableLiveData<RegularPaymentsResponse>()
    val regularPaymentsResponse: LiveData<RegularPaymentsResponse> = _regularPaymentsResponse
    internal val _rentalAgreementCheckCodeResponse = MutableLiveData<RentalAgreementCheckCodeResponse>()
    val rentalAgreementCheckCodeResponse: LiveData<RentalAgreementCheckCodeResponse> = _rentalAgreementCheckCodeResponse
    internal val _rentalAgreementDetailDocumentsResponse = MutableLiveData<RentalAgreementDocumentsResponse>()
    val rentalAgreementDetailDocumentsResponse: LiveData<RentalAgreementDocumentsResponse> = _rentalAgreementDetailDocumentsResponse
    internal val _rentalAgreementDetailResponse = MutableLiveData<RentalAgreementDetailResponse>()
    val rentalAgreementDetailResponse: LiveData<RentalAgreementDetailResponse> = _rentalAgreementDetailResponse
    internal val _rentalAgreementResponse = MutableLiveData<RentalAgreementResponse>()
    val rentalAgreementResponse: LiveData<RentalAgreementResponse> = _rentalAgreementResponse
    internal val _rentalAgreementSignDocumentsResponse = MutableLiveData<RentalAgreementSignDocumentsResponse>()
    val rentalAgreementSignDocumentsResponse: LiveData<RentalAgreementSignDocumentsResponse> = _rentalAgreementSignDocumentsResponse
    internal val _replenishBalanceInfoResponse = MutableLiveData<ReplenishBalanceInfoResponse>()
    val replenishBalanceInfoResponse: LiveData<ReplenishBalanceInfoResponse> = _replenishBalanceInfoResponse
    internal val _replenishBalanceResponse = MutableLiveData<ReplenishBalanceResponse>()
    val replenishBalanceResponse: LiveData<ReplenishBalanceResponse> = _replenishBalanceResponse
    internal val _deleteSavedCardResponse = MutableLiveData<ReplenishBalanceDeleteSavedCardResponse>()
    val deleteSavedCardResponse: LiveData<ReplenishBalanceDeleteSavedCardResponse> = _deleteSavedCardResponse
    internal val _requestPayoutResponse = MutableLiveData<RequestPayoutResponse>()
    val requestPayoutResponse: LiveData<RequestPayoutResponse> = _requestPayoutResponse
    internal val _savePayoutSettingsResponse = MutableLiveData<SavePayoutSettingsResponse>()
    val savePayoutSettingsResponse: LiveData<SavePayoutSettingsResponse> = _savePayoutSettingsResponse
    /**
     * Separate from _profilePhotoResponse, which only uploadProfilePhoto writes.
     */
    internal val _saveProfileSettingsPhotoResponse = MutableLiveData<SaveProfileSettingsPhotoResponse>()
    val saveProfileSettingsPhotoResponse: LiveData<SaveProfileSettingsPhotoResponse> = _saveProfileSettingsPhotoResponse
    internal val _saveProfileSettingsResponse = MutableLiveData<SaveProfileSettingsResponse>()
    val saveProfileSettingsResponse: LiveData<SaveProfileSettingsResponse> = _saveProfileSettingsResponse
    internal val _saveSecuritySettingsResponse = MutableLiveData<SecuritySettingsSaveResponse>()
    val saveSecuritySettingsResponse: LiveData<SecuritySettingsSaveResponse> = _saveSecuritySettingsResponse
    internal val _shiftDetailResponse = MutableLiveData<ShiftDetailResponse>()
    val shiftDetailResponse: LiveData<ShiftDetailResponse> = _shiftDetailResponse
    internal val _shiftSettingsResponse = MutableLiveData<ShiftSettingsResponse>()
    val shiftSettingsResponse: LiveData<ShiftSettingsResponse> = _shiftSettingsResponse
    internal val _shiftsListResponse = MutableLiveData<ShiftsListResponse>()
    val shiftsListResponse: LiveData<ShiftsListResponse> = _shiftsListResponse
    internal val _topDetailResponse = MutableLiveData<TopDetailResponse>()
    val topDetailResponse: LiveData<TopDetailResponse> = _topDetailResponse
    internal val _topsListResponse = MutableLiveData<TopsListResponse>()
    val topsListResponse: LiveData<TopsListResponse> = _topsListResponse
    internal val _transactionsListResponse = MutableLiveData<TransactionsListResponse>()
    fun getTransactionsListResponse(): LiveData<TransactionsListResponse> = _transactionsListResponse
    internal val _tripDetailResponse = MutableLiveData<TripDetailResponse>()
    val tripDetailResponse: LiveData<TripDetailResponse> = _tripDetailResponse
    internal val _tripsListResponse = MutableLiveData<TripsListResponse>()
    fun getTripsListResponse(): LiveData<TripsListResponse> = _tripsListResponse
    internal val _waybillsListResponse = MutableLiveData<WaybillsListResponse>()
    val waybillsListResponse: LiveData<WaybillsListResponse> = _waybillsListResponse
    /**
     * The four private fields from here down are written only by postTo, in the over-speed,
     * shift-photo and change-car calls.
     */
    private val _overSpeedListResponse = MutableLiveData<OverSpeedListResponse>()
    val overSpeedListResponse: LiveData<OverSpeedListResponse> = _overSpeedListResponse
    private val _overSpeedDetailResponse = MutableLiveData<OverSpeedDetailResponse>()
    val overSpeedDetailResponse: LiveData<OverSpeedDetailResponse> = _overSpeedDetailResponse
    private val _uploadShiftCarPhotoResponse = MutableLiveData<UploadShiftCarPhotoResponse>()
    val uploadShiftCarPhotoResponse: LiveData<UploadShiftCarPhotoResponse> = _uploadShiftCarPhotoResponse
    private val _saveChangeCarResponse = MutableLiveData<SaveChangeCarResponse>()
    val saveChangeCarResponse: LiveData<SaveChangeCarResponse> = _saveChangeCarResponse

    /** Function forms some screens use; T lets WaybillDetailViewModel take them as LiveData<X?>. */
    @Suppress("UNCHECKED_CAST") @JvmName("chatCreate")
    fun <T : ChatCreateResponse?> getChatCreateResponse() = chatCreateResponse as LiveData<T>
    @Suppress("UNCHECKED_CAST") @JvmName("parkChatTitles")
    fun <T : ParkChatTitlesResponse?> getParkChatTitlesResponse() = parkChatTitlesResponse as LiveData<T>
    /**
     * Renamed on the JVM for the same clash, here with the parkUserDetailResponse getter; it
     * returns that same LiveData.
     */
    @JvmName("parkUserDetail") fun getParkUserDetailResponse() = parkUserDetailResponse

    /**
     * Holds every Call started by savePushToken; entries leave only when cancelSavingPushTokenJobs
     * cancels and clears them. Both places hold the list's own lock.
     */
    private val pushTokenCalls = mutableListOf<Call<SavePushTokenResponse>>()

    /** The parks list menu switches between the two hosts ("api"/"test-api"). */
    private val network get() = if (sharedPrefs.getString(CURRENT_API_KEY, "api") == "test-api") apiServiceTest else apiService
    /**
     * Read on each use; it is empty when no token is stored, so calls made before sign-in send an
     * empty token.
     */
    private val token get() = sharedPrefs.getString(AUTH_TOKEN_KEY, "").orEmpty()
    /**
     * The current milliseconds since the epoch, read anew each time, so each body gets the time at
     * which it was built.
     */
    private val now get() = Date().time

    /**
     * send passes the same body to the network method and to the callback factory, so
     * ParksListCallback is built with the body it belongs to.
     */
    fun getParksList() = ParksListBody(token, timestamp = now).send(network::getParksList) { ParksListCallback(this, it) }
    /** TopupHistoryViewModel passes two more flags; nothing in this call depends on them. */
    fun getParkUserDetail(parkId: String, userId: String, forceRefresh: Boolean = false, vararg unused: Boolean) =
        ParkUserDetailBody(token, parkId, userId, forceRefresh, timestamp = now).send(network::getParkUserDetail) { ParkUserDetailCallback(this, it) }
    /**
     * A map-bodied call: fields supplies the token, ids, app data and timestamp. The callback gets
     * only the repository, with no body.
     */
    fun getParkSuccessDialogEnabled(parkId: String, userId: String) = network.getParkSuccessDialogEnabled(fields(parkId, userId)).enqueue(ParkSuccessDialogEnabledCallback(this))
    /**
     * Same map as getParkSuccessDialogEnabled; only the endpoint and the callback differ.
     */
    fun signParkUserDocuments(parkId: String, userId: String) = network.signParkUserDocuments(fields(parkId, userId)).enqueue(ParkUserDetailSignDocumentsCallback(this))
    fun sendSignDocumentsSms(parkId: String, userId: String) = network.sendSignDocumentsSms(fields(parkId, userId)).enqueue(ParkUserDetailSendSignDocumentsSmsCallback(this))
    /**
     * The code joins the park and user ids in the same map as one more pair.
     */
    fun checkSignDocumentsSms(parkId: String, userId: String, code: String) = network.checkSignDocumentsSms(fields(parkId, userId, "code" to code)).enqueue(ParkUserDetailCheckSignDocumentsSmsCallback(this))
    /**
     * Typed body with the current token and time; the callback also receives the body.
     */
    fun getProfileSettings(parkId: String, userId: String) = ProfileSettingsBody(token, parkId, userId, timestamp = now).send(network::getProfileSettings) { ProfileSettingsCallback(this, it) }
    /** The screen builds the body; the token is filled in here. */
    fun saveProfileSettings(body: SaveProfileSettingsBody) = body.copy(auth_token = token).send(network::saveProfileSettings) { SaveProfileSettingsCallback(this, it) }
    fun getProfileSettingsPhotos(parkId: String, userId: String) = ProfileSettingsPhotosBody(token, parkId, userId, timestamp = now).send(network::getProfileSettingsPhotos) { ProfileSettingsPhotosCallback(this, it) }
    /**
     * type says which profile photo the base64 data is for, and it is sent as given.
     */
    fun saveProfileSettingsPhoto(parkId: String, userId: String, type: String, photo: String) =
        SaveProfileSettingsPhotoBody(token, parkId, userId, type, photo, timestamp = now).send(network::saveProfileSettingsPhoto) { SaveProfileSettingsPhotoCallback(this, it) }
    /** The menu's avatar: saved as the "user_photo" profile photo, answered on profilePhotoResponse. */
    fun uploadProfilePhoto(parkId: String, userId: String, photoBase64: String) =
        network.saveProfileSettingsPhoto(SaveProfileSettingsPhotoBody(token, parkId, userId, "user_photo", photoBase64, timestamp = now))
            .postTo(_profilePhotoResponse) { message, time, code -> SaveProfileSettingsPhotoResponse(false, message, time, errorCode = code) }
    fun checkSecuritySettingsPassword(parkId: String, userId: String, password: String) =
        CheckSecuritySettingsPasswordBody(token, parkId, userId, password, timestamp = now).send(network::checkSecuritySettingsPassword) { CheckSecuritySettingsPasswordCallback(this, it) }
    /**
     * The callback is also handed passwordEnabled, which comes before the repository in its
     * arguments. The three password strings may be null.
     */
    fun saveSecuritySettings(parkId: String, userId: String, passwordEnabled: Boolean, password: String?, passwordRepeat: String?, currentPassword: String?) =
        SecuritySettingsSaveBody(token, parkId, userId, passwordEnabled, password, passwordRepeat, currentPassword, timestamp = now)
            .send(network::saveSecuritySettings) { SecuritySettingsSaveCallback(passwordEnabled, this, it) }
    /**
     * Answered through postTo, read through getParkContactsResponse.
     */
    fun getParkContacts(parkId: String, userId: String) = network.getParkContacts(ParkContactsBody(token, parkId, userId, timestamp = now))
        .postTo(_parkContactsResponse) { message, time, code -> ParkContactsResponse(false, message, time, code) }
    /**
     * No park or user: fields() sends only the token and the app fields.
     */
    fun getBrandContacts() = network.getBrandContacts(fields()).enqueue(BrandContactsCallback(this))
    /**
     * Answered through postTo on _parkChatTitlesResponse, which getParkChatTitlesResponse exposes
     * under any nullable T.
     */
    fun getParkChatTitles(parkId: String, userId: String) = network.getParkChatTitles(fields(parkId, userId))
        .postTo(_parkChatTitlesResponse) { message, time, code -> ParkChatTitlesResponse(false, message, time, code) }
    /** Ends the driver's sessions on every other device. */
    fun resetAuth() = network.killOtherAuth(fields()).postTo(_resetAuthResponse) { message, time, code -> KillVerificationAuthResponse(false, message, time, code) }
    /**
     * Uses a typed body, not fields. deviceId is the property declared further down in this class
     * and read from DEVICE_ID_KEY.
     */
    fun killAuth(pushToken: String) = KillVerificationAuthBody(token, deviceId, pushToken, timestamp = now).send(network::killAuth) { KillAuthCallback(this, it) }
    /** Push tokens go through their own client; the calls still pending can be cancelled. */
    fun savePushToken(pushToken: String) = ApiServiceSavePushToken.retrofitApi.savePushToken(fields("push_token" to pushToken, "device_id" to deviceId))
        .also { synchronized(pushTokenCalls) { pushTokenCalls += it } }.enqueue(SavePushTokenCallback())
    /**
     * Takes the same lock as savePushToken, so a call being added either lands before the cancel
     * and is cancelled, or after the clear and stays. Cancelling a call that has already finished
     * does nothing.
     */
    fun cancelSavingPushTokenJobs() = synchronized(pushTokenCalls) { pushTokenCalls.onEach { it.cancel() }.clear() }

    /**
     * The shift calls below all follow the send pattern except the suspend
     * getActiveShiftDocuments.
     */
    fun getShiftsList(parkId: String, userId: String) = ShiftsListBody(token, parkId, userId, timestamp = now).send(network::getShiftsList) { ShiftsListCallback(this, it) }
    fun getShiftDetail(parkId: String, userId: String, shiftId: String) = ShiftDetailBody(token, parkId, userId, shiftId, timestamp = now).send(network::getShiftDetail) { ShiftDetailCallback(this, it) }
    fun getShiftSettings(parkId: String, userId: String) = ShiftSettingsBody(token, parkId, userId, timestamp = now).send(network::getShiftSettings) { ShiftSettingsCallback(this, it) }
    /**
     * odometer may be null and is sent as text, unlike closeShift, which sends an Int.
     */
    fun openShift(parkId: String, userId: String, shiftId: String, carId: String, odometer: String?) =
        OpenShiftBody(token, parkId, userId, shiftId, carId, odometer, timestamp = now).send(network::openShift) { OpenShiftCallback(this, it) }
    /**
     * Without an odometer argument, 0 is sent.
     */
    fun closeShift(parkId: String, userId: String, odometer: Int = 0) = CloseShiftBody(token, parkId, userId, odometer, timestamp = now).send(network::closeShift) { CloseShiftCallback(this, it) }
    /**
     * Its answer field is also cleared by resetOpenShiftFragment, together with the open-shift and
     * shift-settings answers.
     */
    fun checkOdometer(parkId: String, userId: String, carId: String, odometer: String) =
        OpenShiftCheckOdometerBody(token, parkId, userId, carId, odometer, timestamp = now).send(network::checkOdometer) { CheckOdometerCallback(this, it) }
    /**
     * Suspends instead of posting to LiveData: the ktor post returns a Result, and the body
     * carries the same token and timestamp as the Retrofit calls.
     */
    suspend fun getActiveShiftDocuments(parkId: String, userId: String): Result<ActiveShiftDocumentsResponse, RemoteError> =
        post("$BASE_URL_V2/user/get/shift/active/documents", ActiveShiftDocumentsBody(token, parkId, userId, timestamp = now))
    /**
     * filter is placed in the body as given.
     */
    fun getTripsList(parkId: String, userId: String, filter: TripsListFilter) = TripsListBody(token, parkId, userId, filter, timestamp = now).send(network::getTripsList) { TripsListCallback(this, it) }
    fun getTripDetail(parkId: String, userId: String, tripId: String) = TripDetailBody(token, parkId, userId, tripId, timestamp = now).send(network::getTripDetail) { TripDetailCallback(this, it) }
    /**
     * The callback receives no body; resetWaybillsList clears the answer.
     */
    fun getWaybillsList(parkId: String, userId: String) = network.getWaybillsList(fields(parkId, userId)).enqueue(WaybillsListCallback(this))
    fun getPenaltiesList(parkId: String, userId: String) = PenaltiesListBody(token, parkId, userId, timestamp = now).send(network::getPenaltiesList) { PenaltiesListCallback(this, it) }
    fun getPenaltyDetail(parkId: String, userId: String, penaltyId: String) = PenaltyDetailBody(token, parkId, userId, penaltyId, timestamp = now).send(network::getPenaltyDetail) { PenaltyDetailCallback(this, it) }
    fun getChangeCarSettings(parkId: String, userId: String) = network.getChangeCarSettings(fields(parkId, userId)).enqueue(ChangeCarSettingsCallback(this))
    /**
     * filters is passed by name after timestamp; a failure response gets the HTTP status through
     * its named code parameter.
     */
    fun getOverSpeedList(parkId: String, userId: String, filters: OverSpeedListFilters) =
        network.getOverSpeedList(OverSpeedListBody(token, parkId, userId, timestamp = now, filters = filters))
            .postTo(_overSpeedListResponse) { message, time, code -> OverSpeedListResponse(false, message, time, code = code) }
    /**
     * overspeed_id goes into the common map after the park and user ids.
     */
    fun getOverSpeedDetail(parkId: String, userId: String, overSpeedId: String) = network.getOverSpeedDetail(fields(parkId, userId, "overspeed_id" to overSpeedId))
        .postTo(_overSpeedDetailResponse) { message, time, code -> OverSpeedDetailResponse(false, message, time, code = code) }
    /** A failed upload names its aspect, so the screen can mark that photo. */
    fun uploadShiftCarPhoto(parkId: String, userId: String, shiftId: String, aspect: String, fileBase64: String, comment: String?) =
        network.uploadShiftCarPhoto(fields(parkId, userId, "shift_id" to shiftId, "photo_type" to aspect, "file_base64" to fileBase64, "comment" to comment))
            .postTo(_uploadShiftCarPhotoResponse) { message, time, code -> UploadShiftCarPhotoResponse(false, message, time, code = code, aspect = aspect) }
    /**
     * aggregatorId and carNumber are sent as aggregator_id and car_number; a failure is built by
     * postTo.
     */
    fun saveChangeCar(parkId: String, userId: String, aggregatorId: String, carNumber: String) =
        network.saveChangeCar(fields(parkId, userId, "aggregator_id" to aggregatorId, "car_number" to carNumber))
            .postTo(_saveChangeCarResponse) { message, time, code -> SaveChangeCarResponse(false, message, time, code) }

    /**
     * Each filter left out is sent as the string "FALSE"; with no filter arguments the nested map
     * is date_start, date_end and status, all set to "FALSE".
     */
    fun getCarInspectionsList(parkId: String, userId: String, dateStart: String = "FALSE", dateEnd: String = "FALSE", status: String = "FALSE") =
        network.getCarInspectionsList(fields(parkId, userId, "filters" to mapOf("date_start" to dateStart, "date_end" to dateEnd, "status" to status)))
            .enqueue(CarInspectionsListCallback(this))
    /**
     * Map-bodied; the callback gets only the repository.
     */
    fun getCarInspectionCarsList(parkId: String, userId: String) = network.getCarInspectionCarsList(fields(parkId, userId)).enqueue(CarInspectionCarsListCallback(this))
    fun getCarInspectionSettings(parkId: String, userId: String, checkupId: String) =
        network.getCarInspectionSettings(fields(parkId, userId, "checkup_id" to checkupId)).enqueue(CarInspectionSettingsCallback(this))
    /**
     * type is sent as given with the chosen car id.
     */
    fun createCarInspection(parkId: String, userId: String, carId: String, type: String) =
        network.createCarInspection(fields(parkId, userId, "car_id" to carId, "type" to type)).enqueue(CarInspectionCreateCallback(this))
    fun pingCarInspection(parkId: String, userId: String, checkupId: String) = network.pingCarInspection(fields(parkId, userId, "checkup_id" to checkupId)).enqueue(CarInspectionPingCallback(this))
    /**
     * The odometer is sent as text together with checkup_id.
     */
    fun submitCarInspectionOdometer(parkId: String, userId: String, checkupId: String, odometer: String) =
        network.submitCarInspectionOdometer(fields(parkId, userId, "checkup_id" to checkupId, "odometer" to odometer)).enqueue(CarInspectionSubmitOdometerCallback(this))
    /**
     * view is sent as photo_type and also handed to the callback.
     */
    fun uploadCarInspectionGeneralPhoto(parkId: String, userId: String, checkupId: String, view: String, fileBase64: String) =
        network.uploadCarInspectionGeneralPhoto(fields(parkId, userId, "checkup_id" to checkupId, "photo_type" to view, "file_base64" to fileBase64))
            .enqueue(CarInspectionUploadGeneralPhotoCallback(this, view))
    /**
     * A typed body with the defect's grade and position x and y; area, comment, view, x and y are
     * passed to the callback again.
     */
    fun uploadCarInspectionDefect(parkId: String, userId: String, checkupId: String, fileBase64: String, comment: String, area: String, view: String, defectGrade: String, x: Float, y: Float) =
        network.uploadCarInspectionDefect(CarInspectionUploadNewDefectBody(token, parkId, userId, checkupId, fileBase64, comment, area, view, defectGrade, x, y, timestamp = now))
            .enqueue(CarInspectionUploadDefectPhotoCallback(this, area, comment, view, x, y))
    /**
     * Only checkup_id and defect_id go to the server. view, area, comment, x and y go to the
     * callback alone, which takes them before the repository.
     */
    fun deleteCarInspectionDefect(parkId: String, userId: String, checkupId: String, defectId: String, view: String, area: String, comment: String, x: Float, y: Float) =
        network.deleteCarInspectionDefect(fields(parkId, userId, "checkup_id" to checkupId, "defect_id" to defectId))
            .enqueue(CarInspectionDeleteDefectCallback(view, area, comment, x, y, this))
    /**
     * A null userSign or comment stays in the map as a null value; equipment defaults to an empty
     * map and is nested as it is.
     */
    fun submitCarInspection(parkId: String, userId: String, checkupId: String, userSign: String?, comment: String?, equipment: Map<String, Boolean> = emptyMap()) =
        network.submitCarInspection(fields(parkId, userId, "checkup_id" to checkupId, "user_sign" to userSign, "comment" to comment, "equipment" to equipment))
            .enqueue(CarInspectionSubmitCallback(this))
    /**
     * userAnswer and the optional signature go in a typed body rather than the common map.
     */
    fun approveCarInspection(parkId: String, userId: String, checkupId: String, userAnswer: Boolean, userSign: String? = null) =
        network.approveCarInspection(CarInspectionApproveInspectionBody(token, parkId, userId, checkupId, userAnswer, userSign, timestamp = now))
            .enqueue(CarInspectionApproveInspectionCallback(this))
    /**
     * filter is placed in the body as given.
     */
    fun getPhotocontrolsList(parkId: String, userId: String, filter: PhotocontrolsListFilter) =
        PhotocontrolsListBody(token, parkId, userId, filter, timestamp = now).send(network::getPhotocontrolsList) { PhotocontrolsListCallback(this, it) }
    fun getPhotocontrolDetail(parkId: String, userId: String, photoControlId: String) =
        PhotocontrolDetailBody(token, parkId, userId, photoControlId, timestamp = now).send(network::getPhotocontrolDetail) { PhotocontrolDetailCallback(this, it) }
    fun getPhotocontrolSettings(parkId: String, userId: String, photoControlId: String) =
        PhotocontrolSettingsBody(token, parkId, userId, photoControlId, timestamp = now).send(network::getPhotocontrolSettings) { PhotocontrolSettingsCallback(this, it) }
    /** A failed upload is given the aspect it was sent for. */
    fun uploadPhotocontrolCarPhoto(parkId: String, userId: String, photoControlId: String, photoType: String, fileBase64: String) =
        network.uploadPhotocontrolCarPhoto(fields(parkId, userId, "photo_control_id" to photoControlId, "photo_type" to photoType, "file_base64" to fileBase64))
            .postTo(_photocontrolUploadCarPhotoResponse) { message, time, code -> PhotocontrolUploadCarPhotoResponse(false, message, time, code = code, aspect = photoType) }
    /**
     * A failure is built by postTo with the HTTP status as code.
     */
    fun submitPhotocontrol(parkId: String, userId: String, photoControlId: String) =
        network.submitPhotocontrol(fields(parkId, userId, "photo_control_id" to photoControlId))
            .postTo(_photocontrolSubmitResponse) { message, time, code -> PhotocontrolSubmitResponse(false, message, time, code = code) }

    /**
     * filter goes into the body by name as filters.
     */
    fun getTransactionsList(parkId: String, userId: String, filter: TransactionsListFilter) =
        TransactionsListBody(token, parkId, userId, filters = filter, timestamp = now).send(network::getTransactionsList) { TransactionsListCallback(this, it) }
    /**
     * Always requests from offset 0 with the given date range. A success is turned into a plain
     * list with toListOfItems; an error result is returned unchanged.
     */
    suspend fun getTopupHistory(parkId: String, userId: String, dateStart: String, dateEnd: String): Result<List<TopupHistoryResponseItem>, RemoteError> =
        when (val result = post<TopupHistoryBody, TopupHistoryResponse>("$BASE_URL_V2/user/get/topup/history", TopupHistoryBody(token, parkId, userId, dateStart, dateEnd, offset = 0, timestamp = now))) {
            is Result.Success -> Result.Success(result.data.toListOfItems())
            is Result.Error -> result
        }
    /**
     * The ninth body field is always null here. rememberCard and amount are passed as given.
     */
    fun replenishBalance(parkId: String, userId: String, type: String, account: String, card: String, rememberCard: Boolean, amount: String) =
        network.replenishBalance(ReplenishBalanceBody(token, parkId, userId, type, account, card, rememberCard, amount, null, timestamp = now))
            .postTo(_replenishBalanceResponse) { message, time, code -> ReplenishBalanceResponse(false, message, time, code) }
    /**
     * A failure is built by postTo; resetting deleteSavedCardResponse is left to no method in this
     * class.
     */
    fun deleteSavedCard(parkId: String, userId: String, cardId: String) =
        network.deleteSavedCard(ReplenishBalanceDeleteSavedCardBody(token, parkId, userId, cardId, timestamp = now))
            .postTo(_deleteSavedCardResponse) { message, time, code -> ReplenishBalanceDeleteSavedCardResponse(false, message, time, code) }
    fun getReplenishBalanceInfo(parkId: String, userId: String) = ReplenishBalanceInfoBody(token, parkId, userId, timestamp = now).send(network::getReplenishBalanceInfo) { ReplenishBalanceInfoCallback(this, it) }
    /**
     * Without a filter, a default PayoutsListFilter() is sent.
     */
    fun getPayoutsList(parkId: String, userId: String, filter: PayoutsListFilter = PayoutsListFilter()) =
        PayoutsListBody(token, parkId, userId, filter, timestamp = now).send(network::getPayoutsList) { PayoutsListCallback(this, it) }
    /** A successful answer's requisites are also stored in the database (off the main thread), each once. */
    fun getPayoutSettings(parkId: String, userId: String) = PayoutSettingsBody(token, parkId, userId, timestamp = now).send(network::getPayoutSettings) {
        // The regular PayoutSettingsCallback still handles the answer; this wrapper only adds the
        // database step.
        val callback = PayoutSettingsCallback(this, it)
        // Class delegation forwards onFailure, and anything else not overridden, to that same
        // callback.
        object : Callback<PayoutSettingsResponse> by callback {
            override fun onResponse(call: Call<PayoutSettingsResponse>, response: Response<PayoutSettingsResponse>) {
                // The regular callback runs first, whether or not the database step follows.
                callback.onResponse(call, response)
                // The save runs only when the status is 200, the body is present, success is true
                // and data.settings is not null.
                response.body()?.takeIf { response.code() == 200 && it.success }?.data?.settings?.let {
                    // A new IO scope is created for each answer and is not tied to any screen;
                    // userId and parkId are the arguments of this call.
                    CoroutineScope(Dispatchers.IO).launch { insertPayoutSettingsIfNotExist(it, userId, parkId) }
                }
            }
        }
    }
    /**
     * Any of the three amounts may be null; null values stay in the map.
     */
    fun getPayoutCommission(parkId: String, userId: String, amountWithCommission: String?, amount: String?, payoutsMode: String?) =
        network.getPayoutCommission(fields(parkId, userId, "amount_with_commission" to amountWithCommission, "amount" to amount, "payouts_mode" to payoutsMode))
            .enqueue(PayoutCommissionCallback(this))
    /**
     * methodId and periodId may be null; a failure is built by postTo.
     */
    fun savePayoutSettings(parkId: String, userId: String, methodId: String?, periodId: String?) =
        network.savePayoutSettings(fields(parkId, userId, "method_id" to methodId, "period_id" to periodId))
            .postTo(_savePayoutSettingsResponse) { message, time, code -> SavePayoutSettingsResponse(false, message, time, code) }
    /**
     * amount is text and payoutsMode may be null, both in a typed body.
     */
    fun requestPayout(parkId: String, userId: String, amount: String, payoutsMode: String?) =
        network.requestPayout(RequestPayoutBody(token, parkId, userId, amount, payoutsMode, timestamp = now))
            .postTo(_requestPayoutResponse) { message, time, code -> RequestPayoutResponse(false, message, time, code) }
    /**
     * The first five body fields go by position and the rest by name, so account is sent as
     * payment_account and bic as payment_bic whatever their place in the parameter list.
     */
    fun addPayoutRequisites(
        parkId: String, userId: String, type: String, requisiteName: String, cardNumber: String, qiwiNumber: String,
        bic: String, account: String, receiver: String, receiverInn: String, sbpNumber: String, sbpBankId: String
    ) = AddNewPayoutRequisitesBody(
        token, parkId, userId, type, requisiteName, payment_account = account, payment_bic = bic, payment_receiver = receiver,
        payment_receiver_inn = receiverInn, card_number = cardNumber, qiwi_number = qiwiNumber, sbp_number = sbpNumber,
        sbp_bank_id = sbpBankId, timestamp = now
    ).send(network::addPayoutRequisites) { AddNewPayoutRequisitesCallback(this, it) }
    /**
     * Typed body carrying one requisite id; resetRequestPayoutFragment clears the answer with the
     * payout settings and commission.
     */
    fun changePayoutRequisites(parkId: String, userId: String, requisiteId: String) =
        ChangePayoutRequisitesBody(token, parkId, userId, requisiteId, timestamp = now).send(network::changePayoutRequisites) { ChangePayoutRequisitesCallback(this, it) }
    /**
     * Same body shape as changePayoutRequisites, sent to the delete endpoint.
     */
    fun deletePayoutRequisites(parkId: String, userId: String, requisiteId: String) =
        DeletePayoutRequisitesBody(token, parkId, userId, requisiteId, timestamp = now).send(network::deletePayoutRequisites) { DeletePayoutRequisitesCallback(this, it) }
    fun getRegularPayments(parkId: String, userId: String) = RegularPaymentsBody(token, parkId, userId, timestamp = now).send(network::getRegularPayments) { RegularPaymentsCallback(this, it) }

    /**
     * Without a filter, a default ChatsListFilter() is sent.
     */
    fun getChatsList(parkId: String, userId: String, filter: ChatsListFilter = ChatsListFilter()) =
        ChatsListBody(token, parkId, userId, filter, timestamp = now).send(network::getChatsList) { ChatsListCallback(this, it) }
    fun getChatInfo(parkId: String, userId: String, chatId: String) = ChatInfoBody(token, parkId, userId, chatId, timestamp = now).send(network::getChatInfo) { ChatInfoCallback(this, it) }
    fun getChatMessagesList(parkId: String, userId: String, chatId: String) =
        ChatMessagesListBody(token, parkId, userId, chatId, timestamp = now).send(network::getChatMessagesList) { ChatMessagesListCallback(this, it) }
    /**
     * files and sendDateTime are optional; a null sendDateTime is passed on as null.
     */
    fun sendChatMessage(parkId: String, userId: String, chatId: String, message: String, files: String = "", sendDateTime: String? = null) =
        ChatSendMessageBody(token, parkId, userId, chatId, message, files, sendDateTime, timestamp = now).send(network::sendChatMessage) { ChatSendMessageCallback(this, it) }
    fun editChatMessage(parkId: String, userId: String, chatId: String, messageId: String, message: String) =
        ChatEditMessageBody(token, parkId, userId, chatId, messageId, message, timestamp = now).send(network::editChatMessage) { EditChatMessageCallback(this, it) }
    fun deleteChatMessage(parkId: String, userId: String, chatId: String, messageId: String) =
        ChatDeleteMessageBody(token, parkId, userId, chatId, messageId, timestamp = now).send(network::deleteChatMessage) { DeleteChatMessageCallback(this, it) }
    /**
     * uniqueId and newsId are optional and sent as given.
     */
    fun createChat(parkId: String, userId: String, title: String, uniqueId: String? = null, newsId: String? = null) =
        ChatCreateBody(token, parkId, userId, title, uniqueId, newsId, timestamp = now).send(network::createChat) { CreateChatCallback(this, it) }
    fun completeChat(parkId: String, userId: String, chatId: String) = ChatCompleteBody(token, parkId, userId, chatId, timestamp = now).send(network::completeChat) { CompleteChatCallback(this, it) }
    /**
     * rating is sent as an Int inside the map.
     */
    fun rateChat(parkId: String, userId: String, chatId: String, rating: Int) = network.rateChat(fields(parkId, userId, "chat_id" to chatId, "rating" to rating)).enqueue(RateChatCallback(this))
    fun confirmReadNews(parkId: String, userId: String, newsId: String) = ConfirmReadNewsBody(token, parkId, userId, newsId, timestamp = now).send(network::confirmReadNews) { ConfirmReadNewsCallback(this, it) }
    /**
     * Map-bodied with no news id, unlike confirmReadNews, which names one news item.
     */
    fun setAllNewsConfirmed(parkId: String, userId: String) = network.setAllNewsConfirmed(fields(parkId, userId)).enqueue(AllNewsConfirmedCallback(this))
    fun getKnowledgeBaseDetail(parkId: String, userId: String, articleId: String) =
        network.getKnowledgeBaseDetail(fields(parkId, userId, "article_id" to articleId)).enqueue(KnowledgeBaseDetailCallback(this))
    /**
     * query is sent unchanged as a pair in the common map.
     */
    fun searchKnowledgeBase(parkId: String, userId: String, query: String) = network.searchKnowledgeBase(fields(parkId, userId, "query" to query)).enqueue(KnowledgeBaseSearchCallback(this))
    fun getActiveTops(parkId: String, userId: String) = ActiveTopsBody(token, parkId, userId, timestamp = now).send(network::getActiveTops) { ActiveTopsCallback(this, it) }
    fun getTopsList(parkId: String, userId: String) = TopsListBody(token, parkId, userId, timestamp = now).send(network::getTopsList) { TopsListCallback(this, it) }
    fun getTopDetail(parkId: String, userId: String, topId: String) = TopDetailBody(token, parkId, userId, topId, timestamp = now).send(network::getTopDetail) { TopDetailCallback(this, it) }
    /**
     * This call and the following ones up to setTopsHideName have no Callback class; postTo posts
     * the body on a 200 and a built failure response otherwise.
     */
    fun getNewsList(parkId: String, userId: String) = network.getNewsList(fields(parkId, userId))
        .postTo(_newsListResponse) { message, time, code -> NewsListResponse(false, message, time, code) }
    fun getNewsDetail(parkId: String, userId: String, newsId: String) = network.getNewsDetail(fields(parkId, userId, "news_id" to newsId))
        .postTo(_newsDetailResponse) { message, time, code -> NewsDetailResponse(false, message, time, code) }
    fun getKnowledgeBaseTree(parkId: String, userId: String) = network.getKnowledgeBaseTree(fields(parkId, userId))
        .postTo(_knowledgeBaseTreeResponse) { message, time, code -> KnowledgeBaseTreeResponse(false, message, time, code) }
    /**
     * The file goes as base64 text under "file", together with its name.
     */
    fun uploadChatAttachmentFile(parkId: String, userId: String, chatId: String, fileBase64: String, fileName: String) =
        network.uploadChatAttachmentFile(fields(parkId, userId, "chat_id" to chatId, "file" to fileBase64, "file_name" to fileName))
            .postTo(_chatUploadAttachmentResponse) { message, time, code -> ChatUploadAttachmentResponse(false, message, time, code) }
    /**
     * hide is sent as a Boolean under hide_name.
     */
    fun setTopsHideName(parkId: String, userId: String, hide: Boolean) = network.setTopsHideName(fields(parkId, userId, "hide_name" to hide))
        .postTo(_topsHideNameResponse) { message, time, code -> TopHideNameResponse(false, message, time, code) }

    /**
     * filters may be null in this typed body; getPartnerProgramStats requires them and puts them
     * in the map.
     */
    fun getPartnerProgram(parkId: String, userId: String, filters: PartnerProgramStatsFilters? = null) =
        PartnerProgramBody(token, parkId, userId, filters, timestamp = now).send(network::getPartnerProgram) { PartnerProgramCallback(this, it) }
    fun getPartnerProgramStats(parkId: String, userId: String, filters: PartnerProgramStatsFilters) =
        network.getPartnerProgramStats(fields(parkId, userId, "filters" to filters)).enqueue(PartnerProgramStatsCallback(this))
    fun attachPartnerProgramPromocode(parkId: String, userId: String, promocode: String) =
        network.attachPartnerProgramPromocode(fields(parkId, userId, "promocode" to promocode)).enqueue(PartnerProgramAttachPromocodeCallback(this))
    /**
     * The new user's names and phone go in the map; thirdName may be null.
     */
    fun addPartnerProgramUser(parkId: String, userId: String, surname: String, name: String, thirdName: String?, phone: String) =
        network.addPartnerProgramUser(fields(parkId, userId, "surname" to surname, "name" to name, "third_name" to thirdName, "phone" to phone)).enqueue(AddUserCallback(this))
    /**
     * A suspend call on the IP-leads base through the ktor helper; no LiveData is involved.
     */
    suspend fun getIpTurnover(parkId: String, userId: String): Result<IpTurnoverResponse, RemoteError> =
        post("$BASE_URL_IP_LEADS/turnover", IpTurnoverBody(token, parkId, userId, timestamp = now))
    /** The lead names the park as its server; each lead gets a fresh nonce and idempotency key. */
    suspend fun submitIpLead(parkId: String, userId: String, bank: String, fio: String, inn: String, phone: String): Result<IpLeadResponse, RemoteError> =
        post("$BASE_URL_IP_LEADS/leads", IpLeadBody(now, UUID.randomUUID().toString(), parkId, userId, bank, fio, inn, phone, UUID.randomUUID().toString()))
    fun getAutoRegList(parkId: String, userId: String) = network.getAutoRegList(AutoRegListBody(token, parkId, userId, timestamp = now)).enqueue(AutoRegListCallback(this))
    /**
     * applicationId may be null and is then sent as a null value.
     */
    fun getAutoRegistrationData(parkId: String, userId: String, applicationId: String?) =
        network.getAutoRegistrationData(fields(parkId, userId, "application_id" to applicationId)).enqueue(AutoRegistrationDataCallback(this))
    /** Each stage sends only its own fields. */
    fun submitAutoRegistration(
        parkId: String, userId: String, applicationId: String?, accountType: String? = null, surname: String? = null,
        name: String? = null, thirdName: String? = null, phone: String? = null, birthdate: String? = null,
        selectedRegionId: String? = null, isSelfEmployed: Boolean? = null, driverLicenseNumber: String? = null,
        driverLicenseIssue: String? = null, driverLicenseEnd: String? = null, selectedDriverLicenseCountryId: String? = null,
        experienceFromYear: String? = null, hasCar: Boolean? = null, carNumber: String? = null, carBrand: String? = null,
        carModel: String? = null, carYear: String? = null, carColor: String? = null, stsNumber: String? = null,
        vinNumber: String? = null, permissionFilled: Boolean? = null, permission: String? = null,
        orderCategories: String? = null, isBrandSticker: Boolean? = null, isLightBox: Boolean? = null,
        cargoLength: String? = null, cargoWidth: String? = null, cargoHeight: String? = null, cargoWeight: String? = null,
        loaderCount: String? = null
    ) = network.submitAutoRegistration(
        SubmitAutoRegistrationBody(
            token, parkId, userId, applicationId, accountType, surname, name, thirdName, phone, birthdate, selectedRegionId,
            isSelfEmployed, driver_license_number = driverLicenseNumber, driver_license_issueDate = driverLicenseIssue,
            driver_license_endDate = driverLicenseEnd, driver_license_country = selectedDriverLicenseCountryId,
            experience_from_year = experienceFromYear, has_car = hasCar, car_number = carNumber, car_brand = carBrand,
            car_model = carModel, car_manufacture_year = carYear, car_color = carColor, car_sts = stsNumber, car_vin = vinNumber,
            has_permission = permissionFilled, permission_number = permission, order_categories = orderCategories,
            has_brand_sticker = isBrandSticker, has_lightbox = isLightBox, cargo_length = cargoLength, cargo_width = cargoWidth,
            cargo_height = cargoHeight, cargo_weight = cargoWeight, cargo_loader_count = loaderCount, timestamp = now
        )
    ).postTo(_autoRegistrationSubmitResponse) { message, time, code -> SubmitAutoRegistrationResponse(false, message, time, code) }
    fun getRentalAgreements(parkId: String, userId: String) = RentalAgreementBody(token, parkId, userId, timestamp = now).send(network::getRentalAgreements) { RentalAgreementCallback(this, it) }
    fun getRentalAgreementDetail(parkId: String, userId: String, contractId: String) =
        RentalAgreementDetailBody(token, parkId, userId, contractId, timestamp = now).send(network::getRentalAgreementDetail) { RentalAgreementDetailCallback(this, it) }
    fun getRentalAgreementDocuments(parkId: String, userId: String, contractId: String) =
        RentalAgreementDocumentsBody(token, parkId, userId, contractId, timestamp = now).send(network::getRentalAgreementDocuments) { RentalAgreementDocumentsCallback(this, it) }
    /**
     * Asks for the signing code; checkRentalAgreementCode sends the code back with the same
     * contract id.
     */
    fun sendRentalAgreementCode(parkId: String, userId: String, contractId: String) =
        RentalAgreementSignDocumentsBody(token, parkId, userId, contractId, timestamp = now).send(network::sendRentalAgreementCode) { RentalAgreementSignDocumentsCallback(this, it) }
    fun checkRentalAgreementCode(parkId: String, userId: String, contractId: String, code: String) =
        RentalAgreementCheckCodeBody(token, parkId, userId, contractId, code, timestamp = now).send(network::checkRentalAgreementCode) { CheckCodeRentalAgreementCallback(this, it) }

    /**
     * Each reset sets its field to null directly, so it must run on the main thread; observers
     * then receive null.
     */
    fun resetParksList() { _parksListResponse.value = null }
    fun resetParkUserDetail() { _parkUserDetailResponse.value = null }
    /**
     * Clears both fields the bottom navigation reads: the park user detail, through
     * resetParkUserDetail, and the avatar upload answer.
     */
    fun resetBottomNavigationFragment() { resetParkUserDetail(); _profilePhotoResponse.value = null }
    /**
     * Clears the avatar answer and the session-end answer in one call.
     */
    fun resetMenuFragment() { _profilePhotoResponse.value = null; _killVerificationAuthResponse.value = null }
    fun resetProfilePhoto() { _profilePhotoResponse.value = null }
    fun resetKillAuth() { _killVerificationAuthResponse.value = null }
    fun resetParkContacts() { _parkContactsResponse.value = null }
    fun resetBrandContacts() { _brandContactsResponse.value = null }
    fun resetShiftsList() { _shiftsListResponse.value = null }
    fun resetShiftDetail() { _shiftDetailResponse.value = null }
    /**
     * Clears the three answers the open-shift flow uses: open shift, odometer check and shift
     * settings.
     */
    fun resetOpenShiftFragment() { _openShiftResponse.value = null; _checkOdometerResponse.value = null; _shiftSettingsResponse.value = null }
    fun resetOpenShift() { _openShiftResponse.value = null }
    fun resetShiftSettings() { _shiftSettingsResponse.value = null }
    fun resetUploadShiftCarPhoto() { _uploadShiftCarPhotoResponse.value = null }
    fun resetWaybillsList() { _waybillsListResponse.value = null }
    fun resetPenaltiesList() { _penaltiesListResponse.value = null }
    fun resetOverSpeedList() { _overSpeedListResponse.value = null }
    fun resetOverSpeedDetail() { _overSpeedDetailResponse.value = null }
    fun resetSendChatMessage() { _chatSendMessageResponse.value = null }
    fun resetChangeCarSettings() { _changeCarSettingsResponse.value = null }
    fun resetSaveChangeCar() { _saveChangeCarResponse.value = null }
    fun resetCloseShift() { _closeShiftResponse.value = null }
    fun resetTripsList() { _tripsListResponse.value = null }
    fun resetTripDetail() { _tripDetailResponse.value = null }
    fun resetPenaltyDetail() { _penaltyDetailResponse.value = null }
    fun resetPhotocontrolsList() { _photocontrolsListResponse.value = null }
    /**
     * Clears the photocontrol settings and also the close-shift answer.
     */
    fun resetPhotocontrolPassingFragment() { _photocontrolSettingsResponse.value = null; _closeShiftResponse.value = null }
    fun resetPhotocontrolDetail() { _photocontrolDetailResponse.value = null }
    fun resetUploadPhotocontrolCarPhoto() { _photocontrolUploadCarPhotoResponse.value = null }
    fun resetSubmitPhotocontrol() { _photocontrolSubmitResponse.value = null }
    fun resetCarInspectionsList() { _carInspectionsListResponse.value = null }
    fun resetCarInspectionCarsList() { _carInspectionCarsListResponse.value = null }
    fun resetCarInspectionCreate() { _carInspectionCreateResponse.value = null }
    fun resetCarInspectionSettings() { _carInspectionSettingsResponse.value = null }
    fun resetCarInspectionSubmitOdometer() { _carInspectionSubmitOdometerResponse.value = null }
    fun resetCarInspectionUploadGeneralPhoto() { _carInspectionUploadGeneralPhotoResponse.value = null }
    fun resetCarInspectionUploadDefect() { _carInspectionAddNewDefectResponse.value = null }
    fun resetCarInspectionDeleteDefect() { _carInspectionDeleteDefectResponse.value = null }
    fun resetCarInspectionSubmit() { _carInspectionSubmitResponse.value = null }
    fun resetCarInspectionApprove() { _carInspectionApproveInspection.value = null }
    fun resetCarInspectionPing() { _carInspectionPingResponse.value = null }
    fun resetTransactionsList() { _transactionsListResponse.value = null }
    /** The history is returned to the caller, not held here: nothing to clear. */
    fun resetTopupHistory() {}
    /**
     * Clears payout settings, commission and requisite change together.
     */
    fun resetRequestPayoutFragment() {
        _payoutSettingsResponse.value = null; _payoutCommissionResponse.value = null; _changePayoutRequisitesResponse.value = null
    }
    fun resetChatMessagesList() { _chatMessagesListResponse.value = null }
    fun resetCreateChat() { _chatCreateResponse.value = null }
    fun resetParkChatTitles() { _parkChatTitlesResponse.value = null }
    fun resetCheckPassword() { _checkPasswordResponse.value = null }
    fun resetTopsList() { _topsListResponse.value = null }
    fun resetChatsList() { _chatsListResponse.value = null }
    fun resetChatInfo() { _chatInfoResponse.value = null }
    fun resetEditChatMessage() { _chatEditMessageResponse.value = null }
    fun resetDeleteChatMessage() { _chatDeleteMessageResponse.value = null }
    fun resetCompleteChat() { _chatCompleteResponse.value = null }
    fun resetChatRating() { _chatRatingResponse.value = null }
    fun resetUploadChatAttachmentFile() { _chatUploadAttachmentResponse.value = null }
    fun resetNewsList() { _newsListResponse.value = null }
    fun resetNewsDetail() { _newsDetailResponse.value = null }
    fun resetConfirmReadNews() { _confirmReadNewsResponse.value = null }
    fun resetAllNewsConfirmed() { _allNewsConfirmedResponse.value = null }
    fun resetKnowledgeBaseTree() { _knowledgeBaseTreeResponse.value = null }
    fun resetKnowledgeBaseSearch() { _knowledgeBaseSearchResponse.value = null }
    fun resetKnowledgeBaseDetail() { _knowledgeBaseDetailResponse.value = null }
    fun resetActiveTops() { _activeTopsResponse.value = null }
    fun resetTopDetail() { _topDetailResponse.value = null }
    fun resetTopsHideName() { _topsHideNameResponse.value = null }
    fun resetPartnerProgramStats() { _partnerProgramStatsResponse.value = null }
    fun resetAutoRegList() { _autoRegListResponse.value = null }
    fun resetAutoRegistrationData() { _autoRegistrationDataResponse.value = null }
    fun resetSubmitAutoRegistration() { _autoRegistrationSubmitResponse.value = null }
    fun resetRentalAgreementDetail() { _rentalAgreementDetailResponse.value = null }
    fun resetRentalAgreementDetailDocuments() { _rentalAgreementDetailDocumentsResponse.value = null }
    fun resetRentalAgreementSignDocuments() { _rentalAgreementSignDocumentsResponse.value = null }
    fun resetRentalAgreementCheckCode() { _rentalAgreementCheckCodeResponse.value = null }

    /** The error body as JSON; when it is empty or not JSON, the HTTP status and the current time. */
    fun makeErrorResponse(response: Response<*>): JSONObject {
        // errorBody() may be null; the !! then throws inside runCatching and, like a body that is
        // not JSON, yields an empty object. string() reads and closes the body, so it can be read
        // only once.
        val json = runCatching { JSONObject(response.errorBody()!!.string()) }.getOrElse { JSONObject() }
        // For example, a 502 with an HTML body and the reason "Bad Gateway" gives the message "502
        // Bad Gateway"; with an empty reason, trim drops the trailing space and leaves "502".
        if (!json.has("message")) json.put("message", "${response.code()} ${response.message()}".trim())
        // Added only when the server sent none, so a server timestamp is kept.
        if (!json.has("timestamp")) json.put("timestamp", Date().time)
        return json
    }

    /**
     * Sends an "api_error" event whose attribute is a JSON string with request, code, filter and
     * answer. For example, request "auth/kill" and code 500 give
     * {"request":"auth/kill","code":500,...}.
     */
    fun reportError(request: String, responseCode: Int, filter: String, answer: String) = AppMetrica.reportEvent(
        "api_error", JSONObject().put("request", request).put("code", responseCode).put("filter", filter).put("answer", answer).toString()
    )

    /** AddNewPayoutRequisitesCallback's names for the same report (the nullable type only keeps the signatures apart). */
    @JvmName("reportErrorAt")
    fun reportError(endpoint: String, errorCode: Int, providedData: String, errorDescription: String?) =
        reportError(endpoint, errorCode, providedData, errorDescription.toString())

    /**
     * Same pattern as token: read on each use, and empty when none is stored.
     */
    private val deviceId get() = sharedPrefs.getString(DEVICE_ID_KEY, "").orEmpty()

    /**
     * Builds the common map: auth_token first, then the given pairs, then app_id, version, store,
     * lang and timestamp. mapOf keeps insertion order and, for a repeated key, the last value, so
     * a pair named like a trailing field is overridden. For example, fields("push_token" to p,
     * "device_id" to d) gives auth_token, push_token, device_id, app_id, version, store, lang and
     * timestamp. Values may be null.
     */
    private fun fields(vararg pairs: Pair<String, Any?>) = mapOf(
        "auth_token" to token, *pairs, "app_id" to APP_ID, "version" to APP_VERSION_NAME, "store" to APP_STORE_NAME,
        "lang" to appLanguage, "timestamp" to now
    )

    /**
     * cabinet_id and user_id follow auth_token, then any extra pairs.
     */
    private fun fields(parkId: String, userId: String, vararg pairs: Pair<String, Any?>) = fields("cabinet_id" to parkId, "user_id" to userId, *pairs)

    /**
     * Builds the Call from the body, then the callback from that same body, and enqueues it.
     */
    private fun <B, T> B.send(request: (B) -> Call<T>, callback: (B) -> Callback<T>) = request(this).enqueue(callback(this))

    /** For the calls without a Callback class: posts what such a class would (480 when no answer came). */
    private fun <T> Call<T>.postTo(data: MutableLiveData<T>, error: (String, Long, Int) -> T) = enqueue(object : Callback<T> {
        // On a 200 the parsed body, possibly null, is posted. Otherwise makeErrorResponse supplies
        // message and timestamp, which go to the error factory with the HTTP status.
        override fun onResponse(call: Call<T>, response: Response<T>) = data.postValue(
            if (response.code() == 200) response.body()
            else makeErrorResponse(response).let { error(it.getString("message"), it.getLong("timestamp"), response.code()) }
        )

        // When no answer came, the posted response holds the app-language connection message plus
        // t.message, the current time and 480 as its code.
        override fun onFailure(call: Call<T>, t: Throwable) = data.postValue(
            error((if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, now, 480)
        )
    })

    /**
     * Uses the shared ApiService.ktorClient, not network, and lets safeCall turn the response or
     * failure into a Result. reified keeps the body and result types available at run time.
     */
    private suspend inline fun <reified B, reified T : Any> post(url: String, body: B): Result<T, RemoteError> =
        safeCall({ ApiService.ktorClient.post(apiUrl(url)) { setBody(body) } })

    companion object {
        @Volatile
        private var instance: UserRepository? = null

        // Double-checked like AuthRepository.getRepository: the second check inside the lock means
        // only one instance is built, and the arguments of later calls are ignored.
        fun getRepository(apiService: ApiInterface, apiServiceTest: ApiInterface, database: AppDatabase, sharedPrefs: SharedPreferences): UserRepository =
            instance ?: synchronized(this) { instance ?: UserRepository(apiService, apiServiceTest, database, sharedPrefs).also { instance = it } }

        // The screens name these arguments in four more ways. One nullable type (never null) keeps each
        // overload's signature apart; positional calls take the one above.
        @JvmName("getRepositoryRetrofit")
        fun getRepository(retrofitApi: ApiInterface?, retrofitApiTest: ApiInterface, database: AppDatabase, sharedPreferences: SharedPreferences): UserRepository =
            getRepository(retrofitApi!!, retrofitApiTest, database, sharedPreferences)

        // Each of these overloads unwraps its one nullable parameter with !!, throwing
        // NullPointerException if null is passed, then calls the first getRepository.
        @JvmName("getRepositoryRetrofitPreferences")
        fun getRepository(retrofitApi: ApiInterface, retrofitApiTest: ApiInterface?, database: AppDatabase, preferences: SharedPreferences): UserRepository =
            getRepository(retrofitApi, retrofitApiTest!!, database, preferences)

        @JvmName("getRepositoryDataSources")
        fun getRepository(remoteDataSource: ApiInterface, remoteDataSourceTest: ApiInterface, localDataSource: AppDatabase?, pref: SharedPreferences): UserRepository =
            getRepository(remoteDataSource, remoteDataSourceTest, localDataSource!!, pref)

        @JvmName("getRepositoryPreferences")
        fun getRepository(apiService: ApiInterface, apiServiceTest: ApiInterface, database: AppDatabase, preferences: SharedPreferences?): UserRepository =
            getRepository(apiService, apiServiceTest, database, preferences!!)
    }
}
