/*
 * Mutable flags for three loading operations; each starts false.
 */
package ru.bratanor.respect.domain.ui.open_shift

data class OpenShiftLoadings(
    var openShift: Boolean = false,
    var checkOdometer: Boolean = false,
    var shiftSettings: Boolean = false
)
