/*
 * Holds closed outlines of parts seen from the front of a car, given as polygons in a drawing 266
 * units wide. It turns each outline into an array of PointInPolygon.Point scaled to the current
 * view width. Each private PointF list is fixed, and its public custom counterpart is derived from
 * it by toCustomPoint using the shared viewWidth. At startup viewWidth is 0, so every derived
 * point sits at (0, 0) until a caller sets viewWidth and then calls update, which rebuilds every
 * array in one pass. Setting viewWidth alone leaves the arrays already built untouched.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.PointF

/**
 * Being a Kotlin object, there is one instance per process, so the width and every scaled array
 * are shared by all readers; a call to update swaps in new arrays for everyone at once.
 */
object CarInspectionFrontConturPolygonObject {

    /**
     * Target width in the view's units, read only by the custom initializers and by update. With
     * its default of 0 the scale factor is 0, which collapses every outline to the origin. A new
     * value takes effect only after update runs.
     */
    var viewWidth = 0F

    /**
     * Spans x 221.6 to 257.1 and y 143.9 to 200.9, so it sits at the right edge of the drawing.
     * Its top edge at y 173.3 and its side points reuse the same coordinates as the bumper
     * outline, so the two polygons meet along that border. Like every outline here, it ends by
     * repeating its first point.
     */
    private val leftWheel = listOf(
        PointF(227.8F, 173.3F),
        PointF(234.5F, 173.3F),
        PointF(239.5F, 173.3F),
        PointF(242.5F, 173.3F),
        PointF(244.6F, 171.4F),
        PointF(246.5F, 169.7F),
        PointF(249.2F, 169.7F),
        PointF(251.0F, 169.7F),
        PointF(251.1F, 169.6F),
        PointF(251.3F, 169.5F),
        PointF(251.5F, 169.5F),
        PointF(251.8F, 169.4F),
        PointF(253.0F, 169.1F),
        PointF(254.7F, 168.5F),
        PointF(255.2F, 167.2F),
        PointF(255.4F, 166.8F),
        PointF(255.4F, 166.4F),
        PointF(255.4F, 165.9F),
        PointF(255.3F, 164.3F),
        PointF(254.6F, 162.6F),
        PointF(254.6F, 162.6F),
        PointF(254.6F, 162.6F),
        PointF(255.4F, 154.4F),
        PointF(256.9F, 143.9F),
        PointF(257.1F, 143.9F),
        PointF(257.1F, 196.1F),
        PointF(257.1F, 196.1F),
        PointF(256.9F, 199.9F),
        PointF(252.8F, 200.7F),
        PointF(252.6F, 200.7F),
        PointF(252.2F, 200.8F),
        PointF(251.9F, 200.8F),
        PointF(250.3F, 200.9F),
        PointF(229.1F, 200.8F),
        PointF(227.9F, 200.7F),
        PointF(227.4F, 200.7F),
        PointF(227.1F, 200.7F),
        PointF(227.1F, 200.7F),
        PointF(227.1F, 200.7F),
        PointF(224.2F, 200.2F),
        PointF(223.4F, 197.2F),
        PointF(222.6F, 194.2F),
        PointF(221.6F, 173.4F),
        PointF(221.6F, 173.4F),
        PointF(227.8F, 173.3F),
    )

    /**
     * Must stay below leftWheel, because object properties initialize in declaration order; placed
     * above, the list would still be null when toCustomPoint runs. At initialization viewWidth is
     * 0, so k is 0 and each point becomes (0, 0).
     */
    var customLeftWheel: Array<PointInPolygon.Point> = leftWheel.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Spans x 8.7 to 44.2 and y 143.8 to 200.9, roughly mirroring leftWheel across x of about 133;
     * for example, 266 minus 227.8 gives 38.2, close to this outline's 38.0. Its inner side shares
     * the path from (8.8, 143.8) to (44.2, 173.3) with the bumper outline.
     */
    private val rightWheel = listOf(
        PointF(8.8F, 143.8F),
        PointF(10.3F, 154.3F),
        PointF(11.1F, 162.5F),
        PointF(11.1F, 162.5F),
        PointF(11.1F, 162.5F),
        PointF(10.3F, 164.2F),
        PointF(10.3F, 165.8F),
        PointF(10.3F, 166.3F),
        PointF(10.3F, 166.7F),
        PointF(10.5F, 167.1F),
        PointF(11.1F, 168.5F),
        PointF(12.8F, 169.0F),
        PointF(14.0F, 169.4F),
        PointF(14.2F, 169.5F),
        PointF(14.4F, 169.5F),
        PointF(14.6F, 169.6F),
        PointF(14.8F, 169.7F),
        PointF(16.5F, 169.7F),
        PointF(19.2F, 169.7F),
        PointF(21.2F, 171.5F),
        PointF(23.1F, 173.3F),
        PointF(26.2F, 173.3F),
        PointF(31.2F, 173.3F),
        PointF(38.0F, 173.3F),
        PointF(44.2F, 173.3F),
        PointF(44.2F, 173.3F),
        PointF(43.2F, 194.2F),
        PointF(42.4F, 197.1F),
        PointF(41.6F, 200.0F),
        PointF(38.7F, 200.6F),
        PointF(38.7F, 200.6F),
        PointF(38.7F, 200.6F),
        PointF(38.4F, 200.6F),
        PointF(37.9F, 200.6F),
        PointF(36.7F, 200.7F),
        PointF(15.5F, 200.9F),
        PointF(13.9F, 200.7F),
        PointF(13.5F, 200.7F),
        PointF(13.2F, 200.6F),
        PointF(13.0F, 200.6F),
        PointF(8.8F, 199.8F),
        PointF(8.7F, 196.0F),
        PointF(8.7F, 196.0F),
        PointF(8.7F, 143.8F),
        PointF(8.8F, 143.8F),
    )

