/*
 * Turns Ktor calls into Result values that carry a RemoteError. safeCall runs the request, maps IO
 * and JSON exceptions, and lets an optional process hook decide the outcome. Otherwise it passes
 * the response to responseToResult, which maps the status code.
 */
package ru.bratanor.respect.utils

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.JsonConvertException

import java.io.IOException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.bratanor.respect.data.remote.models.AuthDefaultErrorResponse

suspend inline fun <reified T : Any> safeCall(
    execute: () -> HttpResponse,
    process: (HttpResponse) -> Result<T, RemoteError>? = {null}
): Result<T, RemoteError> {
    val response = try {
        execute()
    } catch (e: IOException) {
        return Result.Error(RemoteError.NoInternet)
    } catch (e: JsonConvertException) {
        return Result.Error(RemoteError.Serialization)
    } catch (e: Exception) {
        // Any other exception is rethrown, but ensureActive first throws CancellationException if
        // the coroutine was cancelled.
        coroutineContext.ensureActive()
        throw e
    }
    // A non-null result from process is returned as is; the default hook returns null, so status
    // mapping runs.
    process(response)?.also {
        return it
    }

    return responseToResult(response)
}

suspend inline fun <reified T> responseToResult(response: HttpResponse): Result<T, RemoteError> {
    // Example: 204 decodes the body as T, 401 gives NotAuthentication, 503 gives Server and 404
    // gives Unknown.
    return when (response.status.value) {
        in 200..299 -> {
            try {
                Result.Success(response.call.body<T>())
            } catch (e: NoTransformationFoundException) {
                Result.Error(RemoteError.Serialization)
            } catch (e: JsonConvertException) {
                Result.Error(RemoteError.Serialization)
            }
        }
        400, 403, 422 -> {
            try {
                // A body that does not parse as AuthDefaultErrorResponse becomes Serialization
                // instead of ErrorMessage.
                val value = response.call.body<AuthDefaultErrorResponse>()
                Result.Error(RemoteError.ErrorMessage(value.message))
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
        else -> Result.Error(RemoteError.Unknown)
    }
}
