/*
 * Declares the one method that each request body implements over its own fields.
 */
package ru.bratanor.respect.data.remote.models

/**
 * A request body that gives a flat key=value text of itself, which the repositories send with
 * their error reports.
 */
interface StringBody {
    fun toStringBody(): String
}
