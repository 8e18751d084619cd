/*
 * Lists three inspection kinds, each paired with a fixed lowercase string.
 */
package ru.bratanor.respect.domain.car_inspection.master

/** Kind of a new inspection; value is the type sent to the server. */
enum class InspectionType(val value: String) {
    ROUTINE("routine"),
    SUPPLY("supply"),
    RETURN("return")
}
