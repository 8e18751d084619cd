/*
 * The detail screen's two tabs; the view model starts on INFO.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

enum class CarInspectionDetailTabs {
    INFO,
    PHOTOS
}
