/*
 * Holds fixed closed outlines, named after parts of a car seen from the left, drawn in a reference
 * frame 615 units high, and turns each one into an array of PointInPolygon.Point scaled to the
 * height of the view. Each region keeps a private list of PointF in reference units beside a
 * public array in view units built from it by toCustomPoint. Callers set viewHeight first and then
 * call update, because the arrays built when the object loads see viewHeight at 0 and so hold only
 * points at the origin. Every outline ends on its own first point, and neighbouring outlines trace
 * nearly the same seam coordinates.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.PointF

/**
 * As a Kotlin object this has one shared instance, so viewHeight and every scaled array are global
 * state: a change made through one caller is seen by every other reader.
 */
object CarInspectionLeftConturPolygonObject {
    /**
     * Height of the target view, in the units the scaled points should use. It starts at 0, and
     * toCustomPoint divides it by 615, so 0 gives a factor of 0 and a negative value flips every
     * outline through the origin. Setting it rescales nothing by itself; the arrays change only
     * when update runs.
     */
    var viewHeight = 0F

    /**
     * Its top edge at (28..40, 163.1) sits 0.1 below the frontWing seam at y 163. Its bottom run
     * at y 447.7 lies just under the backWing edge at y 447.3, so the shapes nearly meet without
     * sharing identical points.
     */
    private val doorstep = listOf(
        PointF(28f, 163.1f),
        PointF(32.2f, 163.1f),
        PointF(35.9f, 163.1f),
        PointF(40f, 163.1f),
        PointF(40f, 163.3f),
        PointF(40.2f, 180.9f),
        PointF(41.8f, 324.8f),
        PointF(41.9f, 331.5f),
        PointF(41.9f, 331.5f),
        PointF(42.3f, 402.6f),
        PointF(42.6f, 416f),
        PointF(42.8f, 429.3f),
        PointF(52.3f, 435.4f),
        PointF(52.3f, 435.4f),
        PointF(53.6f, 436.3f),
        PointF(55.7f, 437.6f),
        PointF(58.3f, 439.1f),
        PointF(58.4f, 439.1f),
        PointF(58.4f, 439.2f),
        PointF(58.5f, 439.2f),
        PointF(58.5f, 448.5f),
        PointF(55.5f, 448f),
        PointF(52.5f, 447.7f),
        PointF(49.4f, 447.7f),
        PointF(42.3f, 447.7f),
        PointF(30.6f, 447.7f),
        PointF(30.6f, 447.7f),
        PointF(30.5f, 447.7f),
        PointF(30.6f, 356.3f),
        PointF(30f, 193.3f),
        PointF(29.6f, 189.9f),
        PointF(29f, 185f),
        PointF(28.2f, 177f),
        PointF(28.1f, 165.2f),
        PointF(27.9f, 164.2f),
        PointF(27.9f, 163.6f),
        PointF(28f, 163.1f),
    )

    /**
     * Built once when the object is initialised. viewHeight is declared above and is still 0 at
     * that moment, so koef is 0 / 615 = 0 and every point here is (0, 0) until update runs. As a
     * public var it can also be replaced by callers, and update overwrites whatever is there.
     */
    var customDoorstep = doorstep.toCustomPoint().toTypedArray()


    /**
     * Closed at (85.9, 36.9); it reaches y 0 at (37.2, 0), the smallest y of any outline here, so
     * it touches the edge of the reference frame.
     */
    private val frontBumper = listOf(
        PointF(85.9f, 36.9f),
        PointF(85.8f, 36.4f),
        PointF(85.7f, 35.7f),
        PointF(85.5f, 34.6f),
        PointF(85.4f, 33.8f),
        PointF(85.3f, 32.9f),
        PointF(85.2f, 31.9f),
        PointF(85f, 29.6f),
        PointF(84.8f, 26.7f),
        PointF(84.6f, 23.7f),
        PointF(84.5f, 22.4f),
        PointF(84.5f, 21.2f),
        PointF(84.4f, 19.9f),
        PointF(84.1f, 13.7f),
        PointF(83.8f, 8.2f),
        PointF(83.8f, 8.2f),
        PointF(83.8f, 8.2f),
        PointF(80.6f, 3.4f),
        PointF(78.5f, 3.2f),
        PointF(77.4f, 3f),
        PointF(75.9f, 2.9f),
        PointF(74.4f, 2.8f),
        PointF(74.4f, 2.7f),
        PointF(71.9f, 2.5f),
        PointF(69.2f, 2.4f),
        PointF(67f, 2.3f),
        PointF(66.9f, 6.3f),
        PointF(66.5f, 6.3f),
        PointF(58.6f, 8.4f),
        PointF(58.6f, 8.3f),
        PointF(42.8f, 1.9f),
        PointF(42.9f, 2f),
        PointF(42.9f, 2.1f),
        PointF(42.8f, 2f),
        PointF(37.2f, 0f),
        PointF(36.1f, 3.8f),
        PointF(36.1f, 3.8f),
        PointF(29.4f, 56f),
        PointF(31.8f, 56f),
        PointF(33.9f, 56f),
        PointF(35.9f, 56f),
        PointF(51.2f, 56.1f),
        PointF(60.2f, 56.5f),
        PointF(68.7f, 59f),
        PointF(76.1f, 63.4f),
        PointF(77.1f, 64f),
        PointF(78.1f, 64.6f),
        PointF(79.1f, 65.3f),
        PointF(79.3f, 64.9f),
        PointF(83.3f, 55f),
        PointF(84.8f, 47.9f),
        PointF(84.9f, 47.3f),
        PointF(85f, 46.8f),
        PointF(85.1f, 46.3f),
        PointF(85.2f, 45.8f),
        PointF(85.3f, 45.3f),
        PointF(85.4f, 44.8f),
        PointF(85.8f, 42.4f),
        PointF(85.9f, 40.6f),
        PointF(85.9f, 39.3f),
        PointF(85.9f, 39f),
        PointF(85.9f, 38.8f),
        PointF(85.9f, 38.6f),
        PointF(86f, 37.7f),
        PointF(86f, 37f),
        PointF(85.9f, 36.9f)
    )

