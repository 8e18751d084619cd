/*
 * Holds either a success value or a typed Error; Nothing lets each case fit any other type.
 */
package ru.bratanor.respect.utils

sealed interface Result<out D, out E: ru.bratanor.respect.utils.Error> {
    data class Success<D>(val data: D): Result<D, Nothing>
    data class Error<E: ru.bratanor.respect.utils.Error>(val error: E): Result<Nothing, E>
}
