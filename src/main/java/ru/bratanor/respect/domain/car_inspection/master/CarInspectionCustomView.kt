/*
 * Contract for a view that places, moves and deletes defect points, and reports its defects, sizes
 * and out-size as a width/height pair.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.PointF

import kotlin.Pair

interface CarInspectionCustomView {
    fun addNewPoint(point: PointF)

    fun getViewDefectPoints(): MutableList<CarInspectionDefectDomain>
    fun deleteDefectPoint(outPoint: PointF)
    fun updateDefectPoint(defectId:String, outPoint: PointF)
    fun getSize():CarInspectionViewSizes

    fun getOutSize():Pair<Float, Float>

    fun customInvalidate()
}
