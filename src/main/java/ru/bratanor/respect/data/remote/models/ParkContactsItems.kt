/*
 * Contact channels grouped by type, each held as a nullable list of its own item model.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkContactsItems(
    val phones: List<Phone>?,
    val emails: List<Email>?,
    val whatsapps: List<Whatsapp>?,
    val telegrams: List<Telegram>?,
    val websites: List<Website>?
)
