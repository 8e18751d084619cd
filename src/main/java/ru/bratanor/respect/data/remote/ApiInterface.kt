/*
 * Retrofit service for the fleet backend in which each method only builds a Call: nothing is sent
 * until the caller runs execute or enqueue, and one Call runs once (clone gives a fresh copy for a
 * retry). Paths lack a leading slash, so they are appended to the base URL's path, which must end
 * in a slash. A non-2xx reply arrives as a Response with a null body rather than as an exception.
 * JvmSuppressWildcards keeps the Map bodies free of wildcard types, which Retrofit refuses in
 * parameter types.
 */
package ru.bratanor.respect.data.remote

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import ru.bratanor.respect.data.remote.models.ActiveTopsBody
import ru.bratanor.respect.data.remote.models.ActiveTopsResponse
import ru.bratanor.respect.data.remote.models.AddNewPayoutRequisitesBody
import ru.bratanor.respect.data.remote.models.AddNewPayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.AddUserResponse
import ru.bratanor.respect.data.remote.models.AllNewsConfirmedResponse
import ru.bratanor.respect.data.remote.models.AuthSendCallBody
import ru.bratanor.respect.data.remote.models.AuthSendCallResponse
import ru.bratanor.respect.data.remote.models.AuthSendCodeBody
import ru.bratanor.respect.data.remote.models.AuthSendCodeResponse
import ru.bratanor.respect.data.remote.models.AutoRegListBody
import ru.bratanor.respect.data.remote.models.AutoRegListResponse
import ru.bratanor.respect.data.remote.models.AutoRegistrationDataResponse
import ru.bratanor.respect.data.remote.models.CarInspectionApproveInspectionBody
import ru.bratanor.respect.data.remote.models.CarInspectionApproveInspectionResponse
import ru.bratanor.respect.data.remote.models.CarInspectionCarsListResponse
import ru.bratanor.respect.data.remote.models.CarInspectionCreateResponse
import ru.bratanor.respect.data.remote.models.CarInspectionDeleteDefectResponse
import ru.bratanor.respect.data.remote.models.CarInspectionPingResponse
import ru.bratanor.respect.data.remote.models.CarInspectionSettingsResponse
import ru.bratanor.respect.data.remote.models.CarInspectionSubmitOdometerResponse
import ru.bratanor.respect.data.remote.models.CarInspectionSubmitResponse
import ru.bratanor.respect.data.remote.models.CarInspectionUploadGeneralPhotoResponse
import ru.bratanor.respect.data.remote.models.CarInspectionUploadNewDefectBody
import ru.bratanor.respect.data.remote.models.CarInspectionUploadNewDefectResponse
import ru.bratanor.respect.data.remote.models.CarInspectionsListResponse
import ru.bratanor.respect.data.remote.models.ChangeCarSettingsResponse
import ru.bratanor.respect.data.remote.models.ChangePayoutRequisitesBody
import ru.bratanor.respect.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.ChatCompleteBody
import ru.bratanor.respect.data.remote.models.ChatCompleteResponse
import ru.bratanor.respect.data.remote.models.ChatCreateBody
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.data.remote.models.ChatDeleteMessageBody
import ru.bratanor.respect.data.remote.models.ChatDeleteMessageResponse
import ru.bratanor.respect.data.remote.models.ChatEditMessageBody
import ru.bratanor.respect.data.remote.models.ChatEditMessageResponse
import ru.bratanor.respect.data.remote.models.ChatInfoBody
import ru.bratanor.respect.data.remote.models.ChatInfoResponse
import ru.bratanor.respect.data.remote.models.ChatMessagesListBody
import ru.bratanor.respect.data.remote.models.ChatMessagesListResponse
import ru.bratanor.respect.data.remote.models.ChatRatingResponse
import ru.bratanor.respect.data.remote.models.ChatSendMessageBody
import ru.bratanor.respect.data.remote.models.ChatSendMessageResponse
import ru.bratanor.respect.data.remote.models.ChatUploadAttachmentResponse
import ru.bratanor.respect.data.remote.models.ChatsListBody
import ru.bratanor.respect.data.remote.models.ChatsListResponse
import ru.bratanor.respect.data.remote.models.CheckSecuritySettingsPasswordBody
import ru.bratanor.respect.data.remote.models.CheckSecuritySettingsPasswordResponse
import ru.bratanor.respect.data.remote.models.CloseShiftBody
import ru.bratanor.respect.data.remote.models.CloseShiftResponse
import ru.bratanor.respect.data.remote.models.ConfirmReadNewsBody
import ru.bratanor.respect.data.remote.models.ConfirmReadNewsResponse
import ru.bratanor.respect.data.remote.models.DeletePayoutRequisitesBody
import ru.bratanor.respect.data.remote.models.DeletePayoutRequisitesResponse
import ru.bratanor.respect.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.respect.data.remote.models.KillVerificationAuthBody
import ru.bratanor.respect.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.respect.data.remote.models.KnowledgeBaseDetailResponse
import ru.bratanor.respect.data.remote.models.KnowledgeBaseSearchResponse
import ru.bratanor.respect.data.remote.models.KnowledgeBaseTreeResponse
import ru.bratanor.respect.data.remote.models.NewsDetailResponse
import ru.bratanor.respect.data.remote.models.NewsListResponse
import ru.bratanor.respect.data.remote.models.OpenShiftBody
import ru.bratanor.respect.data.remote.models.OpenShiftCheckOdometerBody
import ru.bratanor.respect.data.remote.models.OpenShiftCheckOdometerResponse
import ru.bratanor.respect.data.remote.models.OpenShiftResponse
import ru.bratanor.respect.data.remote.models.OverSpeedDetailResponse
import ru.bratanor.respect.data.remote.models.OverSpeedListBody
import ru.bratanor.respect.data.remote.models.OverSpeedListResponse
import ru.bratanor.respect.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.respect.data.remote.models.ParkContactsBody
import ru.bratanor.respect.data.remote.models.ParkContactsResponse
import ru.bratanor.respect.data.remote.models.ParkSuccessDialogEnabledResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailBody
import ru.bratanor.respect.data.remote.models.ParkUserDetailResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsCheckSMSResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsResponse
import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsSendSMSResponse
import ru.bratanor.respect.data.remote.models.ParksListBody
import ru.bratanor.respect.data.remote.models.ParksListResponse
import ru.bratanor.respect.data.remote.models.PartnerProgramAttachPromocodeResponse
import ru.bratanor.respect.data.remote.models.PartnerProgramBody
import ru.bratanor.respect.data.remote.models.PartnerProgramResponse
import ru.bratanor.respect.data.remote.models.PartnerProgramStatsResponse
import ru.bratanor.respect.data.remote.models.PayoutCommissionResponse
import ru.bratanor.respect.data.remote.models.PayoutSettingsBody
import ru.bratanor.respect.data.remote.models.PayoutSettingsResponse
import ru.bratanor.respect.data.remote.models.PayoutsListBody
import ru.bratanor.respect.data.remote.models.PayoutsListResponse
import ru.bratanor.respect.data.remote.models.PenaltiesListBody
import ru.bratanor.respect.data.remote.models.PenaltiesListResponse
import ru.bratanor.respect.data.remote.models.PenaltyDetailBody
import ru.bratanor.respect.data.remote.models.PenaltyDetailResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolDetailBody
import ru.bratanor.respect.data.remote.models.PhotocontrolDetailResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolSettingsBody
import ru.bratanor.respect.data.remote.models.PhotocontrolSettingsResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolsListBody
import ru.bratanor.respect.data.remote.models.PhotocontrolsListResponse
import ru.bratanor.respect.data.remote.models.ProfileSettingsBody
import ru.bratanor.respect.data.remote.models.ProfileSettingsPhotosBody
import ru.bratanor.respect.data.remote.models.ProfileSettingsPhotosResponse
import ru.bratanor.respect.data.remote.models.ProfileSettingsResponse
import ru.bratanor.respect.data.remote.models.PushAuthenticationResponse
import ru.bratanor.respect.data.remote.models.RegistrationBody
import ru.bratanor.respect.data.remote.models.RegistrationBrandMediaBody
import ru.bratanor.respect.data.remote.models.RegistrationBrandMediaResponse
import ru.bratanor.respect.data.remote.models.RegistrationResponse
import ru.bratanor.respect.data.remote.models.RegularPaymentsBody
import ru.bratanor.respect.data.remote.models.RegularPaymentsResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementBody
import ru.bratanor.respect.data.remote.models.RentalAgreementCheckCodeBody
import ru.bratanor.respect.data.remote.models.RentalAgreementCheckCodeResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementDetailBody
import ru.bratanor.respect.data.remote.models.RentalAgreementDetailResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementDocumentsBody
import ru.bratanor.respect.data.remote.models.RentalAgreementDocumentsResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementResponse
import ru.bratanor.respect.data.remote.models.RentalAgreementSignDocumentsBody
import ru.bratanor.respect.data.remote.models.RentalAgreementSignDocumentsResponse
import ru.bratanor.respect.data.remote.models.ReplenishBalanceBody
import ru.bratanor.respect.data.remote.models.ReplenishBalanceDeleteSavedCardBody
import ru.bratanor.respect.data.remote.models.ReplenishBalanceDeleteSavedCardResponse
import ru.bratanor.respect.data.remote.models.ReplenishBalanceInfoBody
import ru.bratanor.respect.data.remote.models.ReplenishBalanceInfoResponse
import ru.bratanor.respect.data.remote.models.ReplenishBalanceResponse
import ru.bratanor.respect.data.remote.models.RequestPayoutBody
import ru.bratanor.respect.data.remote.models.RequestPayoutResponse
import ru.bratanor.respect.data.remote.models.SaveChangeCarResponse
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsBody
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsPhotoBody
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsPhotoResponse
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsResponse
import ru.bratanor.respect.data.remote.models.SavePushTokenResponse
import ru.bratanor.respect.data.remote.models.SecuritySettingsSaveBody
import ru.bratanor.respect.data.remote.models.SecuritySettingsSaveResponse
import ru.bratanor.respect.data.remote.models.ShiftDetailBody
import ru.bratanor.respect.data.remote.models.ShiftDetailResponse
import ru.bratanor.respect.data.remote.models.ShiftSettingsBody
import ru.bratanor.respect.data.remote.models.ShiftSettingsResponse
import ru.bratanor.respect.data.remote.models.ShiftsListBody
import ru.bratanor.respect.data.remote.models.ShiftsListResponse
import ru.bratanor.respect.data.remote.models.SubmitAutoRegistrationBody
import ru.bratanor.respect.data.remote.models.SubmitAutoRegistrationResponse
import ru.bratanor.respect.data.remote.models.TopDetailBody
import ru.bratanor.respect.data.remote.models.TopDetailResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolSubmitResponse
import ru.bratanor.respect.data.remote.models.PhotocontrolUploadCarPhotoResponse
import ru.bratanor.respect.data.remote.models.SavePayoutSettingsResponse
import ru.bratanor.respect.data.remote.models.TopHideNameResponse
import ru.bratanor.respect.data.remote.models.TopsListBody
import ru.bratanor.respect.data.remote.models.TopsListResponse
import ru.bratanor.respect.data.remote.models.TransactionsListBody
import ru.bratanor.respect.data.remote.models.TransactionsListResponse
import ru.bratanor.respect.data.remote.models.TripDetailBody
import ru.bratanor.respect.data.remote.models.TripDetailResponse
import ru.bratanor.respect.data.remote.models.TripsListBody
import ru.bratanor.respect.data.remote.models.TripsListResponse
import ru.bratanor.respect.data.remote.models.UploadShiftCarPhotoResponse
import ru.bratanor.respect.data.remote.models.UserBalanceBody
import ru.bratanor.respect.data.remote.models.UserBalanceResponse
import ru.bratanor.respect.data.remote.models.VerificationAuthTokenBody
import ru.bratanor.respect.data.remote.models.VerificationAuthTokenResponse
import ru.bratanor.respect.data.remote.models.WaybillsListResponse
import ru.bratanor.respect.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.respect.data.remote.models_fuels.FuelOrderStatusResponse

