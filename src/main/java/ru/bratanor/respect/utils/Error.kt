/*
 * Sealed marker with no members; implementers must share its module and package.
 */
package ru.bratanor.respect.utils

sealed interface Error
