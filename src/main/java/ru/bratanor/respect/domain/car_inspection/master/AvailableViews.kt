/*
 * Holds mutable inspection flags: front, left, back and right each pair a flag with a defect flag,
 * top stands alone, and the interior, trunk, engine and additional entries each pair a flag with a
 * string.
 */
package ru.bratanor.respect.domain.car_inspection.master

/**
 * All 23 properties are vars with defaults, so a no-argument instance starts with every flag
 * false; data-class equals and copy cover all of them.
 */
data class AvailableViews(
    var front: Boolean = false,
    var frontDefect: Boolean = false,
    var left: Boolean = false,
    var leftDefect: Boolean = false,
    var back: Boolean = false,
    var backDefect: Boolean = false,
    var right: Boolean = false,
    var rightDefect: Boolean = false,
    var top: Boolean = false,
    var frontDriver: Boolean = false,
    var frontDriverImage: String = "",
    var frontPassenger: Boolean = false,
    var frontPassengerImage: String = "",
    var dashboard: Boolean = false,
    var dashboardImage: String = "",
    var backPassenger: Boolean = false,
    var backPassengerImage: String = "",
    var additional: Boolean = false,
    var additionalImage: String = "",
    var trunk: Boolean = false,
    var trunkImage: String = "",
    var engine: Boolean = false,
    var engineImage: String = ""
)
