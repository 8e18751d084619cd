/*
 * Draws the right side of a car for inspection and turns taps into defect locations. onMeasure
 * sizes the view to the 202 by 615 reference aspect from the available height and rebuilds the
 * shared right-side contour polygons. Both onDraw and getTouchedArea rely on those polygons, so
 * measuring must come before taps are mapped. A released tap is hit-tested against the polygons
 * and reported through listener. Defects kept in defectPoints are painted as circles, blue for
 * local ones and red otherwise, beneath the contour drawing.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class CarInspectionRightView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs), CarInspectionCustomView {

    companion object {
        /**
         * Size of the reference drawing; the view keeps this width-to-height ratio, and out points
         * reported to the listener use this coordinate range.
         */
        const val VIEW_WIDTH = 202f
        const val VIEW_HEIGHT = 615f
    }

    /**
     * Invoked for a tap inside a part with the raw view-local point, the part, and the point
     * mapped into the 202 by 615 frame and mirrored on both axes.
     */
    var listener: ((PointF, CarInspectionRightTouchArea, PointF) -> Unit)? = null

    /**
     * Filled in by onMeasure and read by onTouchEvent to undo the centering and scaling.
     */
    var sizes: CarInspectionViewSizes = CarInspectionViewSizes()

    override fun getSize(): CarInspectionViewSizes {
        return sizes
    }

    override fun getOutSize(): Pair<Float, Float> {
        return Pair(VIEW_WIDTH, VIEW_HEIGHT)
    }

    /**
     * Path and paint for non-local defects, drawn in red; the local pair below serves the pending
     * point and local defects in blue.
     */
    private val path = Path()
    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
    }

    private val pathLocal = Path()
    private val paintLocal = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
    }

    val defectPoints = mutableListOf<CarInspectionDefectDomain>()
    /**
     * Marker shown for a single frame: onDraw paints it and then clears it.
     */
    var addingPoint: PointF? = null

    override fun getViewDefectPoints(): MutableList<CarInspectionDefectDomain> {
        return defectPoints
    }

    override fun addNewPoint(point: PointF) {
        addingPoint = point
        invalidate()
    }

    override fun customInvalidate() {
        addingPoint = null
        invalidate()
    }

    /**
     * Matches by exact float equality on the out coordinates, so callers must pass the stored
     * values; only the first match is removed, and the view redraws even when nothing matched.
     */
    override fun deleteDefectPoint(outPoint: PointF) {
        defectPoints.find {
            it.outPointX == outPoint.x && it.outPointY == outPoint.y
        }?.let {
            defectPoints.remove(it)
        }
        invalidate()
    }

    /**
     * Same exact-coordinate lookup as deleteDefectPoint; sets the id on the first match, otherwise
     * changes nothing.
     */
    override fun updateDefectPoint(defectId: String, outPoint: PointF) {
        defectPoints.find {
            it.outPointX == outPoint.x && it.outPointY == outPoint.y
        }?.let {
            it.defectId = defectId
        }
        invalidate()
    }

    /**
     * Empties the list without calling invalidate, so old circles stay on screen until the next
     * redraw.
     */
    fun clearAllDefects() {
        defectPoints.clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        sizes.parentWidth = widthSize
        sizes.parentHeight = heightSize
        // Width follows height at the reference ratio; for example, a height of 1230 gives 1230 *
        // 202 / 615 = 404. The width from the spec is kept only in parentWidth.
        sizes.viewWidth = (heightSize * (VIEW_WIDTH / VIEW_HEIGHT)).toInt()
        sizes.viewHeight = heightSize
        // The contour object is global, so all views of this type share the last measured height.
        CarInspectionRightConturPolygonObject.viewHeight = sizes.parentHeight.toFloat()
        CarInspectionRightConturPolygonObject.update()
        setMeasuredDimension(sizes.viewWidth, sizes.viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paths are cleared each frame, but circles accumulate within a frame, so each
        // drawPath also repaints earlier circles of the same colour.
        path.reset()
        pathLocal.reset()
        addingPoint?.let {
            pathLocal.moveTo(it.x, it.y)
            pathLocal.addCircle(it.x, it.y, 40f, Path.Direction.CCW)
            canvas.drawPath(pathLocal, paintLocal)
            addingPoint = null
        }

        for (point in defectPoints) {
            if (point.local) {
                pathLocal.moveTo(point.pointX, point.pointY)
                pathLocal.addCircle(point.pointX, point.pointY, 40F, Path.Direction.CCW)
                canvas.drawPath(pathLocal, paintLocal)
            } else {
                path.moveTo(point.pointX, point.pointY)
                path.addCircle(point.pointX, point.pointY, 40F, Path.Direction.CCW)
                canvas.drawPath(path, paint)
            }
        }
        // Drawn last so the car outline sits over the defect circles.
        CarInspectionRightObject.draw(canvas, width, height)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // Only the release counts as a tap; returning true keeps the view receiving the gesture
        // after ACTION_DOWN.
        if (event?.action == MotionEvent.ACTION_UP) {
            // Touches are view-local and the drawing is centered horizontally in this view.
            // Subtracting half the spare width puts touch x into the same frame as the contours.
            val offsetX = (width - sizes.viewWidth) / 2f
            val point = PointInPolygon.Point(event.x - offsetX, event.y)
            // Converts view pixels to reference units; with viewHeight 1230 this is 0.5, so a
            // point at (100, 200) maps to (202 - 50, 615 - 100) = (152, 515).
            val multiplyValue = VIEW_HEIGHT / sizes.viewHeight
            val pointOut = PointF(
                (VIEW_WIDTH - point.x.times(multiplyValue)),
                (VIEW_HEIGHT - point.y.times(multiplyValue))
            )
            // Hit testing uses the unscaled view-space point, matching the polygons rebuilt in
            // onMeasure.
            val area = getTouchedArea(point)
            if (area != null) {
                // Taps outside every polygon are ignored; the listener gets the raw event
                // coordinates, not the offset-corrected ones.
                listener?.invoke(PointF(event.x, event.y), area, pointOut)
            }
        }
        return true
    }

    /**
     * Checks polygons in a fixed order and returns the first one whose checkInside result is 1, so
     * where polygons overlap the earlier part wins, e.g. the fuel tank and windows before the
     * doors; returns null when none matches.
     */
    private fun getTouchedArea(point: PointInPolygon.Point): CarInspectionRightTouchArea? {
        return if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFuelTank, point) == 1) {
            CarInspectionRightTouchArea.FUEL_TANK
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontDoorWindow, point) == 1) {
            CarInspectionRightTouchArea.FRONT_DOOR_WINDOW
        } else if (PointInPolygon.checkInside(
                CarInspectionRightConturPolygonObject.customBackDoorWindow,
                point
            ) == 1
        ) {
            CarInspectionRightTouchArea.BACK_DOOR_WINDOW
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customBackDoorHandle, point) == 1) {
            CarInspectionRightTouchArea.BACK_DOOR_HANDLE
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontDoorHandle, point) == 1) {
            CarInspectionRightTouchArea.FRONT_DOOR_HANDLE
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontMirror, point) == 1) {
            CarInspectionRightTouchArea.FRONT_MIRROR
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customDoorstep, point) == 1) {
            CarInspectionRightTouchArea.DOORSTEP
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontBumper, point) == 1) {
            CarInspectionRightTouchArea.FRONT_BUMPER
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customBackBumper, point) == 1) {
            CarInspectionRightTouchArea.BACK_BUMPER
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontLight, point) == 1) {
            CarInspectionRightTouchArea.FRONT_LIGHT
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontWing, point) == 1) {
            CarInspectionRightTouchArea.FRONT_WING
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customBackLight, point) == 1) {
            CarInspectionRightTouchArea.BACK_LIGHT
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customBackWing, point) == 1) {
            CarInspectionRightTouchArea.BACK_WING
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customBackDoor, point) == 1) {
            CarInspectionRightTouchArea.BACK_DOOR
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontDoor, point) == 1) {
            CarInspectionRightTouchArea.FRONT_DOOR
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customBackWheel, point) == 1) {
            CarInspectionRightTouchArea.BACK_WHEEL
        } else if (PointInPolygon.checkInside(CarInspectionRightConturPolygonObject.customFrontWheel, point) == 1) {
            CarInspectionRightTouchArea.FRONT_WHEEL
        } else {
            null
        }
    }
}