/**
 * The fleet API, relative to the v2 base URL. Every call is a POST of a JSON body; calls that have
 * no body class of their own take their fields as a map (auth_token, cabinet_id, user_id, the app
 * fields and the call's own keys).
 */
@JvmSuppressWildcards
interface ApiInterface {
    // Sign-in, registration, push
    @POST("auth/send/code")
    fun sendAuthCode(@Body body: AuthSendCodeBody): Call<AuthSendCodeResponse>

    /**
     * Kept apart from the auth/send/code call, with its own body and response classes, so either
     * can change without affecting the other.
     */
    @POST("auth/send/call")
    fun sendAuthCall(@Body body: AuthSendCallBody): Call<AuthSendCallResponse>

    /**
     * Typed body: the JSON keys come from RegistrationBody's properties, so renaming one changes
     * the request unless the class fixes its serialized name.
     */
    @POST("registration")
    fun registration(@Body body: RegistrationBody): Call<RegistrationResponse>

    /**
     * One of two brand/ calls; the other, getBrandContacts, takes a map rather than a body class.
     */
    @POST("brand/get/registration/media")
    fun getRegistrationBrandMedia(@Body body: RegistrationBrandMediaBody): Call<RegistrationBrandMediaResponse>

    /**
     * A 2xx reply parses into VerificationAuthTokenResponse; any other status leaves body() null,
     * with the server's text in errorBody().
     */
    @POST("auth/check/token")
    fun verifyAuthToken(@Body body: VerificationAuthTokenBody): Call<VerificationAuthTokenResponse>

