/*
 * Moshi request body for the over-speed list: the caller fills the identity fields and timestamp,
 * while defaults supply app, version, store, language and a whole-day filter.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.appLanguage

@JsonClass(generateAdapter = true)
data class OverSpeedListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "example_app",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val timestamp: Long,
    val filters: OverSpeedListFilters? = OverSpeedListFilters()
) : StringBody {
	/**
	 * The flat key=value form leaves out lang and filters, so those two fields never appear in it.
	 */
	override fun toStringBody(): String = "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, " +
			"app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Builds JSON text by hand and embeds filters through its own toString; a null filters is
     * written as the bare token null.
     */
    override fun toString(): String =
		"{" +
				"\"auth_token\":\"$auth_token\", " +
				"\"cabinet_id\":\"$cabinet_id\", " +
				"\"user_id\":\"$user_id\", " +
				"\"app_id\":\"$app_id\", " +
				"\"version\":\"$version\", " +
				"\"store\":\"$store\", " +
				"\"lang\":\"$lang\", " +
				"\"timestamp\":$timestamp, " +
				"\"filters\":$filters" +
				"}"
}
