/*
 * Holds error text either as a literal string or as a string resource id.
 */
package ru.bratanor.respect.utils

sealed interface ErrorResourceType {
    data class StringValue(val string: String) : ErrorResourceType
    data class StringResourceId(val resourceId: Int) : ErrorResourceType
}
