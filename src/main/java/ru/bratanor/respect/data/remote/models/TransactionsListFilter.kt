/*
 * Date range and direction filter whose toString builds a JSON object string.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsListFilter (
	var date_start: String = "FALSE",
	var date_end: String = "FALSE",
	var direction: String = "FALSE"
) {
    override fun toString(): String =
        "{\"date_start\":\"$date_start\", \"date_end\":\"$date_end\", \"direction\":\"$direction\"}"
}
