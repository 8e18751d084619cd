/*
 * User status model decoded by a Moshi-generated adapter; status, phone, application_fee and
 * password are required, and the rest default to null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatus(
    val status: Int,
    val phone: String,
    val application_fee: String,
    val application_payed_till: String? = null,
    val photo: String? = null,
    val name: String? = null,
    val total_accounts: Int? = null,
    val password: Boolean
)