    /**
     * Scaled copy of frontBumper. Like every custom array it is a new Array after each update, so
     * a reference taken earlier keeps the previous scale.
     */
    var customFrontBumper = frontBumper.toCustomPoint().toTypedArray()

    /**
     * The only raw outline not marked private, so other code can read these points in unscaled
     * reference units. Anything comparing them with view coordinates has to apply viewHeight / 615
     * itself.
     */
    val frontFogLamps = listOf(
        PointF(55.5f, 15.5f),
        PointF(55f, 17.9f),
        PointF(54.5f, 31.1f),
        PointF(54.5f, 31.1f),
        PointF(55.8f, 30.6f),
        PointF(57.1f, 30.2f),
        PointF(58.2f, 29.7f),
        PointF(60.5f, 28.8f),
        PointF(62.2f, 27.6f),
        PointF(63.4f, 26.4f),
        PointF(63.4f, 26.4f),
        PointF(63.9f, 15.1f),
        PointF(63.5f, 13.8f),
        PointF(63.2f, 12.6f),
        PointF(62.7f, 11.5f),
        PointF(60.1f, 11.8f),
        PointF(58.7f, 11.9f),
        PointF(56f, 13.1f),
        PointF(55.5f, 15.5f)
    )

    /**
     * Scaled copy of frontFogLamps, rebuilt by update along with the rest.
     */
    var customFrontFogLamps = frontFogLamps.toCustomPoint().toTypedArray()

    /**
     * Closed at (86, 539.7). Its top run at y 554.5 follows the backWing edge at y 554.3, and its
     * corner near (96.3, 600.6) meets backWing's (96.2, 600.4).
     */
    private val backBumper = listOf(
        PointF(86f, 539.7f),
        PointF(86f, 539.8f),
        PointF(85.9f, 539.8f),
        PointF(85.8f, 539.9f),
        PointF(85.8f, 539.6f),
        PointF(83.6f, 541.9f),
        PointF(81.2f, 543.8f),
        PointF(78.5f, 545.6f),
        PointF(77f, 546.5f),
        PointF(75.6f, 547.3f),
        PointF(74.7f, 547.9f),
        PointF(74.2f, 548.2f),
        PointF(73.7f, 548.4f),
        PointF(73.2f, 548.7f),
        PointF(73.2f, 548.8f),
        PointF(66f, 552.4f),
        PointF(57.8f, 554.5f),
        PointF(49.2f, 554.5f),
        PointF(36.9f, 554.5f),
        PointF(36.6f, 554.5f),
        PointF(36.6f, 554.5f),
        PointF(36.4f, 554.5f),
        PointF(44.2f, 599.6f),
        PointF(44.2f, 599.6f),
        PointF(60.7f, 611.3f),
        PointF(62.9f, 611.5f),
        PointF(63.5f, 611.5f),
        PointF(64.3f, 611.4f),
        PointF(65.2f, 611.2f),
        PointF(65.1f, 610.8f),
        PointF(65.2f, 610.8f),
        PointF(65.3f, 611.2f),
        PointF(67.7f, 610.6f),
        PointF(70.7f, 609.4f),
        PointF(70.9f, 609.3f),
        PointF(71.2f, 609.3f),
        PointF(72.2f, 609.4f),
        PointF(73.7f, 609.5f),
        PointF(77.3f, 609.8f),
        PointF(83.7f, 610.2f),
        PointF(86.2f, 609.4f),
        PointF(86.3f, 609.4f),
        PointF(86.3f, 609.4f),
        PointF(86.4f, 609.4f),
        PointF(86.5f, 609.4f),
        PointF(86.6f, 609.3f),
        PointF(86.6f, 609.3f),
        PointF(86.9f, 609.2f),
        PointF(87.2f, 609f),
        PointF(87.6f, 608.8f),
        PointF(89f, 608f),
        PointF(90.7f, 606.4f),
        PointF(92.2f, 604.9f),
        PointF(94.4f, 602.7f),
        PointF(96.3f, 600.6f),
        PointF(96.3f, 600.6f),
        PointF(86f, 539.7f)
    )

    /**
     * Scaled copy of backBumper in view units.
     */
    var customBackBumper = backBumper.toCustomPoint().toTypedArray()

    /**
     * The points (104.4, 18.4), (106.2, 28.9) and (108.8, 51.5) reappear in frontWing, so the two
     * shapes share that edge. The repeated (104, 54.1) entries become zero-length steps in
     * toCustomPoint, each adding the same scaled point again.
     */
    private val frontLamps = listOf(
        PointF(83.9f, 8.2f),
        PointF(83.9f, 8.2f),
        PointF(84.9f, 33.1f),
        PointF(85.9f, 36.7f),
        PointF(87.9f, 44.1f),
        PointF(104f, 54.1f),
        PointF(104f, 54.1f),
        PointF(104f, 54.1f),
        PointF(108.1f, 56.6f),
        PointF(108.8f, 51.5f),
        PointF(106.2f, 28.9f),
        PointF(104.4f, 18.4f),
        PointF(104.4f, 18.4f),
        PointF(104.4f, 18.4f),
        PointF(95.8f, 13.1f),
        PointF(83.9f, 8.2f)
    )

    /**
     * Scaled copy of frontLamps.
     */
    var customFrontLamps = frontLamps.toCustomPoint().toTypedArray()

