/*
 * Date range filter for the chat list, with bounds that can be changed after creation.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Dates as "yyyy-MM-dd"; "FALSE" means no bound.
 */
@JsonClass(generateAdapter = true)
data class ChatsListFilter(
    var start: String = "FALSE",
    var end: String = "FALSE"
) {
    /**
     * Always writes start then end, both quoted.
     */
    override fun toString(): String = "{\"start\":\"$start\", \"end\":\"$end\"}"
}