    /**
     * Shares KillVerificationAuthResponse with killOtherAuth, so one parsing path serves both
     * calls; this one has a typed body, the other a map.
     */
    @POST("auth/kill")
    fun killAuth(@Body body: KillVerificationAuthBody): Call<KillVerificationAuthResponse>

    /**
     * Map body: keys go out exactly as put, and nothing here checks for a missing or misspelled
     * key.
     */
    @POST("auth/kill/others")
    fun killOtherAuth(@Body body: Map<String, Any?>): Call<KillVerificationAuthResponse>

    /**
     * Null map values reach the converter as they are, so whether a null key appears in the JSON
     * depends on the converter's null handling.
     */
    @POST("auth/push/confirm")
    fun confirmPushAuthentication(@Body body: Map<String, Any?>): Call<PushAuthenticationResponse>

    /**
     * Saves the token on the server only; the local push_token table is not touched by this call.
     */
    @POST("user/set/push/token")
    fun savePushToken(@Body body: Map<String, Any?>): Call<SavePushTokenResponse>

    // Parks, profile, security, contacts
    @POST("user/get/cabinets")
    fun getParksList(@Body body: ParksListBody): Call<ParksListResponse>

    /**
     * Typed body under user/get/cabinet/, the prefix shared with the success dialog, profile
     * settings, photos and payout reads.
     */
    @POST("user/get/cabinet/accounts")
    fun getParkUserDetail(@Body body: ParkUserDetailBody): Call<ParkUserDetailResponse>