    /**
     * From (74.1, 59.4) through (96.5, 109.4) to (74, 159.6) this outline curves around
     * frontWheel, whose x reaches only 92, so a gap of a few units separates the two. It then
     * follows the doorstep seam at y 163 and the frontDoor seam from (56.8, 178.5) to (132.4,
     * 182.6).
     */
    private val frontWing = listOf(
        PointF(126f, 145.2f),
        PointF(108.8f, 21.9f),
        PointF(107.4f, 20.6f),
        PointF(106f, 19.4f),
        PointF(104.4f, 18.4f),
        PointF(104.4f, 18.4f),
        PointF(106.2f, 28.9f),
        PointF(108.8f, 51.5f),
        PointF(108.8f, 51.8f),
        PointF(108.9f, 52.1f),
        PointF(108.9f, 52.4f),
        PointF(108.9f, 52.1f),
        PointF(108.8f, 51.8f),
        PointF(108.8f, 51.6f),
        PointF(108.1f, 56.7f),
        PointF(104f, 54.2f),
        PointF(104f, 54.2f),
        PointF(104f, 54.2f),
        PointF(87.9f, 44.2f),
        PointF(85.9f, 36.8f),
        PointF(86f, 37.2f),
        PointF(86.4f, 40.9f),
        PointF(84.9f, 48f),
        PointF(83.4f, 54.9f),
        PointF(79.6f, 64.5f),
        PointF(79.2f, 65.3f),
        PointF(71.2f, 59.8f),
        PointF(61.6f, 56.5f),
        PointF(51.3f, 56.1f),
        PointF(50.6f, 56.1f),
        PointF(49.9f, 56f),
        PointF(49.2f, 56f),
        PointF(44.4f, 56f),
        PointF(40.5f, 56f),
        PointF(36.1f, 56f),
        PointF(34.1f, 56f),
        PointF(31.9f, 56f),
        PointF(29.6f, 56f),
        PointF(29.2f, 59.4f),
        PointF(35.8f, 59.4f),
        PointF(40.4f, 59.4f),
        PointF(46.5f, 59.4f),
        PointF(74.1f, 59.4f),
        PointF(96.5f, 81.8f),
        PointF(96.5f, 109.4f),
        PointF(96.4f, 137.2f),
        PointF(74f, 159.6f),
        PointF(46.4f, 159.6f),
        PointF(39f, 159.6f),
        PointF(34.2f, 159.6f),
        PointF(27.9f, 159.6f),
        PointF(27.9f, 159.6f),
        PointF(27.9f, 159.6f),
        PointF(28f, 163f),
        PointF(32.2f, 163f),
        PointF(35.9f, 163f),
        PointF(40f, 163f),
        PointF(40f, 163.1f),
        PointF(40f, 163.3f),
        PointF(40.2f, 180.9f),
        PointF(56.8f, 178.5f),
        PointF(56.8f, 178.6f),
        PointF(57.5f, 178.5f),
        PointF(86.4f, 175.6f),
        PointF(109.8f, 176.5f),
        PointF(119.1f, 178.5f),
        PointF(119.2f, 178.5f),
        PointF(119.2f, 178.5f),
        PointF(119.3f, 178.5f),
        PointF(119.3f, 178.4f),
        PointF(128.5f, 180.4f),
        PointF(132.4f, 182.6f),
        PointF(132.4f, 182.6f),
        PointF(135.7f, 173.2f),
        PointF(135.7f, 173.2f),
        PointF(127.7f, 162.2f),
        PointF(126f, 145.2f),
    )

    /**
     * Scaled copy of frontWing.
     */
    var customFrontWing = frontWing.toCustomPoint().toTypedArray()

    /**
     * Closed at (122.6, 573.7). Its right side runs straight along x 130.2 from y 575 to 600.4,
     * beside the x 130 to 130.1 step in backWing.
     */
    private val backLamps = listOf(
        PointF(122.6f, 573.7f),
        PointF(122.4f, 573.8f),
        PointF(122.1f, 574f),
        PointF(121.9f, 574.1f),
        PointF(120.9f, 574.6f),
        PointF(119.8f, 575.1f),
        PointF(118.7f, 575.7f),
        PointF(118.3f, 575.8f),
        PointF(118.1f, 575.9f),
        PointF(118f, 576f),
        PointF(117.8f, 576.1f),
        PointF(117.8f, 576.2f),
        PointF(116.1f, 577.1f),
        PointF(114.5f, 578f),
        PointF(113.3f, 578.6f),
        PointF(112.3f, 579.1f),
        PointF(111.7f, 579.4f),
        PointF(111.7f, 579.4f),
        PointF(111.7f, 579.4f),
        PointF(111.6f, 579.5f),
        PointF(111.5f, 579.6f),
        PointF(111f, 580f),
        PointF(109.6f, 581.5f),
        PointF(109.5f, 583.5f),
        PointF(109.5f, 583.7f),
        PointF(109.5f, 584.1f),
        PointF(109.5f, 584.6f),
        PointF(109.3f, 585.8f),
        PointF(109.2f, 587.2f),
        PointF(109.5f, 588.5f),
        PointF(111.6f, 598.3f),
        PointF(111.7f, 598.8f),
        PointF(111.7f, 599.1f),
        PointF(111.7f, 599.1f),
        PointF(113.9f, 599.3f),
        PointF(114.3f, 599.3f),
        PointF(130.2f, 600.4f),
        PointF(130.2f, 575.0f),
        PointF(130.2f, 574.9f),
        PointF(130.1f, 574.9f),
        PointF(127.5f, 571.0f),
        PointF(122.6f, 573.7f),

        )

    /**
     * Scaled copy of backLamps.
     */
    var customBackLamps = backLamps.toCustomPoint().toTypedArray()

    /**
     * Small outline about 5.5 by 14 reference units (x 109.7..115.2, y 157.3..171.4). With
     * viewHeight 1230 the factor is 2, so it spans about 11 by 28 view units.
     */
    private val turnSignals = listOf(
        PointF(112.1f, 157.3f),
        PointF(110.8f, 157.4f),
        PointF(109.7f, 158.5f),
        PointF(109.8f, 159.9f),
        PointF(110.3f, 169.1f),
        PointF(110.4f, 170.4f),
        PointF(111.5f, 171.4f),
        PointF(112.7f, 171.4f),
        PointF(112.8f, 171.4f),
        PointF(112.8f, 171.4f),
        PointF(112.9f, 171.4f),
        PointF(114.2f, 171.3f),
        PointF(115.2f, 170.2f),
        PointF(115.2f, 168.8f),
        PointF(114.7f, 159.6f),
        PointF(114.6f, 158.3f),
        PointF(113.5f, 157.3f),
        PointF(112.3f, 157.3f),
        PointF(112.2f, 157.3f),
        PointF(112.1f, 157.3f),
        PointF(112.1f, 157.3f),
    )

