/*
 * Models the rows of a park contacts list: a title whose image may be absent, or a contact row
 * with an image.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.ParkContact

sealed class ParkContactsType {
    data class Title(
        val contactsTitleImageId: Int?,
        val contactsTitle: String
    ):ParkContactsType()
    data class ContactItem(
        val contactItemImageId: Int,
        val contact: ParkContact
    ):ParkContactsType()
}
