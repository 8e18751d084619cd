/*
 * Draws a top-down car outline with circles marking defect points, and maps taps to named body
 * areas. onMeasure sets the view's height to the parent's height and its width at a fixed 266:618
 * ratio, then pushes that height into CarInspectionTopConturPolygonObject, whose polygons
 * getTouchedArea tests. onDraw paints a pending point once, then each stored defect (blue if
 * local, red otherwise), then the outline. When a tap is released, listener receives the raw
 * touch, the matched area and the touch rescaled to the 266x618 space.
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

class CarInspectionTopView(context: Context, attrs: AttributeSet) : View(context, attrs),
    CarInspectionCustomView {

    companion object {
        /**
         * VIEW_WIDTH and VIEW_HEIGHT define the reference coordinate space: getOutSize returns
         * them, onMeasure takes the aspect ratio from them, and onTouchEvent scales touches into
         * them.
         */
        const val VIEW_WIDTH = 266f
        const val VIEW_HEIGHT = 618f
    }

    private val path = Path()
    private val pathLocal = Path()

    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
    }

    private val paintLocal = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
    }

    /**
     * getViewDefectPoints hands out this same list, so outside changes affect what onDraw paints.
     * clearAllDefects empties it without invalidating, so the circles stay visible until the next
     * redraw.
     */
    val defectPoints = mutableListOf<CarInspectionDefectDomain>()

    /**
     * onDraw nulls this after painting it, so the point shows only until the following redraw.
     */
    var addingPoint: PointF? = null

    var listener: ((PointF, CarInspectionTopTouchArea, PointF) -> Unit)? = null

    var sizes = CarInspectionViewSizes()

    override fun addNewPoint(point: PointF) {
        addingPoint = point
        invalidate()
    }

    override fun customInvalidate() {
        addingPoint = null
        invalidate()
    }

    fun clearAllDefects() {
        defectPoints.clear()
    }

    override fun deleteDefectPoint(outPoint: PointF) {
        // Matching uses exact float equality on the out coordinates, and only the first match is
        // removed. If nothing matches, the view still redraws.
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y }
            ?.let {
                defectPoints.remove(it)
            }
        invalidate()
    }

    override fun updateDefectPoint(defectId: String, outPoint: PointF) {
        // Matches the same way as deleteDefectPoint, exact floats and first match, and only
        // relabels that entry's defectId.
        defectPoints.firstOrNull { it.outPointX == outPoint.x && it.outPointY == outPoint.y}?.let {
            it.defectId = defectId
        }
        invalidate()
    }

    override fun getSize(): CarInspectionViewSizes = sizes

    override fun getOutSize(): Pair<Float, Float> = VIEW_WIDTH to VIEW_HEIGHT

    override fun getViewDefectPoints(): MutableList<CarInspectionDefectDomain> = defectPoints

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        CarInspectionTopObject.setColor(context.getString(R.string.f_car_inspection_contur_color))

        sizes.parentWidth = parentWidth
        sizes.parentHeight = parentHeight

        // Example: a parent height of 1236 gives 1236 * 266 / 618 = 532 as the drawn width.
        sizes.viewWidth = (sizes.parentHeight.toFloat() * (VIEW_WIDTH / VIEW_HEIGHT)).toInt()
        sizes.viewHeight = sizes.parentHeight
        CarInspectionTopConturPolygonObject.viewHeight = sizes.parentHeight.toFloat()
        // The touch polygons are rebuilt from the new height on every measure pass, so
        // getTouchedArea always tests shapes at the current drawn scale.
        CarInspectionTopConturPolygonObject.update()

        // Важно вызвать для установки только что измеренных размеров
        setMeasuredDimension(sizes.viewWidth, sizes.viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.reset()
        pathLocal.reset()

        addingPoint?.let {
            // pathLocal and path are reset only at the start of onDraw, so circles build up in
            // them and each drawPath repaints all earlier circles of that colour.
            pathLocal.moveTo(it.x, it.y)
            pathLocal.addCircle(it.x, it.y,  40f, Path.Direction.CCW)
            canvas.drawPath(pathLocal, paintLocal)
            addingPoint = null
        }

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
        // The outline is drawn last so it lies over the defect circles.
        CarInspectionTopObject.draw(canvas, width, height)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for every event keeps this view receiving the gesture, so ACTION_UP
        // reaches it.
        super.onTouchEvent(event)
        if (event?.action == MotionEvent.ACTION_UP) {
            // Touch x is relative to this view, so only the drawing's horizontal centering within
            // this view is taken off. Example: a laid-out width of 1080 and viewWidth 532 give
            // side 274, so a touch at x 400 becomes 126.
            val side = (width.toFloat() - sizes.viewWidth.toFloat()) / 2
            val touchedPoint = PointInPolygon.Point(event.x - side, event.y)
            // Example: with viewHeight 1236 the scale is 0.5, so the adjusted touch (126, 400)
            // becomes out point (63, 200).
            val scale = VIEW_HEIGHT / sizes.viewHeight.toFloat()
            val touchedOutPoint = PointF(touchedPoint.x * scale, touchedPoint.y * scale)
            // A release outside every area is consumed but not reported to listener.
            val area = getTouchedArea(touchedPoint) ?: return true
            listener?.invoke(PointF(event.x, event.y), area, touchedOutPoint)
        }
        return true
    }

    private fun getTouchedArea(point: PointInPolygon.Point): CarInspectionTopTouchArea? {
        // A checkInside result of 1 counts as inside. Areas are tested in this order, so where
        // polygons overlap the first one listed wins.
        return when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customRoof, point)) {
            1 -> CarInspectionTopTouchArea.ROOF
            else -> when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customBackWindow, point)) {
                1 -> CarInspectionTopTouchArea.BACK_WINDOW
                else -> when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customWindsheild, point)) {
                    1 -> CarInspectionTopTouchArea.WINDSHIELD
                    else -> when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customBackBumper, point)) {
                        1 -> CarInspectionTopTouchArea.BACK_BUMPER
                        else -> when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customTrunk, point)) {
                            1 -> CarInspectionTopTouchArea.TRUNK
                            else -> when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customFrontBumper, point)) {
                                1 -> CarInspectionTopTouchArea.FRONT_BUMPER
                                else -> when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customFrontBonnet, point)) {
                                    1 -> CarInspectionTopTouchArea.FRONT_BONNET
                                    else -> when (PointInPolygon.checkInside(CarInspectionTopConturPolygonObject.customFrontRadiator, point)) {
                                        1 -> CarInspectionTopTouchArea.FRONT_RADIATOR
                                        else -> null
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
