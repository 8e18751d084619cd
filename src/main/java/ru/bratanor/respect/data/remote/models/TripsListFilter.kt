/*
 * A date range filter for trip lists. Both dates are var, so one instance can be changed in place
 * before a body is built.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * "FALSE" marks a date that is not set. toString is JSON, inserted unquoted by the bodies' toString.
 */
@JsonClass(generateAdapter = true)
data class TripsListFilter(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE"
) {
    override fun toString(): String = "{\"date_start\":\"$date_start\", \"date_end\":\"$date_end\"}"
}
