/*
 * Date range sent with the partner program stats request; the fields are var, so a filter held by
 * a body can still change after the body is built.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Dates as "yyyy-MM-dd"; "FALSE" means no bound.
 */
@JsonClass(generateAdapter = true)
data class PartnerProgramStatsFilters(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE"
) {
    /**
     * Nested JSON text that PartnerProgramBody.toString inserts as it is.
     */
    override fun toString(): String = "{\"date_start\":\"$date_start\", \"date_end\":\"$date_end\"}"
}
