/*
 * Asks the remote auth API to start a phone check by call for the given number, running on the IO
 * dispatcher. It builds the request body, signs it with a hash of that body's JSON and the client
 * secret, posts it, and turns transport exceptions and HTTP status codes into a Result with a
 * RemoteError case. The repository's ktorClient must be set before the call.
 */
package ru.bratanor.respect.data.repositories

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.serialization.JsonConvertException

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import org.json.JSONObject

import ru.bratanor.respect.data.remote.apiUrl
import ru.bratanor.respect.data.remote.models.AuthDefaultErrorResponse
import ru.bratanor.respect.data.remote.models.AuthSendCheckCallBody
import ru.bratanor.respect.data.remote.models.AuthSendCheckCallResponse
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.getSha1

private const val CLIENT_ID = "YOUR_CLIENT_ID"
private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
private const val SEND_CALL_CHECK_URL = "https://api.taxicrm.ru/v3/auth/phone/send-call-check"

suspend fun AuthRepository.authSendCheckCall(phone: String): Result<AuthSendCheckCallResponse, RemoteError> =
    withContext(Dispatchers.IO) {
        val stringJson = AuthSendCheckCallBody(
            appId = CLIENT_ID,
            phone = phone,
        )
        // Serializes the same body object that is sent, so the signature covers the posted
        // content.
        val cryptoJson = json?.encodeToString(AuthSendCheckCallBody.serializer(), stringJson) ?: ""
        // The request is signed with a SHA-1 hash of the body JSON and the client secret
        val hashAuth = JSONObject(cryptoJson).getSha1(CLIENT_SECRET)
        val response = try {
            ktorClient!!.post(apiUrl(SEND_CALL_CHECK_URL)) {
                setBody(stringJson)
                // The hash goes in the Authorization header, next to the body it was computed
                // from.
                header("Authorization", hashAuth)
            }
        } catch (e: IOException) {
            // Network failures while sending end here, before any status code is read.
            return@withContext Result.Error(RemoteError.NoInternet)
        } catch (e: JsonConvertException) {
            return@withContext Result.Error(RemoteError.Serialization)
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled, so cancellation is not reported as an
            // Unknown error.
            ensureActive()
            return@withContext Result.Error(RemoteError.Unknown)
        }
        // Maps status codes to results; for example 404 falls to the else branch and gives
        // Unknown, while 503 gives Server.
        when (response.status.value) {
            in 200..299 -> {
                try {
                    // A 2xx body that fails to decode is reported as Serialization, not success.
                    Result.Success(response.body<AuthSendCheckCallResponse>())
                } catch (e: NoTransformationFoundException) {
                    Result.Error(RemoteError.Serialization)
                } catch (e: JsonConvertException) {
                    Result.Error(RemoteError.Serialization)
                }
            }
            // These codes carry a message in the error body, passed on through ErrorMessage.
            400, 403, 422 -> {
                try {
                    Result.Error(
                        RemoteError.ErrorMessage(
                            response.body<AuthDefaultErrorResponse>().message,
                        ),
                    )
                } catch (e: NoTransformationFoundException) {
                    Result.Error(RemoteError.Serialization)
                } catch (e: JsonConvertException) {
                    Result.Error(RemoteError.Serialization)
                }
            }
            401 -> {
                Result.Error(RemoteError.NotAuthentication)
            }
            in 500..599 -> {
                Result.Error(RemoteError.Server)
            }
            else -> {
                Result.Error(RemoteError.Unknown)
            }
        }
    }
