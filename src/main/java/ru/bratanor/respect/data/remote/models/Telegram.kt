/*
 * Turns a park's Telegram contact into a ParkContact whose text and optional name are HTML links
 * to the t.me address.
 */
package ru.bratanor.respect.data.remote.models

import ru.bratanor.respect.domain.models.ParkContact
import ru.bratanor.respect.domain.models.ParkContactType

data class Telegram(
    val telegram: String,
    val telegram_contact_name: String?
) {
    /**
     * A username ("@park" or "park") or a phone number; the link drops the "@" and spaces, e.g.
     * "@park" becomes "https://t.me/park".
     */
    private val link = "https://t.me/" + telegram.removePrefix("@").replace(" ", "")

    /**
     * The name link is null when telegram_contact_name is null, and the raw telegram text is
     * passed unchanged as the second field.
     */
    fun toDomainModel() = ParkContact(
        ParkContactType.TELEGRAM,
        telegram,
        "<a style=\"text-decoration:none\" href=\"${link}\">${telegram}</a>",
        telegram_contact_name?.let { "<a style=\"text-decoration:none\" href=\"${link}\">${it}</a>" },
        null
    )
}
