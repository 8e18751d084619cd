/*
 * Describes the request that adds a payout requisite, and renders it as a JSON string whose fields
 * depend on the requisite type. The data class holds every possible requisite field as nullable.
 * toString writes only the fields that match type. toStringBody gives a shorter key=value summary
 * of the auth and app fields.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

/**
 * Only auth_token, cabinet_id, user_id, type and timestamp must be passed. The app fields get
 * defaults, and lang is read from getAppLanguage each time an instance is built without it.
 */
@JsonClass(generateAdapter = true)
data class AddNewPayoutRequisitesBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val type: String,
    val requisite_name: String? = null,
    // account requisites
    val payment_account: String? = null,
    val payment_bic: String? = null,
    val payment_receiver: String? = null,
    val payment_receiver_inn: String? = null,
    // card requisites
    val card_number: String? = null,
    // Qiwi requisites
    val qiwi_number: String? = null,
    // SBP requisites
    val sbp_number: String? = null,
    val sbp_bank_id: String? = null,//id банка для СБП переводов
    val app_id : String = "app_example",
    val version : String = "2.2.93",
    val store : String = "play_market",
    val lang : String = getAppLanguage(),
    val timestamp : Long
) : StringBody {
    /**
     * Builds the JSON by hand rather than through the Moshi adapter. Values are placed between
     * quotes as they are, except timestamp, which is written as a bare number.
     */
    override fun toString():String {
        // Type is matched exactly against card, qiwi and sbp, and any other value, including a
        // different casing, falls to the bank-account branch. In every branch requisite_name is
        // written only when it is non-empty.
        return if (type == "card") {
            "{\"auth_token\":\"" + auth_token + "\", " +
                    "\"cabinet_id\":\"" + cabinet_id + "\", " +
                    "\"user_id\":\"" + user_id + "\", " +
                    "\"type\":\"" + type + "\", " +
                    (if (!requisite_name.isNullOrEmpty()) "\"requisite_name\":\"" + requisite_name + "\", " else "") +
                    "\"card_number\":\"" + (card_number ?: "") + "\", " +
                    "\"app_id\":\"" + app_id + "\", " +
                    "\"version\":\"" + version + "\", " +
                    "\"store\":\"" + store + "\", " +
                    "\"lang\":\"" + lang + "\", " +
                    "\"timestamp\":" + timestamp + "}"
        } else if (type == "qiwi") {
            "{\"auth_token\":\"" + auth_token + "\", " +
                    "\"cabinet_id\":\"" + cabinet_id + "\", " +
                    "\"user_id\":\"" + user_id + "\", " +
                    "\"type\":\"" + type + "\", " +
                    (if (!requisite_name.isNullOrEmpty()) "\"requisite_name\":\"" + requisite_name + "\", " else "") +
                    "\"qiwi_number\":\"" + (qiwi_number ?: "") + "\", " +
                    "\"app_id\":\"" + app_id + "\", " +
                    "\"version\":\"" + version + "\", " +
                    "\"store\":\"" + store + "\", " +
                    "\"lang\":\"" + lang + "\", " +
                    "\"timestamp\":" + timestamp + "}"
        } else if (type == "sbp") {
            "{\"auth_token\":\"" + auth_token + "\", " +
                    "\"cabinet_id\":\"" + cabinet_id + "\", " +
                    "\"user_id\":\"" + user_id + "\", " +
                    "\"type\":\"" + type + "\", " +
                    (if (!requisite_name.isNullOrEmpty()) "\"requisite_name\":\"" + requisite_name + "\", " else "") +
                    "\"sbp_number\":\"" + (sbp_number ?: "") + "\", " +
                    "\"sbp_bank_id\":\"" + (sbp_bank_id ?: "") + "\", " +
                    "\"app_id\":\"" + app_id + "\", " +
                    "\"version\":\"" + version + "\", " +
                    "\"store\":\"" + store + "\", " +
                    "\"lang\":\"" + lang + "\", " +
                    "\"timestamp\":" + timestamp + "}"
        }else {
            // A var is needed because the receiver fields are appended conditionally.
            // payment_account and payment_bic are always written, as an empty string when null.
            var body =  "{\"auth_token\":\"" + auth_token + "\", " +
                    "\"cabinet_id\":\"" + cabinet_id + "\", " +
                    "\"user_id\":\"" + user_id + "\", " +
                    "\"type\":\"" + type + "\", " +
                    (if (!requisite_name.isNullOrEmpty()) "\"requisite_name\":\"" + requisite_name + "\", " else "") +
                    "\"payment_account\":\"" + (payment_account ?: "") + "\", " +
                    "\"payment_bic\":\"" + (payment_bic ?: "") + "\", "
            // Null or empty receiver fields are left out entirely, so when both are empty the body
            // goes straight from payment_bic to app_id.
            if (!payment_receiver.isNullOrEmpty())
                body += "\"payment_receiver\":\"" + payment_receiver + "\", "
            if (!payment_receiver_inn.isNullOrEmpty())
                body += "\"payment_receiver_inn\":\"" + payment_receiver_inn + "\", "
            body +="\"app_id\":\"" + app_id + "\", " +
                    "\"version\":\"" + version + "\", " +
                    "\"store\":\"" + store + "\", " +
                    "\"lang\":\"" + lang + "\", " +
                    "\"timestamp\":" + timestamp + "}"
            body
        }
    }

    /**
     * Returns a plain key=value line, not JSON, with only the token and app fields, e.g.
     * auth_token=t, app_id=app_example, version=2.2.93, store=play_market, timestamp=5.
     */
    override fun toStringBody(): String = "auth_token=$auth_token, app_id=$app_id, " +
            "version=$version, store=$store, timestamp=$timestamp"
}
