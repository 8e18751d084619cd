/*
 * The kind of park contact that ParkContact.type holds.
 */
package ru.bratanor.respect.domain.models

enum class ParkContactType {
    PHONE,
    EMAIL,
    TELEGRAM,
    WHATSAPP,
    WEBSITE,
}
