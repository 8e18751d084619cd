/*
 * Draws the front outline of a car, scaled to the parent's width and marked with defect points,
 * and turns each tap into a car part plus a point in outline coordinates. onMeasure must run
 * before drawing or touch handling, because it fills the shared sizes and rescales the part
 * polygons that touches are tested against. Markers are drawn first and the outline over them.
 * Taps are offset and scaled into the 266 by 204 outline space, the reverse of how the layout
 * listener places stored points.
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

class CarInspectionFrontView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet),
    CarInspectionCustomView {

    /**
     * Reference size of the outline: every outline coordinate and the view's aspect ratio are
     * measured against it.
     */
    companion object {
        const val VIEW_WIDTH = 266.0f
        const val VIEW_HEIGHT = 204.0f
    }

    /**
     * Called for each lift of a finger that lands inside a part polygon, with the raw view point,
     * the part and the point in outline space; while this is null, taps are dropped.
     */
    var listener: ((pointOfTouch: PointF, area: CarInspectionFrontTouchArea, relativePoint: PointF) -> Unit)? = null
    /**
     * Pending marker shown in blue on the next draw only, because onDraw clears it after drawing.
     */
    var addingPoint: PointF? = null

    /**
     * getViewDefectPoints returns this same list rather than a copy, so callers change what is
     * drawn; local entries draw blue and the rest red.
     */
    val defectPoints: MutableList<CarInspectionDefectDomain> = mutableListOf()
    /**
     * onMeasure fills this, and touch handling and getSize read it to map between view and outline
     * coordinates.
     */
    var sizes: CarInspectionViewSizes = CarInspectionViewSizes()

    private val path = Path()
    private val paint = Paint().apply {
        this.color = Color.RED
        this.style = Paint.Style.FILL
    }
    private val pathLocal = Path()
    private val paintLocal = Paint().apply {
        this.color = Color.BLUE
        this.style = Paint.Style.FILL
    }

    override fun addNewPoint(point: PointF) {
        this.addingPoint = point
        invalidate()
    }

    override fun customInvalidate() {
        this.addingPoint = null
        invalidate()
    }

    /**
     * Does not invalidate, so the markers stay on screen until the next redraw.
     */
    fun clearAllDefects() {
        defectPoints.clear()
    }

    /**
     * Matches on exact float equality of the outline coordinates and removes only the first match;
     * with no match it just redraws.
     */
    override fun deleteDefectPoint(outPoint: PointF) {
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y }?.let {
            defectPoints.remove(it)
        }
        invalidate()
    }

    /**
     * Uses the same exact outline-coordinate match as deleteDefectPoint and changes only the first
     * matching entry.
     */
    override fun updateDefectPoint(defectId: String, outPoint: PointF) {
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y }?.let {
            it.defectId = defectId
        }
        invalidate()
    }

    override fun getSize(): CarInspectionViewSizes {
        return this.sizes
    }

    override fun getOutSize(): Pair<Float, Float> {
        return Pair(VIEW_WIDTH, VIEW_HEIGHT)
    }

    override fun getViewDefectPoints(): MutableList<CarInspectionDefectDomain> {
        return defectPoints
    }

    /**
     * Height follows width at the 204:266 outline ratio and ignores the height spec: a width of
     * 1080 gives (1080 * 0.767).toInt() = 828.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        CarInspectionFrontObject.setColor(context.getString(R.string.f_car_inspection_contur_color))
        this.sizes.parentWidth = width
        this.sizes.parentHeight = height
        this.sizes.viewWidth = width
        this.sizes.viewHeight = (width * (VIEW_HEIGHT / VIEW_WIDTH)).toInt()
        // The polygons that getTouchedArea tests are rebuilt for the new width here, before any
        // touch can be checked.
        CarInspectionFrontConturPolygonObject.viewWidth = sizes.parentWidth.toFloat()
        CarInspectionFrontConturPolygonObject.update()
        setMeasuredDimension(width, sizes.viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        pathLocal.reset()
        // Drawn before the stored points and then set to null, so a later redraw without a new
        // addNewPoint call no longer shows it.
        addingPoint?.let {
            pathLocal.moveTo(it.x, it.y)
            pathLocal.addCircle(it.x, it.y, 40f, Path.Direction.CCW)
            canvas.drawPath(pathLocal, paintLocal)
            addingPoint = null
        }
        // Each marker is a circle of radius 40 pixels around the entry's pointX and pointY view
        // coordinates.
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
        // Drawn last so the outline sits over the markers.
        CarInspectionFrontObject.draw(canvas, this.width, this.height)
    }

    /**
     * Only ACTION_UP is acted on, but the method always returns true, so the view keeps receiving
     * the gesture that leads up to it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        when(event?.action) {
            MotionEvent.ACTION_UP -> {
                // Touches are view-local, so the offset is the outline's vertical centering within
                // this view. With a laid-out height of 1000 and a view height of 828, it is 86.
                val offset = (height - sizes.viewHeight) / 2f
                // Example: a viewWidth of 1080 gives a scale of 0.2463, so a tap at (540, 500)
                // with an offset of 86 maps to about (133, 102) in outline space.
                val scale = VIEW_WIDTH / sizes.viewWidth
                getTouchedArea(PointInPolygon.Point(event.x, event.y - offset))?.let {
                    val point = PointInPolygon.Point(event.x, event.y - offset)
                    val pointOut = PointF(point.x * scale, point.y * scale)
                    listener?.invoke(PointF(event.x, event.y), it, pointOut)
                }
            }
        }
        return true
    }
    
    /**
     * Tests the polygons in a fixed order and returns the first one for which checkInside gives 1,
     * so where polygons overlap the earlier entry wins; a tap outside every polygon yields null
     * and no callback.
     */
    private fun getTouchedArea(point: PointInPolygon.Point): CarInspectionFrontTouchArea? {
        when {
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customNumberSign, point) == 1 -> {
                return CarInspectionFrontTouchArea.NUMBER_SIGN
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customLeftFogLamps, point) == 1 -> {
                return CarInspectionFrontTouchArea.LEFT_FOG_LAMPS
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRightFogLamps, point) == 1 -> {
                return CarInspectionFrontTouchArea.RIGHT_FOG_LAMPS
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRightWheel, point) == 1 -> {
                return CarInspectionFrontTouchArea.RIGHT_WHEEL
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customLeftWheel, point) == 1 -> {
                return CarInspectionFrontTouchArea.LEFT_WHEEL
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRightMirror, point) == 1 -> {
                return CarInspectionFrontTouchArea.RIGHT_MIRROR
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customLeftMirror, point) == 1 -> {
                return CarInspectionFrontTouchArea.LEFT_MIRROR
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRoof, point) == 1 -> {
                return CarInspectionFrontTouchArea.ROOF
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customLeftStand, point) == 1 -> {
                return CarInspectionFrontTouchArea.LEFT_STAND
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRightStand, point) == 1 -> {
                return CarInspectionFrontTouchArea.RIGHT_STAND
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customLeftWing, point) == 1 -> {
                return CarInspectionFrontTouchArea.LEFT_WING
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRightWing, point) == 1 -> {
                return CarInspectionFrontTouchArea.RIGHT_WING
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customBonnet, point) == 1 -> {
                return CarInspectionFrontTouchArea.BONNET
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customBumper, point) == 1 -> {
                return CarInspectionFrontTouchArea.BUMPER
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customWindshield, point) == 1 -> {
                return CarInspectionFrontTouchArea.WINDSHIELD
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customLeftLight, point) == 1 -> {
                return CarInspectionFrontTouchArea.LEFT_LAMPS
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRightLight, point) == 1 -> {
                return CarInspectionFrontTouchArea.RIGHT_LAMPS
            }
            PointInPolygon.checkInside(CarInspectionFrontConturPolygonObject.customRadiator, point) == 1 -> {
                return CarInspectionFrontTouchArea.RADIATOR
            }
        }
        return null
    }
}