    /**
     * ParkSuccessDialogEnabledResponse belongs to this call alone; the body is a map.
     */
    @POST("user/get/cabinet/success/dialog")
    fun getParkSuccessDialogEnabled(@Body body: Map<String, Any?>): Call<ParkSuccessDialogEnabledResponse>

    /**
     * First of three user/cabinet/documents/ calls, all with map bodies, so each caller assembles
     * the keys they share.
     */
    @POST("user/cabinet/documents/sign")
    fun signParkUserDocuments(@Body body: Map<String, Any?>): Call<ParkUserDetailSignDocumentsResponse>

    /**
     * Its reply class differs from those of the sign and check calls, so each step parses on its
     * own.
     */
    @POST("user/cabinet/documents/sms/send")
    fun sendSignDocumentsSms(@Body body: Map<String, Any?>): Call<ParkUserDetailSignDocumentsSendSMSResponse>

    @POST("user/cabinet/documents/sms/check")
    fun checkSignDocumentsSms(@Body body: Map<String, Any?>): Call<ParkUserDetailSignDocumentsCheckSMSResponse>

    /**
     * Read half of a pair: saveProfileSettings posts to the same path with set in place of get.
     */
    @POST("user/get/cabinet/profile/settings")
    fun getProfileSettings(@Body body: ProfileSettingsBody): Call<ProfileSettingsResponse>

    /**
     * Write half of the profile settings pair and typed, unlike savePayoutSettings, which sends a
     * map.
     */
    @POST("user/set/cabinet/profile/settings")
    fun saveProfileSettings(@Body body: SaveProfileSettingsBody): Call<SaveProfileSettingsResponse>

    /**
     * Reads the cabinet photos as one reply; the write beside it sends one photo per request.
     */
    @POST("user/get/cabinet/photos")
    fun getProfileSettingsPhotos(@Body body: ProfileSettingsPhotosBody): Call<ProfileSettingsPhotosResponse>

    /**
     * No call here is multipart, so the photo travels inside the JSON body as a value
     * SaveProfileSettingsPhotoBody can serialize.
     */
    @POST("user/set/cabinet/photos")
    fun saveProfileSettingsPhoto(@Body body: SaveProfileSettingsPhotoBody): Call<SaveProfileSettingsPhotoResponse>

    /**
     * The password check and the security edit are separate requests with separate bodies; nothing
     * here links the second to the first's reply.
     */
    @POST("user/password/check")
    fun checkSecuritySettingsPassword(@Body body: CheckSecuritySettingsPasswordBody): Call<CheckSecuritySettingsPasswordResponse>

    @POST("user/security/edit")
    fun saveSecuritySettings(@Body body: SecuritySettingsSaveBody): Call<SecuritySettingsSaveResponse>