    /**
     * Scaled copy of turnSignals.
     */
    var customTurnSignals = turnSignals.toCustomPoint().toTypedArray()

    /**
     * About 11 by 22.5 reference units (x 114.5..125.4, y 437..459.5). frontDoorHandle has a
     * similar shape about 4 units to the left with y about 140 less, but its points are not an
     * exact shifted copy.
     */
    private val backDoorHandle = listOf(
        PointF(125f, 440f),
        PointF(125f, 438.3f),
        PointF(123.6f, 437f),
        PointF(122f, 437f),
        PointF(119.9f, 437f),
        PointF(114.5f, 439.5f),
        PointF(114.5f, 445.3f),
        PointF(114.5f, 445.3f),
        PointF(114.5f, 451.5f),
        PointF(115.3f, 458f),
        PointF(120.1f, 459.4f),
        PointF(120.1f, 459.4f),
        PointF(120.1f, 459.5f),
        PointF(122.3f, 459.5f),
        PointF(124f, 459.5f),
        PointF(125.4f, 458.1f),
        PointF(125.3f, 456.4f),
        PointF(125f, 440f),
    )

    /**
     * Scaled copy of backDoorHandle.
     */
    var customBackDoorHandle = backDoorHandle.toCustomPoint().toTypedArray()

    /**
     * Spans x 110.6..121.8 and y 296.7..319.3 in reference units, which lies within the bounds of
     * the frontDoor outline.
     */
    private val frontDoorHandle = listOf(
        PointF(121.1f, 299.6f),
        PointF(121f, 298f),
        PointF(119.7f, 296.7f),
        PointF(118f, 296.7f),
        PointF(116f, 296.8f),
        PointF(110.6f, 299.4f),
        PointF(110.8f, 305.3f),
        PointF(110.8f, 305.3f),
        PointF(110.9f, 311.5f),
        PointF(111.9f, 318f),
        PointF(116.7f, 319.3f),
        PointF(116.7f, 319.3f),
        PointF(116.7f, 319.2f),
        PointF(118.8f, 319.2f),
        PointF(120.5f, 319.2f),
        PointF(121.8f, 317.7f),
        PointF(121.8f, 316f),
        PointF(121.1f, 299.6f),
    )

    /**
     * Scaled copy of frontDoorHandle.
     */
    var customFrontDoorHandle = frontDoorHandle.toCustomPoint().toTypedArray()

    /**
     * The points (126, 145.2), (127.7, 162.2) and (135.7, 173.2) are taken from the end of
     * frontWing, so bonnet and wing share that edge exactly. The closing point is listed twice,
     * which adds one zero-length step.
     */
    private val bonnet = listOf(
        PointF(135.7f, 173.2f),
        PointF(138.4f, 152.6f),
        PointF(139f, 148.1f),
        PointF(130.8f, 93.4f),
        PointF(124.1f, 53.7f),
        PointF(120f, 32.7f),
        PointF(108.8f, 22f),
        PointF(126f, 145.2f),
        PointF(127.7f, 162.2f),
        PointF(135.7f, 173.2f),
        PointF(135.7f, 173.2f),
    )

    /**
     * Scaled copy of bonnet.
     */
    var customBonnet = bonnet.toCustomPoint().toTypedArray()

    /**
     * Lies around x 132.4..152.8 and y 187.3..222.7. Its corner (132.4, 187.3) is the same point
     * that frontDoorWindow uses.
     */
    private val frontDoorMirror = listOf(
        PointF(152.3f, 209.4f),
        PointF(152f, 208.4f),
        PointF(151.5f, 207.5f),
        PointF(151f, 206.7f),
        PointF(150.2f, 205.5f),
        PointF(149.4f, 204.8f),
        PointF(149.4f, 204.8f),
        PointF(149.4f, 204.8f),
        PointF(147.8f, 203.6f),
        PointF(145.9f, 202.8f),
        PointF(139.2f, 192.4f),
        PointF(132.4f, 187.3f),
        PointF(132.4f, 187.3f),
        PointF(133.3f, 207.3f),
        PointF(133.3f, 207.8f),
        PointF(133.3f, 208.9f),
        PointF(133.5f, 210.7f),
        PointF(134.4f, 216.6f),
        PointF(135.3f, 219.4f),
        PointF(135.4f, 219.6f),
        PointF(135.5f, 219.9f),
        PointF(135.6f, 220.1f),
        PointF(135.7f, 220.1f),
        PointF(137.1f, 222.7f),
        PointF(140.1f, 222.4f),
        PointF(140.1f, 222.4f),
        PointF(140.1f, 222.4f),
        PointF(144f, 222.4f),
        PointF(147f, 222.4f),
        PointF(150f, 222.4f),
        PointF(152f, 220.2f),
        PointF(152.3f, 218.7f),
        PointF(152.5f, 218f),
        PointF(152.7f, 216.4f),
        PointF(152.7f, 214.6f),
        PointF(152.8f, 212.8f),
        PointF(152.7f, 210.8f),
        PointF(152.3f, 209.4f),
    )

    /**
     * Scaled copy of frontDoorMirror.
     */
    var customFrontDoorMirror = frontDoorMirror.toCustomPoint().toTypedArray()

    /**
     * Narrow strip between the doors. Its edge from (138.4, 327.9) to (192.5, 341.4) is the
     * closing edge of frontDoor, and its side through (138.7, 335.8) and (192.5, 346.5) follows
     * the opening edge of backDoor, so the strip fills the gap between them.
     */
    private val stand = listOf(
        PointF(138.4f, 327.9f),
        PointF(138.6f, 332.6f),
        PointF(138.6f, 333.7f),
        PointF(138.7f, 334.7f),
        PointF(138.7f, 335.8f),
        PointF(192.5f, 346.5f),
        PointF(192.6f, 346.5f),
        PointF(192.5f, 343.2f),
        PointF(192.5f, 341.4f),
        PointF(192.5f, 341.4f),
        PointF(138.4f, 327.9f),
    )

