/*
 * Holds eight fixed car outlines drawn in a source space 618 units high and rescales them into
 * arrays of PointInPolygon.Point for a view whose height is viewHeight. The private PointF lists
 * never change, and each public custom array is derived from its list by toCustomPoint at the
 * current viewHeight. viewHeight is still 0 when the object initializes, so every initial array
 * has all its points at (0, 0). Callers must therefore assign viewHeight and then call update()
 * before they read the arrays. update() rebuilds all eight arrays together, so after it returns
 * they share one scale.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.PointF

object CarInspectionTopConturPolygonObject {
    /**
     * Target height for the scaled contours. Changing it does not touch the arrays until update()
     * is called.
     */
    var viewHeight: Float = 0f

    /**
     * Outline in source units, with x about 52 to 214 and y about 250 to 476. The last point
     * repeats the first so the contour closes, and consecutive duplicate points only add a
     * zero-length step.
     */
    private val roof: List<PointF> = listOf(
        PointF(213.7f, 469.1f),
        PointF(212.4f, 469.2f),
        PointF(212.4f, 469.2f),
        PointF(181.3f, 476.0f),
        PointF(133.1f, 476.0f),
        PointF(84.9f, 476.0f),
        PointF(53.8f, 469.2f),
        PointF(53.8f, 469.2f),
        PointF(52.5f, 469.1f),
        PointF(55.6f, 432.1f),
        PointF(58.6f, 388.6f),
        PointF(58.6f, 360.5f),
        PointF(58.6f, 297.9f),
        PointF(53.1f, 256.6f),
        PointF(52.9f, 255.8f),
        PointF(53.4f, 255.9f),
        PointF(54.1f, 256.0f),
        PointF(54.8f, 256.0f),
        PointF(60.5f, 256.0f),
        PointF(89.3f, 250.6f),
        PointF(133.1f, 250.6f),
        PointF(176.9f, 250.6f),
        PointF(205.7f, 256.0f),
        PointF(211.4f, 256.0f),
        PointF(212.1f, 256.0f),
        PointF(212.8f, 255.9f),
        PointF(213.3f, 255.8f),
        PointF(213.2f, 256.6f),
        PointF(207.7f, 297.9f),
        PointF(207.6f, 360.5f),
        PointF(207.5f, 388.6f),
        PointF(210.6f, 432.2f),
        PointF(213.7f, 469.1f)
    )
    /**
     * Built during object initialization while viewHeight is still 0, so every point is (0, 0)
     * until update() runs.
     */
    var customRoof: Array<PointInPolygon.Point> = roof.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Its run from (213.6, 469.1) to (52.4, 469.1) retraces the roof's lower edge shifted 0.1 to
     * the left in x, so the two outlines meet along nearly the same line.
     */
    private val backWindow: List<PointF> = listOf(
        PointF(220.0f, 538.1f),
        PointF(220.0f, 538.1f),
        PointF(216.8f, 507.1f),
        PointF(213.6f, 469.1f),
        PointF(212.3f, 469.2f),
        PointF(212.3f, 469.2f),
        PointF(181.2f, 476.0f),
        PointF(133.0f, 476.0f),
        PointF(84.8f, 476.0f),
        PointF(53.7f, 469.2f),
        PointF(53.7f, 469.2f),
        PointF(52.4f, 469.1f),
        PointF(49.2f, 507.1f),
        PointF(46.0f, 538.1f),
        PointF(46.0f, 538.1f),
        PointF(46.0f, 538.1f),
        PointF(45.2f, 543.8f),
        PointF(45.6f, 550.5f),
        PointF(64.6f, 562.1f),
        PointF(133.0f, 562.1f),
        PointF(133.0f, 562.1f),
        PointF(133.0f, 562.1f),
        PointF(201.4f, 562.1f),
        PointF(220.4f, 550.5f),
        PointF(220.7f, 543.8f),
        PointF(220.0f, 538.1f),
        PointF(220.0f, 538.1f)
    )
    /**
     * Like the other custom arrays, update() replaces this array rather than editing it, so a
     * reference taken before update() keeps the old scale.
     */
    var customBackWindow: Array<PointInPolygon.Point> = backWindow.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Its run from (54.8, 255.8) to (211.4, 255.8) follows the roof's upper edge 0.2 units lower
     * in y. With Android's downward-growing y axis, that places it just above the roof.
     */
    private val windsheild: List<PointF> = listOf(
        PointF(133.0f, 155.3f),
        PointF(133.0f, 155.3f),
        PointF(57.4f, 156.0f),
        PointF(29.9f, 177.6f),
        PointF(49.1f, 250.6f),
        PointF(49.1f, 250.6f),
        PointF(49.1f, 251.4f),
        PointF(49.5f, 252.3f),
        PointF(49.9f, 253.5f),
        PointF(50.8f, 255.0f),
        PointF(52.9f, 255.6f),
        PointF(53.4f, 255.7f),
        PointF(54.1f, 255.8f),
        PointF(54.8f, 255.8f),
        PointF(60.5f, 255.8f),
        PointF(89.3f, 250.4f),
        PointF(133.1f, 250.4f),
        PointF(176.9f, 250.4f),
        PointF(205.7f, 255.8f),
        PointF(211.4f, 255.8f),
        PointF(212.1f, 255.8f),
        PointF(212.8f, 255.7f),
        PointF(213.3f, 255.6f),
        PointF(215.4f, 255.1f),
        PointF(216.3f, 253.5f),
        PointF(216.7f, 252.3f),
        PointF(217.0f, 251.3f),
        PointF(217.0f, 250.5f),
        PointF(217.0f, 250.5f),
        PointF(236.2f, 177.5f),
        PointF(208.6f, 156.0f),
        PointF(133.0f, 155.3f),
        PointF(133.0f, 155.3f)
    )
    /**
     * Mirrors the window outline above; it is reassigned together with the others in update().
     */
    var customWindsheild: Array<PointInPolygon.Point> = windsheild.toCustomPoint(viewHeight).toTypedArray()

    /**
     * The widest outline, spanning x about 19 to 247 and y about 567 to 616 near the bottom of the
     * 618-unit space. Its inner run from (213.1, 598.2) to (133.0, 611.5) lies 0.1 below the
     * trunk's lower edge.
     */
    private val backBumper: List<PointF> = listOf(
        PointF(246.8f, 577.1f),
        PointF(246.3f, 575.3f),
        PointF(245.5f, 573.7f),
        PointF(244.6f, 572.4f),
        PointF(242.7f, 569.4f),
        PointF(240.5f, 567.7f),
        PointF(240.5f, 567.7f),
        PointF(239.8f, 570.6f),
        PointF(239.3f, 572.5f),
        PointF(239.1f, 573.5f),
        PointF(239.0f, 573.9f),
        PointF(238.9f, 574.1f),
        PointF(238.9f, 574.1f),
        PointF(238.9f, 574.1f),
        PointF(237.5f, 585.0f),
        PointF(225.9f, 592.8f),
        PointF(223.1f, 594.7f),
        PointF(218.7f, 596.5f),
        PointF(213.1f, 598.2f),
        PointF(212.9f, 598.5f),
        PointF(212.8f, 598.8f),
        PointF(212.6f, 599.1f),
        PointF(209.3f, 604.0f),
        PointF(209.3f, 604.1f),
        PointF(190.5f, 608.7f),
        PointF(163.0f, 611.5f),
        PointF(133.0f, 611.5f),
        PointF(103.0f, 611.5f),
        PointF(75.5f, 608.7f),
        PointF(56.7f, 604.1f),
        PointF(56.7f, 604.1f),
        PointF(56.7f, 604.1f),
        PointF(56.7f, 604.0f),
        PointF(56.7f, 603.9f),
        PointF(53.4f, 599.0f),
        PointF(53.2f, 598.7f),
        PointF(53.0f, 598.4f),
        PointF(52.8f, 598.0f),
        PointF(47.2f, 596.3f),
        PointF(42.8f, 594.5f),
        PointF(40.0f, 592.6f),
        PointF(28.4f, 584.8f),
        PointF(27.0f, 573.9f),
        PointF(27.0f, 573.9f),
        PointF(27.0f, 573.9f),
        PointF(26.9f, 573.7f),
        PointF(26.8f, 573.2f),
        PointF(26.5f, 572.2f),
        PointF(26.0f, 570.4f),
        PointF(25.4f, 567.6f),
        PointF(25.4f, 567.6f),
        PointF(23.3f, 569.4f),
        PointF(21.4f, 572.3f),
        PointF(21.4f, 572.4f),
        PointF(20.5f, 573.8f),
        PointF(19.7f, 575.3f),
        PointF(19.2f, 577.1f),
        PointF(22.5f, 586.1f),
        PointF(28.1f, 596.3f),
        PointF(37.8f, 603.3f),
        PointF(53.2f, 614.3f),
        PointF(109.0f, 616.4f),
        PointF(133.0f, 616.4f),
        PointF(157.0f, 616.4f),
        PointF(212.8f, 614.4f),
        PointF(228.2f, 603.3f),
        PointF(237.8f, 596.4f),
        PointF(243.6f, 586.2f),
        PointF(247.1f, 577.2f),
        PointF(246.8f, 577.1f)
    )
    /**
     * Reads as all (0, 0) until viewHeight is set and update() has run.
     */
    var customBackBumper: Array<PointInPolygon.Point> = backBumper.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Its upper edge from (45.6, 550.5) through (133.0, 562.1) to (220.4, 550.5) nearly matches
     * the back window's lower edge. The repeated (49.2/49.3, 586.4) points at the end close the
     * contour in steps of at most 0.1.
     */
    private val trunk: List<PointF> = listOf(
        PointF(49.2f, 586.4f),
        PointF(46.7f, 574.4f),
        PointF(46.7f, 560.6f),
        PointF(46.0f, 554.6f),
        PointF(45.8f, 553.2f),
        PointF(45.7f, 551.8f),
        PointF(45.6f, 550.5f),
        PointF(64.7f, 562.1f),
        PointF(133.0f, 562.1f),
        PointF(133.0f, 562.1f),
        PointF(133.0f, 562.1f),
        PointF(201.4f, 562.1f),
        PointF(220.4f, 550.5f),
        PointF(220.3f, 551.8f),
        PointF(220.2f, 553.2f),
        PointF(220.0f, 554.6f),
        PointF(219.3f, 560.6f),
        PointF(219.2f, 574.4f),
        PointF(216.8f, 586.4f),
        PointF(216.5f, 587.8f),
        PointF(216.2f, 589.1f),
        PointF(215.9f, 590.4f),
        PointF(215.2f, 593.2f),
        PointF(214.2f, 595.8f),
        PointF(213.1f, 598.1f),
        PointF(213.0f, 598.4f),
        PointF(212.8f, 598.7f),
        PointF(212.6f, 599.0f),
        PointF(209.3f, 603.9f),
        PointF(209.3f, 604.0f),
        PointF(190.5f, 608.6f),
        PointF(163.0f, 611.4f),
        PointF(133.0f, 611.4f),
        PointF(103.0f, 611.4f),
        PointF(75.5f, 608.6f),
        PointF(56.7f, 604.0f),
        PointF(56.7f, 603.9f),
        PointF(53.4f, 599.0f),
        PointF(53.2f, 598.7f),
        PointF(53.0f, 598.4f),
        PointF(52.9f, 598.1f),
        PointF(51.8f, 595.8f),
        PointF(50.8f, 593.2f),
        PointF(50.1f, 590.4f),
        PointF(49.8f, 589.1f),
        PointF(49.4f, 587.8f),
        PointF(49.2f, 586.4f),
        PointF(49.2f, 586.4f),
        PointF(49.2f, 586.4f),
        PointF(49.2f, 586.4f),
        PointF(49.3f, 586.4f),
        PointF(49.3f, 586.4f),
        PointF(49.3f, 586.4f),
        PointF(49.2f, 586.4f)
    )
    var customTrunk: Array<PointInPolygon.Point> = trunk.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Lies at the top of the source space, with y from 0.6 to about 46.7. Between x 79.3 and 135.0
     * it runs within about 0.1 units of the radiator outline's upper edge.
     */
    private val frontBumper: List<PointF> = listOf(
        PointF(76.2f, 11.1f),
        PointF(77.1f, 10.6f),
        PointF(77.8f, 10.4f),
        PointF(78.6f, 10.3f),
        PointF(79.3f, 10.1f),
        PointF(98.3f, 6.0f),
        PointF(120.7f, 5.9f),
        PointF(130.9f, 5.5f),
        PointF(132.3f, 5.4f),
        PointF(133.7f, 5.4f),
        PointF(135.0f, 5.5f),
        PointF(146.0f, 5.8f),
        PointF(167.4f, 5.8f),
        PointF(186.4f, 10.2f),
        PointF(187.1f, 10.4f),
        PointF(189.7f, 11.1f),
        PointF(189.7f, 11.1f),
        PointF(210.4f, 17.1f),
        PointF(223.5f, 24.1f),
        PointF(233.3f, 39.1f),
        PointF(233.7f, 39.5f),
        PointF(236.1f, 42.4f),
        PointF(238.8f, 46.7f),
        PointF(238.2f, 43.6f),
        PointF(235.8f, 34.3f),
        PointF(229.0f, 26.4f),
        PointF(223.4f, 19.9f),
        PointF(206.1f, 0.6f),
        PointF(133.4f, 0.6f),
        PointF(64.9f, 0.6f),
        PointF(43.4f, 19.9f),
        PointF(37.8f, 26.4f),
        PointF(32.1f, 33.0f),
        PointF(29.5f, 40.6f),
        PointF(28.4f, 44.7f),
        PointF(30.5f, 41.6f),
        PointF(32.2f, 39.5f),
        PointF(32.6f, 39.1f),
        PointF(42.4f, 24.1f),
        PointF(55.5f, 17.1f),
        PointF(76.2f, 11.1f)
    )
    var customFrontBumper: Array<PointInPolygon.Point> = frontBumper.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Spans y from about 15.9 to 177.6, between the radiator and windshield outlines. It reuses
     * radiator points such as (72.8, 24.8) and ends near the windshield's side corners at (29.9,
     * 177.5) and (236.1, 177.6).
     */
    private val frontBonnet: List<PointF> = listOf(
        PointF(230.3f, 49.1f),
        PointF(215.5f, 32.4f),
        PointF(194.2f, 25.1f),
        PointF(193.2f, 24.6f),
        PointF(193.1f, 24.6f),
        PointF(193.1f, 24.6f),
        PointF(190.9f, 15.9f),
        PointF(191.7f, 20.1f),
        PointF(192.6f, 24.9f),
        PointF(187.6f, 24.5f),
        PointF(187.6f, 24.5f),
        PointF(175.3f, 22.6f),
        PointF(133.1f, 22.4f),
        PointF(132.9f, 22.4f),
        PointF(132.8f, 22.4f),
        PointF(123.0f, 22.4f),
        PointF(111.6f, 22.7f),
        PointF(100.3f, 22.9f),
        PointF(84.0f, 23.5f),
        PointF(77.8f, 24.4f),
        PointF(77.8f, 24.4f),
        PointF(72.8f, 24.8f),
        PointF(73.7f, 20.0f),
        PointF(73.6f, 20.7f),
        PointF(73.2f, 22.9f),
        PointF(72.9f, 24.5f),
        PointF(72.9f, 24.5f),
        PointF(72.8f, 24.6f),
        PointF(72.8f, 24.6f),
        PointF(50.9f, 31.9f),
        PointF(35.6f, 49.0f),
        PointF(35.1f, 52.2f),
        PointF(29.9f, 91.3f),
        PointF(29.8f, 177.4f),
        PointF(29.9f, 177.5f),
        PointF(58.4f, 155.5f),
        PointF(133.0f, 155.4f),
        PointF(133.0f, 155.4f),
        PointF(133.0f, 155.4f),
        PointF(181.9f, 155.8f),
        PointF(215.4f, 167.2f),
        PointF(215.4f, 167.0f),
        PointF(230.9f, 173.5f),
        PointF(236.1f, 177.6f),
        PointF(236.0f, 87.2f),
        PointF(230.3f, 49.1f),
        PointF(230.3f, 49.1f)
    )
    var customFrontBonnet: Array<PointInPolygon.Point> = frontBonnet.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Small outline about 72.8 to 192.4 in x and 5.5 to 24.9 in y, bounded above by the front
     * bumper's inner run and below by the bonnet's top edge.
     */
    private val frontRadiator: List<PointF> = listOf(
        PointF(191.9f, 20.0f),
        PointF(191.4f, 14.8f),
        PointF(189.8f, 11.0f),
        PointF(189.8f, 11.0f),
        PointF(189.0f, 10.8f),
        PointF(164.9f, 5.5f),
        PointF(135.0f, 5.6f),
        PointF(133.7f, 5.5f),
        PointF(132.3f, 5.5f),
        PointF(130.9f, 5.6f),
        PointF(120.7f, 6.0f),
        PointF(98.3f, 6.1f),
        PointF(79.3f, 10.2f),
        PointF(79.2f, 10.1f),
        PointF(78.5f, 10.3f),
        PointF(77.0f, 10.8f),
        PointF(76.3f, 11.0f),
        PointF(76.3f, 11.0f),
        PointF(74.5f, 15.8f),
        PointF(73.7f, 20.0f),
        PointF(72.8f, 24.8f),
        PointF(77.6f, 24.4f),
        PointF(77.7f, 24.4f),
        PointF(90.1f, 22.5f),
        PointF(133.1f, 22.3f),
        PointF(133.1f, 22.3f),
        PointF(133.1f, 22.3f),
        PointF(174.5f, 22.6f),
        PointF(187.8f, 24.4f),
        PointF(187.8f, 24.4f),
        PointF(192.4f, 24.9f),
        PointF(191.9f, 20.0f)
    )
    var customFrontRadiator: Array<PointInPolygon.Point> = frontRadiator.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Recomputes all eight arrays from the unchanged source lists using the current viewHeight,
     * and must be called after every change to it. For example, viewHeight 618 gives proportion 1,
     * and the arrays then equal the source points up to float rounding.
     */
    fun update() {
        customRoof = roof.toCustomPoint(viewHeight).toTypedArray()
        customBackWindow = backWindow.toCustomPoint(viewHeight).toTypedArray()
        customWindsheild = windsheild.toCustomPoint(viewHeight).toTypedArray()
        customBackBumper = backBumper.toCustomPoint(viewHeight).toTypedArray()
        customTrunk = trunk.toCustomPoint(viewHeight).toTypedArray()
        customFrontBumper = frontBumper.toCustomPoint(viewHeight).toTypedArray()
        customFrontBonnet = frontBonnet.toCustomPoint(viewHeight).toTypedArray()
        customFrontRadiator = frontRadiator.toCustomPoint(viewHeight).toTypedArray()
    }

    // Scales the contour from the 618-unit-high source drawing to the given view height.
    private fun List<PointF>.toCustomPoint(viewHeight: Float): List<PointInPolygon.Point> {
        val result = mutableListOf<PointInPolygon.Point>()
        // One factor scales both axes, so the width follows the height and each shape keeps its
        // aspect ratio. With viewHeight 0, as at initialization, the factor is 0 and every point
        // becomes (0, 0).
        val proportion = viewHeight / 618f
        // Anchors the contour at the scaled first point. this[0] throws IndexOutOfBoundsException
        // on an empty list, but none of the eight lists is empty. The + 0f adds no offset.
        var lastCustomPoint = PointInPolygon.Point(this[0].x * proportion + 0f, this[0].y * proportion + 0f)
        result.add(lastCustomPoint)
        // Each later point is the previous scaled point plus the scaled difference of the source
        // points, which equals scaling the point directly up to float rounding. With viewHeight
        // 309 (proportion 0.5), the roof's (213.7, 469.1) maps to (106.85, 234.55). The next point
        // (212.4, 469.2) differs by (-1.3, 0.1), giving (106.2, 234.6).
        for (i in 1 until this.size) {
            val relativeX = this[i].x - this[i - 1].x
            val relativeY = this[i].y - this[i - 1].y
            lastCustomPoint = PointInPolygon.Point(lastCustomPoint.x + relativeX * proportion, lastCustomPoint.y + relativeY * proportion)
            result.add(lastCustomPoint)
        }
        // Keeps the length and order of the source list, so duplicate and closing points are
        // preserved.
        return result
    }
}
