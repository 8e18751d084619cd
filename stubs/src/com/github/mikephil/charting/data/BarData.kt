// Stand-in for MPAndroidChart's bar data: BarEntry (x, y), BarDataSet (entries, label, colour) and
// BarData (the sets and their bar width), as BarChart draws them.
package com.github.mikephil.charting.data

import android.graphics.Color

class BarEntry(var x: Float, val y: Float)

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    internal var color = Color.rgb(66, 133, 244)

    fun setColor(color: Int) {
        this.color = color
    }
}

class BarData(vararg sets: BarDataSet) {
    val dataSets = sets.toList()
    /**
     * Starts at 0.8, while MPAndroidChart's BarData starts at 0.85.
     */
    internal var barWidth = 0.8f

    fun setBarWidth(width: Float) {
        barWidth = width
    }
}