    /**
     * Shares ParkContactsResponse with getBrandContacts, so both replies go through the same
     * parsing.
     */
    @POST("park/get/contacts")
    fun getParkContacts(@Body body: ParkContactsBody): Call<ParkContactsResponse>

    /**
     * Brand-level variant with a map body but the park response type.
     */
    @POST("brand/get/contacts")
    fun getBrandContacts(@Body body: Map<String, Any?>): Call<ParkContactsResponse>

    /**
     * Map body under park/, like the news and knowledge-base calls.
     */
    @POST("park/get/chat/titles")
    fun getParkChatTitles(@Body body: Map<String, Any?>): Call<ParkChatTitlesResponse>

    /**
     * Typed body under user/get/, the prefix most of the read calls here use.
     */
    @POST("user/get/balance")
    fun getUserBalance(@Body body: UserBalanceBody): Call<UserBalanceResponse>

    // Shifts, trips, waybills, over-speeding, penalties, car
    @POST("user/get/shifts")
    fun getShiftsList(@Body body: ShiftsListBody): Call<ShiftsListResponse>

    /**
     * Detail of one shift lives at user/shift/stats, not under user/get/ like the list.
     */
    @POST("user/shift/stats")
    fun getShiftDetail(@Body body: ShiftDetailBody): Call<ShiftDetailResponse>

    /**
     * Settings for opening a shift come from their own path, separate from the open call that
     * follows.
     */
    @POST("user/get/shift/open/settings")
    fun getShiftSettings(@Body body: ShiftSettingsBody): Call<ShiftSettingsResponse>

    /**
     * Typed OpenShiftBody; the odometer check is a separate request under car/.
     */
    @POST("user/shift/open")
    fun openShift(@Body body: OpenShiftBody): Call<OpenShiftResponse>

    /**
     * Closing has its own body and reply classes, separate from openShift.
     */
    @POST("user/shift/close")
    fun closeShift(@Body body: CloseShiftBody): Call<CloseShiftResponse>

    /**
     * Posted under car/check/ while its body and reply classes carry the shift-opening names.
     */
    @POST("car/check/odometer")
    fun checkOdometer(@Body body: OpenShiftCheckOdometerBody): Call<OpenShiftCheckOdometerResponse>

    /**
     * The photo goes as a map value inside JSON, not as a multipart part, so the image must be
     * something the converter can serialize, such as a string.
     */
    @POST("user/shift/photo/upload")
    fun uploadShiftCarPhoto(@Body body: Map<String, Any?>): Call<UploadShiftCarPhotoResponse>

    /**
     * Trips list with a typed body, like the shifts list.
     */
    @POST("user/get/trips")
    fun getTripsList(@Body body: TripsListBody): Call<TripsListResponse>

    /**
     * Per-trip stats at user/trip/stats, the same path shape as getShiftDetail.
     */
    @POST("user/trip/stats")
    fun getTripDetail(@Body body: TripDetailBody): Call<TripDetailResponse>

    /**
     * Unlike the shifts and trips lists, the waybills list takes a map.
     */
    @POST("user/get/waybills")
    fun getWaybillsList(@Body body: Map<String, Any?>): Call<WaybillsListResponse>

    /**
     * The detail takes a map, while the list next to it takes OverSpeedListBody.
     */
    @POST("user/overspeed/get")
    fun getOverSpeedDetail(@Body body: Map<String, Any?>): Call<OverSpeedDetailResponse>

    @POST("user/overspeed/list/get")
    fun getOverSpeedList(@Body body: OverSpeedListBody): Call<OverSpeedListResponse>

    /**
     * Both penalty calls take typed bodies.
     */
    @POST("user/penalties/list/get")
    fun getPenaltiesList(@Body body: PenaltiesListBody): Call<PenaltiesListResponse>

    @POST("user/penalty/get")
    fun getPenaltyDetail(@Body body: PenaltyDetailBody): Call<PenaltyDetailResponse>

    /**
     * The settings read and the save for a car change both take maps, so the save's keys are not
     * checked against the read's reply.
     */
    @POST("car/get/change/settings")
    fun getChangeCarSettings(@Body body: Map<String, Any?>): Call<ChangeCarSettingsResponse>

    @POST("car/change/save")
    fun saveChangeCar(@Body body: Map<String, Any?>): Call<SaveChangeCarResponse>

    // Car inspections and photo controls
    @POST("checkup/list/get")
    fun getCarInspectionsList(@Body body: Map<String, Any?>): Call<CarInspectionsListResponse>

