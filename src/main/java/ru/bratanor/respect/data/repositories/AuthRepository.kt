/*
 * Holds the app's sign-in and session calls and the state they leave behind. Suspend v3 calls go
 * through postV3, which signs each body and maps the ktor response or exception to a Result. The
 * v2 calls stamp a body with the current time and enqueue it on a Retrofit ApiInterface; their
 * callbacks or enqueueTo post the answer to a MutableLiveData that screens observe and later clear
 * with the matching reset method. The auth token, device id and phone number live in
 * SharedPreferences and are re-read on each use, so a value saved through saveAuthToken or
 * savePhoneNumber is seen by the very next call.
 */
package ru.bratanor.respect.data.repositories

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.json.JSONObject
import retrofit2.Response
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.data.remote.apiUrl
import ru.bratanor.respect.data.remote.models.AuthChangeCheckPasswordBody
import ru.bratanor.respect.data.remote.models.AuthChangeCheckPasswordResponse
import ru.bratanor.respect.data.remote.models.AuthCreateCheckPasswordBody
import ru.bratanor.respect.data.remote.models.AuthCreateCheckPasswordResponse
import ru.bratanor.respect.data.remote.models.AuthCreatePasswordBody
import ru.bratanor.respect.data.remote.models.AuthCreatePasswordResponse
import ru.bratanor.respect.data.remote.models.AuthLoginBody
import ru.bratanor.respect.data.remote.models.AuthLoginResponse
import ru.bratanor.respect.data.remote.models.AuthSendCheckCallBody
import ru.bratanor.respect.data.remote.models.AuthSendCheckCallResponse
import ru.bratanor.respect.data.remote.models.AuthSendPhoneCodeBody
import ru.bratanor.respect.data.remote.models.AuthSendPhoneCodeResponse
import ru.bratanor.respect.data.remote.models.AuthStateBody
import ru.bratanor.respect.data.remote.models.AuthStateResponse
import ru.bratanor.respect.data.remote.models.KillVerificationAuthBody
import ru.bratanor.respect.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.respect.data.remote.models.PushAuthenticationResponse
import ru.bratanor.respect.data.remote.models.RegistrationBody
import ru.bratanor.respect.data.remote.models.RegistrationBrandMediaBody
import ru.bratanor.respect.data.remote.models.RegistrationBrandMediaResponse
import ru.bratanor.respect.data.remote.models.RegistrationResponse
import ru.bratanor.respect.data.remote.models.VerificationAuthTokenBody
import ru.bratanor.respect.data.remote.models.VerificationAuthTokenResponse
import ru.bratanor.respect.utils.APP_ID
import ru.bratanor.respect.utils.APP_STORE_NAME
import ru.bratanor.respect.utils.APP_VERSION_NAME
import ru.bratanor.respect.utils.AUTH_TOKEN_KEY
import ru.bratanor.respect.utils.DEVICE_ID_KEY
import ru.bratanor.respect.utils.PHONE_NUMBER_KEY
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.getAppLanguage
import ru.bratanor.respect.utils.getOnlyDigits
import ru.bratanor.respect.utils.getSha1
import ru.bratanor.respect.utils.responseToResult
import ru.bratanor.respect.utils.showLog
import ru.bratanor.respect.utils.killAuth as clearAuth

/**
 * postV3 appends a slash and the path to this, so it must not end with a slash; the joined string
 * then goes through apiUrl.
 */
private const val BASE_URL_AUTH_V3 = "https://api.fleet-backend.example/v3"
/**
 * Put first in every v3 body built in this class.
 */
private const val CLIENT_ID = "YOUR_CLIENT_ID"
/**
 * Never placed in a body; it is used only as the argument of getSha1 when postV3 builds the
 * Authorization header.
 */
private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"

/**
 * Sign-in, registration and session calls. The v3 calls go through the ktor client and return
 * their Result; the v2 calls post to the LiveData below.
 */