    /**
     * Scaled copy of stand.
     */
    var customStand = stand.toCustomPoint().toTypedArray()

    /**
     * The longest list here. It runs around backWheel along x 96.4 between y 473.2 and 528.4,
     * picks up the backBumper seam near (86, 539.7), steps around backLamps along x 130, and meets
     * backDoor between (142.2, 467.5) and (183.6, 444.6).
     */
    private val backWing = listOf(
        PointF(185.9f, 434.6f),
        PointF(185.2f, 438f),
        PointF(184.4f, 441.4f),
        PointF(183.6f, 444.6f),
        PointF(183.5f, 444.6f),
        PointF(183.5f, 444.6f),
        PointF(142.2f, 467.5f),
        PointF(141.8f, 467.7f),
        PointF(140.4f, 468.5f),
        PointF(136.5f, 470.5f),
        PointF(132.2f, 471.0f),
        PointF(132.0f, 471.0f),
        PointF(130.1f, 471.1f),
        PointF(129.8f, 471.1f),
        PointF(129.7f, 471.1f),
        PointF(129.7f, 471.1f),
        PointF(127.5f, 471.0f),
        PointF(126.4f, 470.7f),
        PointF(120.3f, 468.6f),
        PointF(76.3f, 448.8f),
        PointF(58.3f, 439f),
        PointF(58.3f, 448.1f),
        PointF(55.3f, 447.6f),
        PointF(52.2f, 447.3f),
        PointF(49.1f, 447.3f),
        PointF(30.3f, 447.3f),
        PointF(30.3f, 447.4f),
        PointF(30.3f, 448.5f),
        PointF(30.3f, 449.7f),
        PointF(30.3f, 450.8f),
        PointF(30.4f, 450.8f),
        PointF(30.4f, 450.8f),
        PointF(40.3f, 450.8f),
        PointF(46.4f, 450.8f),
        PointF(74f, 450.8f),
        PointF(96.4f, 473.2f),
        PointF(96.4f, 500.8f),
        PointF(96.4f, 528.4f),
        PointF(74f, 550.8f),
        PointF(46.4f, 550.8f),
        PointF(39f, 550.8f),
        PointF(35.8f, 550.8f),
        PointF(35.8f, 550.8f),
        PointF(36.4f, 554.3f),
        PointF(36.6f, 554.3f),
        PointF(36.6f, 554.3f),
        PointF(40.8f, 554.3f),
        PointF(49.2f, 554.3f),
        PointF(57.8f, 554.3f),
        PointF(66f, 552.3f),
        PointF(73.2f, 548.6f),
        PointF(77.9f, 546.2f),
        PointF(82.2f, 543.2f),
        PointF(85.9f, 539.6f),
        PointF(86f, 539.6f),
        PointF(86f, 539.6f),
        PointF(86f, 539.6f),
        PointF(86f, 539.7f),
        PointF(85.9f, 539.8f),
        PointF(96.2f, 600.4f),
        PointF(111.5f, 599.1f),
        PointF(111.5f, 599.1f),
        PointF(109.6f, 585.9f),
        PointF(109.7f, 585.9f),
        PointF(109.7f, 585.9f),
        PointF(109f, 583.7f),
        PointF(110.1f, 581.3f),
        PointF(110.7f, 580.3f),
        PointF(111.5f, 579.7f),
        PointF(111.5f, 579.7f),
        PointF(111.5f, 579.7f),
        PointF(115.4f, 577.5f),
        PointF(119f, 575.6f),
        PointF(119.1f, 575.6f),
        PointF(119.2f, 575.6f),
        PointF(119.2f, 575.6f),
        PointF(119.2f, 575.6f),
        PointF(119.2f, 575.6f),
        PointF(119.1f, 575.6f),
        PointF(121.4f, 574.4f),
        PointF(123.7f, 573.4f),
        PointF(124.8f, 573.1f),
        PointF(127.7f, 572.4f),
        PointF(130f, 575.1f),
        PointF(130f, 575.1f),
        PointF(130.1f, 600.4f),
        PointF(130.1f, 600.4f),
        PointF(134.1f, 599.8f),
        PointF(136.2f, 599.1f),
        PointF(139.1f, 598.1f),
        PointF(143.6f, 599.4f),
        PointF(144.6f, 599.7f),
        PointF(144.7f, 599.8f),
        PointF(145.7f, 600.3f),
        PointF(146.5f, 600.5f),
        PointF(147.3f, 600.4f),
        PointF(148.2f, 600.4f),
        PointF(148.9f, 600.0f),
        PointF(149.5f, 599.7f),
        PointF(149.8f, 599.5f),
        PointF(150f, 599.3f),
        PointF(150.2f, 599.1f),
        PointF(150.7f, 598.6f),
        PointF(150.9f, 598.2f),
        PointF(150.9f, 598.2f),
        PointF(154.3f, 562.7f),
        PointF(154.3f, 562.7f),
        PointF(154.3f, 562.7f),
        PointF(152.7f, 558.3f),
        PointF(152.1f, 556.4f),
        PointF(151f, 553.6f),
        PointF(149.6f, 549.6f),
        PointF(162.5f, 522.3f),
        PointF(172.7f, 499.4f),
        PointF(180.1f, 476.2f),
        PointF(181.2f, 472.7f),
        PointF(182.2f, 469.3f),
        PointF(183.2f, 465.8f),
        PointF(186.3f, 454.9f),
        PointF(188.8f, 443.8f),
        PointF(190.8f, 431.9f),
        PointF(185.9f, 434.6f),
    )

    /**
     * Scaled copy of backWing.
     */
    var customBackWing = backWing.toCustomPoint().toTypedArray()