    /**
     * Recomputed by update; until then it holds only origin points because viewWidth was 0 when
     * this line ran.
     */
    var customRightWheel: Array<PointInPolygon.Point> = rightWheel.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Covers x 1.0 to 28.4 and y 49.1 to 73.2. Its lower edge passes through (25.2, 67.9), (21.5,
     * 69.9) and (19.2, 73.2), the same vertices rightWing uses, so the two polygons touch along
     * that stretch. The closing point appears twice at the end, which adds only a zero-length
     * edge.
     */
    private val rightMirror = listOf(
        PointF(17.8F, 68.5F),
        PointF(17.9F, 68.5F),
        PointF(19.2F, 73.2F),
        PointF(21.5F, 69.9F),
        PointF(25.2F, 67.9F),
        PointF(27.0F, 67.1F),
        PointF(27.2F, 66.9F),
        PointF(27.4F, 66.9F),
        PointF(27.5F, 66.8F),
        PointF(27.7F, 65.3F),
        PointF(28.4F, 60.0F),
        PointF(28.2F, 55.3F),
        PointF(27.9F, 50.9F),
        PointF(25.7F, 49.6F),
        PointF(24.8F, 49.2F),
        PointF(24.6F, 49.1F),
        PointF(24.4F, 49.1F),
        PointF(24.4F, 49.1F),
        PointF(14.2F, 49.2F),
        PointF(4.6F, 53.2F),
        PointF(2.2F, 55.0F),
        PointF(1.5F, 55.5F),
        PointF(1.0F, 56.4F),
        PointF(1.0F, 57.3F),
        PointF(1.0F, 61.3F),
        PointF(3.3F, 68.7F),
        PointF(17.8F, 68.5F),
        PointF(17.8F, 68.5F),
    )

    /**
     * Derived from rightMirror with the width current at initialization and replaced by update.
     */
    var customRightMirror: Array<PointInPolygon.Point> = rightMirror.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Covers x 237.1 to 264.5 and y 49.1 to 73.2. Its lower edge runs within about 0.1 units of
     * the matching vertices in leftWing, such as (244.0, 69.9) against (244.1, 70.0).
     */
    private val leftMirror = listOf(
        PointF(238.1F, 66.7F),
        PointF(238.2F, 66.9F),
        PointF(244.0F, 69.9F),
        PointF(246.4F, 73.2F),
        PointF(247.8F, 68.4F),
        PointF(249.2F, 68.4F),
        PointF(262.2F, 68.2F),
        PointF(264.4F, 61.3F),
        PointF(264.5F, 61.3F),
        PointF(264.5F, 57.3F),
        PointF(264.5F, 56.4F),
        PointF(264.1F, 55.6F),
        PointF(263.4F, 55.0F),
        PointF(261.0F, 53.1F),
        PointF(251.4F, 49.1F),
        PointF(241.2F, 49.1F),
        PointF(241.2F, 49.1F),
        PointF(241.0F, 49.1F),
        PointF(240.8F, 49.2F),
        PointF(240.7F, 49.1F),
        PointF(239.8F, 49.5F),
        PointF(237.6F, 50.8F),
        PointF(237.3F, 55.2F),
        PointF(237.1F, 59.9F),
        PointF(237.8F, 65.2F),
        PointF(238.1F, 66.7F),
    )

    /**
     * Derived from leftMirror; refreshed only through update.
     */
    var customLeftMirror: Array<PointInPolygon.Point> = leftMirror.toCustomPoint(viewWidth).toTypedArray()

    /**
     * A thin band between x 58.7 and 206.9, from y 1.0 to 12.7. Its lower corners at (58.7, 12.7)
     * and (206.9, 12.7) lie 0.1 units below the windshield's top corners at y 12.6, so a point
     * right on that seam may fall in both outlines or in neither.
     */
    private val roof = listOf(
        PointF(62.2F, 5.8F),
        PointF(58.7F, 12.7F),
        PointF(58.7F, 12.7F),
        PointF(78.8F, 10.7F),
        PointF(132.8F, 10.7F),
        PointF(186.8F, 10.7F),
        PointF(206.9F, 12.7F),
        PointF(206.9F, 12.7F),
        PointF(203.4F, 5.8F),
        PointF(203.4F, 5.8F),
        PointF(189.6F, 1.0F),
        PointF(132.8F, 1.0F),
        PointF(76.0F, 1.0F),
        PointF(62.2F, 5.8F),
        PointF(62.2F, 5.8F),
    )

    /**
     * Derived from roof by scaling with viewWidth at the time of assignment.
     */
    var customRoof: Array<PointInPolygon.Point> = roof.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Its inner part follows the outer edge of rightLight, through points such as (19.7, 96.1),
     * (18.6, 101.2) and (19.7, 110.3). The wing therefore wraps around the light instead of
     * covering it, and a point inside the light is outside this polygon.
     */
    private val rightWing = listOf(
        PointF(32.6F, 93.1F),
        PointF(22.0F, 75.5F),
        PointF(28.2F, 66.6F),
        PointF(28.2F, 66.6F),
        PointF(28.2F, 66.6F),
        PointF(28.0F, 66.7F),
        PointF(27.5F, 66.9F),
        PointF(27.5F, 67.2F),
        PointF(27.4F, 67.3F),
        PointF(27.4F, 67.3F),
        PointF(27.3F, 67.2F),
        PointF(27.2F, 67.1F),
        PointF(27.0F, 67.1F),
        PointF(25.2F, 67.9F),
        PointF(21.5F, 69.9F),
        PointF(19.2F, 73.2F),
        PointF(19.0F, 73.5F),
        PointF(18.8F, 73.8F),
        PointF(18.6F, 74.1F),
        PointF(15.6F, 79.2F),
        PointF(15.5F, 84.6F),
        PointF(15.5F, 84.6F),
        PointF(8.6F, 92.5F),
        PointF(7.6F, 96.2F),
        PointF(7.6F, 96.2F),
        PointF(7.6F, 96.2F),
        PointF(7.5F, 108.4F),
        PointF(7.7F, 120.7F),
        PointF(13.1F, 113.5F),
        PointF(22.7F, 114.1F),
        PointF(22.7F, 114.1F),
        PointF(23.4F, 114.3F),
        PointF(24.4F, 114.4F),
        PointF(25.6F, 114.5F),
        PointF(25.6F, 114.4F),
        PointF(20.3F, 113.7F),
        PointF(19.7F, 110.3F),
        PointF(19.7F, 110.3F),
        PointF(18.6F, 101.2F),
        PointF(19.7F, 96.1F),
        PointF(19.7F, 96.1F),
        PointF(19.7F, 96.1F),
        PointF(20.2F, 91.9F),
        PointF(24.1F, 92.0F),
        PointF(25.1F, 92.2F),
        PointF(28.2F, 92.5F),
        PointF(32.6F, 93.1F),
    )

