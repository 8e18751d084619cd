// Stand-in for MPAndroidChart's BarChart: a plain View that draws the given bar data sets (heights
// scaled to the largest entry, each set in its colour, grouped side by side after groupBars), the
// x-axis labels, the enabled y axes and a legend of the sets' labels. It has no touch gestures.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    /**
     * Never read when drawing, so no description text ever appears; MPAndroidChart draws the
     * description label in a corner of the chart unless it is disabled.
     */
    val description = Description()
    var data: BarData? = null
        set(value) {
            field = value
            groupLabels = null
            invalidate()
        }

    /** After groupBars: the first x, the width of one group and each group's label. */
    private var groupStart = 0f
    private var groupWidth = 0f
    private var groupLabels: List<String>? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }

    /** Touch gestures are not part of this stand-in, so there is nothing to switch off. */
    fun setTouchEnabled(enabled: Boolean) {}

    /**
     * Empty body, so the argument is ignored, whereas MPAndroidChart turns double-tap zoom on or
     * off with it.
     */
    fun setDoubleTapToZoomEnabled(enabled: Boolean) {}

    /**
     * Places the sets' bars side by side: group i starts at fromX + i * (groupSpace + sets *
     * (barWidth + barSpace)) and is labelled with the first set's i-th x from before.
     */
    fun groupBars(fromX: Float, groupSpace: Float, barSpace: Float) {
        // Returns silently when there is no data and also groups a single set; MPAndroidChart
        // throws in both of these cases.
        val data = data ?: return
        val sets = data.dataSets
        val step = data.barWidth + barSpace
        // Labels come from the first set's old x values here; MPAndroidChart's groupBars only
        // moves the bars and leaves labels to the axis value formatter.
        val labels = sets.firstOrNull()?.entries?.map { label(it.x) } ?: emptyList()
        groupStart = fromX
        groupWidth = groupSpace + sets.size * step
        sets.forEachIndexed { j, set ->
            set.entries.forEachIndexed { i, entry ->
                entry.x = fromX + i * groupWidth + groupSpace / 2 + j * step + step / 2
            }
        }
        groupLabels = labels
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With no data nothing is drawn, while MPAndroidChart shows its no-data text instead.
        val data = data ?: return
        val entries = data.dataSets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val half = data.barWidth / 2
        val groups = groupLabels
        val xMin = if (groups != null) groupStart else entries.minOf { it.x } - half
        val xMax = if (groups != null) groupStart + groups.size * groupWidth else entries.maxOf { it.x } + half
        val yMin = axisLeft.axisMinimum ?: min(0f, entries.minOf { it.y })
        val yMax = max(entries.maxOf { it.y }, yMin + 1f)

        val text = paint.textSize
        val gap = text / 2
        val legend = data.dataSets.any { it.label.isNotEmpty() }
        val bottomLabels = xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.BOTTOM
        val topLabels = xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.TOP
        val ticks = (0..4).map { yMin + (yMax - yMin) * it / 4 }
        val yLabelWidth = ticks.maxOf { paint.measureText(label(it)) } + gap
        val left = paddingLeft + gap + if (axisLeft.isEnabled) yLabelWidth else 0f
        val right = width - paddingRight - gap - if (axisRight.isEnabled) yLabelWidth else 0f
        val top = paddingTop + gap + if (topLabels) text + gap else 0f
        val bottom = height - paddingBottom - gap - (if (bottomLabels) text + gap else 0f) -
            (if (legend) text + gap else 0f)
        if (right <= left || bottom <= top) return
        fun sx(x: Float) = left + (x - xMin) / (xMax - xMin) * (right - left)
        fun sy(y: Float) = bottom - (y - yMin) / (yMax - yMin) * (bottom - top)

        paint.color = Color.GRAY
        paint.textAlign = Paint.Align.RIGHT
        for (v in ticks) {
            val y = sy(v)
            if (axisLeft.drawGridLines && axisLeft.isEnabled || axisRight.drawGridLines && axisRight.isEnabled) {
                canvas.drawLine(left, y, right, y, paint)
            }
            if (axisLeft.isEnabled) canvas.drawText(label(v), left - gap, y + text / 3, paint)
            if (axisRight.isEnabled) canvas.drawText(label(v), width - paddingRight - gap, y + text / 3, paint)
        }
        if (axisLeft.isEnabled) canvas.drawLine(left, top, left, bottom, paint)
        if (axisRight.isEnabled) canvas.drawLine(right, top, right, bottom, paint)

        val labels = if (groups != null) {
            groups.mapIndexed { i, s -> groupStart + (i + if (xAxis.centerAxisLabels) 0.5f else 0f) * groupWidth to s }
        } else {
            val step = if (xAxis.granularity > 0) xAxis.granularity else 1f
            val shift = if (xAxis.centerAxisLabels) step / 2 else 0f
            generateSequence(ceil(xMin / step) * step) { it + step }.takeWhile { it <= xMax }
                .map { it + shift to label(it) }.toList()
        }
        paint.textAlign = Paint.Align.CENTER
        if (xAxis.isEnabled) {
            val y = if (bottomLabels) bottom + gap + text else top - gap
            canvas.drawLine(left, sy(yMin), right, sy(yMin), paint)
            for ((x, s) in labels) {
                if (xAxis.drawGridLines) canvas.drawLine(sx(x), top, sx(x), bottom, paint)
                canvas.drawText(s, sx(x), y, paint)
            }
        }

        for (set in data.dataSets) {
            paint.color = set.color
            for (e in set.entries) {
                canvas.drawRect(sx(e.x - half), sy(max(e.y, yMin)), sx(e.x + half), sy(yMin), paint)
            }
        }

        if (legend) {
            paint.textAlign = Paint.Align.LEFT
            var x = left
            val y = height - paddingBottom - gap
            for (set in data.dataSets) {
                paint.color = set.color
                canvas.drawRect(x, y - text, x + text, y, paint)
                paint.color = Color.DKGRAY
                canvas.drawText(set.label, x + text + gap / 2, y - text / 6, paint)
                x += text * 2 + paint.measureText(set.label)
            }
        }
    }

    private fun label(v: Float) = if (v % 1f == 0f) v.toInt().toString() else "%.1f".format(v)
}
