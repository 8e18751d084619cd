/*
 * Names five loadable inspection operations, mirroring CarInspectionLoadingStatus's flags.
 */
package ru.bratanor.respect.domain.car_inspection.master

enum class CarInspectionLoadingParams {
    CARS_LIST,
    CREATE_SETTINGS,
    SUBMIT,
    APPROVE,
    SUBMIT_ODOMETER
}
