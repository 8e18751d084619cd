/*
 * Park email contact, turned into a ParkContact.
 */
package ru.bratanor.respect.data.remote.models

import ru.bratanor.respect.domain.models.ParkContact
import ru.bratanor.respect.domain.models.ParkContactType

data class Email(
    val email: String,
    val email_contact_name: String?
) {
    /**
     * Builds a ParkContact of type EMAIL that holds the raw address and a mailto link as HTML.
     */
    fun toDomainModel() = ParkContact(
        ParkContactType.EMAIL,
        email,
        "<a style=\"text-decoration:none\" href=\"mailto:${email}\">${email}</a>",
        email_contact_name,
        null
    )
}
