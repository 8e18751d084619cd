/*
 * Holds eighteen closed outlines of car parts, each written as a list of PointF in a fixed
 * coordinate space, and turns each one into an array of PointInPolygon.Point scaled to the current
 * viewHeight. Each private source list has a public custom array built from it by toCustomPoint
 * right after it, and update() rebuilds all eighteen arrays from the same lists. When the object
 * is first initialized, viewHeight is still 0F, so every custom array starts with all of its
 * points at (0, 0). Callers must set viewHeight and then call update() before the arrays match the
 * view. Both axes are multiplied by the same factor, viewHeight / 615, so the shapes keep their
 * proportions.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.PointF

/**
 * Полигоны автомобиля с правой стороны
 */
object CarInspectionRightConturPolygonObject {

    /**
     * Shared scale input for every custom array. Only toCustomPoint reads it, once during object
     * initialization (while it is still 0F) and again in update(). Assigning it does not rescale
     * anything by itself: the arrays keep their old scale until update() runs. For example, 615F
     * gives factor 1 and reproduces the source coordinates, while 307.5F halves them.
     */
    var viewHeight = 0F

    /**
     * Source outline of 37 points in unscaled coordinates, closed by repeating its first point
     * (27.62, 449.33) at the end. It spans x 27.52–58.12 and y 163.93–449.33. Consecutive
     * duplicates such as the repeated (30.22, 164.73) give zero deltas in toCustomPoint and so
     * become repeated output points. Its points (39.62, 449.13) and (39.82, 431.53) also appear in
     * frontWing.
     */
    private val doorstep = listOf(
        PointF(27.62F, 449.33F),
        PointF(27.52F, 448.83F),
        PointF(27.52F, 448.23F),
        PointF(27.72F, 447.23F),
        PointF(27.82F, 435.43F),
        PointF(28.62F, 427.43F),
        PointF(29.22F, 422.53F),
        PointF(29.62F, 419.13F),
        PointF(30.22F, 256.13F),
        PointF(30.12F, 164.73F),
        PointF(30.22F, 164.73F),
        PointF(30.22F, 164.73F),
        PointF(41.92F, 164.73F),
        PointF(49.02F, 164.73F),
        PointF(52.12F, 164.73F),
        PointF(55.12F, 164.43F),
        PointF(58.12F, 163.93F),
        PointF(58.12F, 173.23F),
        PointF(58.02F, 173.23F),
        PointF(58.02F, 173.33F),
        PointF(57.92F, 173.33F),
        PointF(55.32F, 174.83F),
        PointF(53.22F, 176.13F),
        PointF(51.92F, 177.03F),
        PointF(51.92F, 177.03F),
        PointF(42.42F, 183.13F),
        PointF(42.22F, 196.43F),
        PointF(41.92F, 209.83F),
        PointF(41.52F, 280.93F),
        PointF(41.52F, 280.93F),
        PointF(41.42F, 287.63F),
        PointF(39.82F, 431.53F),
        PointF(39.62F, 449.13F),
        PointF(39.62F, 449.33F),
        PointF(35.52F, 449.33F),
        PointF(31.82F, 449.33F),
        PointF(27.62F, 449.33F)
    )
    /**
     * Must stay below doorstep, because Kotlin initializes object properties top to bottom and
     * this expression reads doorstep; the same holds for every custom field below its list. Here
     * viewHeight is 0F, so the factor is 0 and all 37 points are (0, 0) until update() reassigns
     * this public var.
     */
    var customDoorstep = doorstep.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 66 points that starts and ends on (85.52, 575.53). Its y runs from 547.13
     * to 613.63, the largest y in any list and still below the 615 divisor, so its scaled y stays
     * below viewHeight for any positive viewHeight.
     */
    private val frontBumper = listOf(
        PointF(85.52F, 575.53F),
        PointF(85.42F, 576.03F),
        PointF(85.32F, 576.73F),
        PointF(85.12F, 577.83F),
        PointF(85.02F, 578.63F),
        PointF(84.92F, 579.53F),
        PointF(84.82F, 580.53F),
        PointF(84.62F, 582.83F),
        PointF(84.42F, 585.73F),
        PointF(84.22F, 588.73F),
        PointF(84.12F, 590.03F),
        PointF(84.12F, 591.23F),
        PointF(84.02F, 592.53F),
        PointF(83.72F, 598.73F),
        PointF(83.42F, 604.23F),
        PointF(83.42F, 604.23F),
        PointF(83.42F, 604.23F),
        PointF(80.22F, 609.03F),
        PointF(78.12F, 609.23F),
        PointF(77.02F, 609.43F),
        PointF(75.52F, 609.53F),
        PointF(74.02F, 609.63F),
        PointF(74.02F, 609.73F),
        PointF(71.52F, 609.93F),
        PointF(68.82F, 610.03F),
        PointF(66.62F, 610.13F),
        PointF(66.52F, 606.13F),
        PointF(66.12F, 606.13F),
        PointF(58.22F, 604.03F),
        PointF(58.22F, 604.13F),
        PointF(42.42F, 610.53F),
        PointF(42.52F, 610.43F),
        PointF(42.52F, 610.33F),
        PointF(42.42F, 610.43F),
        PointF(36.82F, 613.63F),
        PointF(35.72F, 608.63F),
        PointF(35.72F, 608.63F),
        PointF(29.02F, 556.43F),
        PointF(31.42F, 556.43F),
        PointF(33.52F, 556.43F),
        PointF(35.52F, 556.43F),
        PointF(50.82F, 556.33F),
        PointF(59.82F, 555.93F),
        PointF(68.32F, 553.43F),
        PointF(75.72F, 549.03F),
        PointF(76.72F, 548.43F),
        PointF(77.72F, 547.83F),
        PointF(78.72F, 547.13F),
        PointF(78.92F, 547.53F),
        PointF(82.92F, 557.43F),
        PointF(84.42F, 564.53F),
        PointF(84.52F, 565.13F),
        PointF(84.62F, 565.63F),
        PointF(84.72F, 566.13F),
        PointF(84.82F, 566.63F),
        PointF(84.92F, 567.13F),
        PointF(85.02F, 567.63F),
        PointF(85.42F, 570.03F),
        PointF(85.52F, 571.83F),
        PointF(85.52F, 573.13F),
        PointF(85.52F, 573.43F),
        PointF(85.52F, 573.63F),
        PointF(85.52F, 573.83F),
        PointF(85.62F, 574.73F),
        PointF(85.62F, 575.43F),
        PointF(85.52F, 575.53F)
    )
    /**
     * Rebuilt by update(). Example with viewHeight 1230F: the factor is 2, so the first point
     * (85.52, 575.53) becomes (171.04, 1151.06).
     */
    var customFrontBumper = frontBumper.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 57 points on (85.62, 72.73), with y from 0.93 to 72.83. That puts it at
     * the opposite end of the y range from frontBumper. Several of its points, for example around
     * (85.62, 72.73) and (36.22, 57.93), reappear with small offsets in backWing.
     */
    private val backBumper = listOf(
        PointF(85.62F, 72.73F),
        PointF(85.62F, 72.63F),
        PointF(85.52F, 72.63F),
        PointF(85.42F, 72.53F),
        PointF(85.42F, 72.83F),
        PointF(83.22F, 70.53F),
        PointF(80.82F, 68.63F),
        PointF(78.12F, 66.83F),
        PointF(76.62F, 65.93F),
        PointF(75.22F, 65.13F),
        PointF(74.32F, 64.53F),
        PointF(73.82F, 64.23F),
        PointF(73.32F, 64.03F),
        PointF(72.82F, 63.73F),
        PointF(72.82F, 63.63F),
        PointF(65.62F, 60.03F),
        PointF(57.42F, 57.93F),
        PointF(48.82F, 57.93F),
        PointF(36.52F, 57.93F),
        PointF(36.22F, 57.93F),
        PointF(36.22F, 57.93F),
        PointF(36.02F, 57.93F),
        PointF(43.82F, 12.83F),
        PointF(43.82F, 12.83F),
        PointF(60.32F, 1.13F),
        PointF(62.52F, 0.93F),
        PointF(63.12F, 0.93F),
        PointF(63.92F, 1.03F),
        PointF(64.82F, 1.23F),
        PointF(64.72F, 1.63F),
        PointF(64.82F, 1.63F),
        PointF(64.92F, 1.23F),
        PointF(67.32F, 1.83F),
        PointF(70.32F, 3.03F),
        PointF(70.52F, 3.13F),
        PointF(70.82F, 3.13F),
        PointF(71.82F, 3.03F),
        PointF(73.32F, 2.93F),
        PointF(76.92F, 2.63F),
        PointF(83.32F, 2.23F),
        PointF(85.82F, 3.03F),
        PointF(85.92F, 3.03F),
        PointF(85.92F, 3.03F),
        PointF(86.02F, 3.03F),
        PointF(86.12F, 3.03F),
        PointF(86.22F, 3.13F),
        PointF(86.22F, 3.13F),
        PointF(86.52F, 3.23F),
        PointF(86.82F, 3.43F),
        PointF(87.22F, 3.63F),
        PointF(88.62F, 4.43F),
        PointF(90.32F, 6.03F),
        PointF(91.82F, 7.53F),
        PointF(94.02F, 9.73F),
        PointF(95.92F, 11.83F),
        PointF(95.92F, 11.83F),
        PointF(85.62F, 72.73F)
    )
    /**
     * Same scaling rule. Example: viewHeight 307.5F gives factor 0.5, which turns (62.52, 0.93)
     * into about (31.26, 0.465).
     */
    var customBackBumper = backBumper.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 16 points on (104.02, 594.03). Its points (104.02, 594.03), (105.82,
     * 583.53) and (108.42, 560.93) are repeated verbatim inside frontWing, so both outlines share
     * that edge and keep sharing it after scaling, since the same factor applies to both.
     */
    private val frontLight = listOf(
        PointF(104.02F, 594.03F),
        PointF(104.02F, 594.03F),
        PointF(105.82F, 583.53F),
        PointF(108.42F, 560.93F),
        PointF(107.72F, 555.83F),
        PointF(103.62F, 558.33F),
        PointF(103.62F, 558.33F),
        PointF(103.62F, 558.33F),
        PointF(87.52F, 568.33F),
        PointF(85.52F, 575.73F),
        PointF(84.52F, 579.33F),
        PointF(83.52F, 604.23F),
        PointF(83.52F, 604.23F),
        PointF(95.42F, 599.33F),
        PointF(104.02F, 594.03F),
        PointF(104.02F, 594.03F)
    )
    /**
     * All zeros until update() runs with a non-zero viewHeight.
     */
    var customFrontLight = frontLight.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 77 points on (125.62, 467.23). Between (108.42, 560.63) and (108.42,
     * 560.83) the path steps out to (108.52, 560.03) and back along nearly the same points, so it
     * retraces that short stretch. The run from (73.72, 553.03) through (96.12, 503.03) to (73.62,
     * 452.83) curves around the area covered by frontWheel, whose points span x 1.62–92.62 and y
     * 457.43–548.43.
     */
    private val frontWing = listOf(
        PointF(125.62F, 467.23F),
        PointF(108.42F, 590.53F),
        PointF(107.02F, 591.83F),
        PointF(105.62F, 593.03F),
        PointF(104.02F, 594.03F),
        PointF(104.02F, 594.03F),
        PointF(105.82F, 583.53F),
        PointF(108.42F, 560.93F),
        PointF(108.42F, 560.63F),
        PointF(108.52F, 560.33F),
        PointF(108.52F, 560.03F),
        PointF(108.52F, 560.33F),
        PointF(108.42F, 560.63F),
        PointF(108.42F, 560.83F),
        PointF(107.72F, 555.73F),
        PointF(103.62F, 558.23F),
        PointF(103.62F, 558.23F),
        PointF(103.62F, 558.23F),
        PointF(87.52F, 568.23F),
        PointF(85.52F, 575.63F),
        PointF(85.62F, 575.23F),
        PointF(86.02F, 571.53F),
        PointF(84.52F, 564.43F),
        PointF(83.02F, 557.53F),
        PointF(79.22F, 547.93F),
        PointF(78.82F, 547.13F),
        PointF(70.82F, 552.63F),
        PointF(61.22F, 555.93F),
        PointF(50.92F, 556.33F),
        PointF(50.22F, 556.33F),
        PointF(49.52F, 556.43F),
        PointF(48.82F, 556.43F),
        PointF(44.02F, 556.43F),
        PointF(40.12F, 556.43F),
        PointF(35.72F, 556.43F),
        PointF(33.72F, 556.43F),
        PointF(31.52F, 556.43F),
        PointF(29.22F, 556.43F),
        PointF(28.82F, 553.03F),
        PointF(35.42F, 553.03F),
        PointF(40.02F, 553.03F),
        PointF(46.12F, 553.03F),
        PointF(73.72F, 553.03F),
        PointF(96.12F, 530.63F),
        PointF(96.12F, 503.03F),
        PointF(96.02F, 475.23F),
        PointF(73.62F, 452.83F),
        PointF(46.02F, 452.83F),
        PointF(38.62F, 452.83F),
        PointF(33.82F, 452.83F),
        PointF(27.52F, 452.83F),
        PointF(27.52F, 452.83F),
        PointF(27.52F, 452.83F),
        PointF(27.62F, 449.43F),
        PointF(31.82F, 449.43F),
        PointF(35.52F, 449.43F),
        PointF(39.62F, 449.43F),
        PointF(39.62F, 449.33F),
        PointF(39.62F, 449.13F),
        PointF(39.82F, 431.53F),
        PointF(56.42F, 433.93F),
        PointF(56.42F, 433.83F),
        PointF(57.12F, 433.93F),
        PointF(86.02F, 436.83F),
        PointF(109.42F, 435.93F),
        PointF(118.72F, 433.93F),
        PointF(118.82F, 433.93F),
        PointF(118.82F, 433.93F),
        PointF(118.92F, 433.93F),
        PointF(118.92F, 434.03F),
        PointF(128.12F, 432.03F),
        PointF(132.02F, 429.83F),
        PointF(132.02F, 429.83F),
        PointF(135.32F, 439.23F),
        PointF(135.32F, 439.23F),
        PointF(127.32F, 450.23F),
        PointF(125.62F, 467.23F)
    )
    /**
     * Like every custom array, it has exactly as many points as its source list: 77 here.
     */
    var customFrontWing = frontWing.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 42 points on (122.22, 38.73), spanning x 108.82–129.82 and y 12.03–41.43.
     * It sits next to the stretch of backWing that runs along x 129.62–129.72.
     */
    private val backLight = listOf(
        PointF(122.22F, 38.73F),
        PointF(122.02F, 38.63F),
        PointF(121.72F, 38.43F),
        PointF(121.52F, 38.33F),
        PointF(120.52F, 37.83F),
        PointF(119.42F, 37.33F),
        PointF(118.32F, 36.73F),
        PointF(117.92F, 36.63F),
        PointF(117.72F, 36.53F),
        PointF(117.62F, 36.43F),
        PointF(117.42F, 36.33F),
        PointF(117.42F, 36.23F),
        PointF(115.72F, 35.33F),
        PointF(114.12F, 34.43F),
        PointF(112.92F, 33.83F),
        PointF(111.92F, 33.33F),
        PointF(111.32F, 33.03F),
        PointF(111.32F, 33.03F),
        PointF(111.32F, 33.03F),
        PointF(111.22F, 32.93F),
        PointF(111.12F, 32.83F),
        PointF(110.62F, 32.43F),
        PointF(109.22F, 30.93F),
        PointF(109.12F, 28.93F),
        PointF(109.12F, 28.73F),
        PointF(109.12F, 28.33F),
        PointF(109.12F, 27.83F),
        PointF(108.92F, 26.63F),
        PointF(108.82F, 25.23F),
        PointF(109.12F, 23.93F),
        PointF(111.22F, 14.13F),
        PointF(111.32F, 13.63F),
        PointF(111.32F, 13.33F),
        PointF(111.32F, 13.33F),
        PointF(113.52F, 13.13F),
        PointF(113.92F, 13.13F),
        PointF(129.82F, 12.03F),
        PointF(129.82F, 37.43F),
        PointF(129.82F, 37.53F),
        PointF(129.82F, 37.53F),
        PointF(127.12F, 41.43F),
        PointF(122.22F, 38.73F)
    )
    /**
     * Rebuilt by update() together with the others.
     */
    var customBackLight = backLight.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 18 points on (124.62, 172.43), spanning x 114.12–125.02 and y
     * 152.93–175.43. It has the same point count and a similar shape to frontDoorHandle, but the
     * offset between them is not exactly constant, so one cannot be derived from the other.
     */
    private val backDoorHandle = listOf(
        PointF(124.62F, 172.43F),
        PointF(124.62F, 174.13F),
        PointF(123.22F, 175.43F),
        PointF(121.62F, 175.43F),
        PointF(119.52F, 175.43F),
        PointF(114.12F, 172.93F),
        PointF(114.12F, 167.13F),
        PointF(114.12F, 167.13F),
        PointF(114.12F, 160.93F),
        PointF(114.92F, 154.43F),
        PointF(119.72F, 153.03F),
        PointF(119.72F, 153.03F),
        PointF(119.72F, 152.93F),
        PointF(121.92F, 152.93F),
        PointF(123.62F, 152.93F),
        PointF(125.02F, 154.33F),
        PointF(124.92F, 156.03F),
        PointF(124.62F, 172.43F)
    )
    /**
     * Starts as all zeros, like every other custom array.
     */
    var customBackDoorHandle = backDoorHandle.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 18 points on (120.72, 312.83), spanning x 110.22–121.42 and y
     * 293.13–315.73.
     */
    private val frontDoorHandle = listOf(
        PointF(120.72F, 312.83F),
        PointF(120.62F, 314.43F),
        PointF(119.32F, 315.73F),
        PointF(117.62F, 315.73F),
        PointF(115.62F, 315.63F),
        PointF(110.22F, 313.03F),
        PointF(110.42F, 307.13F),
        PointF(110.42F, 307.13F),
        PointF(110.52F, 300.93F),
        PointF(111.52F, 294.43F),
        PointF(116.32F, 293.13F),
        PointF(116.32F, 293.13F),
        PointF(116.32F, 293.23F),
        PointF(118.42F, 293.23F),
        PointF(120.12F, 293.23F),
        PointF(121.42F, 294.73F),
        PointF(121.42F, 296.43F),
        PointF(120.72F, 312.83F)
    )
    /**
     * Rebuilt by update().
     */
    var customFrontDoorHandle = frontDoorHandle.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 38 points on (151.92, 403.03), spanning x 132.02–152.42 and y
     * 389.73–425.13. It contains several consecutive duplicates, such as the triple (149.02,
     * 407.63), which turn into repeated output points.
     */
    private val frontMirror = listOf(
        PointF(151.92F, 403.03F),
        PointF(151.62F, 404.03F),
        PointF(151.12F, 404.93F),
        PointF(150.62F, 405.73F),
        PointF(149.82F, 406.93F),
        PointF(149.02F, 407.63F),
        PointF(149.02F, 407.63F),
        PointF(149.02F, 407.63F),
        PointF(147.42F, 408.83F),
        PointF(145.52F, 409.63F),
        PointF(138.82F, 420.03F),
        PointF(132.02F, 425.13F),
        PointF(132.02F, 425.13F),
        PointF(132.92F, 405.13F),
        PointF(132.92F, 404.63F),
        PointF(132.92F, 403.53F),
        PointF(133.12F, 401.73F),
        PointF(134.02F, 395.83F),
        PointF(134.92F, 393.03F),
        PointF(135.02F, 392.83F),
        PointF(135.12F, 392.53F),
        PointF(135.22F, 392.33F),
        PointF(135.32F, 392.33F),
        PointF(136.72F, 389.73F),
        PointF(139.72F, 390.03F),
        PointF(139.72F, 390.03F),
        PointF(139.72F, 390.03F),
        PointF(143.62F, 390.03F),
        PointF(146.62F, 390.03F),
        PointF(149.62F, 390.03F),
        PointF(151.62F, 392.23F),
        PointF(151.92F, 393.73F),
        PointF(152.12F, 394.43F),
        PointF(152.32F, 396.03F),
        PointF(152.32F, 397.83F),
        PointF(152.42F, 399.63F),
        PointF(152.32F, 401.63F),
        PointF(151.92F, 403.03F)
    )
    /**
     * Rebuilt by update().
     */
    var customFrontMirror = frontMirror.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Longest list at 120 points, closed on (190.42, 180.53). The run (73.62, 61.63), (96.02,
     * 84.03), (96.02, 111.63), (96.02, 139.23), (73.62, 161.63) curves around the area covered by
     * backWheel (x 0.62–91.62, y 66.43–157.43). It also shares (129.32, 141.33), (183.22, 167.83),
     * (184.02, 171.03) and (184.82, 174.43) with backDoor. With this many deltas summed in
     * toCustomPoint, float rounding can build up more here than in short lists.
     */
    private val backWing = listOf(
        PointF(190.42F, 180.53F),
        PointF(188.42F, 168.63F),
        PointF(185.92F, 157.53F),
        PointF(182.82F, 146.63F),
        PointF(181.82F, 143.13F),
        PointF(180.82F, 139.73F),
        PointF(179.72F, 136.23F),
        PointF(172.32F, 113.03F),
        PointF(162.12F, 90.13F),
        PointF(149.22F, 62.83F),
        PointF(150.62F, 58.83F),
        PointF(151.72F, 56.03F),
        PointF(152.32F, 54.13F),
        PointF(153.92F, 49.73F),
        PointF(153.92F, 49.73F),
        PointF(153.92F, 49.73F),
        PointF(150.52F, 14.23F),
        PointF(150.52F, 14.23F),
        PointF(150.32F, 13.83F),
        PointF(149.82F, 13.33F),
        PointF(149.62F, 13.13F),
        PointF(149.42F, 12.93F),
        PointF(149.12F, 12.73F),
        PointF(148.52F, 12.33F),
        PointF(147.82F, 12.03F),
        PointF(146.92F, 12.03F),
        PointF(146.12F, 11.93F),
        PointF(145.32F, 12.13F),
        PointF(144.32F, 12.63F),
        PointF(144.22F, 12.73F),
        PointF(143.22F, 13.03F),
        PointF(138.72F, 14.33F),
        PointF(135.82F, 13.33F),
        PointF(133.72F, 12.63F),
        PointF(129.72F, 12.03F),
        PointF(129.72F, 12.03F),
        PointF(129.62F, 37.33F),
        PointF(129.62F, 37.33F),
        PointF(127.32F, 40.03F),
        PointF(124.42F, 39.33F),
        PointF(123.32F, 39.03F),
        PointF(121.12F, 38.03F),
        PointF(118.72F, 36.83F),
        PointF(118.82F, 36.83F),
        PointF(118.82F, 36.83F),
        PointF(118.72F, 36.83F),
        PointF(118.62F, 36.83F),
        PointF(114.92F, 34.93F),
        PointF(111.12F, 32.73F),
        PointF(111.12F, 32.73F),
        PointF(111.12F, 32.73F),
        PointF(110.32F, 32.13F),
        PointF(109.72F, 31.13F),
        PointF(108.52F, 28.73F),
        PointF(109.32F, 26.53F),
        PointF(109.32F, 26.53F),
        PointF(109.22F, 26.53F),
        PointF(111.12F, 13.33F),
        PointF(111.12F, 13.33F),
        PointF(95.82F, 12.03F),
        PointF(85.52F, 72.63F),
        PointF(85.62F, 72.73F),
        PointF(85.62F, 72.83F),
        PointF(85.62F, 72.83F),
        PointF(85.62F, 72.83F),
        PointF(85.52F, 72.83F),
        PointF(81.82F, 69.23F),
        PointF(77.52F, 66.23F),
        PointF(72.82F, 63.83F),
        PointF(65.62F, 60.13F),
        PointF(57.42F, 58.13F),
        PointF(48.82F, 58.13F),
        PointF(40.42F, 58.13F),
        PointF(36.22F, 58.13F),
        PointF(36.22F, 58.13F),
        PointF(36.02F, 58.13F),
        PointF(35.42F, 61.63F),
        PointF(35.42F, 61.63F),
        PointF(38.62F, 61.63F),
        PointF(46.02F, 61.63F),
        PointF(73.62F, 61.63F),
        PointF(96.02F, 84.03F),
        PointF(96.02F, 111.63F),
        PointF(96.02F, 139.23F),
        PointF(73.62F, 161.63F),
        PointF(46.02F, 161.63F),
        PointF(39.92F, 161.63F),
        PointF(30.02F, 161.63F),
        PointF(30.02F, 161.63F),
        PointF(29.92F, 161.63F),
        PointF(29.92F, 162.73F),
        PointF(29.92F, 163.93F),
        PointF(29.92F, 165.03F),
        PointF(29.92F, 165.13F),
        PointF(48.72F, 165.13F),
        PointF(51.82F, 165.13F),
        PointF(54.92F, 164.83F),
        PointF(57.92F, 164.33F),
        PointF(57.92F, 173.43F),
        PointF(75.92F, 163.63F),
        PointF(119.92F, 143.83F),
        PointF(126.02F, 141.73F),
        PointF(127.12F, 141.43F),
        PointF(129.32F, 141.33F),
        PointF(129.32F, 141.33F),
        PointF(129.42F, 141.33F),
        PointF(129.72F, 141.33F),
        PointF(131.62F, 141.43F),
        PointF(131.82F, 141.43F),
        PointF(136.12F, 141.93F),
        PointF(140.12F, 143.93F),
        PointF(141.42F, 144.73F),
        PointF(141.82F, 144.93F),
        PointF(183.12F, 167.83F),
        PointF(183.12F, 167.83F),
        PointF(183.22F, 167.83F),
        PointF(184.02F, 171.03F),
        PointF(184.82F, 174.43F),
        PointF(185.52F, 177.83F),
        PointF(190.42F, 180.53F)
    )
    /**
     * Holds 120 scaled points once update() has run.
     */
    var customBackWing = backWing.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 51 points on (192.22, 265.93). It shares (41.32, 287.73), (125.42, 283.43)
     * and (125.52, 283.43) exactly with frontDoor, and several points near (183–185, 167–175) with
     * backWing.
     */
    private val backDoor = listOf(
        PointF(192.22F, 265.93F),
        PointF(138.32F, 276.53F),
        PointF(138.32F, 276.63F),
        PointF(138.32F, 277.73F),
        PointF(138.22F, 278.73F),
        PointF(138.22F, 279.83F),
        PointF(138.22F, 279.83F),
        PointF(133.22F, 281.83F),
        PointF(125.52F, 283.33F),
        PointF(125.52F, 283.43F),
        PointF(125.42F, 283.43F),
        PointF(125.22F, 283.53F),
        PointF(125.02F, 283.53F),
        PointF(105.82F, 288.23F),
        PointF(79.02F, 288.03F),
        PointF(78.92F, 288.03F),
        PointF(71.92F, 288.33F),
        PointF(41.32F, 287.73F),
        PointF(41.32F, 287.73F),
        PointF(41.42F, 281.03F),
        PointF(41.42F, 281.03F),
        PointF(41.82F, 209.93F),
        PointF(42.12F, 196.53F),
        PointF(42.32F, 183.23F),
        PointF(51.82F, 177.13F),
        PointF(51.82F, 177.13F),
        PointF(53.12F, 176.23F),
        PointF(55.12F, 175.03F),
        PointF(57.62F, 173.53F),
        PointF(62.72F, 170.73F),
        PointF(121.62F, 143.33F),
        PointF(126.02F, 141.93F),
        PointF(127.12F, 141.63F),
        PointF(128.22F, 141.43F),
        PointF(129.32F, 141.43F),
        PointF(129.32F, 141.33F),
        PointF(134.52F, 141.13F),
        PointF(139.82F, 143.73F),
        PointF(141.42F, 144.63F),
        PointF(141.52F, 144.63F),
        PointF(141.82F, 144.83F),
        PointF(142.02F, 144.93F),
        PointF(142.02F, 144.93F),
        PointF(183.22F, 167.83F),
        PointF(184.02F, 171.03F),
        PointF(184.82F, 174.43F),
        PointF(185.52F, 177.73F),
        PointF(185.42F, 177.73F),
        PointF(192.32F, 211.83F),
        PointF(192.42F, 251.93F),
        PointF(192.22F, 265.93F)
    )
    /**
     * Rebuilt by update().
     */
    var customBackDoor = backDoor.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 41 points on (192.12, 271.03). It shares (132.02, 429.83) with frontWing
     * and (41.32, 287.73) and (125.52, 283.43) with backDoor. Other neighbouring points differ
     * from those outlines by about 0.1.
     */
    private val frontDoor = listOf(
        PointF(192.12F, 271.03F),
        PointF(190.22F, 304.33F),
        PointF(186.62F, 327.53F),
        PointF(181.42F, 345.73F),
        PointF(176.42F, 363.53F),
        PointF(169.92F, 376.63F),
        PointF(162.22F, 389.93F),
        PointF(158.62F, 396.23F),
        PointF(155.12F, 401.63F),
        PointF(151.72F, 406.43F),
        PointF(140.62F, 422.23F),
        PointF(132.02F, 429.83F),
        PointF(132.02F, 429.83F),
        PointF(132.02F, 429.83F),
        PointF(128.22F, 432.03F),
        PointF(119.02F, 434.03F),
        PointF(118.92F, 434.03F),
        PointF(118.82F, 434.03F),
        PointF(118.82F, 434.03F),
        PointF(109.42F, 436.03F),
        PointF(86.02F, 436.93F),
        PointF(57.22F, 434.03F),
        PointF(56.72F, 434.03F),
        PointF(56.52F, 433.93F),
        PointF(39.72F, 431.63F),
        PointF(41.32F, 287.73F),
        PointF(41.42F, 287.73F),
        PointF(57.32F, 287.93F),
        PointF(57.42F, 288.03F),
        PointF(57.82F, 288.03F),
        PointF(86.22F, 289.23F),
        PointF(117.12F, 285.13F),
        PointF(125.12F, 283.53F),
        PointF(125.32F, 283.53F),
        PointF(125.42F, 283.43F),
        PointF(125.52F, 283.43F),
        PointF(133.22F, 281.93F),
        PointF(138.22F, 279.93F),
        PointF(138.22F, 279.93F),
        PointF(138.02F, 284.53F),
        PointF(192.12F, 271.03F)
    )
    /**
     * Rebuilt by update().
     */
    var customFrontDoor = frontDoor.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 18 points on (187.5, 276.0). Its values use steps of 0.5 rather than the
     * .x2/.x3 endings of most other lists, and it spans x 132.5–187.5 and y 276–424.5.
     */
    private val frontDoorWindow = listOf(
        PointF(187.5F, 276.0F),
        PointF(138.0F, 289.5F),
        PointF(132.5F, 415.0F),
        PointF(132.5F, 424.5F),
        PointF(138.5F, 419.0F),
        PointF(145.0F, 410.5F),
        PointF(148.0F, 407.5F),
        PointF(151.0F, 405.0F),
        PointF(153.0F, 400.0F),
        PointF(159.0F, 389.5F),
        PointF(167.0F, 374.5F),
        PointF(174.0F, 360.5F),
        PointF(179.5F, 346.0F),
        PointF(183.5F, 326.0F),
        PointF(185.0F, 315.5F),
        PointF(186.5F, 302.0F),
        PointF(187.5F, 288.0F),
        PointF(187.5F, 276.0F)
    )
    /**
     * Rebuilt by update().
     */
    var customFrontDoorWindow = frontDoorWindow.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Shortest outline at 11 points, closed on (181, 175), spanning x 138.5–188 and y 155.5–276.5.
     * Its values are written in steps of 0.5.
     */
    private val backDoorWindow = listOf(
        PointF(181F, 175F),
        PointF(141.5F, 155.5F),
        PointF(138.5F, 257F),
        PointF(138.5F, 276.5F),
        PointF(187.5F, 266.5F),
        PointF(188F, 257F),
        PointF(188F, 244.5F),
        PointF(187F, 227F),
        PointF(185.5F, 211F),
        PointF(183.5F, 194F),
        PointF(181F, 175F)
    )
    /**
     * Rebuilt by update().
     */
    var customBackDoorWindow = backDoorWindow.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 24 points on (182.92, 146.53), spanning x 182.52–203.02 and y
     * 139.33–366.83. 203.02 is the largest x in any list, so scaled x values stay below 203.02 /
     * 615 of viewHeight.
     */
    private val roof = listOf(
        PointF(182.92F, 146.53F),
        PointF(187.72F, 163.83F),
        PointF(191.12F, 181.73F),
        PointF(193.22F, 202.23F),
        PointF(198.52F, 254.03F),
        PointF(195.82F, 322.43F),
        PointF(183.32F, 356.73F),
        PointF(183.02F, 357.43F),
        PointF(182.82F, 358.03F),
        PointF(182.52F, 358.73F),
        PointF(186.02F, 366.03F),
        PointF(186.42F, 366.83F),
        PointF(186.42F, 366.83F),
        PointF(198.72F, 327.23F),
        PointF(200.72F, 269.13F),
        PointF(203.02F, 201.63F),
        PointF(190.62F, 148.03F),
        PointF(188.82F, 139.33F),
        PointF(188.82F, 139.33F),
        PointF(188.62F, 139.53F),
        PointF(188.32F, 139.83F),
        PointF(187.12F, 140.93F),
        PointF(184.32F, 143.83F),
        PointF(182.92F, 146.53F)
    )
    /**
     * Rebuilt by update().
     */
    var customRoof = roof.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 17 points on (105.82, 88.13), spanning x 105.82–121.82 and y 68.83–93.33.
     */
    private val fuelTank = listOf(
        PointF(105.82F, 88.13F),
        PointF(105.82F, 74.03F),
        PointF(105.82F, 71.13F),
        PointF(108.12F, 68.83F),
        PointF(111.02F, 68.83F),
        PointF(114.22F, 68.83F),
        PointF(118.42F, 68.83F),
        PointF(121.82F, 72.23F),
        PointF(121.82F, 76.43F),
        PointF(121.82F, 87.13F),
        PointF(121.82F, 90.53F),
        PointF(119.02F, 93.33F),
        PointF(115.62F, 93.33F),
        PointF(111.02F, 93.33F),
        PointF(108.12F, 93.33F),
        PointF(105.82F, 91.03F),
        PointF(105.82F, 88.13F)
    )
    /**
     * Rebuilt by update().
     */
    var customFuelTank = fuelTank.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Closed outline of 22 points on (32.62, 155.93), spanning x 0.62–91.62 and y 66.43–157.43.
     * Each of its points, shifted by +1 in x and +391 in y, gives the matching point of
     * frontWheel.
     */
    private val backWheel = listOf(
        PointF(32.62F, 155.93F),
        PointF(45.62F, 157.43F),
        PointF(64.12F, 154.43F),
        PointF(74.62F, 146.93F),
        PointF(82.62F, 139.93F),
        PointF(88.12F, 129.43F),
        PointF(91.62F, 116.93F),
        PointF(90.62F, 101.43F),
        PointF(84.12F, 86.93F),
        PointF(74.62F, 76.43F),
        PointF(64.12F, 69.43F),
        PointF(48.62F, 66.43F),
        PointF(34.62F, 67.43F),
        PointF(23.12F, 72.43F),
        PointF(12.62F, 80.93F),
        PointF(4.12F, 93.43F),
        PointF(0.62F, 107.93F),
        PointF(1.62F, 119.93F),
        PointF(5.62F, 132.43F),
        PointF(12.12F, 141.93F),
        PointF(21.12F, 149.93F),
        PointF(32.62F, 155.93F)
    )
    /**
     * Rebuilt by update().
     */
    var customBackWheel = backWheel.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Same 22-point shape as backWheel, shifted by exactly (+1, +391) point for point. For
     * example, (0.62, 107.93) there is (1.62, 498.93) here. Changing one wheel without the other
     * breaks that match.
     */
    private val frontWheel = listOf(
        PointF(33.62F, 546.93F),
        PointF(46.62F, 548.43F),
        PointF(65.12F, 545.43F),
        PointF(75.62F, 537.93F),
        PointF(83.62F, 530.93F),
        PointF(89.12F, 520.43F),
        PointF(92.62F, 507.93F),
        PointF(91.62F, 492.43F),
        PointF(85.12F, 477.93F),
        PointF(75.62F, 467.43F),
        PointF(65.12F, 460.43F),
        PointF(49.62F, 457.43F),
        PointF(35.62F, 458.43F),
        PointF(24.12F, 463.43F),
        PointF(13.62F, 471.93F),
        PointF(5.12F, 484.43F),
        PointF(1.62F, 498.93F),
        PointF(2.62F, 510.93F),
        PointF(6.62F, 523.43F),
        PointF(13.12F, 532.93F),
        PointF(22.12F, 540.93F),
        PointF(33.62F, 546.93F)

    )
    /**
     * Rebuilt by update().
     */
    var customFrontWheel = frontWheel.toCustomPoint(viewHeight).toTypedArray()