    /**
     * Follows frontDoor's top edge from (192.7, 346.5) round to (135.8, 173.2), 0.1 units over. It
     * then returns along an inner edge that windshield and _roof1 trace with near-identical
     * points, such as (183.1, 253.7) and (196.4, 290).
     */
    private val roof = listOf(
        PointF(192.7f, 346.5f),
        PointF(192.7f, 343.2f),
        PointF(192.6f, 341.4f),
        PointF(192.6f, 341.4f),
        PointF(190.7f, 308.1f),
        PointF(187f, 284.9f),
        PointF(181.9f, 266.7f),
        PointF(176.9f, 248.9f),
        PointF(170.4f, 235.8f),
        PointF(162.7f, 222.5f),
        PointF(159.1f, 216.3f),
        PointF(155.5f, 210.7f),
        PointF(152.2f, 206f),
        PointF(141.1f, 190.3f),
        PointF(132.5f, 182.6f),
        PointF(132.5f, 182.6f),
        PointF(135.8f, 173.2f),
        PointF(135.8f, 173.2f),
        PointF(165.7f, 213.5f),
        PointF(180.4f, 247.2f),
        PointF(181.3f, 249.4f),
        PointF(182.2f, 251.6f),
        PointF(183.1f, 253.7f),
        PointF(183.4f, 254.4f),
        PointF(183.6f, 255f),
        PointF(183.9f, 255.7f),
        PointF(196.4f, 290f),
        PointF(199.1f, 358.4f),
        PointF(193.8f, 410.2f),
        PointF(193f, 417.8f),
        PointF(192.1f, 425f),
        PointF(190.9f, 432f),
        PointF(186f, 434.7f),
        PointF(192.7f, 400.6f),
        PointF(192.9f, 360.5f),
        PointF(192.7f, 346.5f)
    )

    /**
     * Scaled copy of roof.
     */
    var customRoof = roof.toCustomPoint().toTypedArray()

    /**
     * Thin closed outline from (188.8, 472.6) to (152.7, 558.4). Its inner side reuses backWing's
     * edge through (162.4, 522.5) and (149.6, 549.7), and its top corner matches the end of _roof1
     * at (188.7, 472.6).
     */
    private val n1 = listOf(
        PointF(188.8f, 472.6f),
        PointF(187.6f, 471.5f),
        PointF(184.8f, 468.6f),
        PointF(183.4f, 465.9f),
        PointF(183.3f, 465.9f),
        PointF(182.3f, 469.0f),
        PointF(181.4f, 472.0f),
        PointF(180.5f, 475.0f),
        PointF(173.1f, 498.1f),
        PointF(162.4f, 522.5f),
        PointF(149.6f, 549.7f),
        PointF(151f, 553.7f),
        PointF(152f, 556.5f),
        PointF(152.7f, 558.4f),
        PointF(170.5f, 521.9f),
        PointF(185.8f, 481.3f),
        PointF(185.8f, 481.3f),
        PointF(187.7f, 476.0f),
        PointF(188.7f, 473.0f),
        PointF(188.8f, 472.6f),
    )

    /**
     * Scaled copy of n1.
     */
    var customN1 = n1.toCustomPoint().toTypedArray()

    /**
     * Its left side from (41.7, 324.7) down to (58, 438.9) retraces the doorstep edge 0.1 units
     * over. Its lower-right edge meets backWing from (142.4, 467.5) to (185.9, 434.7), and its top
     * starts on the corner that stand also uses.
     */
    private val backDoor = listOf(
        PointF(192.6f, 346.5f),
        PointF(138.7f, 335.9f),
        PointF(138.7f, 335.8f),
        PointF(138.7f, 334.7f),
        PointF(138.6f, 333.7f),
        PointF(138.6f, 332.6f),
        PointF(138.6f, 332.6f),
        PointF(133.6f, 330.6f),
        PointF(125.9f, 329.1f),
        PointF(125.9f, 329f),
        PointF(125.8f, 329f),
        PointF(125.6f, 328.9f),
        PointF(125.4f, 328.9f),
        PointF(106.2f, 324.2f),
        PointF(79.4f, 324.4f),
        PointF(79.3f, 324.4f),
        PointF(72.3f, 324.1f),
        PointF(41.7f, 324.7f),
        PointF(41.7f, 324.7f),
        PointF(41.8f, 331.4f),
        PointF(41.8f, 331.4f),
        PointF(42.2f, 402.5f),
        PointF(42.5f, 415.9f),
        PointF(42.7f, 429.2f),
        PointF(52.2f, 435.3f),
        PointF(52.2f, 435.3f),
        PointF(53.5f, 436.2f),
        PointF(55.5f, 437.4f),
        PointF(58f, 438.9f),
        PointF(63.1f, 441.7f),
        PointF(122f, 469.1f),
        PointF(126.4f, 470.5f),
        PointF(127.5f, 470.8f),
        PointF(128.6f, 471f),
        PointF(129.7f, 471f),
        PointF(129.7f, 471.1f),
        PointF(134.9f, 471.3f),
        PointF(140.2f, 468.7f),
        PointF(141.8f, 467.8f),
        PointF(141.9f, 467.8f),
        PointF(142.2f, 467.6f),
        PointF(142.4f, 467.5f),
        PointF(142.4f, 467.5f),
        PointF(183.6f, 444.6f),
        PointF(184.4f, 441.4f),
        PointF(185.2f, 438f),
        PointF(185.9f, 434.7f),
        PointF(185.8f, 434.7f),
        PointF(192.7f, 400.6f),
        PointF(192.8f, 360.5f),
        PointF(192.6f, 346.5f)
    )

    /**
     * Scaled copy of backDoor.
     */
    var customBackDoor = backDoor.toCustomPoint().toTypedArray()

