/*
 * One loading flag per inspection operation; all default to false, so a no-argument instance is
 * all idle.
 */
package ru.bratanor.respect.domain.car_inspection.master

data class CarInspectionLoadingStatus(
    val carsList: Boolean = false,
    val createSettings: Boolean = false,
    val submit: Boolean = false,
    val approve: Boolean = false,
    val submitOdometer: Boolean  = false
)
