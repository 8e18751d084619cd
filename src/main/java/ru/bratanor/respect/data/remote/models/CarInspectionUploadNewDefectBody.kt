/*
 * Carries the request fields for uploading one defect photo: a Base64 file, comment, area, photo
 * type, grade and a point, plus app, store and language defaults. Moshi generates its JSON
 * adapter, while toString builds JSON text by hand and toStringBody gives a short key=value line
 * of only the token and app fields.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject
import ru.bratanor.respect.utils.getAppLanguage

@JsonClass(generateAdapter = true)
data class CarInspectionUploadNewDefectBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val checkup_id: String,
    val file_base64: String,
    val comment: String,
    val area: String,
    val photo_type: String,
    val defect_grade: String,
    val point_x: Float,
    val point_y: Float,

    val app_id: String = "example_app_id",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
) : StringBody {
    /**
     * Leaves out the user, file and defect fields, so only the token, app, version, store and
     * timestamp appear here.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    // Renders the body as a JSON object; only the comment is quoted and escaped
    override fun toString(): String {
        // Point coordinates and the timestamp go in unquoted as JSON numbers.
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"checkup_id\":\"$checkup_id\", \"file_base64\":\"$file_base64\", \"comment\":${comment.jq()}, \"area\":\"$area\", \"photo_type\":\"$photo_type\", \"defect_grade\":\"$defect_grade\", \"point_x\":$point_x, \"point_y\":$point_y, \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
    }
}

/**
 * JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes and control
 * characters.
 */
private fun String.jq(): String = JSONObject.quote(this)
