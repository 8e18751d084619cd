package ru.bratanor.respect.data.remote.models_fuels

/**
 * What the fuel calls post: the HTTP code (480 when no reply came), the read payload on success and
 * the error body's text otherwise.
 */
data class NetworkResponse<T>(
    var code: Int? = null,
    var response: T? = null,
    var errorMessage: String? = null
)
