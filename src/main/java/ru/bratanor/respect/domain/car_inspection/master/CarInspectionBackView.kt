/*
 * Turns taps into rear areas and redraws the defect circles. onMeasure fixes the height to the
 * width's 266:204 ratio and pushes the width into the shared CarInspectionBackConturPolygonObject,
 * whose scaled polygons both onDraw and getTouchedArea read, so measurement must run before
 * drawing or hit testing. Hosts show a pending circle with addNewPoint, keep confirmed defects in
 * defectPoints, and remove or relabel them by reference coordinates.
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

/**
 * Back outline of the car, drawn from the back touch polygons, with a circle per defect. Stored
 * defect positions use the 266×204 reference space, like the front view.
 */
class CarInspectionBackView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet),
    CarInspectionCustomView {

    companion object {
        const val VIEW_WIDTH = 266.0f
        const val VIEW_HEIGHT = 204.0f
    }

    /**
     * Receives the touch in view pixels, the area hit, and the same point in the 266-wide
     * reference space; taps outside every polygon don't call it.
     */
    var listener: ((pointOfTouch: PointF, area: CarInspectionBackTouchArea, relativePoint: PointF) -> Unit)? = null
    /**
     * Drawn once by onDraw and then cleared, so it shows only until the next redraw.
     */
    var addingPoint: PointF? = null

    val defectPoints: MutableList<CarInspectionDefectDomain> = mutableListOf()
    var sizes: CarInspectionViewSizes = CarInspectionViewSizes()

    private val path = Path()
    /**
     * Red marks server defects, while blue marks local ones and the pending point.
     */
    private val paint = Paint().apply { color = Color.RED }
    private val paintLocal = Paint().apply { color = Color.BLUE }
    private val conturPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        isAntiAlias = true
    }

    override fun addNewPoint(point: PointF) {
        addingPoint = point
        invalidate()
    }

    override fun customInvalidate() {
        addingPoint = null
        invalidate()
    }

    fun clearAllDefects() {
        // Doesn't invalidate, so the circles stay on screen until something else triggers a
        // redraw.
        defectPoints.clear()
    }

    override fun deleteDefectPoint(outPoint: PointF) {
        // Matches on exact float equality of the reference coordinates and removes only the first
        // match; with no match it just redraws.
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y }?.let {
            defectPoints.remove(it)
        }
        invalidate()
    }

    override fun updateDefectPoint(defectId: String, outPoint: PointF) {
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y }?.let {
            it.defectId = defectId
        }
        invalidate()
    }

    override fun getSize(): CarInspectionViewSizes = sizes

    override fun getOutSize(): Pair<Float, Float> = Pair(VIEW_WIDTH, VIEW_HEIGHT)

    override fun getViewDefectPoints(): MutableList<CarInspectionDefectDomain> = defectPoints

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Color.parseColor throws IllegalArgumentException if the string resource isn't a parsable
        // color.
        conturPaint.color = Color.parseColor(context.getString(R.string.f_car_inspection_contur_color))
        sizes.parentWidth = width
        sizes.parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        sizes.viewWidth = width
        // Example: a width of 1064 gives a height of 1064 × 204 / 266 = 816.
        sizes.viewHeight = (width * (VIEW_HEIGHT / VIEW_WIDTH)).toInt()
        // The polygon object is shared, so the last measured back view sets the polygons that
        // every user of that object sees.
        CarInspectionBackConturPolygonObject.viewWidth = width.toFloat()
        CarInspectionBackConturPolygonObject.update()
        setMeasuredDimension(width, sizes.viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        addingPoint?.let {
            // Circles are 40 px in view coordinates, whatever the view width.
            canvas.drawCircle(it.x, it.y, 40f, paintLocal)
            addingPoint = null
        }
        defectPoints.forEach {
            canvas.drawCircle(it.pointX, it.pointY, 40f, if (it.local) paintLocal else paint)
        }
        with(CarInspectionBackConturPolygonObject) {
            listOf(customLeftWing, customRightWing, customLeftWheel, customRightWheel, customBackWindow, customRoof,
                customLeftLamps, customRightLamps, customTrunk, customBumper, customLeftMirror, customRightMirror,
                customNumberSign)
        }.forEach { polygon ->
            path.reset()
            polygon.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
            canvas.drawPath(path, conturPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        if (event?.action == MotionEvent.ACTION_UP) {
            // Touches are view-local and the outline is drawn from the polygons as they are, so no
            // offset is taken off.
            val point = PointInPolygon.Point(event.x, event.y)
            // Example: a view width of 1064 gives scale 0.25, so a tap at (400, 200) reaches the
            // listener as (100, 50).
            val scale = VIEW_WIDTH / sizes.viewWidth
            getTouchedArea(point)?.let {
                listener?.invoke(PointF(event.x, event.y), it, PointF(point.x * scale, point.y * scale))
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what lets the view receive the
        // later ACTION_UP.
        return true
    }

    /**
     * Returns the area of the first polygon whose check gives exactly 1, so the number sign,
     * mirrors, wheels and lamps are tested before the larger panels and win where they overlap;
     * gives null when none matches.
     */
    private fun getTouchedArea(point: PointInPolygon.Point): CarInspectionBackTouchArea? = with(CarInspectionBackConturPolygonObject) {
        listOf(
            customNumberSign to CarInspectionBackTouchArea.NUMBER_SIGN,
            customLeftMirror to CarInspectionBackTouchArea.LEFT_MIRROR,
            customRightMirror to CarInspectionBackTouchArea.RIGHT_MIRROR,
            customLeftWheel to CarInspectionBackTouchArea.LEFT_WHEEL,
            customRightWheel to CarInspectionBackTouchArea.RIGHT_WHEEL,
            customLeftLamps to CarInspectionBackTouchArea.LEFT_LAMPS,
            customRightLamps to CarInspectionBackTouchArea.RIGHT_LAMPS,
            customBackWindow to CarInspectionBackTouchArea.BACK_WINDOW,
            customRoof to CarInspectionBackTouchArea.ROOF,
            customLeftWing to CarInspectionBackTouchArea.LEFT_WING,
            customRightWing to CarInspectionBackTouchArea.RIGHT_WING,
            customTrunk to CarInspectionBackTouchArea.TRUNK,
            customBumper to CarInspectionBackTouchArea.BUMPER
        ).firstOrNull { PointInPolygon.checkInside(it.first, point) == 1 }?.second
    }
}
