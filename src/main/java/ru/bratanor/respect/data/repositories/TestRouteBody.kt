/*
 * A Moshi request body for a trips-list call, with default filter, app fields and language;
 * toString renders it as JSON text by hand.
 */
package ru.bratanor.respect.data.repositories

import com.squareup.moshi.JsonClass

import ru.bratanor.respect.data.remote.models.TripsListFilter
import ru.bratanor.respect.utils.appLanguage

/**
 * generateAdapter = true has Moshi's code generator write the adapter, with the property names
 * used as JSON keys.
 */
@JsonClass(generateAdapter = true)
data class TestRouteBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val filters: TripsListFilter = TripsListFilter(
        "01.01.2022",
        "FALSE"
    ),
    val app_id: String = "sample_app",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val timestamp: Long
) {
    // JSON-like representation of the request body
    override fun toString(): String {
        // filters is inserted unquoted through its own toString, and timestamp as a bare number.
        // lang holds whatever appLanguage was when the object was built.
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"filters\":$filters, \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
    }
}
