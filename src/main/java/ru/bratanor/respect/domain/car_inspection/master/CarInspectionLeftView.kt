/*
 * Draws the car's left-side outline with defect markers and turns taps into hits on body parts.
 * onMeasure derives the view size from its height at the 202:615 outline ratio and stores it in
 * sizes. It also refreshes the polygon object that touch tests read. onDraw paints the pending
 * point and the defect circles, then the outline over them. On finger lift, onTouchEvent removes
 * the centring offset, finds the part through getTouchedArea and reports it to listener with the
 * tap scaled into outline units. Because touches rely on sizes, a measure pass has to run before
 * taps give meaningful results.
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

import ru.bratanor.respect.R

class CarInspectionLeftView(
    context: Context, attrs: AttributeSet
) : View(context, attrs), CarInspectionCustomView {
    /**
     * Size of the outline's own coordinate space; the same numbers set the width-to-height ratio
     * and scale taps back into that space.
     */
    companion object {
        const val VIEW_WIDTH = 202f
        const val VIEW_HEIGHT = 615f
    }

    /**
     * Red fill for circles of defects whose local flag is false.
     */
    private val path: Path = Path()
    private val paint: Paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
    }

    /**
     * Blue fill for the pending point and for defects with local set.
     */
    private val pathLocal: Path = Path()
    private val paintLocal: Paint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
    }
    /**
     * Shown for one draw only, because onDraw paints it and then sets it back to null.
     */
    var addingPoint: PointF? = null
    /**
     * Live list that getViewDefectPoints hands out, so outside edits change what the next onDraw
     * paints.
     */
    val defectPoints: MutableList<CarInspectionDefectDomain> = ArrayList()
    /**
     * Rewritten on every onMeasure; onTouchEvent reads viewWidth and viewHeight from it.
     */
    var sizes: CarInspectionViewSizes = CarInspectionViewSizes()

    /**
     * Receives the raw view-local tap, the part that was hit and the same tap in outline
     * coordinates.
     */
    var listener: ((PointF, CarInspectionLeftTouchArea, PointF) -> Unit)? = null

    override fun addNewPoint(point: PointF) {
        addingPoint = point
        invalidate()
    }

    override fun customInvalidate() {
        // Drops the pending point before redrawing, so only the stored defects remain.
        addingPoint = null
        invalidate()
    }

    override fun deleteDefectPoint(outPoint: PointF) {
        // Matches on outline-space coordinates with exact float equality, so the caller must pass
        // the values it got as outPoint. Only the first match is removed, and with no match the
        // view just redraws.
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y }
            ?.let {
                defectPoints.remove(it)
            }
        invalidate()
    }

    override fun updateDefectPoint(defectId: String, outPoint: PointF) {
        // Finds the defect the same way deleteDefectPoint does and sets its defectId in place;
        // with no match the list stays unchanged.
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y }
            ?.let {
                it.defectId = defectId
            }
        invalidate()
    }

    fun clearAllDefects() {
        // Calls no invalidate, so the removed circles stay on screen until something else redraws
        // the view.
        defectPoints.clear()
    }

    override fun getSize(): CarInspectionViewSizes {
        return sizes
    }

    override fun getOutSize(): Pair<Float, Float> {
        // Fixed outline size, independent of the measured pixels.
        return Pair(VIEW_WIDTH, VIEW_HEIGHT)
    }

    override fun getViewDefectPoints(): MutableList<CarInspectionDefectDomain> {
        return defectPoints
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val originalHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Sets the outline colour from a string resource on every measure pass.
        CarInspectionLeftObject.setColor(context.getString(R.string.f_car_inspection_contur_color))

        // Установите желаемые размеры для вашего View
        sizes.parentWidth = originalWidth
        sizes.parentHeight = originalHeight
        // Width follows height at the outline ratio: a height of 1230 gives about 1230 × 202 / 615
        // = 404, truncated by toInt.
        sizes.viewWidth = (originalHeight * (VIEW_WIDTH / VIEW_HEIGHT)).toInt()
        sizes.viewHeight = originalHeight
        // The polygon object gets the parent height and is refreshed here, before getTouchedArea
        // tests taps against its polygons.
        CarInspectionLeftConturPolygonObject.viewHeight = sizes.parentHeight.toFloat()
        CarInspectionLeftConturPolygonObject.update()


        // The width spec is ignored, so the height alone decides both dimensions.
        setMeasuredDimension(sizes.viewWidth, sizes.viewHeight)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Освобождаем путь от предыдущих операций
        path.reset()
        pathLocal.reset()
        addingPoint?.let {
            pathLocal.moveTo(it.x, it.y)
            pathLocal.addCircle(it.x, it.y, 40f, Path.Direction.CCW)
            canvas.drawPath(pathLocal, paintLocal)
            addingPoint = null
        }

        // Each defect is a 40 px circle at pointX/pointY, blue on pathLocal when local and red on
        // path otherwise.
        defectPoints.forEach {
            if (it.local) {
                pathLocal.moveTo(it.pointX, it.pointY)
                pathLocal.addCircle(it.pointX, it.pointY, 40f, Path.Direction.CCW)
                canvas.drawPath(pathLocal, paintLocal)
            } else {
                path.moveTo(it.pointX, it.pointY)
                path.addCircle(it.pointX, it.pointY, 40f, Path.Direction.CCW)
                canvas.drawPath(path, paint)
            }
        }


        // Drawn after the circles, so the outline lies on top of them.
        CarInspectionLeftObject.draw(
            c = canvas,
            w = width,
            h = height
        )

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for every event keeps the gesture coming to this view, so ACTION_UP
        // arrives; only that action is handled.
        super.onTouchEvent(event)

        val action = event?.action
        if (action == MotionEvent.ACTION_UP) {
            event?.let {
                // Touches are view-local, so the offset is the drawing's centring within this view;
                // with a laid-out width of 1080 and a view of 404, the offset is 338.
                val xOffset = (width - sizes.viewWidth) / 2f
                val point = PointInPolygon.Point(
                    it.x - xOffset,
                    it.y
                )

                // Worked example with viewHeight 1230: the scale is 615 / 1230 = 0.5. A tap at
                // (538, 600) with offset 338 becomes point (200, 600) and outPoint (100, 300).
                val scale = VIEW_HEIGHT / sizes.viewHeight
                val outPoint = PointF(
                    point.x * scale,
                    point.y * scale
                )
                // The hit test uses the offset point in view pixels, not outPoint. A tap outside
                // every polygon reaches no listener.
                getTouchedArea(point)?.let { touchArea ->
                    listener?.invoke(PointF(it.x, it.y), touchArea, outPoint)
                }
            }
        }
        return true
    }

    /**
     * Tests polygons in a fixed order and returns the first one for which checkInside gives 1, or
     * null when none match. Windows and handles come before the doors, so a point inside both
     * reports the window or handle.
     */
    private fun getTouchedArea(point: PointInPolygon.Point): CarInspectionLeftTouchArea? {

        if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontDoorWindow, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_DOOR_WINDOW
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customBackDoorWindow, point) == 1) {
            return CarInspectionLeftTouchArea.BACK_DOOR_WINDOW
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customBackDoorHandle, point) == 1) {
            return CarInspectionLeftTouchArea.BACK_DOOR_HANDLE
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontDoorHandle, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_DOOR_HANDLE
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customDoorstep, point) == 1) {
            return CarInspectionLeftTouchArea.DOORSTEP
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontBumper, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_BUMPER
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customBackBumper, point) == 1) {
            return CarInspectionLeftTouchArea.BACK_BUMPER
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontLamps, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_LAMPS
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customBackLamps, point) == 1) {
            return CarInspectionLeftTouchArea.BACK_LAMPS
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontDoorMirror, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_MIRROR
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customBackWing, point) == 1) {
            return CarInspectionLeftTouchArea.BACK_WING
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontWing, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_WING
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customBackDoor, point) == 1) {
            return CarInspectionLeftTouchArea.BACK_DOOR
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontDoor, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_DOOR
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customFrontWheel, point) == 1) {
            return CarInspectionLeftTouchArea.FRONT_WHEEL
        }
        else if (PointInPolygon.checkInside(CarInspectionLeftConturPolygonObject.customBackWheel, point) == 1) {
            return CarInspectionLeftTouchArea.BACK_WHEEL
        }

        return null
    }

}
