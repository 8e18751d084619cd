/*
 * Holds fifteen closed outlines of a car seen from behind, each a list of points in a fixed
 * template space about 266 units wide and about 201 units tall, and keeps a scaled copy of each
 * for the current view width. The caller sets viewWidth and then calls update(), which runs every
 * template list through toCustomPoint and replaces all the scaled arrays together. The object is a
 * single shared instance, so every reader sees the same viewWidth and the same scaled arrays.
 * Until update() runs with a non-zero width, every scaled point is (0, 0).
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.PointF

object CarInspectionBackConturPolygonObject {

    /**
     * Target width in view units, shared by all outlines. Setting it alone rescales nothing; the
     * custom arrays change only when update() runs. At 0, the default, the scale factor is 0 and
     * every scaled point collapses to (0, 0).
     */
    var viewWidth = 0f

    /**
     * Left wing outline in template units. It starts and ends on (56.0, 108.7), so the path is
     * closed, and it holds repeated consecutive points, which toCustomPoint keeps as repeated
     * scaled points. Each x here plus the matching x in rightWing gives 265.1 (56.0 + 209.1, 20.0
     * + 245.1), so the two wings mirror each other about x = 132.55. Its upper run from (28.2,
     * 57.9) to (17.1, 67.8) uses the same coordinates as leftMirror.
     */
    private val leftWing = listOf(
        PointF(56.0f, 108.7f),
        PointF(56.0f, 108.7f),
        PointF(54.0f, 99.5f),
        PointF(51.6f, 90.7f),
        PointF(24.5f, 93.3f),
        PointF(23.0f, 93.4f),
        PointF(21.7f, 92.5f),
        PointF(21.2f, 91.1f),
        PointF(19.2f, 84.5f),
        PointF(20.0f, 75.3f),
        PointF(20.0f, 75.3f),
        PointF(20.0f, 75.3f),
        PointF(20.1f, 75.2f),
        PointF(20.2f, 75.0f),
        PointF(20.1f, 75.3f),
        PointF(20.1f, 75.4f),
        PointF(20.1f, 75.4f),
        PointF(22.8f, 74.4f),
        PointF(46.6f, 72.6f),
        PointF(46.6f, 72.6f),
        PointF(45.8f, 69.4f),
        PointF(45.0f, 66.6f),
        PointF(44.5f, 64.4f),
        PointF(43.9f, 62.2f),
        PointF(43.6f, 60.6f),
        PointF(43.5f, 60.1f),
        PointF(43.4f, 60.1f),
        PointF(43.2f, 60.1f),
        PointF(43.1f, 60.1f),
        PointF(43.2f, 60.1f),
        PointF(43.3f, 60.0f),
        PointF(43.4f, 60.0f),
        PointF(43.1f, 56.9f),
        PointF(43.5f, 52.4f),
        PointF(43.6f, 51.6f),
        PointF(43.7f, 51.6f),
        PointF(43.7f, 51.6f),
        PointF(43.7f, 51.6f),
        PointF(58.0f, 16.1f),
        PointF(61.8f, 6.9f),
        PointF(57.9f, 7.9f),
        PointF(54.9f, 9.0f),
        PointF(50.8f, 14.7f),
        PointF(46.9f, 20.2f),
        PointF(29.9f, 54.7f),
        PointF(28.4f, 57.8f),
        PointF(28.3f, 57.8f),
        PointF(28.3f, 57.9f),
        PointF(28.2f, 57.9f),
        PointF(27.3f, 58.5f),
        PointF(26.4f, 59.1f),
        PointF(25.5f, 59.8f),
        PointF(23.0f, 61.6f),
        PointF(20.5f, 63.9f),
        PointF(18.1f, 66.6f),
        PointF(17.6f, 67.2f),
        PointF(17.1f, 67.8f),
        PointF(16.5f, 68.4f),
        PointF(15.5f, 69.6f),
        PointF(14.6f, 70.8f),
        PointF(13.7f, 72.1f),
        PointF(13.7f, 72.1f),
        PointF(13.8f, 76.4f),
        PointF(12.9f, 81.7f),
        PointF(12.5f, 83.7f),
        PointF(12.0f, 85.9f),
        PointF(11.2f, 88.0f),
        PointF(8.5f, 95.5f),
        PointF(5.2f, 95.2f),
        PointF(3.7f, 106.1f),
        PointF(3.1f, 110.3f),
        PointF(3.4f, 117.6f),
        PointF(4.0f, 125.1f),
        PointF(5.2f, 124.4f),
        PointF(14.8f, 119.1f),
        PointF(24.2f, 117.8f),
        PointF(27.6f, 117.3f),
        PointF(41.5f, 117.2f),
        PointF(58.2f, 117.2f),
        PointF(56.0f, 108.9f),
        PointF(56.0f, 108.7f)
    )

    /**
     * Object properties are initialised top to bottom, so this runs after leftWing and viewWidth
     * exist but while viewWidth is still 0, which leaves every point at (0, 0). Each custom
     * property must stay below its source list, because the list is not yet assigned when an
     * initialiser above it runs.
     */
    var customLeftWing = toCustomPoint(leftWing, viewWidth).toTypedArray()

    /**
     * Mirror of leftWing about x = 132.55, closed on (209.1, 108.7). Its run (252.2, 81.7) to
     * (253.9, 88.0) is 0.1 above the matching edge of n1.
     */
    private val rightWing = listOf(
        PointF(209.1f, 108.7f),
        PointF(209.1f, 108.7f),
        PointF(211.1f, 99.5f),
        PointF(213.5f, 90.7f),
        PointF(240.6f, 93.3f),
        PointF(242.1f, 93.4f),
        PointF(243.4f, 92.5f),
        PointF(243.9f, 91.1f),
        PointF(245.9f, 84.5f),
        PointF(245.1f, 75.3f),
        PointF(245.1f, 75.3f),
        PointF(245.1f, 75.3f),
        PointF(245.0f, 75.2f),
        PointF(244.9f, 75.0f),
        PointF(245.0f, 75.3f),
        PointF(245.0f, 75.4f),
        PointF(245.0f, 75.4f),
        PointF(242.3f, 74.4f),
        PointF(218.5f, 72.6f),
        PointF(218.5f, 72.6f),
        PointF(219.3f, 69.4f),
        PointF(220.1f, 66.6f),
        PointF(220.6f, 64.4f),
        PointF(221.2f, 62.2f),
        PointF(221.5f, 60.6f),
        PointF(221.6f, 60.1f),
        PointF(221.7f, 60.1f),
        PointF(221.9f, 60.1f),
        PointF(222.0f, 60.1f),
        PointF(221.9f, 60.1f),
        PointF(221.8f, 60.0f),
        PointF(221.7f, 60.0f),
        PointF(222.0f, 56.9f),
        PointF(221.6f, 52.4f),
        PointF(221.5f, 51.6f),
        PointF(221.4f, 51.6f),
        PointF(221.4f, 51.6f),
        PointF(221.4f, 51.6f),
        PointF(207.1f, 16.1f),
        PointF(203.3f, 6.9f),
        PointF(207.2f, 7.9f),
        PointF(210.2f, 9.0f),
        PointF(214.3f, 14.7f),
        PointF(218.2f, 20.2f),
        PointF(235.2f, 54.7f),
        PointF(236.7f, 57.8f),
        PointF(236.8f, 57.8f),
        PointF(236.8f, 57.9f),
        PointF(236.9f, 57.9f),
        PointF(237.8f, 58.5f),
        PointF(238.7f, 59.1f),
        PointF(239.6f, 59.8f),
        PointF(242.1f, 61.6f),
        PointF(244.6f, 63.9f),
        PointF(247.0f, 66.6f),
        PointF(247.5f, 67.2f),
        PointF(248.0f, 67.8f),
        PointF(248.6f, 68.4f),
        PointF(249.6f, 69.6f),
        PointF(250.5f, 70.8f),
        PointF(251.4f, 72.1f),
        PointF(251.4f, 72.1f),
        PointF(251.3f, 76.4f),
        PointF(252.2f, 81.7f),
        PointF(252.6f, 83.7f),
        PointF(253.1f, 85.9f),
        PointF(253.9f, 88.0f),
        PointF(256.6f, 95.5f),
        PointF(259.9f, 95.2f),
        PointF(261.4f, 106.1f),
        PointF(262.0f, 110.3f),
        PointF(261.7f, 117.6f),
        PointF(261.1f, 125.1f),
        PointF(259.9f, 124.4f),
        PointF(250.3f, 119.1f),
        PointF(240.9f, 117.8f),
        PointF(237.5f, 117.3f),
        PointF(223.6f, 117.2f),
        PointF(206.9f, 117.2f),
        PointF(209.1f, 108.9f),
        PointF(209.1f, 108.7f)
    )

    /**
     * Scaled right wing, zeros until update() runs with a width.
     */
    var customRightWing = toCustomPoint(rightWing, viewWidth).toTypedArray()

    /**
     * Left wheel outline, closed on (41.6, 175.0), spanning y 164.5 to 200.8, the lowest part of
     * the template together with rightWheel. Its top edge near y 167.3 and the step at x 41.6 to
     * 44.4 lie along the lower edge of bumper.
     */
    private val leftWheel = listOf(
        PointF(41.6f, 175.0f),
        PointF(41.6f, 167.3f),
        PointF(38.4f, 167.3f),
        PointF(31.7f, 167.3f),
        PointF(29.8f, 167.3f),
        PointF(26.6f, 167.3f),
        PointF(25.6f, 167.3f),
        PointF(25.6f, 167.3f),
        PointF(23.8f, 167.5f),
        PointF(21.5f, 167.5f),
        PointF(19.3f, 167.6f),
        PointF(16.5f, 167.6f),
        PointF(14.3f, 167.3f),
        PointF(13.0f, 167.1f),
        PointF(11.9f, 166.9f),
        PointF(11.2f, 166.4f),
        PointF(10.4f, 165.9f),
        PointF(9.7f, 165.3f),
        PointF(9.0f, 164.5f),
        PointF(9.0f, 195.9f),
        PointF(9.0f, 195.9f),
        PointF(9.2f, 199.7f),
        PointF(13.3f, 200.5f),
        PointF(13.5f, 200.5f),
        PointF(13.9f, 200.6f),
        PointF(14.2f, 200.6f),
        PointF(15.8f, 200.8f),
        PointF(18.4f, 200.8f),
        PointF(21.4f, 200.8f),
        PointF(23.0f, 200.8f),
        PointF(24.7f, 200.8f),
        PointF(26.4f, 200.8f),
        PointF(28.1f, 200.8f),
        PointF(29.8f, 200.7f),
        PointF(31.4f, 200.7f),
        PointF(34.4f, 200.6f),
        PointF(36.9f, 200.6f),
        PointF(38.1f, 200.5f),
        PointF(38.6f, 200.5f),
        PointF(38.9f, 200.5f),
        PointF(38.9f, 200.5f),
        PointF(38.9f, 200.5f),
        PointF(41.8f, 199.9f),
        PointF(42.6f, 197.0f),
        PointF(43.4f, 194.0f),
        PointF(44.4f, 175.0f),
        PointF(44.4f, 175.0f),
        PointF(44.4f, 174.8f),
        PointF(41.6f, 174.8f),
        PointF(41.6f, 175.0f)
    )

    /**
     * Scaled left wheel, recomputed only in update().
     */
    var customLeftWheel = toCustomPoint(leftWheel, viewWidth).toTypedArray()


    /**
     * Right wheel outline, closed on (253.9, 166.5). Its y reaches 201.1, the largest y in the
     * template, so the scaled picture is about 201.1 * viewWidth / 266 tall.
     */
    private val rightWheel = listOf(
        PointF(253.9f, 166.5f),
        PointF(253.2f, 166.9f),
        PointF(252.1f, 167.2f),
        PointF(250.8f, 167.4f),
        PointF(248.6f, 167.7f),
        PointF(245.8f, 167.7f),
        PointF(243.6f, 167.6f),
        PointF(241.3f, 167.5f),
        PointF(239.5f, 167.4f),
        PointF(239.5f, 167.4f),
        PointF(238.6f, 167.4f),
        PointF(235.4f, 167.4f),
        PointF(233.6f, 167.4f),
        PointF(226.8f, 167.4f),
        PointF(223.6f, 167.4f),
        PointF(223.6f, 175.1f),
        PointF(220.6f, 175.1f),
        PointF(220.6f, 175.3f),
        PointF(220.6f, 175.3f),
        PointF(221.6f, 194.3f),
        PointF(222.4f, 197.3f),
        PointF(223.2f, 200.3f),
        PointF(226.1f, 200.8f),
        PointF(226.1f, 200.8f),
        PointF(226.1f, 200.8f),
        PointF(226.4f, 200.8f),
        PointF(226.9f, 200.8f),
        PointF(228.1f, 200.8f),
        PointF(230.6f, 200.9f),
        PointF(233.7f, 201.0f),
        PointF(235.3f, 201.0f),
        PointF(237.0f, 201.1f),
        PointF(238.7f, 201.1f),
        PointF(240.4f, 201.1f),
        PointF(242.1f, 201.1f),
        PointF(243.7f, 201.1f),
        PointF(246.7f, 201.1f),
        PointF(249.3f, 201.0f),
        PointF(250.9f, 200.9f),
        PointF(251.3f, 200.9f),
        PointF(251.6f, 200.8f),
        PointF(251.8f, 200.8f),
        PointF(256.0f, 200.0f),
        PointF(256.1f, 196.2f),
        PointF(256.1f, 196.2f),
        PointF(256.1f, 164.7f),
        PointF(255.4f, 165.4f),
        PointF(254.7f, 166.0f),
        PointF(253.9f, 166.5f)
    )

    /**
     * Scaled right wheel, recomputed only in update().
     */
    var customRightWheel = toCustomPoint(rightWheel, viewWidth).toTypedArray()
    /**
     * Back window outline, closed on (221.8, 51.6). Its upper edge passes through (207.2, 16.1)
     * and (132.6, 11.5), which are also roof points, and its lower edge near y 47.8 to 51.6
     * follows the top of trunk. So a point on such a shared border lies on the edge of more than
     * one outline.
     */
    private val backWindow = listOf(
        PointF(221.8f, 51.6f),
        PointF(207.2f, 16.1f),
        PointF(206.1f, 16.0f),
        PointF(205.0f, 15.8f),
        PointF(203.9f, 15.7f),
        PointF(203.9f, 15.7f),
        PointF(203.9f, 15.7f),
        PointF(203.8f, 15.7f),
        PointF(202.9f, 15.6f),
        PointF(202.1f, 15.5f),
        PointF(201.2f, 15.4f),
        PointF(199.7f, 15.1f),
        PointF(198.0f, 14.8f),
        PointF(196.1f, 14.7f),
        PointF(195.3f, 14.7f),
        PointF(194.0f, 14.6f),
        PointF(192.2f, 14.5f),
        PointF(191.8f, 14.5f),
        PointF(191.5f, 14.4f),
        PointF(191.1f, 14.4f),
        PointF(190.5f, 14.3f),
        PointF(189.9f, 14.3f),
        PointF(189.4f, 14.2f),
        PointF(189.0f, 14.2f),
        PointF(188.5f, 14.1f),
        PointF(188.1f, 14.1f),
        PointF(187.3f, 14.0f),
        PointF(186.5f, 14.0f),
        PointF(185.7f, 13.9f),
        PointF(185.5f, 13.9f),
        PointF(185.3f, 13.9f),
        PointF(185.1f, 13.9f),
        PointF(157.1f, 11.7f),
        PointF(132.6f, 11.5f),
        PointF(132.6f, 11.5f),
        PointF(132.6f, 11.5f),
        PointF(132.6f, 11.5f),
        PointF(132.5f, 11.5f),
        PointF(132.4f, 11.5f),
        PointF(132.4f, 11.5f),
        PointF(132.4f, 11.5f),
        PointF(132.4f, 11.5f),
        PointF(99.8f, 11.8f),
        PointF(66.7f, 15.1f),
        PointF(66.2f, 15.1f),
        PointF(65.7f, 15.2f),
        PointF(65.4f, 15.2f),
        PointF(64.5f, 15.3f),
        PointF(63.7f, 15.4f),
        PointF(63.0f, 15.5f),
        PointF(61.3f, 15.7f),
        PointF(59.6f, 15.9f),
        PointF(57.8f, 16.1f),
        PointF(43.5f, 51.6f),
        PointF(43.6f, 51.6f),
        PointF(43.6f, 51.6f),
        PointF(43.7f, 51.6f),
        PointF(45.4f, 51.2f),
        PointF(47.5f, 50.9f),
        PointF(49.8f, 50.6f),
        PointF(50.6f, 50.6f),
        PointF(51.6f, 50.5f),
        PointF(52.7f, 50.3f),
        PointF(63.9f, 48.5f),
        PointF(132.6f, 47.8f),
        PointF(132.6f, 47.8f),
        PointF(132.6f, 47.8f),
        PointF(139.9f, 47.7f),
        PointF(149.3f, 47.7f),
        PointF(169.9f, 47.8f),
        PointF(203.4f, 49.3f),
        PointF(211.1f, 50.4f),
        PointF(214.2f, 50.9f),
        PointF(216.3f, 51.0f),
        PointF(217.8f, 50.9f),
        PointF(219.2f, 51.1f),
        PointF(220.4f, 51.3f),
        PointF(221.5f, 51.6f),
        PointF(221.5f, 51.5f),
        PointF(221.6f, 51.6f),
        PointF(221.7f, 51.6f),
        PointF(221.8f, 51.6f)
    )

    /**
     * Scaled back window, recomputed only in update().
     */
    var customBackWindow = toCustomPoint(backWindow, viewWidth).toTypedArray()
    /**
     * Roof outline of fifteen points, closed on (203.5, 6.9). It reaches y 0.7, the smallest y in
     * the template, and its lower edge is the upper edge of backWindow.
     */
    private val roof = listOf(
        PointF(203.5f, 6.9f),
        PointF(207.2f, 16.1f),
        PointF(171.3f, 11.8f),
        PointF(132.6f, 11.5f),
        PointF(132.6f, 11.5f),
        PointF(132.6f, 11.5f),
        PointF(93.9f, 11.8f),
        PointF(58.0f, 16.1f),
        PointF(61.7f, 6.9f),
        PointF(93.2f, 0.7f),
        PointF(132.6f, 1.0f),
        PointF(132.6f, 1.0f),
        PointF(132.6f, 1.0f),
        PointF(172.1f, 0.8f),
        PointF(203.5f, 6.9f)
    )

    /**
     * Scaled roof, recomputed only in update().
     */
    var customRoof = toCustomPoint(roof, viewWidth).toTypedArray()

    /**
     * Right lamp outline, closed on (245.3, 75.3). Its inner end near x 175 to 179 is the same
     * region where trunk turns around at (175.0, 72.4) and (176.9, 78.3).
     */
    private val rightLamps = listOf(
        PointF(245.3f, 75.3f),
        PointF(245.2f, 75.3f),
        PointF(244.8f, 74.3f),
        PointF(234.2f, 73.9f),
        PointF(230.7f, 73.5f),
        PointF(226.1f, 73.1f),
        PointF(222.6f, 72.8f),
        PointF(220.5f, 72.6f),
        PointF(219.4f, 72.5f),
        PointF(218.8f, 72.5f),
        PointF(218.8f, 72.5f),
        PointF(218.7f, 72.5f),
        PointF(218.6f, 72.5f),
        PointF(218.6f, 72.5f),
        PointF(218.6f, 72.5f),
        PointF(191.9f, 71.3f),
        PointF(178.8f, 71.5f),
        PointF(178.2f, 71.5f),
        PointF(177.8f, 71.7f),
        PointF(177.4f, 71.9f),
        PointF(175.2f, 73.4f),
        PointF(176.9f, 78.3f),
        PointF(176.9f, 78.3f),
        PointF(192.8f, 88.7f),
        PointF(213.6f, 90.7f),
        PointF(240.7f, 93.3f),
        PointF(240.8f, 93.3f),
        PointF(242.3f, 93.4f),
        PointF(243.6f, 92.5f),
        PointF(244.1f, 91.1f),
        PointF(246.1f, 84.5f),
        PointF(245.3f, 75.3f),
        PointF(245.3f, 75.3f)
    )

    /**
     * Scaled right lamps, recomputed only in update().
     */
    var customRightLamps = toCustomPoint(rightLamps, viewWidth).toTypedArray()

    /**
     * Left lamp outline, closed on (88.9, 74.6). Many of its points near x 88 differ by only 0.1,
     * which gives a finely stepped inner edge. Each still becomes its own scaled point.
     */
    private val leftLamps = listOf(
        PointF(88.9f, 74.6f),
        PointF(88.9f, 74.4f),
        PointF(88.9f, 74.2f),
        PointF(88.9f, 74.1f),
        PointF(88.9f, 74.1f),
        PointF(88.9f, 74.1f),
        PointF(88.9f, 74.0f),
        PointF(88.9f, 73.8f),
        PointF(88.9f, 73.7f),
        PointF(88.8f, 73.5f),
        PointF(88.8f, 73.4f),
        PointF(88.8f, 73.3f),
        PointF(88.7f, 73.1f),
        PointF(88.7f, 73.0f),
        PointF(88.7f, 72.9f),
        PointF(88.6f, 72.9f),
        PointF(88.6f, 72.8f),
        PointF(88.5f, 72.7f),
        PointF(88.5f, 72.6f),
        PointF(88.4f, 72.4f),
        PointF(88.3f, 72.3f),
        PointF(88.2f, 72.2f),
        PointF(88.1f, 72.0f),
        PointF(88.1f, 72.0f),
        PointF(88.1f, 72.0f),
        PointF(88.0f, 71.9f),
        PointF(87.9f, 71.8f),
        PointF(87.8f, 71.7f),
        PointF(87.7f, 71.7f),
        PointF(87.3f, 71.4f),
        PointF(86.9f, 71.3f),
        PointF(86.3f, 71.3f),
        PointF(73.2f, 71.1f),
        PointF(46.3f, 72.3f),
        PointF(46.3f, 72.3f),
        PointF(46.3f, 72.3f),
        PointF(39.1f, 72.9f),
        PointF(34.4f, 73.3f),
        PointF(30.9f, 73.6f),
        PointF(20.3f, 74.0f),
        PointF(19.9f, 75.1f),
        PointF(19.8f, 75.1f),
        PointF(19.8f, 75.1f),
        PointF(19.0f, 84.3f),
        PointF(21.0f, 90.9f),
        PointF(21.5f, 92.3f),
        PointF(22.8f, 93.2f),
        PointF(24.3f, 93.1f),
        PointF(24.4f, 93.1f),
        PointF(51.5f, 90.5f),
        PointF(72.3f, 88.5f),
        PointF(88.2f, 78.1f),
        PointF(88.2f, 78.1f),
        PointF(88.2f, 78.1f),
        PointF(88.2f, 78.0f),
        PointF(88.2f, 77.9f),
        PointF(88.2f, 77.9f),
        PointF(88.2f, 77.9f),
        PointF(88.2f, 77.8f),
        PointF(88.2f, 77.7f),
        PointF(88.2f, 77.7f),
        PointF(88.3f, 77.6f),
        PointF(88.3f, 77.6f),
        PointF(88.3f, 77.6f),
        PointF(88.3f, 77.5f),
        PointF(88.3f, 77.4f),
        PointF(88.3f, 77.3f),
        PointF(88.4f, 77.2f),
        PointF(88.5f, 76.7f),
        PointF(88.7f, 75.9f),
        PointF(88.7f, 75.1f),
        PointF(88.9f, 75.1f),
        PointF(88.9f, 74.9f),
        PointF(88.9f, 74.6f)
    )

    /**
     * Scaled left lamps, recomputed only in update().
     */
    var customLeftLamps = toCustomPoint(leftLamps, viewWidth).toTypedArray()

    /**
     * Trunk outline, closed on (221.6, 51.6). It runs along the bottom of backWindow, down the
     * inner sides of the wings, around the inner ends of both lamp outlines, and along the top of
     * bumper near y 117.3, so it fills the centre between those parts.
     */
    private val trunk = listOf(
        PointF(221.6f, 51.6f),
        PointF(199.9f, 47.1f),
        PointF(132.6f, 47.8f),
        PointF(132.6f, 47.8f),
        PointF(132.6f, 47.8f),
        PointF(65.3f, 47.0f),
        PointF(43.6f, 51.6f),
        PointF(43.6f, 51.6f),
        PointF(43.1f, 56.6f),
        PointF(43.4f, 60.0f),
        PointF(43.3f, 60.0f),
        PointF(43.4f, 60.5f),
        PointF(45.8f, 69.3f),
        PointF(46.7f, 72.6f),
        PointF(46.7f, 72.6f),
        PointF(73.4f, 71.4f),
        PointF(86.5f, 71.6f),
        PointF(87.1f, 71.6f),
        PointF(90.2f, 72.4f),
        PointF(88.3f, 78.3f),
        PointF(88.3f, 78.3f),
        PointF(72.4f, 88.7f),
        PointF(72.3f, 88.7f),
        PointF(51.4f, 90.7f),
        PointF(53.8f, 99.5f),
        PointF(55.8f, 108.7f),
        PointF(55.8f, 108.7f),
        PointF(55.8f, 108.7f),
        PointF(55.9f, 109.1f),
        PointF(56.2f, 109.7f),
        PointF(58.2f, 117.3f),
        PointF(90.1f, 117.3f),
        PointF(132.5f, 117.9f),
        PointF(132.5f, 117.9f),
        PointF(132.5f, 117.9f),
        PointF(174.7f, 117.3f),
        PointF(206.6f, 117.3f),
        PointF(208.8f, 109.6f),
        PointF(209.1f, 109.1f),
        PointF(209.2f, 108.7f),
        PointF(209.2f, 108.7f),
        PointF(209.2f, 108.7f),
        PointF(211.3f, 99.5f),
        PointF(213.7f, 90.7f),
        PointF(192.8f, 88.7f),
        PointF(176.9f, 78.3f),
        PointF(176.9f, 78.3f),
        PointF(175.0f, 72.4f),
        PointF(178.0f, 71.6f),
        PointF(178.9f, 71.6f),
        PointF(187.3f, 71.5f),
        PointF(218.7f, 72.6f),
        PointF(218.7f, 72.6f),
        PointF(220.4f, 66.2f),
        PointF(221.7f, 61.2f),
        PointF(221.8f, 60.1f),
        PointF(222.1f, 56.7f),
        PointF(221.6f, 51.6f),
        PointF(221.6f, 51.6f)
    )

    /**
     * Scaled trunk, recomputed only in update().
     */
    var customTrunk = toCustomPoint(trunk, viewWidth).toTypedArray()

    /**
     * Bumper outline, the longest list here, closed on (258.4, 150.2). It spans from x 4.0 to
     * 261.0, and its lower edge steps around the tops of both wheels at x 41.6 and 223.6.
     */
    private val bumper = listOf(
        PointF(258.4f, 150.2f),
        PointF(258.4f, 150.2f),
        PointF(258.5f, 149.7f),
        PointF(258.6f, 148.7f),
        PointF(258.5f, 148.7f),
        PointF(258.5f, 148.7f),
        PointF(258.4f, 148.6f),
        PointF(258.9f, 144.8f),
        PointF(260.2f, 134.9f),
        PointF(261.0f, 125.2f),
        PointF(259.7f, 124.4f),
        PointF(250.1f, 119.2f),
        PointF(240.8f, 117.9f),
        PointF(230.8f, 116.5f),
        PointF(132.5f, 117.9f),
        PointF(132.5f, 117.9f),
        PointF(132.5f, 117.9f),
        PointF(34.2f, 116.5f),
        PointF(24.2f, 117.9f),
        PointF(14.8f, 119.2f),
        PointF(5.2f, 124.5f),
        PointF(4.0f, 125.2f),
        PointF(5.0f, 137.5f),
        PointF(6.8f, 150.2f),
        PointF(6.8f, 150.2f),
        PointF(6.8f, 150.2f),
        PointF(5.6f, 155.0f),
        PointF(5.6f, 157.4f),
        PointF(5.6f, 159.2f),
        PointF(7.1f, 162.3f),
        PointF(9.1f, 164.6f),
        PointF(9.8f, 165.4f),
        PointF(10.6f, 166.0f),
        PointF(11.1f, 166.5f),
        PointF(11.8f, 166.9f),
        PointF(12.9f, 167.2f),
        PointF(14.2f, 167.4f),
        PointF(16.4f, 167.7f),
        PointF(19.2f, 167.7f),
        PointF(21.4f, 167.6f),
        PointF(23.7f, 167.6f),
        PointF(25.5f, 167.4f),
        PointF(25.5f, 167.4f),
        PointF(25.7f, 167.3f),
        PointF(26.7f, 167.3f),
        PointF(29.8f, 167.3f),
        PointF(29.8f, 167.4f),
        PointF(31.7f, 167.4f),
        PointF(38.4f, 167.4f),
        PointF(41.6f, 167.4f),
        PointF(41.6f, 167.3f),
        PointF(41.6f, 175.0f),
        PointF(44.6f, 175.0f),
        PointF(79.2f, 175.0f),
        PointF(79.2f, 175.0f),
        PointF(92.0f, 174.1f),
        PointF(101.2f, 167.4f),
        PointF(101.3f, 167.4f),
        PointF(132.6f, 167.4f),
        PointF(163.9f, 167.4f),
        PointF(164.0f, 167.4f),
        PointF(173.3f, 174.1f),
        PointF(186.0f, 175.0f),
        PointF(186.0f, 175.0f),
        PointF(220.6f, 175.0f),
        PointF(223.6f, 175.0f),
        PointF(223.6f, 167.4f),
        PointF(226.8f, 167.4f),
        PointF(233.6f, 167.4f),
        PointF(235.4f, 167.4f),
        PointF(235.5f, 167.3f),
        PointF(238.7f, 167.3f),
        PointF(239.3f, 167.3f),
        PointF(239.3f, 167.4f),
        PointF(239.3f, 167.4f),
        PointF(241.1f, 167.5f),
        PointF(243.4f, 167.6f),
        PointF(245.6f, 167.7f),
        PointF(248.4f, 167.7f),
        PointF(250.6f, 167.4f),
        PointF(251.9f, 167.2f),
        PointF(253.0f, 166.9f),
        PointF(253.7f, 166.5f),
        PointF(254.5f, 166.0f),
        PointF(255.2f, 165.4f),
        PointF(255.9f, 164.6f),
        PointF(258.0f, 162.3f),
        PointF(259.4f, 159.2f),
        PointF(259.4f, 157.4f),
        PointF(259.4f, 157.0f),
        PointF(259.4f, 156.6f),
        PointF(259.3f, 156.2f),
        PointF(259.4f, 156.2f),
        PointF(259.4f, 156.3f),
        PointF(259.5f, 156.3f),
        PointF(259.3f, 153.8f),
        PointF(258.4f, 150.2f),
        PointF(258.4f, 150.2f)
    )

    /**
     * Scaled bumper. Because toCustomPoint adds up scaled steps, a long list like this one can
     * gather slightly more float rounding than a short one.
     */
    var customBumper = toCustomPoint(bumper, viewWidth).toTypedArray()

    /**
     * Small closed outline spanning x 252.2 to 256.7 and y 81.8 to 88.1, on the outer edge of
     * rightWing. Its first four points sit 0.1 below the matching rightWing points.
     */
    private val n1 = listOf(
        PointF(253.9f, 88.1f),
        PointF(253.1f, 86.0f),
        PointF(252.6f, 83.8f),
        PointF(252.2f, 81.8f),
        PointF(254.2f, 81.8f),
        PointF(255.2f, 81.8f),
        PointF(256.1f, 82.5f),
        PointF(256.2f, 83.5f),
        PointF(256.5f, 85.6f),
        PointF(256.7f, 86.7f),
        PointF(255.9f, 87.7f),
        PointF(254.9f, 87.9f),
        PointF(253.9f, 88.1f)
    )

    /**
     * Scaled n1, recomputed only in update().
     */
    var customN1 = toCustomPoint(n1, viewWidth).toTypedArray()

    /**
     * Small closed outline spanning x 8.4 to 12.9 and y 81.7 to 88.0. Its first points (12.9,
     * 81.7) to (11.2, 88.0) are the same coordinates as that run of leftWing.
     */
    private val n2 = listOf(
        PointF(11.0f, 81.7f),
        PointF(12.9f, 81.7f),
        PointF(12.5f, 83.7f),
        PointF(12.0f, 85.9f),
        PointF(11.2f, 88.0f),
        PointF(10.2f, 87.8f),
        PointF(9.1f, 87.6f),
        PointF(8.4f, 86.6f),
        PointF(8.6f, 85.5f),
        PointF(8.9f, 83.4f),
        PointF(9.1f, 82.5f),
        PointF(10.0f, 81.7f),
        PointF(11.0f, 81.7f)
    )

    /**
     * Scaled n2, recomputed only in update().
     */
    var customN2 = toCustomPoint(n2, viewWidth).toTypedArray()

    /**
     * Right mirror outline, closed on (263.4, 55.0). It reaches x 264.5, the largest x in the
     * template, so the scaled picture reaches 264.5 / 266 of viewWidth. For a width of 532 that is
     * x 529.
     */
    private val rightMirror = listOf(
        PointF(263.4f, 55.0f),
        PointF(261.0f, 53.1f),
        PointF(251.4f, 49.2f),
        PointF(241.2f, 49.1f),
        PointF(241.2f, 49.1f),
        PointF(237.7f, 49.7f),
        PointF(237.4f, 55.3f),
        PointF(237.3f, 58.1f),
        PointF(237.2f, 58.3f),
        PointF(238.1f, 58.9f),
        PointF(239.0f, 59.5f),
        PointF(239.9f, 60.2f),
        PointF(239.9f, 60.2f),
        PointF(244.6f, 63.2f),
        PointF(248.8f, 68.7f),
        PointF(248.8f, 68.7f),
        PointF(262.2f, 68.7f),
        PointF(264.5f, 61.3f),
        PointF(264.5f, 57.3f),
        PointF(264.5f, 56.4f),
        PointF(264.1f, 55.6f),
        PointF(263.4f, 55.0f)
    )

    /**
     * Scaled right mirror, recomputed only in update().
     */
    var customRightMirror = toCustomPoint(rightMirror, viewWidth).toTypedArray()

    /**
     * Left mirror outline, closed on (28.1, 55.2). It reaches x 1.0, the smallest x here, and its
     * inner edge from (16.5, 68.4) to (28.2, 57.9) repeats coordinates of leftWing.
     */
    private val leftMirror = listOf(
        PointF(28.1f, 55.2f),
        PointF(27.8f, 49.7f),
        PointF(24.3f, 49.0f),
        PointF(24.3f, 49.0f),
        PointF(14.1f, 49.0f),
        PointF(4.5f, 53.0f),
        PointF(2.1f, 54.9f),
        PointF(1.4f, 55.5f),
        PointF(1.0f, 56.3f),
        PointF(1.0f, 57.2f),
        PointF(1.0f, 61.2f),
        PointF(3.3f, 68.6f),
        PointF(16.5f, 68.4f),
        PointF(16.5f, 68.4f),
        PointF(17.1f, 67.8f),
        PointF(17.6f, 67.2f),
        PointF(18.1f, 66.6f),
        PointF(20.5f, 63.9f),
        PointF(23.0f, 61.6f),
        PointF(25.5f, 59.8f),
        PointF(26.4f, 59.1f),
        PointF(27.3f, 58.5f),
        PointF(28.2f, 57.9f),
        PointF(28.1f, 55.2f)
    )

    /**
     * Scaled left mirror, recomputed only in update().
     */
    var customLeftMirror = toCustomPoint(leftMirror, viewWidth).toTypedArray()

    /**
     * Rectangle from (94.5, 85.5) to (171.5, 100.5), drawn as four corners plus the first corner
     * again. It is 77 by 15 template units, so at viewWidth 532 it becomes 154 by 30.
     */
    private val numberSign = listOf(
        PointF(171.5f, 85.5f),
        PointF(94.5f, 85.5f),
        PointF(94.5f, 100.5f),
        PointF(171.5f, 100.5f),
        PointF(171.5f, 85.5f)
    )

    /**
     * Scaled numberSign, recomputed only in update().
     */
    var customNumberSign = toCustomPoint(numberSign, viewWidth).toTypedArray()


    /**
     * Recomputes all fifteen scaled arrays from the current viewWidth. Each line depends only on
     * its own template list, so their order does not matter. Each assignment stores a new array,
     * so an array a caller read earlier keeps the old scale. The update is not atomic: a reader on
     * another thread during this call could see some outlines at the new width and some at the old
     * one.
     */
    fun update() {
        customRightWing = toCustomPoint(rightWing, viewWidth).toTypedArray()
        customLeftWing = toCustomPoint(leftWing, viewWidth).toTypedArray()
        customRightWheel = toCustomPoint(rightWheel, viewWidth).toTypedArray()
        customLeftWheel = toCustomPoint(leftWheel, viewWidth).toTypedArray()
        customBackWindow = toCustomPoint(backWindow, viewWidth).toTypedArray()
        customRoof = toCustomPoint(roof, viewWidth).toTypedArray()
        customLeftLamps = toCustomPoint(leftLamps, viewWidth).toTypedArray()
        customRightLamps = toCustomPoint(rightLamps, viewWidth).toTypedArray()
        customTrunk = toCustomPoint(trunk, viewWidth).toTypedArray()
        customBumper = toCustomPoint(bumper, viewWidth).toTypedArray()
        customN1 = toCustomPoint(n1, viewWidth).toTypedArray()
        customN2 = toCustomPoint(n2, viewWidth).toTypedArray()
        customLeftMirror = toCustomPoint(leftMirror, viewWidth).toTypedArray()
        customRightMirror = toCustomPoint(rightMirror, viewWidth).toTypedArray()
        customNumberSign = toCustomPoint(numberSign, viewWidth).toTypedArray()

    }

    // Scales the outline from its 266-unit-wide template to the given view width.
    private fun toCustomPoint(
        points: List<PointF>,
        viewWidth: Float
    ): MutableList<PointInPolygon.Point> {
        // A fresh list is built on each call, so every call returns a new result.
        val list = mutableListOf<PointInPolygon.Point>()

        // Template width is 266, so for viewWidth 532 the factor k is 2, and for viewWidth 0 it is
        // 0.
        val k = viewWidth / 266f
        // The first point is scaled directly, so the template origin maps to the view origin. With
        // k = 2, leftWing's first point (56.0, 108.7) becomes (112.0, 217.4). An empty list would
        // throw IndexOutOfBoundsException here. Every list in this object has at least five
        // points.
        var customPoint = PointInPolygon.Point(
            0f + points[0].x * k,
            0f + points[0].y * k
        )
        // The first scaled point goes in before the loop so the output keeps one entry per input
        // point, in the same order.
        list.add(customPoint)

        // Starts at index 1 because each step needs the previous template point. A one-point list
        // skips the loop and returns just the first point.
        for (i in 1 until points.size) {
            // Each point is the previous scaled point plus the template step times k.
            // Mathematically this equals scaling the point directly, but in float the results can
            // differ by rounding. Example with k = 2: leftWing goes from (56.0, 108.7) to (54.0,
            // 99.5), a step of (-2.0, -9.2). That gives (112.0 - 4.0, 217.4 - 18.4) = (108.0,
            // 199.0). A repeated template point gives a zero step, so it yields a repeated scaled
            // point.
            customPoint = PointInPolygon.Point(
                customPoint.x + (points[i].x - points[i - 1].x) * k,
                customPoint.y + (points[i].y - points[i - 1].y) * k
            )
            // Repeated and closing points are kept, so the scaled path stays closed exactly when
            // the template path is closed.
            list.add(customPoint)
        }

        // Returns a mutable list. Every caller here turns it into an array straight away.
        return list
    }


}