    /**
     * Derived from rightWing; replaced by update.
     */
    var customRightWing: Array<PointInPolygon.Point> = rightWing.toCustomPoint(viewWidth).toTypedArray()

    /**
     * A narrow strip running from the roof corner near (62.2, 5.8) down to the bonnet corner near
     * (28.1, 66.5). Its edges sit next to the windshield's left side, from (50.3, 21.2) to (32.1,
     * 65.9).
     */
    private val rightStand = listOf(
        PointF(51.0F, 16.1F),
        PointF(45.4F, 24.3F),
        PointF(28.1F, 66.5F),
        PointF(28.1F, 66.5F),
        PointF(28.1F, 66.5F),
        PointF(29.1F, 66.2F),
        PointF(32.1F, 65.8F),
        PointF(50.2F, 21.2F),
        PointF(58.7F, 12.6F),
        PointF(58.7F, 12.6F),
        PointF(62.2F, 5.7F),
        PointF(62.2F, 5.8F),
        PointF(56.6F, 7.9F),
        PointF(51.0F, 16.1F),
    )

    /**
     * Derived from rightStand; replaced by update.
     */
    var customRightStand: Array<PointInPolygon.Point> = rightStand.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Counterpart of rightStand on the other side, from the roof corner at (203.4, 5.8) down to
     * about (237.5, 66.6). It borders the windshield's right edge.
     */
    private val leftStand = listOf(
        PointF(206.9F, 12.7F),
        PointF(206.9F, 12.7F),
        PointF(215.3F, 21.2F),
        PointF(233.5F, 65.9F),
        PointF(236.5F, 66.3F),
        PointF(237.5F, 66.6F),
        PointF(237.5F, 66.6F),
        PointF(237.5F, 66.6F),
        PointF(220.2F, 24.4F),
        PointF(214.6F, 16.2F),
        PointF(209.0F, 7.9F),
        PointF(203.4F, 5.8F),
        PointF(203.4F, 5.8F),
        PointF(206.9F, 12.7F),
    )

    /**
     * Derived from leftStand; replaced by update.
     */
    var customLeftStand: Array<PointInPolygon.Point> = leftStand.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Like rightWing, its inner notch runs along leftLight's outer edge, through points such as
     * (245.8, 96.3) and (246.9, 101.4), so the wing does not cover the light.
     */
    private val leftWing = listOf(
        PointF(232.9F, 93.2F),
        PointF(237.2F, 92.6F),
        PointF(240.4F, 92.3F),
        PointF(241.4F, 92.2F),
        PointF(245.4F, 92.0F),
        PointF(245.8F, 96.3F),
        PointF(245.8F, 96.3F),
        PointF(245.8F, 96.3F),
        PointF(246.9F, 101.4F),
        PointF(245.8F, 110.5F),
        PointF(245.8F, 110.5F),
        PointF(245.2F, 113.9F),
        PointF(240.0F, 114.6F),
        PointF(240.0F, 114.7F),
        PointF(241.3F, 114.5F),
        PointF(242.2F, 114.3F),
        PointF(242.9F, 114.2F),
        PointF(242.9F, 114.2F),
        PointF(252.5F, 113.5F),
        PointF(257.9F, 120.8F),
        PointF(258.1F, 108.4F),
        PointF(258.0F, 96.3F),
        PointF(258.0F, 96.3F),
        PointF(258.0F, 96.3F),
        PointF(257.0F, 92.6F),
        PointF(250.1F, 84.7F),
        PointF(250.1F, 84.7F),
        PointF(249.9F, 79.3F),
        PointF(247.0F, 74.2F),
        PointF(246.8F, 73.9F),
        PointF(246.6F, 73.6F),
        PointF(246.4F, 73.3F),
        PointF(244.1F, 70.0F),
        PointF(240.4F, 68.0F),
        PointF(238.5F, 67.2F),
        PointF(238.4F, 67.3F),
        PointF(238.2F, 67.4F),
        PointF(238.1F, 67.4F),
        PointF(238.1F, 67.4F),
        PointF(238.1F, 67.2F),
        PointF(238.0F, 67.0F),
        PointF(237.6F, 66.8F),
        PointF(237.3F, 66.7F),
        PointF(237.3F, 66.7F),
        PointF(237.3F, 66.7F),
        PointF(243.5F, 75.6F),
        PointF(232.9F, 93.2F),
    )

