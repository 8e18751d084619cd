package ru.bratanor.respect.data.remote.models

import ru.bratanor.respect.domain.models.ParkContact
import ru.bratanor.respect.domain.models.ParkContactType

data class Whatsapp(
    val whatsapp_number: String,
    val whatsapp_contact_name: String?
) {
    /**
     * Removes spaces, plus signs, parentheses and hyphens, so "+1 (555) 010-2030" becomes
     * "15550102030"; dots and other characters are left in.
     */
    private val numberFormatted = whatsapp_number
        .replace(" ", "")
        .replace("+", "")
        .replace("(", "")
        .replace(")", "")
        .replace("-", "")

    /**
     * Unlike Website, a missing contact name gives null rather than an empty string; the links
     * show the raw number or the name as their text.
     */
    fun toDomainModel() = ParkContact(
        ParkContactType.WHATSAPP,
        whatsapp_number,
        "<a style=\"text-decoration:none\" href=\"https://wa.me/${numberFormatted}\" >${whatsapp_number}</a>",
        whatsapp_contact_name?.let { "<a style=\"text-decoration:none\" href=\"https://wa.me/${numberFormatted}\" >${it}</a>" },
        null
    )
}