class AuthRepository(
    private val apiService: ApiInterface,
    private val brandsApiService: ApiInterface,
    private val sharedPreferences: SharedPreferences,
    val ktorClient: HttpClient? = null,
    val json: Json? = null
) {
    /**
     * Internal so RegistrationCallback, in this package, can post to it; everything else reads
     * registrationResponse.
     */
    internal val _registrationResponse = MutableLiveData<RegistrationResponse>()
    val registrationResponse: LiveData<RegistrationResponse> = _registrationResponse

    /**
     * Written only by the enqueueTo call in getRegistrationBrandMedia and cleared by
     * resetRegistrationBrandMedia.
     */
    private val _registrationBrandMediaResponse = MutableLiveData<RegistrationBrandMediaResponse>()
    val registrationBrandMediaResponse: LiveData<RegistrationBrandMediaResponse> = _registrationBrandMediaResponse

    /**
     * Internal for VerificationAuthTokenCallback; read through getVerificationAuthTokenResponse
     * rather than a property.
     */
    internal val _verificationAuthTokenResponse = MutableLiveData<VerificationAuthTokenResponse>()
    /**
     * Filled by killAuth(pushToken) and read through getKillVerificationAuthResponse.
     */
    private val _killVerificationAuthResponse = MutableLiveData<KillVerificationAuthResponse>()

    /**
     * Filled only by confirmPushAuthentication; on a failure it holds a response with success
     * false and the error code.
     */
    private val _pushAuthenticationResponse = MutableLiveData<PushAuthenticationResponse>()
    val pushAuthenticationResponse: LiveData<PushAuthenticationResponse> = _pushAuthenticationResponse

    /**
     * Read from the preferences on every access; a missing or null entry gives an empty string, so
     * calls made before saveAuthToken send an empty token.
     */
    private val authToken: String
        get() = sharedPreferences.getString(AUTH_TOKEN_KEY, "") ?: ""
    /**
     * Read the same way as authToken. Nothing in this class writes DEVICE_ID_KEY; until something
     * does, an empty id is sent.
     */
    private val deviceId: String
        get() = sharedPreferences.getString(DEVICE_ID_KEY, "") ?: ""

    /**
     * Posts body to BASE_URL_AUTH_V3/path, signed like authSendCheckCall: the Authorization header
     * is the SHA-1 of the body's JSON followed by the client secret.
     */
    private suspend inline fun <reified B, reified T> postV3(path: String, body: B): Result<T, RemoteError> =
        withContext(Dispatchers.IO) {
            // Only building the signature and sending the request sit in the try; responseToResult
            // runs after it, so its outcomes are not remapped by these catches.
            val response = try {
                // The body is encoded with its own serializer and reparsed as a JSONObject before
                // hashing. json and ktorClient default to null in the constructor; if either is
                // missing, the NullPointerException from !! lands in the Exception catch below and
                // the call returns RemoteError.Unknown.
                val hashAuth = JSONObject(json!!.encodeToString(serializer<B>(), body)).getSha1(CLIENT_SECRET)
                // The same body object that was hashed is attached, and the header is set inside
                // this request builder.
                ktorClient!!.post(apiUrl("$BASE_URL_AUTH_V3/$path")) {
                    setBody(body)
                    header("Authorization", hashAuth)
                }
            } catch (e: IOException) {
                // Checked before the general catch, so network I/O failures become NoInternet
                // rather than Unknown.
                return@withContext Result.Error(RemoteError.NoInternet)
            } catch (e: Exception) {
                // If the coroutine was cancelled, ensureActive throws a CancellationException, so
                // cancellation propagates instead of being reported as Unknown.
                ensureActive()
                return@withContext Result.Error(RemoteError.Unknown)
            }
            // Still on Dispatchers.IO; responseToResult turns the status and body into Result<T,
            // RemoteError>.
            responseToResult<T>(response)
        }

    /**
     * The phone is sent exactly as given, unlike authSendCode, which strips it to digits.
     */
    suspend fun authState(phone: String): Result<AuthStateResponse, RemoteError> =
        postV3("auth/phone/state", AuthStateBody(CLIENT_ID, phone))

    /**
     * The stored device id is sent with the login, or an empty string if none is saved.
     */
    suspend fun authLogin(login: String, password: String): Result<AuthLoginResponse, RemoteError> =
        postV3("auth/login", AuthLoginBody(CLIENT_ID, login, password, deviceId))

    /** service is "call" or "sms"; the phone is sent as digits only. */
    suspend fun authSendCode(login: String, service: String?): Result<AuthSendPhoneCodeResponse, RemoteError> =
        postV3("auth/phone/send-code", AuthSendPhoneCodeBody(CLIENT_ID, service, getOnlyDigits(login)))

    /**
     * Asks for a check call to phoneNumber. The screens call this member, which shadows the
     * extension of the same name in AuthSendCheckCall.kt (that one posts to another host).
     */
    suspend fun authSendCheckCall(phoneNumber: String): Result<AuthSendCheckCallResponse, RemoteError> =
        postV3("auth/phone/send-call-check", AuthSendCheckCallBody(CLIENT_ID, phoneNumber))

    /**
     * Only the client id and the two passwords are sent; no token or phone is attached.
     */
    suspend fun authCheckPassword(
        password: String,
        passwordRepeat: String
    ): Result<AuthCreateCheckPasswordResponse, RemoteError> =
        postV3("auth/password/check", AuthCreateCheckPasswordBody(CLIENT_ID, password, passwordRepeat))

    /**
     * The body takes code before confirmPassword, the reverse of this parameter order.
     */
    suspend fun authCreatePassword(
        login: String,
        password: String,
        confirmPassword: String,
        code: String?
    ): Result<AuthCreatePasswordResponse, RemoteError> =
        postV3("auth/password/create", AuthCreatePasswordBody(CLIENT_ID, login, password, code, confirmPassword))

    /** Checks a signed-in user's current password and new pair; the phone is the saved one. */
    suspend fun authChangeCheckPassword(
        parkId: String,
        userId: String,
        currentPassword: String,
        password: String,
        passwordRepeat: String
    ): Result<AuthChangeCheckPasswordResponse, RemoteError> =
        postV3(
            "auth/password/change/check",
            AuthChangeCheckPasswordBody(
                authToken, parkId, userId, CLIENT_ID, getOnlyDigits(getPhoneNumber()),
                currentPassword, password, passwordRepeat
            )
        )

    /**
     * The answer arrives later on registrationResponse through RegistrationCallback, which also
     * gets the body so a failed request can be logged with it. company_code is sent as referer_id;
     * thirdName, promocode and code may be null.
     */
    fun register(
        surname: String,
        name: String,
        thirdName: String? = null,
        phone: String,
        promocode: String? = null,
        company_code: String? = null,
        code: String? = null
    ) {
        // timestamp is the current time in milliseconds since the epoch, taken when the body is
        // built.
        val body = RegistrationBody(
            device_id = deviceId,
            phone = phone,
            last_name = surname,
            first_name = name,
            timestamp = Date().time,
            middle_name = thirdName,
            referer_id = company_code,
            code = code,
            promocode = promocode
        )
        // enqueue returns at once; nothing comes back to the caller.
        apiService.registration(body).enqueue(RegistrationCallback(this, body))
    }

    fun getRegistrationBrandMedia() {
        // Goes through brandsApiService, the second client. On failure the message handed over by
        // enqueueTo is dropped, so the posted response carries only the timestamp and code.
        brandsApiService.getRegistrationBrandMedia(RegistrationBrandMediaBody(device_id = deviceId, timestamp = Date().time))
            .enqueueTo(_registrationBrandMediaResponse) { _, timestamp, code ->
                RegistrationBrandMediaResponse(false, null, timestamp, code)
            }
    }

    fun verifyAuthToken() {
        // Sends whatever token and device id are stored, or empty strings when none are.
        val body = VerificationAuthTokenBody(auth_token = authToken, device_id = deviceId, timestamp = Date().time)
        apiService.verifyAuthToken(body).enqueue(VerificationAuthTokenCallback(this, body))
    }

    fun getVerificationAuthTokenResponse(): LiveData<VerificationAuthTokenResponse> = _verificationAuthTokenResponse

    /** Ends the session on the server, unsubscribing pushToken; the result comes in getKillVerificationAuthResponse. */
    fun killAuth(pushToken: String) {
        // Built before the call so the same body can be logged through toStringBody if the server
        // refuses it.
        val body = KillVerificationAuthBody(
            auth_token = authToken, device_id = deviceId, push_token = pushToken, timestamp = Date().time
        )
        // Only the error path reports; a successful answer is posted without logging.
        apiService.killAuth(body).enqueueTo(_killVerificationAuthResponse) { message, timestamp, code ->
            reportError("auth/kill", code, body.toStringBody(), message)
            KillVerificationAuthResponse(false, message, timestamp, code)
        }
    }

    /** Clears the stored session on this device only. */
    fun killAuth() = clearAuth(sharedPreferences)

    fun getKillVerificationAuthResponse(): LiveData<KillVerificationAuthResponse> = _killVerificationAuthResponse

    /** Confirms the sign-in that an "auth" push asked about. */
    fun confirmPushAuthentication(cabinetId: String, userId: String, pushId: String, phone: String) {
        // A plain map instead of a model class; its values mix strings with the Long timestamp, so
        // the map's value type is Any.
        val body = mapOf(
            "auth_token" to authToken,
            "cabinet_id" to cabinetId,
            "user_id" to userId,
            "push_id" to pushId,
            "phone" to phone,
            "app_id" to APP_ID,
            "version" to APP_VERSION_NAME,
            "store" to APP_STORE_NAME,
            "lang" to getAppLanguage(),
            "timestamp" to Date().time
        )
        // On failure only the code is kept; the message and timestamp are ignored.
        apiService.confirmPushAuthentication(body).enqueueTo(_pushAuthenticationResponse) { _, _, code ->
            PushAuthenticationResponse(false, code)
        }
    }

    /**
     * Sets null directly through value, which LiveData allows only on the main thread. Observers
     * receive the null and must treat it as no answer yet. The reset methods below work the same
     * way.
     */
    fun resetRegistration() {
        _registrationResponse.value = null
    }

    fun resetRegistrationBrandMedia() {
        _registrationBrandMediaResponse.value = null
    }

    fun resetVerifyAuthToken() {
        _verificationAuthTokenResponse.value = null
    }

    fun resetKillAuth() {
        _killVerificationAuthResponse.value = null
    }

    fun resetPushAuthenticationResponse() {
        _pushAuthenticationResponse.value = null
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * authToken getter sees the new token on the next call.
     */
    fun saveAuthToken(token: String) {
        sharedPreferences.edit().putString(AUTH_TOKEN_KEY, token).apply()
    }

    /**
     * authChangeCheckPassword reads this number back and sends only its digits.
     */
    fun savePhoneNumber(phone: String) {
        sharedPreferences.edit().putString(PHONE_NUMBER_KEY, phone).apply()
    }

    fun getPhoneNumber(): String = sharedPreferences.getString(PHONE_NUMBER_KEY, "") ?: ""

    /**
     * Delegates to errorJson; both callbacks in this package read "message" and "timestamp" from
     * the object it returns.
     */
    fun makeErrorResponse(response: Response<*>): JSONObject = errorJson(response)

    fun reportError(error_location: String, error_code: Int, error_data: String, error_message: String) {
        // Only writes to the log. For example, location "registration", code 500, message "m" and
        // data "d" give the line: registration 500: m (d).
        showLog("$error_location $error_code: $error_message ($error_data)")
    }

    companion object {
        @Volatile
        private var INSTANCE: AuthRepository? = null

        /**
         * One repository for the app, so the screens and FCMService share its LiveData. The clients
         * of the first call stay.
         */
        fun getRepository(
            apiService: ApiInterface,
            brandsApiService: ApiInterface,
            sharedPreferences: SharedPreferences,
            ktorClient: HttpClient? = null,
            json: Json? = null
        ): AuthRepository = INSTANCE ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a repository.
            INSTANCE ?: AuthRepository(apiService, brandsApiService, sharedPreferences, ktorClient, json)
                .also { INSTANCE = it }
        }
    }
}