    /**
     * Its top edge from (192.5, 341.4) to (132.4, 182.6) matches the opening run of roof 0.1 units
     * over. The three repeated (132.4, 182.6) entries sit at the corner, and the lower edge meets
     * frontWing and doorstep at (40.1, 180.8).
     */
    private val frontDoor = listOf(
        PointF(192.5f, 341.4f),
        PointF(190.6f, 308.1f),
        PointF(187f, 284.9f),
        PointF(181.8f, 266.7f),
        PointF(176.8f, 248.9f),
        PointF(170.3f, 235.8f),
        PointF(162.6f, 222.5f),
        PointF(159f, 216.2f),
        PointF(155.5f, 210.8f),
        PointF(152.1f, 206f),
        PointF(141f, 190.2f),
        PointF(132.4f, 182.6f),
        PointF(132.4f, 182.6f),
        PointF(132.4f, 182.6f),
        PointF(128.6f, 180.4f),
        PointF(119.4f, 178.4f),
        PointF(119.3f, 178.4f),
        PointF(119.2f, 178.4f),
        PointF(119.2f, 178.4f),
        PointF(109.8f, 176.4f),
        PointF(86.4f, 175.5f),
        PointF(57.6f, 178.4f),
        PointF(57.1f, 178.4f),
        PointF(56.9f, 178.5f),
        PointF(40.1f, 180.8f),
        PointF(41.7f, 324.7f),
        PointF(41.8f, 324.7f),
        PointF(57.7f, 324.5f),
        PointF(57.8f, 324.4f),
        PointF(58.2f, 324.4f),
        PointF(86.6f, 323.2f),
        PointF(117.5f, 327.3f),
        PointF(125.5f, 328.9f),
        PointF(125.7f, 328.9f),
        PointF(125.8f, 329f),
        PointF(125.9f, 329f),
        PointF(133.6f, 330.5f),
        PointF(138.6f, 332.5f),
        PointF(138.6f, 332.5f),
        PointF(138.4f, 327.9f),
        PointF(192.5f, 341.4f),
    )

    /**
     * Scaled copy of frontDoor.
     */
    var customFrontDoor = frontDoor.toCustomPoint().toTypedArray()

    /**
     * Lies within frontDoor, from (132.4, 187.3) up to (188.3, 336.4). Its side from (138.2, 323)
     * to (132.4, 187.3) runs parallel to the door edge that borders stand.
     */
    private val frontDoorWindow = listOf(
        PointF(152.5f, 211.8f),
        PointF(165.1f, 231.7f),
        PointF(175.6f, 251.2f),
        PointF(179.5f, 265.3f),
        PointF(186.7f, 291.5f),
        PointF(188.3f, 336.4f),
        PointF(138.2f, 323f),
        PointF(132.4f, 187.3f),
        PointF(137.1f, 191.2f),
        PointF(141.7f, 196f),
        PointF(146f, 202.9f),
        PointF(146f, 202.9f),
        PointF(150.2f, 206.1f),
        PointF(151.1f, 207.8f),
        PointF(152f, 209.5f),
        PointF(152.5f, 211.8f),
    )

    /**
     * Scaled copy of frontDoorWindow.
     */
    var customFrontDoorWindow = frontDoorWindow.toCustomPoint().toTypedArray()

    /**
     * Seven entries with six distinct corners make a coarse outline starting at (138.7, 335.8),
     * the corner it shares with stand and backDoor.
     */
    private val backDoorWindow = listOf(
        PointF(138.7f, 335.8f),
        PointF(141.7f, 457.5f),
        PointF(138f, 464f),
        PointF(181.7f, 437f),
        PointF(188.9f, 388.7f),
        PointF(188f, 345.6f),
        PointF(138.7f, 335.8f)
    )

    /**
     * Scaled copy of backDoorWindow.
     */
    var customBackDoorWindow = backDoorWindow.toCustomPoint().toTypedArray()

    /**
     * Its edge from (135.6, 173.2) to (182.9, 253.7) lies 0.2 units left of the same run in roof,
     * and its top corner (186.4, 246.4) also appears in _roof1.
     */
    private val windshield = listOf(
        PointF(183.9f, 240.4f),
        PointF(169f, 205.4f),
        PointF(138.6f, 152.6f),
        PointF(138.6f, 152.6f),
        PointF(138.3f, 152.6f),
        PointF(135.6f, 173.2f),
        PointF(135.6f, 173.2f),
        PointF(165.5f, 213.5f),
        PointF(180.2f, 247.2f),
        PointF(181.1f, 249.4f),
        PointF(182f, 251.6f),
        PointF(182.9f, 253.7f),
        PointF(186.4f, 246.4f),
        PointF(183.9f, 240.4f),
    )

    /**
     * Scaled copy of windshield.
     */
    var customWindshield = windshield.toCustomPoint().toTypedArray()

    /**
     * Closed at (188.7, 472.6). Its inner side from (182.9, 253.7) through (196.2, 290) to (183.2,
     * 465.9) shadows the edges of roof and n1. Its outer side reaches x 203.4, the largest x of
     * any outline here.
     */
    private val _roof1 = listOf(
        PointF(188.7f, 472.6f),
        PointF(189f, 472.9f),
        PointF(189.2f, 473.1f),
        PointF(189.2f, 473.1f),
        PointF(191f, 464.4f),
        PointF(203.4f, 410.8f),
        PointF(201.1f, 343.3f),
        PointF(199.1f, 285.2f),
        PointF(186.8f, 245.6f),
        PointF(186.8f, 245.6f),
        PointF(186.4f, 246.4f),
        PointF(182.9f, 253.7f),
        PointF(183.2f, 254.4f),
        PointF(183.4f, 255f),
        PointF(183.7f, 255.7f),
        PointF(196.2f, 290f),
        PointF(198.9f, 358.4f),
        PointF(193.6f, 410.2f),
        PointF(191.5f, 430.7f),
        PointF(188.1f, 448.6f),
        PointF(183.2f, 465.9f),
        PointF(183.3f, 465.9f),
        PointF(184.7f, 468.6f),
        PointF(187.5f, 471.5f),
        PointF(188.7f, 472.6f),
    )

    /**
     * Scaled copy of _roof1, kept with the same leading underscore; update refreshes it like the
     * other arrays.
     */
    var _customRoof1 = _roof1.toCustomPoint().toTypedArray()