    /**
     * Rebuilds all eighteen custom arrays from their source lists using the current viewHeight, so
     * call it after every change to viewHeight. Each assignment creates a fresh list and a fresh
     * array, so any array reference taken before the call keeps the old scale. Each line reads
     * only its own list and viewHeight, so the order of the eighteen lines does not affect the
     * result.
     */
    fun update() {
        customDoorstep = doorstep.toCustomPoint(viewHeight).toTypedArray()
        customFrontBumper = frontBumper.toCustomPoint(viewHeight).toTypedArray()
        customBackBumper = backBumper.toCustomPoint(viewHeight).toTypedArray()
        customFrontLight = frontLight.toCustomPoint(viewHeight).toTypedArray()
        customFrontWing = frontWing.toCustomPoint(viewHeight).toTypedArray()
        customBackLight = backLight.toCustomPoint(viewHeight).toTypedArray()
        customBackDoorHandle = backDoorHandle.toCustomPoint(viewHeight).toTypedArray()
        customFrontDoorHandle = frontDoorHandle.toCustomPoint(viewHeight).toTypedArray()
        customFrontMirror = frontMirror.toCustomPoint(viewHeight).toTypedArray()
        customBackWing = backWing.toCustomPoint(viewHeight).toTypedArray()
        customBackDoor = backDoor.toCustomPoint(viewHeight).toTypedArray()
        customFrontDoor = frontDoor.toCustomPoint(viewHeight).toTypedArray()
        customFrontDoorWindow = frontDoorWindow.toCustomPoint(viewHeight).toTypedArray()
        customBackDoorWindow = backDoorWindow.toCustomPoint(viewHeight).toTypedArray()
        customRoof = roof.toCustomPoint(viewHeight).toTypedArray()
        customFuelTank = fuelTank.toCustomPoint(viewHeight).toTypedArray()
        customBackWheel = backWheel.toCustomPoint(viewHeight).toTypedArray()
        customFrontWheel = frontWheel.toCustomPoint(viewHeight).toTypedArray()
    }