    /**
     * Every checkup/ call takes a map except uploadCarInspectionDefect and approveCarInspection.
     */
    @POST("checkup/cars/get")
    fun getCarInspectionCarsList(@Body body: Map<String, Any?>): Call<CarInspectionCarsListResponse>

    /**
     * Inspection settings come from their own map-bodied request.
     */
    @POST("checkup/settings/get")
    fun getCarInspectionSettings(@Body body: Map<String, Any?>): Call<CarInspectionSettingsResponse>

    /**
     * Each checkup step from here is a separate request, and the interface imposes no order
     * between them.
     */
    @POST("checkup/create")
    fun createCarInspection(@Body body: Map<String, Any?>): Call<CarInspectionCreateResponse>

    /**
     * The ping has its own reply class, CarInspectionPingResponse.
     */
    @POST("checkup/ping")
    fun pingCarInspection(@Body body: Map<String, Any?>): Call<CarInspectionPingResponse>

    @POST("checkup/odometer/set")
    fun submitCarInspectionOdometer(@Body body: Map<String, Any?>): Call<CarInspectionSubmitOdometerResponse>

    /**
     * The general photo rides as a map value inside JSON, as with the other photo uploads here.
     */
    @POST("checkup/photo/add")
    fun uploadCarInspectionGeneralPhoto(@Body body: Map<String, Any?>): Call<CarInspectionUploadGeneralPhotoResponse>

    /**
     * Typed body, unlike its checkup neighbours, so its keys are fixed by
     * CarInspectionUploadNewDefectBody.
     */
    @POST("checkup/defect/add")
    fun uploadCarInspectionDefect(@Body body: CarInspectionUploadNewDefectBody): Call<CarInspectionUploadNewDefectResponse>

    /**
     * Deleting a defect goes back to a map body.
     */
    @POST("checkup/defect/delete")
    fun deleteCarInspectionDefect(@Body body: Map<String, Any?>): Call<CarInspectionDeleteDefectResponse>

    /**
     * Submit sends a map, while approve, the next call, sends a typed body.
     */
    @POST("checkup/submit")
    fun submitCarInspection(@Body body: Map<String, Any?>): Call<CarInspectionSubmitResponse>

    @POST("checkup/approve")
    fun approveCarInspection(@Body body: CarInspectionApproveInspectionBody): Call<CarInspectionApproveInspectionResponse>

    /**
     * The photocontrol list sits under user/get/, while detail and settings sit under car/get/.
     */
    @POST("user/get/photocontrols")
    fun getPhotocontrolsList(@Body body: PhotocontrolsListBody): Call<PhotocontrolsListResponse>

    /**
     * Typed body, as is the settings call below.
     */
    @POST("car/get/photocontrol")
    fun getPhotocontrolDetail(@Body body: PhotocontrolDetailBody): Call<PhotocontrolDetailResponse>

    @POST("car/get/photocontrol/settings")
    fun getPhotocontrolSettings(@Body body: PhotocontrolSettingsBody): Call<PhotocontrolSettingsResponse>

    // Balance, top-ups, payouts, requisites
    @POST("user/get/transactions")
    fun getTransactionsList(@Body body: TransactionsListBody): Call<TransactionsListResponse>

    /**
     * First of the replenishment/ calls, all three with typed bodies.
     */
    @POST("replenishment/data/get")
    fun getReplenishBalanceInfo(@Body body: ReplenishBalanceInfoBody): Call<ReplenishBalanceInfoResponse>

    @POST("replenishment/create")
    fun replenishBalance(@Body body: ReplenishBalanceBody): Call<ReplenishBalanceResponse>

    /**
     * Deletes a saved card on the server; the local bank_card table is not involved in this call.
     */
    @POST("replenishment/card/delete")
    fun deleteSavedCard(@Body body: ReplenishBalanceDeleteSavedCardBody): Call<ReplenishBalanceDeleteSavedCardResponse>

    /**
     * Payout history under user/get/cabinet/, next to the payout settings read.
     */
    @POST("user/get/cabinet/payout/history")
    fun getPayoutsList(@Body body: PayoutsListBody): Call<PayoutsListResponse>

    /**
     * Read half of a pair whose write, savePayoutSettings, uses the same path with set and a map
     * body.
     */
    @POST("user/get/cabinet/payout/settings")
    fun getPayoutSettings(@Body body: PayoutSettingsBody): Call<PayoutSettingsResponse>

    /**
     * Commission lookup with a map body, separate from the payout request itself.
     */
    @POST("user/get/payout/commission")
    fun getPayoutCommission(@Body body: Map<String, Any?>): Call<PayoutCommissionResponse>