    /**
     * Derived from leftWing; replaced by update.
     */
    var customLeftWing: Array<PointInPolygon.Point> = leftWing.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Covers y 62.4 to 101.5 across x 21.9 to 243.5. Its top edge runs within about 0.2 units of
     * the windshield's bottom edge. Its lower edge meets the radiator's top near (132.9, 96.7),
     * and its side ends reuse the wing corner points (32.5, 93.2) and (232.9, 93.0).
     */
    private val bonnet = listOf(
        PointF(32.5F, 93.2F),
        PointF(43.9F, 94.7F),
        PointF(63.6F, 97.7F),
        PointF(74.0F, 100.7F),
        PointF(74.1F, 100.4F),
        PointF(74.2F, 100.2F),
        PointF(74.3F, 100.1F),
        PointF(74.3F, 100.1F),
        PointF(74.3F, 100.1F),
        PointF(74.3F, 100.2F),
        PointF(74.3F, 100.2F),
        PointF(74.3F, 100.4F),
        PointF(74.2F, 100.7F),
        PointF(75.1F, 101.0F),
        PointF(75.9F, 101.2F),
        PointF(76.7F, 101.5F),
        PointF(77.5F, 100.6F),
        PointF(78.5F, 99.8F),
        PointF(80.0F, 99.3F),
        PointF(86.4F, 97.1F),
        PointF(132.9F, 96.7F),
        PointF(132.9F, 96.7F),
        PointF(132.9F, 96.7F),
        PointF(179.5F, 97.1F),
        PointF(185.8F, 99.3F),
        PointF(187.3F, 99.8F),
        PointF(188.3F, 100.6F),
        PointF(189.1F, 101.5F),
        PointF(189.8F, 101.3F),
        PointF(190.7F, 101.0F),
        PointF(191.6F, 100.7F),
        PointF(191.6F, 100.6F),
        PointF(191.5F, 100.5F),
        PointF(191.5F, 100.5F),
        PointF(201.9F, 97.6F),
        PointF(221.5F, 94.5F),
        PointF(232.9F, 93.0F),
        PointF(243.5F, 75.4F),
        PointF(237.3F, 66.5F),
        PointF(237.3F, 66.5F),
        PointF(237.3F, 66.5F),
        PointF(236.4F, 66.3F),
        PointF(233.5F, 65.9F),
        PointF(230.3F, 65.5F),
        PointF(224.6F, 64.8F),
        PointF(215.4F, 64.2F),
        PointF(215.4F, 64.2F),
        PointF(215.4F, 64.2F),
        PointF(215.3F, 64.3F),
        PointF(199.9F, 63.3F),
        PointF(174.3F, 62.4F),
        PointF(132.8F, 62.4F),
        PointF(127.0F, 62.4F),
        PointF(121.4F, 62.4F),
        PointF(116.2F, 62.5F),
        PointF(84.3F, 62.7F),
        PointF(63.6F, 63.5F),
        PointF(50.3F, 64.4F),
        PointF(50.2F, 64.3F),
        PointF(50.2F, 64.3F),
        PointF(50.2F, 64.3F),
        PointF(41.0F, 64.9F),
        PointF(35.4F, 65.5F),
        PointF(32.1F, 66.0F),
        PointF(29.1F, 66.4F),
        PointF(28.1F, 66.7F),
        PointF(28.1F, 66.7F),
        PointF(28.1F, 66.7F),
        PointF(21.9F, 75.6F),
        PointF(32.5F, 93.2F),
    )

    /**
     * Derived from bonnet; replaced by update.
     */
    var customBonnet: Array<PointInPolygon.Point> = bonnet.toCustomPoint(viewWidth).toTypedArray()

