/*
 * Holds a parent's and a view's width and height as mutable ints, all starting at 0.
 */
package ru.bratanor.respect.domain.car_inspection.master

data class CarInspectionViewSizes(
    var parentWidth: Int = 0,
    var parentHeight: Int = 0,
    var viewWidth: Int = 0,
    var viewHeight: Int = 0
)
