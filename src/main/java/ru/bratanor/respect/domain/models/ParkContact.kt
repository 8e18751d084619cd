package ru.bratanor.respect.domain.models

/**
 * One contact of a park: [contact] is the plain value (copied to the clipboard), [contactData] and
 * [contactName] the HTML shown, [phoneExtension] a phone's extension.
 */
data class ParkContact(
    val type: ParkContactType,
    val contact: String,
    val contactData: String,
    val contactName: String?,
    val phoneExtension: String?,
)