    /**
     * The longest outline. It goes round the lower body, and its bottom edge at y 173.3 runs from
     * x 44.2 to 221.6 along the tops of the wheels. Between x 76.8 and 189.4 it cuts up around the
     * radiator through (86.2, 149.6) and (179.4, 149.6), so the radiator area lies outside this
     * polygon. The fog lamp outlines, however, lie inside it, so a point on a fog lamp falls in
     * both.
     */
    private val bumper = listOf(
        PointF(8.4F, 139.4F),
        PointF(8.5F, 141.1F),
        PointF(8.7F, 142.5F),
        PointF(8.8F, 143.7F),
        PointF(8.8F, 143.8F),
        PointF(10.2F, 153.5F),
        PointF(11.0F, 161.2F),
        PointF(11.1F, 162.4F),
        PointF(11.0F, 162.4F),
        PointF(11.0F, 162.4F),
        PointF(11.0F, 162.4F),
        PointF(11.0F, 162.4F),
        PointF(10.2F, 164.1F),
        PointF(10.2F, 165.7F),
        PointF(10.2F, 165.8F),
        PointF(10.2F, 166.3F),
        PointF(10.2F, 166.7F),
        PointF(10.4F, 167.1F),
        PointF(11.0F, 168.5F),
        PointF(12.7F, 169.0F),
        PointF(13.9F, 169.4F),
        PointF(14.1F, 169.5F),
        PointF(14.3F, 169.5F),
        PointF(14.5F, 169.6F),
        PointF(14.7F, 169.7F),
        PointF(16.4F, 169.7F),
        PointF(19.1F, 169.7F),
        PointF(19.2F, 169.7F),
        PointF(21.2F, 171.5F),
        PointF(23.1F, 173.3F),
        PointF(26.2F, 173.3F),
        PointF(31.2F, 173.3F),
        PointF(38.0F, 173.3F),
        PointF(44.2F, 173.3F),
        PointF(221.6F, 173.3F),
        PointF(227.8F, 173.3F),
        PointF(234.5F, 173.3F),
        PointF(239.5F, 173.3F),
        PointF(242.5F, 173.3F),
        PointF(244.6F, 171.4F),
        PointF(246.4F, 169.7F),
        PointF(249.1F, 169.7F),
        PointF(250.9F, 169.6F),
        PointF(251.0F, 169.6F),
        PointF(251.2F, 169.5F),
        PointF(251.4F, 169.5F),
        PointF(251.7F, 169.4F),
        PointF(252.9F, 169.1F),
        PointF(254.6F, 168.5F),
        PointF(255.1F, 167.2F),
        PointF(255.4F, 166.7F),
        PointF(255.4F, 166.2F),
        PointF(255.4F, 165.8F),
        PointF(255.3F, 164.3F),
        PointF(254.7F, 162.6F),
        PointF(254.6F, 162.5F),
        PointF(254.7F, 161.7F),
        PointF(255.5F, 153.8F),
        PointF(256.9F, 143.9F),
        PointF(256.9F, 143.8F),
        PointF(256.9F, 143.8F),
        PointF(256.9F, 143.8F),
        PointF(257.0F, 143.4F),
        PointF(257.0F, 142.9F),
        PointF(257.1F, 142.4F),
        PointF(257.1F, 142.5F),
        PointF(257.2F, 141.6F),
        PointF(257.3F, 140.6F),
        PointF(257.3F, 139.4F),
        PointF(257.2F, 139.1F),
        PointF(257.5F, 134.2F),
        PointF(257.7F, 127.4F),
        PointF(257.8F, 120.7F),
        PointF(252.4F, 113.5F),
        PointF(242.8F, 114.1F),
        PointF(242.8F, 114.1F),
        PointF(242.1F, 114.2F),
        PointF(241.1F, 114.4F),
        PointF(240.0F, 114.5F),
        PointF(232.6F, 115.3F),
        PointF(217.6F, 115.9F),
        PointF(205.6F, 116.1F),
        PointF(196.6F, 116.3F),
        PointF(189.4F, 116.4F),
        PointF(188.6F, 116.4F),
        PointF(187.8F, 119.8F),
        PointF(186.7F, 124.1F),
        PointF(185.4F, 129.0F),
        PointF(185.3F, 129.0F),
        PointF(185.3F, 129.0F),
        PointF(185.3F, 129.0F),
        PointF(184.4F, 131.8F),
        PointF(184.9F, 131.8F),
        PointF(184.3F, 133.9F),
        PointF(183.7F, 136.0F),
        PointF(183.1F, 138.2F),
        PointF(179.4F, 149.6F),
        PointF(179.4F, 149.6F),
        PointF(179.4F, 150.3F),
        PointF(176.8F, 152.9F),
        PointF(176.2F, 153.4F),
        PointF(175.6F, 153.8F),
        PointF(174.8F, 154.1F),
        PointF(173.9F, 154.5F),
        PointF(172.8F, 154.7F),
        PointF(171.6F, 154.7F),
        PointF(165.8F, 154.7F),
        PointF(100.1F, 154.7F),
        PointF(94.2F, 154.7F),
        PointF(92.6F, 154.7F),
        PointF(91.2F, 154.3F),
        PointF(90.2F, 153.7F),
        PointF(90.6F, 154.5F),
        PointF(90.5F, 154.4F),
        PointF(90.0F, 153.6F),
        PointF(89.5F, 153.4F),
        PointF(89.1F, 153.1F),
        PointF(88.8F, 152.8F),
        PointF(88.7F, 152.8F),
        PointF(86.9F, 151.3F),
        PointF(86.2F, 149.6F),
        PointF(86.2F, 149.6F),
        PointF(84.9F, 145.7F),
        PointF(83.7F, 141.9F),
        PointF(82.5F, 138.2F),
        PointF(82.6F, 138.2F),
        PointF(82.0F, 136.0F),
        PointF(81.3F, 133.8F),
        PointF(80.7F, 131.7F),
        PointF(81.8F, 131.8F),
        PointF(80.9F, 129.0F),
        PointF(80.9F, 129.0F),
        PointF(80.5F, 129.0F),
        PointF(79.9F, 128.9F),
        PointF(78.6F, 124.1F),
        PointF(77.6F, 119.9F),
        PointF(76.8F, 116.6F),
        PointF(76.0F, 116.6F),
        PointF(68.8F, 116.5F),
        PointF(59.8F, 116.3F),
        PointF(47.9F, 116.0F),
        PointF(32.9F, 115.5F),
        PointF(25.5F, 114.7F),
        PointF(24.3F, 114.6F),
        PointF(23.4F, 114.4F),
        PointF(22.6F, 114.3F),
        PointF(22.7F, 114.2F),
        PointF(13.0F, 113.5F),
        PointF(7.7F, 120.7F),
        PointF(7.8F, 127.5F),
        PointF(8.0F, 134.5F),
        PointF(8.4F, 139.4F),
    )

    /**
     * Derived from bumper. With this many points, each stepwise rounding in toCustomPoint carries
     * into the later points.
     */
    var customBumper: Array<PointInPolygon.Point> = bumper.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Spans x 32.1 to 233.5 and y 10.6 to 65.9. It is bounded by the roof above, the stands at the
     * sides and the bonnet below, with each seam a fraction of a unit away from the neighbouring
     * outline.
     */
    private val windshield = listOf(
        PointF(50.2F, 64.2F),
        PointF(63.5F, 63.3F),
        PointF(84.2F, 62.5F),
        PointF(116.2F, 62.3F),
        PointF(121.4F, 62.3F),
        PointF(127.0F, 62.2F),
        PointF(132.8F, 62.2F),
        PointF(174.4F, 62.2F),
        PointF(200.0F, 63.1F),
        PointF(215.4F, 64.1F),
        PointF(224.6F, 64.7F),
        PointF(230.2F, 65.3F),
        PointF(233.5F, 65.8F),
        PointF(215.4F, 21.2F),
        PointF(206.9F, 12.6F),
        PointF(206.9F, 12.6F),
        PointF(206.9F, 12.6F),
        PointF(186.8F, 10.6F),
        PointF(132.8F, 10.6F),
        PointF(78.8F, 10.6F),
        PointF(58.7F, 12.6F),
        PointF(58.7F, 12.6F),
        PointF(58.7F, 12.6F),
        PointF(50.3F, 21.2F),
        PointF(32.1F, 65.9F),
        PointF(35.3F, 65.4F),
        PointF(41.0F, 64.8F),
        PointF(50.2F, 64.2F),
    )