    /**
     * Typed body; nothing here ties it to the commission lookup before it.
     */
    @POST("user/payout/request")
    fun requestPayout(@Body body: RequestPayoutBody): Call<RequestPayoutResponse>

    /**
     * Add, set and delete go under user/payouts/requisite/ with typed bodies and write only on the
     * server, not to the RequisiteDao tables.
     */
    @POST("user/payouts/requisite/add")
    fun addPayoutRequisites(@Body body: AddNewPayoutRequisitesBody): Call<AddNewPayoutRequisitesResponse>

    @POST("user/payouts/requisite/set")
    fun changePayoutRequisites(@Body body: ChangePayoutRequisitesBody): Call<ChangePayoutRequisitesResponse>

    @POST("user/payouts/requisite/delete")
    fun deletePayoutRequisites(@Body body: DeletePayoutRequisitesBody): Call<DeletePayoutRequisitesResponse>

    /**
     * Regular payment history, a typed read under user/get/.
     */
    @POST("user/get/regular/transactions/history")
    fun getRegularPayments(@Body body: RegularPaymentsBody): Call<RegularPaymentsResponse>

    // Chats, news, knowledge base, tops
    @POST("user/get/chats")
    fun getChatsList(@Body body: ChatsListBody): Call<ChatsListResponse>

    /**
     * Data for one chat, typed like the message calls that follow.
     */
    @POST("user/get/chat/data")
    fun getChatInfo(@Body body: ChatInfoBody): Call<ChatInfoResponse>

    /**
     * Message list; add, edit and delete follow under user/ with typed bodies, each its own
     * request.
     */
    @POST("user/get/chat/messages")
    fun getChatMessagesList(@Body body: ChatMessagesListBody): Call<ChatMessagesListResponse>

    @POST("user/add/chat/message")
    fun sendChatMessage(@Body body: ChatSendMessageBody): Call<ChatSendMessageResponse>

    @POST("user/edit/chat/message")
    fun editChatMessage(@Body body: ChatEditMessageBody): Call<ChatEditMessageResponse>

    @POST("user/delete/chat/message")
    fun deleteChatMessage(@Body body: ChatDeleteMessageBody): Call<ChatDeleteMessageResponse>

    /**
     * Creating a chat is typed; completing one is typed too, while rating sends a map.
     */
    @POST("user/create/chat")
    fun createChat(@Body body: ChatCreateBody): Call<ChatCreateResponse>

    /**
     * Declared among the chat calls but posted under car/photocontrol/, next to the photocontrol
     * reads; the photo rides inside the JSON map.
     */
    @POST("car/photocontrol/photo/add")
    fun uploadPhotocontrolCarPhoto(@Body body: Map<String, Any?>): Call<PhotocontrolUploadCarPhotoResponse>

    /**
     * Photocontrol submit with a map body.
     */
    @POST("car/photocontrol/submit")
    fun submitPhotocontrol(@Body body: Map<String, Any?>): Call<PhotocontrolSubmitResponse>

    /**
     * Write half of getPayoutSettings: the same path with set, but a map body instead of a typed
     * one.
     */
    @POST("user/set/cabinet/payout/settings")
    fun savePayoutSettings(@Body body: Map<String, Any?>): Call<SavePayoutSettingsResponse>

    /**
     * The chat file is sent as a map value within JSON, since no call here is multipart.
     */
    @POST("user/add/chat/file")
    fun uploadChatAttachmentFile(@Body body: Map<String, Any?>): Call<ChatUploadAttachmentResponse>

    @POST("user/complete/chat")
    fun completeChat(@Body body: ChatCompleteBody): Call<ChatCompleteResponse>

    @POST("user/rate/chat")
    fun rateChat(@Body body: Map<String, Any?>): Call<ChatRatingResponse>

    /**
     * The news list and record reads take maps; only the single-record confirm below has a typed
     * body.
     */
    @POST("park/get/news")
    fun getNewsList(@Body body: Map<String, Any?>): Call<NewsListResponse>

    @POST("park/get/news/record")
    fun getNewsDetail(@Body body: Map<String, Any?>): Call<NewsDetailResponse>

    /**
     * Confirms one record with ConfirmReadNewsBody, while setAllNewsConfirmed covers all records
     * with a map.
     */
    @POST("park/set/news/record/confirm")
    fun confirmReadNews(@Body body: ConfirmReadNewsBody): Call<ConfirmReadNewsResponse>