    /**
     * Масштабирует точки контура с базовой высоты 615 под высоту view
     */
    private fun List<PointF>.toCustomPoint(height: Float): List<PointInPolygon.Point> {
        // The result has exactly one entry per input point, in the same order, so closed outlines
        // stay closed and duplicate points stay duplicated.
        val customPoints = ArrayList<PointInPolygon.Point>()
        // The first point is scaled directly. this[0] throws IndexOutOfBoundsException on an empty
        // list, so every source list needs at least one point. height / 615 divides a Float by an
        // Int literal and gives a Float. With height 0F the factor is 0, so every output point is
        // (0, 0). The 0F + does not change the value.
        var previousPoint = PointInPolygon.Point(0F + this[0].x * (height / 615), 0F + this[0].y * (height / 615))
        customPoints.add(previousPoint)
        // For a one-point list this range is empty, and only the first scaled point is returned.
        for (i in 1 until size) {
            // Each later point is the previous output point plus the scaled difference between
            // this source point and the one before it, which equals scaling the source point
            // directly, up to float rounding. Example for doorstep with height 1230F (factor 2):
            // the first point becomes (55.24, 898.66). The next source point (27.52, 448.83)
            // differs by (-0.1, -0.5), which scales to (-0.2, -1.0) and gives (55.04, 897.66).
            previousPoint = PointInPolygon.Point(previousPoint.x + (this[i].x - this[i - 1].x) * (height / 615),
                    previousPoint.y + (this[i].y - this[i - 1].y) * (height / 615))
            customPoints.add(previousPoint)
        }
        // Returned as a List; every caller in this object converts it with toTypedArray().
        return customPoints
    }

}
