/*
 * Filter for the payout list: a date range and a method, each "FALSE" until set; the fields are
 * var and can change after construction.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * An unset value is sent as "FALSE".
 */
@JsonClass(generateAdapter = true)
data class PayoutsListFilter(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE",
    var method: String = "FALSE"
) {
    /**
     * A default filter prints {"date_start":"FALSE", "date_end":"FALSE", "method":"FALSE"}.
     */
    override fun toString(): String =
        "{\"date_start\":\"$date_start\", \"date_end\":\"$date_end\", \"method\":\"$method\"}"
}
