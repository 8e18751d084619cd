/*
 * Holds the touch radius for defect marks and a circle hit test that compares squared distances.
 */
@file:JvmName("CarInspectionFragmentKt")

package ru.bratanor.respect.domain.car_inspection.master

const val carInspectionDefectRadius = 40f

fun isPointInsideCircle(pointX: Float,
                        pointY: Float,
                        circleCenterX: Float,
                        circleCenterY: Float,
                        radius: Float): Boolean {
  val distanceX = pointX - circleCenterX
  val distanceY = pointY - circleCenterY
  // With radius 40 and offset (24, 32), 576 + 1024 = 1600 equals 40², so the point counts as
  // inside.
  return (distanceX * distanceX + distanceY * distanceY) <= radius * radius
}