    /**
     * Derived from windshield; replaced by update.
     */
    var customWindshield: Array<PointInPolygon.Point> = windshield.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Covers x 58.2 to 134.1 and y 55.3 to 63.7, which lies inside the windshield outline. A point
     * here therefore matches both polygons, and the caller's test order decides which one is
     * reported.
     */
    private val n2 = listOf(
        PointF(58.3F, 62.3F),
        PointF(58.4F, 63.1F),
        PointF(59.1F, 63.7F),
        PointF(59.9F, 63.6F),
        PointF(86.2F, 59.6F),
        PointF(111.4F, 57.4F),
        PointF(134.1F, 58.3F),
        PointF(134.1F, 58.3F),
        PointF(133.7F, 57.5F),
        PointF(133.6F, 57.3F),
        PointF(133.5F, 57.2F),
        PointF(133.3F, 57.2F),
        PointF(131.1F, 57.0F),
        PointF(116.3F, 56.3F),
        PointF(104.4F, 56.9F),
        PointF(102.1F, 57.0F),
        PointF(99.8F, 57.1F),
        PointF(97.6F, 57.3F),
        PointF(99.4F, 56.3F),
        PointF(104.3F, 55.9F),
        PointF(104.4F, 55.9F),
        PointF(104.5F, 55.8F),
        PointF(104.5F, 55.7F),
        PointF(104.6F, 55.6F),
        PointF(104.5F, 55.4F),
        PointF(104.3F, 55.4F),
        PointF(103.4F, 55.4F),
        PointF(100.4F, 55.3F),
        PointF(99.0F, 55.4F),
        PointF(96.0F, 56.6F),
        PointF(59.5F, 60.8F),
        PointF(58.8F, 60.9F),
        PointF(58.2F, 61.5F),
        PointF(58.3F, 62.3F),
    )

    /**
     * Derived from n2; replaced by update.
     */
    var customN2: Array<PointInPolygon.Point> = n2.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Covers x 136.6 to 212.5 and y 55.1 to 62.2, also inside the windshield outline. Its lowest
     * point, (138.1, 62.1), is just 0.1 above the windshield's bottom edge at y 62.2.
     */
    private val n3 = listOf(
        PointF(138.1F, 62.1F),
        PointF(165.7F, 58.9F),
        PointF(190.5F, 57.7F),
        PointF(212.5F, 59.2F),
        PointF(212.5F, 59.2F),
        PointF(212.2F, 58.3F),
        PointF(212.1F, 58.1F),
        PointF(212.0F, 58.0F),
        PointF(211.8F, 58.0F),
        PointF(209.5F, 57.8F),
        PointF(194.8F, 56.6F),
        PointF(182.9F, 56.8F),
        PointF(180.6F, 56.8F),
        PointF(178.4F, 56.9F),
        PointF(176.2F, 57.0F),
        PointF(177.9F, 56.1F),
        PointF(182.8F, 55.8F),
        PointF(182.9F, 55.8F),
        PointF(183.0F, 55.7F),
        PointF(183.1F, 55.6F),
        PointF(183.1F, 55.6F),
        PointF(183.0F, 55.4F),
        PointF(182.8F, 55.4F),
        PointF(181.9F, 55.3F),
        PointF(178.9F, 55.1F),
        PointF(177.5F, 55.3F),
        PointF(174.5F, 56.4F),
        PointF(137.9F, 59.4F),
        PointF(137.2F, 59.5F),
        PointF(136.6F, 60.1F),
        PointF(136.6F, 60.8F),
        PointF(136.6F, 61.6F),
        PointF(137.3F, 62.2F),
        PointF(138.1F, 62.1F),
    )

    /**
     * Derived from n3; replaced by update.
     */
    var customN3: Array<PointInPolygon.Point> = n3.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Covers x 74.1 to 191.4 and y 96.6 to 154.7. Its lower half uses the same vertices as the
     * bumper's cut-out, such as (86.2, 149.6) and (179.3, 149.6). The numberSign rectangle lies
     * wholly inside it, so points on the plate fall in both polygons.
     */
    private val radiator = listOf(
        PointF(75.0F, 108.6F),
        PointF(75.0F, 108.6F),
        PointF(75.5F, 111.2F),
        PointF(76.5F, 115.4F),
        PointF(76.6F, 115.8F),
        PointF(76.7F, 116.2F),
        PointF(76.8F, 116.6F),
        PointF(77.6F, 120.0F),
        PointF(78.7F, 124.4F),
        PointF(80.0F, 129.3F),
        PointF(80.8F, 132.1F),
        PointF(81.6F, 135.1F),
        PointF(82.5F, 138.2F),
        PointF(83.6F, 141.9F),
        PointF(84.8F, 145.7F),
        PointF(86.2F, 149.6F),
        PointF(86.2F, 149.6F),
        PointF(87.0F, 151.4F),
        PointF(88.8F, 152.9F),
        PointF(89.2F, 153.2F),
        PointF(89.6F, 153.5F),
        PointF(90.0F, 153.7F),
        PointF(91.1F, 154.3F),
        PointF(92.4F, 154.7F),
        PointF(94.0F, 154.7F),
        PointF(171.4F, 154.7F),
        PointF(172.7F, 154.7F),
        PointF(173.8F, 154.5F),
        PointF(174.7F, 154.1F),
        PointF(175.5F, 153.8F),
        PointF(176.1F, 153.4F),
        PointF(176.7F, 152.9F),
        PointF(178.6F, 151.4F),
        PointF(179.3F, 149.6F),
        PointF(179.3F, 149.6F),
        PointF(180.6F, 145.7F),
        PointF(181.8F, 141.9F),
        PointF(183.0F, 138.2F),
        PointF(183.9F, 135.1F),
        PointF(184.8F, 132.1F),
        PointF(185.5F, 129.3F),
        PointF(186.8F, 124.4F),
        PointF(187.9F, 120.0F),
        PointF(188.7F, 116.6F),
        PointF(188.8F, 116.2F),
        PointF(188.9F, 115.8F),
        PointF(189.0F, 115.4F),
        PointF(190.0F, 111.1F),
        PointF(190.5F, 108.6F),
        PointF(190.5F, 108.6F),
        PointF(190.5F, 108.6F),
        PointF(191.4F, 104.3F),
        PointF(189.0F, 101.4F),
        PointF(188.2F, 100.5F),
        PointF(187.2F, 99.7F),
        PointF(185.7F, 99.2F),
        PointF(179.3F, 97.0F),
        PointF(132.8F, 96.6F),
        PointF(132.8F, 96.6F),
        PointF(132.8F, 96.6F),
        PointF(86.2F, 97.0F),
        PointF(79.9F, 99.2F),
        PointF(78.4F, 99.7F),
        PointF(77.4F, 100.5F),
        PointF(76.6F, 101.4F),
        PointF(74.1F, 104.3F),
        PointF(75.0F, 108.6F),
        PointF(75.0F, 108.6F),
    )

