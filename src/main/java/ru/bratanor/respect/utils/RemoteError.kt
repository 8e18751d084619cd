/*
 * Lists remote failures, each mapped to a message source the UI can show. Most cases point to a
 * fixed string resource, ErrorMessage carries text as received, and ErrorResourceString takes any
 * resource id. Implementing Error lets every case serve as the error type of Result.Error.
 */
package ru.bratanor.respect.utils

import ru.bratanor.respect.R

sealed class RemoteError(val resource: ErrorResourceType) : Error {
    /**
     * Shares its message resource with Unknown, so the two read the same to the user.
     */
    data object Server : RemoteError(ErrorResourceType.StringResourceId(R.string.error_remote_unknown))
    data object Serialization :
        RemoteError(ErrorResourceType.StringResourceId(R.string.error_remote_serialization))
    data object RequestTimeout :
        RemoteError(ErrorResourceType.StringResourceId(R.string.error_remote_request_timeout))
    data object NoInternet :
        RemoteError(ErrorResourceType.StringResourceId(R.string.error_remote_no_internet))
    data object NotAuthentication :
        RemoteError(ErrorResourceType.StringResourceId(R.string.error_remote_authentication))
    data object Unknown : RemoteError(ErrorResourceType.StringResourceId(R.string.error_remote_unknown))
    data class ErrorMessage(val string: String) :
        RemoteError(ErrorResourceType.StringValue(string))

    data class ErrorResourceString(val resourceId: Int) :
        RemoteError(ErrorResourceType.StringResourceId(resourceId))
}
