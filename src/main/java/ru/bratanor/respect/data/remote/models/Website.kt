/*
 * Turns a park's website entry into a ParkContact whose text fields are HTML anchor strings.
 */
package ru.bratanor.respect.data.remote.models

import ru.bratanor.respect.domain.models.ParkContact
import ru.bratanor.respect.domain.models.ParkContactType

data class Website(
    val website: String,
    val website_name: String?
) {
    /**
     * Without website_name the third argument becomes an empty string, not null; otherwise it
     * links the name to the URL with a fixed inline color.
     */
    fun toDomainModel() = ParkContact(
        ParkContactType.WEBSITE,
        website,
        website_name?.let { "<a href=\"${website}\" style=\"color:#222222;\">${it}</a>" } ?: "",
        "<a href=\"${website}\">${website}</a>",
        null,
    )
}