    /**
     * Derived from radiator; replaced by update.
     */
    var customRadiator: Array<PointInPolygon.Point> = radiator.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Sits between rightWing and the radiator. It reuses the bonnet's lower-left edge, through
     * (43.9, 94.6) and (63.6, 97.6), and the radiator's left side, through (75.0, 108.6) down to
     * (76.8, 116.6).
     */
    private val rightLight = listOf(
        PointF(19.6F, 96.2F),
        PointF(19.6F, 96.2F),
        PointF(20.1F, 92.0F),
        PointF(24.0F, 92.1F),
        PointF(25.0F, 92.1F),
        PointF(28.2F, 92.5F),
        PointF(32.5F, 93.1F),
        PointF(43.9F, 94.6F),
        PointF(63.6F, 97.6F),
        PointF(74.0F, 100.6F),
        PointF(74.9F, 100.9F),
        PointF(75.7F, 101.1F),
        PointF(76.5F, 101.4F),
        PointF(74.1F, 104.4F),
        PointF(75.0F, 108.6F),
        PointF(75.0F, 108.6F),
        PointF(75.0F, 108.6F),
        PointF(75.5F, 111.2F),
        PointF(76.5F, 115.4F),
        PointF(76.6F, 115.8F),
        PointF(76.7F, 116.2F),
        PointF(76.8F, 116.6F),
        PointF(76.0F, 116.6F),
        PointF(68.8F, 116.5F),
        PointF(59.8F, 116.3F),
        PointF(47.9F, 116.0F),
        PointF(32.9F, 115.5F),
        PointF(25.5F, 114.7F),
        PointF(25.5F, 114.6F),
        PointF(20.2F, 113.9F),
        PointF(19.6F, 110.5F),
        PointF(19.6F, 110.5F),
        PointF(18.5F, 101.3F),
        PointF(19.6F, 96.2F),
        PointF(19.6F, 96.2F),
    )

    /**
     * Derived from rightLight; replaced by update.
     */
    var customRightLight: Array<PointInPolygon.Point> = rightLight.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Mirror of rightLight. It runs from the radiator's right side at (189.1, 115.4) out to
     * (247.1, 101.3), and its outer edge matches leftWing's notch within about 0.2 units.
     */
    private val leftLight = listOf(
        PointF(189.1F, 115.4F),
        PointF(190.1F, 111.1F),
        PointF(190.6F, 108.6F),
        PointF(190.6F, 108.6F),
        PointF(190.6F, 108.6F),
        PointF(191.5F, 104.3F),
        PointF(189.1F, 101.4F),
        PointF(189.8F, 101.2F),
        PointF(190.7F, 100.9F),
        PointF(191.6F, 100.6F),
        PointF(202.0F, 97.7F),
        PointF(221.7F, 94.6F),
        PointF(233.1F, 93.1F),
        PointF(237.4F, 92.5F),
        PointF(240.6F, 92.2F),
        PointF(241.6F, 92.1F),
        PointF(245.6F, 91.9F),
        PointF(246.0F, 96.2F),
        PointF(246.0F, 96.2F),
        PointF(246.0F, 96.2F),
        PointF(247.1F, 101.3F),
        PointF(246.0F, 110.4F),
        PointF(246.0F, 110.4F),
        PointF(245.4F, 113.8F),
        PointF(240.2F, 114.5F),
        PointF(240.2F, 114.6F),
        PointF(232.8F, 115.4F),
        PointF(217.8F, 116.0F),
        PointF(205.8F, 116.2F),
        PointF(196.8F, 116.4F),
        PointF(189.6F, 116.5F),
        PointF(188.8F, 116.5F),
        PointF(188.9F, 116.2F),
        PointF(189.0F, 115.8F),
        PointF(189.1F, 115.4F),
    )

    /**
     * Derived from leftLight; replaced by update.
     */
    var customLeftLight: Array<PointInPolygon.Point> = leftLight.toCustomPoint(viewWidth).toTypedArray()

    /**
     * A small shape at x 19.6 to 43.1 and y 138.5 to 148.1. It lies inside the bumper polygon
     * rather than being cut out of it.
     */
    private val rightFogLamps = listOf(
        PointF(21.0F, 138.5F),
        PointF(20.3F, 140.4F),
        PointF(19.6F, 143.3F),
        PointF(19.6F, 147.0F),
        PointF(19.6F, 147.0F),
        PointF(40.1F, 148.1F),
        PointF(41.4F, 147.8F),
        PointF(42.6F, 147.5F),
        PointF(43.1F, 145.7F),
        PointF(42.2F, 144.4F),
        PointF(41.3F, 143.1F),
        PointF(39.6F, 140.4F),
        PointF(37.2F, 139.9F),
        PointF(21.0F, 138.5F),
    )