    @POST("park/set/news/all/confirm")
    fun setAllNewsConfirmed(@Body body: Map<String, Any?>): Call<AllNewsConfirmedResponse>

    /**
     * The knowledge-base tree, record and search calls all take maps under park/get/knowledge/.
     */
    @POST("park/get/knowledge/tree")
    fun getKnowledgeBaseTree(@Body body: Map<String, Any?>): Call<KnowledgeBaseTreeResponse>

    @POST("park/get/knowledge/record")
    fun getKnowledgeBaseDetail(@Body body: Map<String, Any?>): Call<KnowledgeBaseDetailResponse>

    @POST("park/get/knowledge/search")
    fun searchKnowledgeBase(@Body body: Map<String, Any?>): Call<KnowledgeBaseSearchResponse>

    /**
     * Among the tops/ calls, the active and list reads are typed, the hide-name setting sends a
     * map, and the profile read is typed.
     */
    @POST("tops/active/get")
    fun getActiveTops(@Body body: ActiveTopsBody): Call<ActiveTopsResponse>

    @POST("tops/list/get")
    fun getTopsList(@Body body: TopsListBody): Call<TopsListResponse>

    @POST("tops/set/hide/name")
    fun setTopsHideName(@Body body: Map<String, Any?>): Call<TopHideNameResponse>

    @POST("tops/profile/get")
    fun getTopDetail(@Body body: TopDetailBody): Call<TopDetailResponse>

    // Partner program, auto registration, rental agreements
    @POST("user/get/partner/program/data")
    fun getPartnerProgram(@Body body: PartnerProgramBody): Call<PartnerProgramResponse>

    /**
     * Partner program data is typed; stats, promocode attach and user add send maps.
     */
    @POST("user/get/partner/program/stats")
    fun getPartnerProgramStats(@Body body: Map<String, Any?>): Call<PartnerProgramStatsResponse>

    @POST("user/partner/program/promocode/attach")
    fun attachPartnerProgramPromocode(@Body body: Map<String, Any?>): Call<PartnerProgramAttachPromocodeResponse>

    /**
     * Its reply class is AddUserResponse rather than a PartnerProgram-named one.
     */
    @POST("user/partner/program/user/add")
    fun addPartnerProgramUser(@Body body: Map<String, Any?>): Call<AddUserResponse>

    /**
     * In auto registration, the list and submit calls are typed and the data read between them is
     * a map.
     */
    @POST("autoreg/list/get")
    fun getAutoRegList(@Body body: AutoRegListBody): Call<AutoRegListResponse>

    @POST("autoreg/data/get")
    fun getAutoRegistrationData(@Body body: Map<String, Any?>): Call<AutoRegistrationDataResponse>

    @POST("autoreg/submit")
    fun submitAutoRegistration(@Body body: SubmitAutoRegistrationBody): Call<SubmitAutoRegistrationResponse>

    /**
     * All five rent/ calls take typed bodies.
     */
    @POST("rent/list/get")
    fun getRentalAgreements(@Body body: RentalAgreementBody): Call<RentalAgreementResponse>

    @POST("rent/get")
    fun getRentalAgreementDetail(@Body body: RentalAgreementDetailBody): Call<RentalAgreementDetailResponse>

    @POST("rent/documents/list")
    fun getRentalAgreementDocuments(@Body body: RentalAgreementDocumentsBody): Call<RentalAgreementDocumentsResponse>

    /**
     * Sending and checking the code are separate requests with separate bodies; nothing here makes
     * one wait for the other.
     */
    @POST("rent/code/send")
    fun sendRentalAgreementCode(@Body body: RentalAgreementSignDocumentsBody): Call<RentalAgreementSignDocumentsResponse>

    @POST("rent/code/check")
    fun checkRentalAgreementCode(@Body body: RentalAgreementCheckCodeBody): Call<RentalAgreementCheckCodeResponse>

    // Fuel orders (the stations themselves come from the fuel APIs)
    @POST("fuel/order/init")
    fun initFuelOrder(@Body body: CreateOrderBodyBenzuber): Call<InitOrderAndIdResponse>

    /**
     * The status check and the active-order read share FuelOrderStatusResponse, so one parser
     * serves both.
     */
    @POST("fuel/order/status")
    fun checkFuelOrderStatus(@Body body: Map<String, Any?>): Call<FuelOrderStatusResponse>

    /**
     * Map body like the status check, while initFuelOrder takes CreateOrderBodyBenzuber.
     */
    @POST("fuel/order/active")
    fun getActiveFuelOrder(@Body body: Map<String, Any?>): Call<FuelOrderStatusResponse>
}
