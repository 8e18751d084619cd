/*
 * Mutable Moshi date and time filter for the over-speed list; the defaults put "FALSE" in both
 * dates and cover the whole day.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverSpeedListFilters(
    var date_start: String = "FALSE",
    var date_end: String = "FALSE",
    var time_start: String = "00:00:00",
    var time_end: String = "23:59:59"
) {
	/**
	 * Produces JSON text with all four values quoted.
	 */
	override fun toString(): String =
		"{" +
				"\"date_start\":\"$date_start\", " +
				"\"date_end\":\"$date_end\", " +
				"\"time_start\":\"$time_start\", " +
				"\"time_end\":\"$time_end\"" +
				"}"
}