    /**
     * Derived from rightFogLamps; replaced by update.
     */
    var customRightFogLamps: Array<PointInPolygon.Point> = rightFogLamps.toCustomPoint(viewWidth).toTypedArray()

    /**
     * Covers x 222.4 to 245.9 and y 138.5 to 148.1. Like its counterpart, it lies inside the
     * bumper polygon.
     */
    private val leftFogLamps = listOf(
        PointF(223.3F, 144.4F),
        PointF(222.4F, 145.7F),
        PointF(222.9F, 147.4F),
        PointF(224.1F, 147.8F),
        PointF(225.3F, 148.1F),
        PointF(245.9F, 147.0F),
        PointF(245.9F, 147.0F),
        PointF(245.9F, 143.3F),
        PointF(245.2F, 140.4F),
        PointF(244.5F, 138.5F),
        PointF(244.5F, 138.5F),
        PointF(230.7F, 139.4F),
        PointF(228.3F, 139.9F),
        PointF(226.0F, 140.4F),
        PointF(224.3F, 143.1F),
        PointF(223.3F, 144.4F),
    )

    /**
     * Derived from leftFogLamps; replaced by update.
     */
    var customLeftFogLamps: Array<PointInPolygon.Point> = leftFogLamps.toCustomPoint(viewWidth).toTypedArray()

    /**
     * An axis-aligned rectangle from (94.5, 133.0) to (171.0, 148.5), traced with four corners
     * plus the first corner repeated to close it.
     */
    private val numberSign = listOf(
        PointF(171.0F, 133.0F),
        PointF(94.5F, 133.0F),
        PointF(94.5F, 148.5F),
        PointF(171.0F, 148.5F),
        PointF(171.0F, 133.0F),
    )

    /**
     * Example with viewWidth 532, so k is 2: (171.0, 133.0) becomes (342, 266), and the next delta
     * of minus 76.5 in x gives (189, 266).
     */
    var customNumberSign: Array<PointInPolygon.Point> = numberSign.toCustomPoint(viewWidth).toTypedArray()


    /**
     * Rebuilds every public array from its fixed outline using the current viewWidth; call it
     * after each width change, because nothing else rescales. Each assignment reads only its own
     * list and viewWidth, so the order of the lines does not matter. Each call produces new
     * arrays, so any reference a caller kept from before still holds the old scale.
     */
    fun update(){

        customRightWheel = rightWheel.toCustomPoint(viewWidth).toTypedArray()
        customLeftWheel = leftWheel.toCustomPoint(viewWidth).toTypedArray()
        customLeftMirror = leftMirror.toCustomPoint(viewWidth).toTypedArray()
        customRightMirror = rightMirror.toCustomPoint(viewWidth).toTypedArray()
        customRoof = roof.toCustomPoint(viewWidth).toTypedArray()
        customLeftWing = leftWing.toCustomPoint(viewWidth).toTypedArray()
        customLeftStand = leftStand.toCustomPoint(viewWidth).toTypedArray()
        customRightStand = rightStand.toCustomPoint(viewWidth).toTypedArray()
        customRightWing = rightWing.toCustomPoint(viewWidth).toTypedArray()
        customBonnet  = bonnet.toCustomPoint(viewWidth).toTypedArray()
        customBumper  = bumper.toCustomPoint(viewWidth).toTypedArray()
        customWindshield  = windshield.toCustomPoint(viewWidth).toTypedArray()
        customN2  = n2.toCustomPoint(viewWidth).toTypedArray()
        customN3  = n3.toCustomPoint(viewWidth).toTypedArray()
        customRadiator = radiator.toCustomPoint(viewWidth).toTypedArray()
        customLeftLight = leftLight.toCustomPoint(viewWidth).toTypedArray()
        customRightLight = rightLight.toCustomPoint(viewWidth).toTypedArray()
        customLeftFogLamps = leftFogLamps.toCustomPoint(viewWidth).toTypedArray()
        customRightFogLamps = rightFogLamps.toCustomPoint(viewWidth).toTypedArray()
        customNumberSign = numberSign.toCustomPoint(viewWidth).toTypedArray()
    }


    /** Scales the contour from the 266-unit-wide drawing to the given view width. */
    private fun List<PointF>.toCustomPoint(viewWidth: Float): List<PointInPolygon.Point>{
        val result = mutableListOf<PointInPolygon.Point>()
        // Float division, since viewWidth is a Float. A width of 532 gives 2.0, 133 gives 0.5 and
        // 0 gives 0. A negative width would flip the signs of all coordinates.
        val k = viewWidth / 266
        // The first point is scaled directly, and the zero offset keeps the drawing's origin at
        // the view's (0, 0). It is read without a size check, so an empty receiver throws
        // IndexOutOfBoundsException here.
        var p = PointInPolygon.Point(this[0].x * k + 0, this[0].y * k + 0)
        result.add(p)
        // Starts at index 1 because index 0 is already added, so a one-point list returns just
        // that scaled point.
        for (i in 1 until this.size) {
            // Each point is the previous scaled point plus the scaled difference between
            // neighbouring source points. In exact arithmetic this equals this[i] times k, but
            // rounding at each step is carried forward. Example with leftWheel and k = 2: (227.8,
            // 173.3) becomes (455.6, 346.6), and the delta of (6.7, 0) gives (469.0, 346.6).
            // Repeated source points give a zero delta and stay repeated.
            p = PointInPolygon.Point(p.x + (this[i].x - this[i - 1].x) * k, p.y + (this[i].y - this[i - 1].y) * k)
            result.add(p)
        }
        // Returns a new mutable list; each caller immediately copies it into an array with
        // toTypedArray.
        return result
    }
}
