/*
 * A park's phone contact and its conversion to the domain ParkContact, which carries the number
 * both as plain text and as an HTML dialer link.
 */
package ru.bratanor.respect.data.remote.models

import ru.bratanor.respect.domain.models.ParkContact
import ru.bratanor.respect.domain.models.ParkContactType

data class Phone(
    val phone_number: String,
    val phone_contact_name: String?,
    val phone_extension: String? = null
) {
    /**
     * The number links to the dialer; the extension is shown beside it when present.
     */
    fun toDomainModel() = ParkContact(
        ParkContactType.PHONE,
        phone_number,
        "<a style=\"text-decoration:none\" href=\"tel:${phone_number.replace(" ", "")}\">${phone_number}</a>",
        phone_contact_name,
        phone_extension
    )
}
