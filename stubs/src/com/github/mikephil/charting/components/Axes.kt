// Stand-in for MPAndroidChart's chart parts: XAxis, YAxis and Description hold the settings
// BarChart reads when it draws.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

open class AxisBase : ComponentBase() {
    internal var drawGridLines = true

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
    var granularity = 1f
    /**
     * Ignored: BarChart steps its labels by granularity even while this is false, unlike
     * MPAndroidChart.
     */
    var isGranularityEnabled = false
    internal var centerAxisLabels = false

    fun setCenterAxisLabels(enabled: Boolean) {
        centerAxisLabels = enabled
    }
}

class YAxis : AxisBase() {
    internal var axisMinimum: Float? = null

    fun setAxisMinimum(min: Float) {
        axisMinimum = min
    }
}

class Description : ComponentBase()