    /**
     * Holds 21 points plus the closing repeat. Each point equals frontWheel's point at the same
     * index moved 391 units along y, for example (60, 65.5) becomes (60, 456.5), so both wheels
     * have the same shape.
     */
    private val backWheel = listOf(
        PointF(60f,456.5f),
        PointF(47f,455.0f),
        PointF(28.5f,458.0f),
        PointF(18f,465.5f),
        PointF(10f,472.5f),
        PointF(4.5f,483.0f),
        PointF(1f,495.5f),
        PointF(2f,511.0f),
        PointF(8.5f,525.5f),
        PointF(18.0f,536f),
        PointF(28.5f,543f),
        PointF(44f,546f),
        PointF(58f,545f),
        PointF(69.5f,540f),
        PointF(80f,531.5f),
        PointF(88.5f,519f),
        PointF(92f,504.5f),
        PointF(91f,492.5f),
        PointF(87f,480f),
        PointF(80.5f,470.5f),
        PointF(71.5f,462.5f),
        PointF(60f,456.5f)
    )

    /**
     * Scaled copy of backWheel.
     */
    var customBackWheel = backWheel.toCustomPoint().toTypedArray()

    /**
     * Spans x 1..92 and y 64..155 in reference units. With viewHeight 615 the factor is 1, so the
     * points pass through unchanged.
     */
    private val frontWheel = listOf(
        PointF(60f,65.5f),
        PointF(47f,64f),
        PointF(28.5f,67f),
        PointF(18f,74.5f),
        PointF(10f,81.5f),
        PointF(4.5f,92f),
        PointF(1f,104.5f),
        PointF(2f,120f),
        PointF(8.5f,134.5f),
        PointF(18.0f,145f),
        PointF(28.5f,152f),
        PointF(44f,155f),
        PointF(58f,154f),
        PointF(69.5f,149f),
        PointF(80f,140.5f),
        PointF(88.5f,128f),
        PointF(92f,113.5f),
        PointF(91f,101.5f),
        PointF(87f,89f),
        PointF(80.5f,79.5f),
        PointF(71.5f,71.5f),
        PointF(60f,65.5f)
    )

    /**
     * Scaled copy of frontWheel.
     */
    var customFrontWheel = frontWheel.toCustomPoint().toTypedArray()

    /**
     * Rebuilds every scaled array from its raw list using the current viewHeight, and only this
     * method recomputes them after a height change. The arrays are replaced one after another, so
     * until it returns some hold the new scale and others the old. A new outline needs both its
     * raw list and its custom array and a line here, or it stays at the scale from initialisation.
     */
    fun update() {
        // Each conversion reads viewHeight afresh, so the order of these lines does not change the
        // result as long as viewHeight stays the same while update runs.
        customDoorstep = doorstep.toCustomPoint().toTypedArray()
        customFrontBumper = frontBumper.toCustomPoint().toTypedArray()
        customFrontFogLamps = frontFogLamps.toCustomPoint().toTypedArray()
        customBackBumper = backBumper.toCustomPoint().toTypedArray()
        customFrontLamps = frontLamps.toCustomPoint().toTypedArray()
        customFrontWing = frontWing.toCustomPoint().toTypedArray()
        customBackLamps = backLamps.toCustomPoint().toTypedArray()
        customTurnSignals = turnSignals.toCustomPoint().toTypedArray()
        customBackDoorHandle = backDoorHandle.toCustomPoint().toTypedArray()
        customFrontDoorHandle = frontDoorHandle.toCustomPoint().toTypedArray()
        customBonnet = bonnet.toCustomPoint().toTypedArray()
        customFrontDoorMirror = frontDoorMirror.toCustomPoint().toTypedArray()
        customStand = stand.toCustomPoint().toTypedArray()
        customBackWing = backWing.toCustomPoint().toTypedArray()
        customRoof = roof.toCustomPoint().toTypedArray()
        customN1 = n1.toCustomPoint().toTypedArray()
        customBackDoor = backDoor.toCustomPoint().toTypedArray()
        customFrontDoor = frontDoor.toCustomPoint().toTypedArray()
        customFrontDoorWindow = frontDoorWindow.toCustomPoint().toTypedArray()
        customBackDoorWindow = backDoorWindow.toCustomPoint().toTypedArray()
        customWindshield = windshield.toCustomPoint().toTypedArray()
        _customRoof1 = _roof1.toCustomPoint().toTypedArray()
        customBackWheel = backWheel.toCustomPoint().toTypedArray()
        customFrontWheel = frontWheel.toCustomPoint().toTypedArray()
    }

    // Scales the outline from the 615-unit reference height to the current view height.
    private fun List<PointF>.toCustomPoint(): List<PointInPolygon.Point> {
        // A fresh list on every call, so arrays returned earlier are left as they were.
        val customPoint = ArrayList<PointInPolygon.Point>()
        // Read once at call time, so changing viewHeight later does not affect a list that has
        // already been built.
        val imageHeight = this@CarInspectionLeftConturPolygonObject.viewHeight
        // One factor for both x and y, so outlines keep their proportions and the view width is
        // never used. With viewHeight 1230, koef is 2; with 0, every point collapses to (0, 0).
        val koef = imageHeight / 615f

        // The first point is scaled directly with no offset, so the reference origin stays at the
        // view origin. this[0] throws IndexOutOfBoundsException on an empty list; every list above
        // has points.
        var point = PointInPolygon.Point(this[0].x * koef + 0f, this[0].y * koef + 0f)

        customPoint.add(point)

        // Each later point is the previous scaled point plus the scaled difference of the raw
        // points, which in exact arithmetic equals this[i] times koef. Traced for frontWheel with
        // koef 2: (60, 65.5) becomes (120, 131); the step to (47, 64) is (-13, -1.5) times 2 =
        // (-26, -3), giving (94, 128), which is (47, 64) times 2. Float rounding from each step
        // carries into the next one.
        for (i in 1 until size) {
            point = PointInPolygon.Point(
                point.x + (this[i].x - this[i - 1].x) * koef,
                point.y + (this[i].y - this[i - 1].y) * koef
            )
            // A repeated raw point gives a zero step and adds the same scaled point again. The
            // closing point comes out equal to the first point, apart from the accumulated
            // rounding.
            customPoint.add(point)
        }

        // Same length and order as the receiver; callers turn it into an array with toTypedArray.
        return customPoint
    }
}
