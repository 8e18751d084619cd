/*
 * Strokes a fixed line drawing, laid out in a 266 by 618 unit box and largely mirror-symmetric
 * about x 133, onto an Android Canvas. The drawing is scaled uniformly to fit a caller's view box
 * and centered in it. draw computes the scale and translates the canvas. For each part it then
 * rebuilds the shared path, scales it with the shared matrix and draws it twice: a transparent
 * fill, then a colored stroke. applyPaintOps and resetPaints restore the paint settings between
 * parts and reapply the optional SRC_IN tint. Color and tint are singleton state read during draw,
 * so set them before drawing.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Being a Kotlin object, one instance and one set of paints, path, matrix, scale, color and tint
 * back every draw call in the process. Each call reads whatever the setters stored last and
 * overwrites the scratch objects left by the previous call.
 */
object CarInspectionTopObject {
    /**
     * Tint filter that resetPaints copies onto both paints after every reset. Null means strokes
     * keep the color parsed from color. Because the field is internal, other code in the module
     * may assign it directly, and that also takes effect only at the next resetPaints.
     */
    internal var cf: ColorFilter? = null

    /**
     * Uniform factor from the most recent draw. It is kept as a field because applyPaintOps reads
     * it to size the miter limit. It stays 0 until the first draw call.
     */
    private var scale = 0f

    /**
     * Gets style FILL from resetPaints and alpha 0 before every part, so its drawPath calls leave
     * no visible pixels. SRC_IN tinting keeps the paint's alpha, so setting a tint does not make
     * the fill appear.
     */
    private val fillPaint = Paint()
    /**
     * Draws every visible line. Its width is never set, so after each reset it stays at the
     * default 0, which Android renders as a one-pixel hairline whatever the scale.
     */
    private val strokePaint = Paint()
    /**
     * Scratch path rebuilt for every part. It is transformed in place, so each part must reset it
     * before adding commands.
     */
    private val path = Path()
    /**
     * Holds only the uniform scale. The centering translation goes on the canvas instead, so the
     * matrix maps box units to pixels measured from the figure's top-left corner.
     */
    private val matrix = Matrix()

    /**
     * Hex color string, parsed by Color.parseColor each time a stroke color is applied, defaulting
     * to opaque black. It is not checked when stored, so a string parseColor rejects makes draw
     * throw IllegalArgumentException rather than setColor.
     */
    private var color = "#000000"

    /**
     * SRC_IN keeps each pixel's alpha from the paint and takes its color from the tint. Strokes
     * therefore turn the tint color while the alpha-0 fill stays invisible. The filter reaches the
     * paints only at the next draw, when resetPaints copies cf.
     */
    fun setColorTint(color: Int) {
        cf = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Stored as given and parsed only while drawing, so a change shows on the next draw call.
     * parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB".
     */
    fun setColor(color: String) {
        this.color = color
    }

    /**
     * Setting cf to null makes the next draw's resetPaints leave both paints without a filter, so
     * strokes show the parsed color again.
     */
    fun clearColorTint(color: Int) {
        cf = null
    }

    /**
     * Same as the offset overload with both offsets 0: the figure is centered in a box whose
     * top-left corner is the canvas's current origin.
     */
    fun draw(canvas: Canvas, view_box_width: Int, view_box_height: Int) {
        draw(canvas, view_box_width, view_box_height, 0, 0)
    }

    /**
     * Every save below has a matching restore, so on a normal return the canvas matrix and clip
     * are back to what the caller had. view_box_width and view_box_height are in canvas pixels,
     * not box units.
     */
    fun draw(
        canvas: Canvas, view_box_width: Int, view_box_height: Int, offset_x: Int, offset_y: Int
    ) {
        // 266 and 618 are the figure's design width and height in path units. The drawn curves
        // stay between about x 0.9 and 265.1 and y 0.6 and 616.4, so nothing is cut off at the box
        // edges.
        val sx: Float = view_box_width / 266f
        val sy: Float = view_box_height / 618f

        // Taking the smaller factor makes the whole figure fit while keeping its aspect ratio.
        // Example: a 532 by 618 box gives sx 2 and sy 1, so scale is 1 and the figure is 266
        // pixels wide, leaving room on both sides. Zero width or height gives scale 0, and every
        // path shrinks to a single point.
        scale = if (sx < sy) sx else sy

        // Starts from fresh paints carrying the current tint, because the previous draw left them
        // in whatever state its final op list set. It also picks up any tint change made since
        // then.
        resetPaints()

        // Outermost save. Its restore is the very last call in draw, which removes the centering
        // translate below.
        canvas.save()

        // Centers the scaled figure on each axis, then shifts it by the offset. Continuing with
        // 532 by 618 at scale 1: gtx = (532 − 266) / 2 = 133 and gty = (618 − 618) / 2 = 0. With
        // offsets 10 and 5, the figure's top-left lands at (143, 5).
        val gtx = (view_box_width - scale * 266) / 2f + offset_x
        val gty = (view_box_height - scale * 618) / 2f + offset_y

        // Translation goes on the canvas while scaling goes into the path coordinates, so the
        // hairline stroke stays one pixel wide instead of growing with scale.
        canvas.translate(gtx, gty)

        matrix.reset()
        // Each path point (x, y) becomes (x·scale, y·scale) when transformed. With scale 0.5, the
        // bottom-right corner (266, 618) maps to (133, 309) before the canvas translate is added.
        matrix.setScale(scale, scale)

        // Second save level. It is restored near the end, just before the paints are reset for the
        // last time.
        canvas.save()
        // Base state before the first part: transparent fill and stroke, butt cap, miter join.
        // These are the same values that applyPaintOps(0, 6, 2, 8, 3) sets between parts.
        fillPaint.color = Color.argb(0, 0, 0, 0)
        strokePaint.color = Color.argb(0, 0, 0, 0)
        strokePaint.strokeCap = Paint.Cap.BUTT
        strokePaint.strokeJoin = Paint.Join.MITER
        // Miter limit tied to scale, for example 4 at scale 1 or 2 at scale 0.5. The same product
        // is used by op code 3.
        strokePaint.strokeMiter = scale * 4f
        canvas.scale(1f, 1f)
        // Third save, paired with the restore right after the first part. Every later part gets
        // its own save/restore pair, so each part starts from the translated origin.
        canvas.save()

        // Replaces the transparent stroke with the parsed color and switches to round caps and
        // joins. Every later part ends up with the same stroke settings through op codes 1, 5, 7
        // and 4.
        strokePaint.color = Color.parseColor(color)
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeMiter = scale * 10f
        // Reset is required because transform rewrites the path in place at the end of each part.
        // Without it, the previous part's already scaled points would stay in the path and be
        // scaled a second time.
        path.reset()
        // First part: one closed outline on the right, about x 211 to 243 and y 177.6 to 440.2 in
        // box units. It runs up the inner edge to (236.3, 177.6) and returns along a line to
        // (217.1, 250.6).
        path.moveTo(215.7f, 361.4f)
        path.cubicTo(215.8f, 358.7f, 215.8f, 356.0f, 215.9f, 353.4f)
        path.cubicTo(215.9f, 352.5f, 215.9f, 351.5f, 216.0f, 350.6f)
        path.cubicTo(216.1f, 348.3f, 216.1f, 346.0f, 216.2f, 343.8f)
        path.cubicTo(216.2f, 342.6f, 216.3f, 341.5f, 216.3f, 340.3f)
        path.cubicTo(217.5f, 296.9f, 219.8f, 262.3f, 219.8f, 262.3f)
        path.cubicTo(223.1f, 243.8f, 226.5f, 229.8f, 229.5f, 219.1f)
        path.cubicTo(232.6f, 208.3f, 235.3f, 200.8f, 237.3f, 195.5f)
        path.cubicTo(239.6f, 189.3f, 242.8f, 187.6f, 242.8f, 187.6f)
        path.cubicTo(242.8f, 187.6f, 241.9f, 181.5f, 236.3f, 177.6f)
        path.lineTo(217.1f, 250.6f)
        path.cubicTo(217.1f, 250.6f, 217.1f, 251.4f, 216.8f, 252.4f)
        path.cubicTo(216.6f, 254.2f, 208.7f, 316.5f, 211.5f, 379.5f)
        path.cubicTo(212.3f, 398.4f, 213.5f, 417.6f, 214.8f, 435.7f)
        path.lineTo(219.4f, 440.2f)
        path.cubicTo(216.6f, 416.9f, 215.2f, 391.1f, 215.7f, 361.4f)
        // Maps box units to pixels in place. It must come after the last path command so the whole
        // part is scaled exactly once.
        path.transform(matrix)

        // Both paints draw the same path. The alpha-0 fill pass adds nothing visible, and the
        // stroke pass draws the outline.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        // Pops the third save level. The canvas is back at the translated origin set up for the
        // whole figure.
        canvas.restore()

        // Returns the paints to the base state (transparent, butt cap, miter join, miter 4·scale).
        // The four assignments after it switch the stroke back to the color with round cap and
        // join, repeating the first part's setup.
        applyPaintOps(0, 6, 2, 8, 3)

        strokePaint.color = Color.parseColor(color)
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeMiter = scale * 10f
        canvas.save()
        path.reset()
        // Left counterpart of the first part. Its x values roughly mirror across x 133, for
        // example 54.7 at y 379.5 against 211.5 on the right (54.7 + 211.5 ≈ 266), and 23.4
        // against 242.8 at y 187.6.
        path.moveTo(54.7f, 379.5f)
        path.cubicTo(57.5f, 316.5f, 49.6f, 254.2f, 49.4f, 252.4f)
        path.cubicTo(49.1f, 251.4f, 49.1f, 250.6f, 49.1f, 250.6f)
        path.lineTo(29.9f, 177.6f)
        path.cubicTo(24.3f, 181.6f, 23.4f, 187.6f, 23.4f, 187.6f)
        path.cubicTo(23.4f, 187.6f, 26.5f, 189.2f, 28.9f, 195.5f)
        path.cubicTo(30.9f, 200.8f, 33.6f, 208.3f, 36.7f, 219.1f)
        path.cubicTo(39.7f, 229.8f, 43.1f, 243.8f, 46.4f, 262.3f)
        path.cubicTo(46.4f, 262.3f, 49.6f, 297.0f, 50.3f, 340.5f)
        path.cubicTo(50.3f, 341.6f, 50.3f, 342.8f, 50.3f, 343.9f)
        path.cubicTo(50.3f, 346.1f, 50.3f, 348.4f, 50.4f, 350.7f)
        path.cubicTo(50.4f, 351.6f, 50.4f, 352.6f, 50.4f, 353.5f)
        path.cubicTo(50.4f, 356.1f, 50.4f, 358.8f, 50.4f, 361.5f)
        path.cubicTo(50.2f, 393.8f, 48.7f, 419.7f, 46.4f, 442.1f)
        path.cubicTo(46.4f, 442.2f, 46.4f, 442.3f, 46.4f, 442.3f)
        path.lineTo(51.5f, 437.3f)
        path.cubicTo(52.6f, 418.7f, 53.8f, 398.9f, 54.7f, 379.5f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        // Every later part is preceded by this same op list. Within one call the later codes win:
        // 5 replaces cap 2, 7 replaces join 8, 4 replaces miter 3, and 1 replaces the transparent
        // stroke from 6. The net state is colored stroke, round cap and join, miter 10·scale.
        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Small closed band on the left, between x 25.4 and 50.3 and y 332.8 to 350.6. Its
        // right-hand corners lie within 0.1 of points on the previous part's curve, such as (50.3,
        // 343.9), so the outlines meet.
        path.moveTo(50.3f, 350.6f)
        path.lineTo(25.5f, 340.9f)
        path.lineTo(25.4f, 340.9f)
        path.cubicTo(25.4f, 339.8f, 25.4f, 338.7f, 25.4f, 337.6f)
        path.cubicTo(25.4f, 336.0f, 25.4f, 334.4f, 25.4f, 332.8f)
        path.lineTo(50.2f, 343.8f)
        path.cubicTo(50.2f, 346.1f, 50.3f, 348.3f, 50.3f, 350.6f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Right-hand mirror of that band. For example, 216.1 + 50.2 ≈ 266 and 240.6 + 25.4 = 266,
        // with the same y values 332.9 to 350.6.
        path.moveTo(216.1f, 343.7f)
        path.lineTo(240.6f, 332.9f)
        path.cubicTo(240.6f, 334.5f, 240.6f, 336.1f, 240.6f, 337.7f)
        path.cubicTo(240.6f, 338.8f, 240.6f, 339.9f, 240.6f, 341.0f)
        path.lineTo(240.5f, 341.0f)
        path.lineTo(216.0f, 350.6f)
        path.cubicTo(216.0f, 348.2f, 216.1f, 345.9f, 216.1f, 343.7f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Lower-left cluster, about x 6.5 to 51.3 and y 437.2 to 584.9, built from many open
        // subpaths. Each moveTo starts a new subpath without closing the last one. The stroke pass
        // draws open subpaths as they are, so each one shows as a separate line.
        path.moveTo(45.4f, 449.6f)
        path.cubicTo(45.7f, 447.2f, 45.9f, 444.7f, 46.2f, 442.2f)
        path.lineTo(51.3f, 437.2f)
        path.cubicTo(47.7f, 488.0f, 43.3f, 529.5f, 43.3f, 529.5f)
        path.cubicTo(43.3f, 529.5f, 41.4f, 543.9f, 42.9f, 557.6f)
        path.lineTo(45.5f, 584.7f)
        path.lineTo(45.4f, 584.9f)
        path.cubicTo(41.3f, 583.2f, 34.6f, 579.6f, 29.2f, 572.9f)
        path.cubicTo(29.1f, 572.8f, 28.9f, 572.9f, 28.9f, 573.0f)
        path.lineTo(26.9f, 573.1f)
        path.cubicTo(26.6f, 572.1f, 26.1f, 570.3f, 25.5f, 567.5f)
        path.cubicTo(24.1f, 561.4f, 22.0f, 550.6f, 20.1f, 534.4f)
        path.cubicTo(17.7f, 513.8f, 16.5f, 487.3f, 16.0f, 475.2f)
        path.cubicTo(16.4f, 475.2f, 16.8f, 475.0f, 17.1f, 474.7f)
        path.lineTo(26.7f, 462.6f)
        path.lineTo(27.0f, 462.3f)

        // Several subpaths restart from (45.4, 449.6), so a number of separate lines fan out from
        // that one junction point.
        path.moveTo(45.4f, 449.6f)
        path.cubicTo(41.9f, 479.4f, 37.0f, 503.2f, 31.8f, 528.6f)
        path.cubicTo(31.6f, 529.8f, 29.8f, 529.7f, 29.7f, 528.4f)
        path.cubicTo(29.1f, 518.6f, 28.2f, 497.6f, 27.3f, 472.1f)

        path.moveTo(45.4f, 449.6f)
        path.cubicTo(45.7f, 447.1f, 45.9f, 444.5f, 46.2f, 441.9f)
        path.lineTo(46.1f, 441.9f)
        path.lineTo(27.0f, 462.3f)

        path.moveTo(45.4f, 449.6f)
        path.lineTo(45.2f, 449.6f)
        path.lineTo(43.2f, 452.2f)

        // Starts a short link from (27.3, 472.1) back to (27.0, 462.3), where the first subpath of
        // this part ended. Separate subpaths meet at shared points this way instead of forming one
        // continuous outline.
        path.moveTo(27.3f, 472.1f)
        path.cubicTo(27.2f, 468.9f, 27.1f, 465.6f, 27.0f, 462.3f)

        path.moveTo(27.3f, 472.1f)
        path.lineTo(28.7f, 470.4f)
        path.lineTo(43.2f, 452.2f)

        path.moveTo(43.2f, 452.2f)
        path.lineTo(28.7f, 470.5f)

        path.moveTo(43.2f, 452.2f)
        path.lineTo(43.4f, 452.3f)
        path.cubicTo(43.4f, 452.3f, 36.2f, 498.1f, 31.9f, 517.9f)
        path.cubicTo(31.8f, 518.3f, 31.2f, 518.3f, 31.2f, 517.9f)

        path.moveTo(31.2f, 517.9f)
        path.lineTo(28.7f, 470.5f)

        // This run passes through points already used above, such as (43.2, 452.2) and (28.7,
        // 470.5), to within about 0.1 units. Its lines are stroked over the earlier ones.
        path.moveTo(31.2f, 517.9f)
        path.cubicTo(31.2f, 518.3f, 31.8f, 518.3f, 31.8f, 517.9f)
        path.cubicTo(36.1f, 498.0f, 43.3f, 452.3f, 43.3f, 452.3f)
        path.lineTo(43.1f, 452.2f)
        path.lineTo(45.1f, 449.6f)
        path.lineTo(45.3f, 449.6f)
        path.cubicTo(41.8f, 479.4f, 36.9f, 503.2f, 31.7f, 528.6f)
        path.cubicTo(31.6f, 529.9f, 29.8f, 529.7f, 29.7f, 528.5f)
        path.cubicTo(29.1f, 518.7f, 28.2f, 497.7f, 27.3f, 472.2f)
        path.lineTo(28.7f, 470.5f)

        // Separate closed outline further left, from about x 8.6 to 25.5 and y 456.8 to 577.1. Its
        // edge from (16.0, 475.4) down to (25.5, 567.7) runs alongside the first subpath's outer
        // edge, offset by 0.2 in y.
        path.moveTo(12.7f, 493.3f)
        path.cubicTo(12.1f, 474.9f, 9.2f, 459.8f, 8.6f, 456.8f)
        path.cubicTo(9.2f, 459.4f, 11.7f, 470.4f, 14.8f, 474.8f)
        path.cubicTo(15.1f, 475.2f, 15.6f, 475.4f, 16.0f, 475.4f)
        path.cubicTo(16.5f, 487.5f, 17.7f, 514.0f, 20.1f, 534.6f)
        path.cubicTo(22.0f, 550.8f, 24.1f, 561.6f, 25.5f, 567.7f)
        path.cubicTo(25.5f, 567.7f, 23.3f, 569.4f, 21.5f, 572.4f)
        path.cubicTo(20.6f, 573.7f, 19.8f, 575.3f, 19.3f, 577.1f)
        path.cubicTo(15.5f, 566.7f, 14.9f, 557.9f, 14.9f, 557.9f)
        path.cubicTo(14.0f, 548.9f, 10.5f, 538.5f, 10.5f, 538.5f)
        path.cubicTo(10.5f, 538.5f, 13.4f, 514.0f, 12.7f, 493.3f)

        // Narrow closed shape at the far left, about x 6.2 to 13.4 and y 456.1 to 538.4. It starts
        // at (8.5, 456.1), just above the previous shape's corner at (8.6, 456.8).
        path.moveTo(8.5f, 456.1f)
        path.cubicTo(8.5f, 456.1f, 8.5f, 456.3f, 8.6f, 456.7f)
        path.cubicTo(9.2f, 459.8f, 12.1f, 474.8f, 12.7f, 493.2f)
        path.cubicTo(13.4f, 513.9f, 10.5f, 538.4f, 10.5f, 538.4f)
        path.cubicTo(7.1f, 525.3f, 6.9f, 503.6f, 6.6f, 484.4f)
        path.cubicTo(6.2f, 465.2f, 8.5f, 456.1f, 8.5f, 456.1f)
        // A single transform scales every subpath added since the reset, so the whole
        // multi-subpath part shares one scale.
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Right counterpart of the lower-left cluster, about x 214.6 to 260.8. Many points mirror
        // across x 133; for example, 238.7 at y 472.1 pairs with 27.3 (sum 266), and 249.9 at y
        // 475.3 pairs with 16.0 (sum 265.9).
        path.moveTo(238.7f, 472.1f)
        path.cubicTo(238.8f, 468.9f, 238.9f, 465.6f, 239.0f, 462.3f)
        path.lineTo(239.3f, 462.6f)
        path.lineTo(248.9f, 474.7f)
        path.cubicTo(249.2f, 475.1f, 249.6f, 475.3f, 249.9f, 475.3f)
        path.cubicTo(249.5f, 486.1f, 248.4f, 508.5f, 246.5f, 527.9f)
        path.cubicTo(246.3f, 530.1f, 246.0f, 532.4f, 245.8f, 534.5f)
        path.cubicTo(243.9f, 550.7f, 241.8f, 561.5f, 240.4f, 567.6f)
        path.cubicTo(239.8f, 570.6f, 239.2f, 572.4f, 239.0f, 573.3f)
        path.lineTo(237.0f, 573.1f)
        path.cubicTo(237.1f, 573.0f, 236.9f, 572.9f, 236.8f, 573.0f)
        path.cubicTo(231.4f, 579.6f, 224.7f, 583.3f, 220.6f, 585.0f)
        path.lineTo(220.5f, 584.8f)
        path.lineTo(223.1f, 557.7f)
        path.cubicTo(224.6f, 543.8f, 222.7f, 529.4f, 222.7f, 529.4f)
        path.cubicTo(222.7f, 529.4f, 218.2f, 487.0f, 214.6f, 435.6f)
        path.lineTo(219.2f, 440.1f)
        path.cubicTo(219.3f, 440.7f, 219.3f, 441.3f, 219.4f, 441.9f)

        path.moveTo(238.7f, 472.1f)
        path.cubicTo(237.8f, 497.6f, 236.9f, 518.6f, 236.3f, 528.4f)

        path.moveTo(238.7f, 472.1f)
        path.lineTo(237.3f, 470.4f)

        path.moveTo(236.3f, 528.4f)
        path.cubicTo(236.2f, 529.6f, 234.4f, 529.8f, 234.2f, 528.6f)

        path.moveTo(236.3f, 528.4f)
        path.cubicTo(236.2f, 529.7f, 234.4f, 529.9f, 234.2f, 528.6f)

        path.moveTo(234.2f, 528.6f)
        path.cubicTo(229.2f, 504.1f, 223.9f, 478.8f, 220.3f, 449.6f)

        path.moveTo(220.3f, 449.6f)
        path.cubicTo(220.0f, 447.1f, 219.7f, 444.5f, 219.4f, 441.9f)

        path.moveTo(220.3f, 449.6f)
        path.lineTo(220.8f, 449.5f)
        path.lineTo(222.8f, 452.1f)

        path.moveTo(219.4f, 441.9f)
        path.lineTo(219.9f, 441.8f)
        path.lineTo(239.0f, 462.2f)
        path.cubicTo(238.9f, 465.5f, 238.8f, 468.8f, 238.7f, 472.0f)
        path.lineTo(237.3f, 470.4f)

        // Outer right shape from y 456.1 to 538.4. It mirrors the far-left shape that starts at
        // (8.5, 456.1), since 257.5 + 8.5 = 266.
        path.moveTo(257.4f, 456.7f)
        path.cubicTo(257.5f, 456.3f, 257.5f, 456.1f, 257.5f, 456.1f)
        path.cubicTo(257.5f, 456.1f, 259.7f, 465.2f, 259.4f, 484.4f)
        path.cubicTo(259.1f, 503.6f, 260.8f, 525.2f, 257.4f, 538.4f)
        path.cubicTo(257.4f, 538.4f, 256.4f, 533.4f, 255.4f, 526.0f)

        path.moveTo(257.4f, 456.7f)
        path.cubicTo(256.8f, 459.8f, 253.9f, 474.8f, 253.2f, 493.2f)

        path.moveTo(257.4f, 456.7f)
        // Unlike the left side, this edge detours through a small rounded notch around x 248 to
        // 254 and y 524 to 528. The notch continues into a slot that a later part outlines on its
        // own.
        path.cubicTo(256.8f, 459.3f, 254.3f, 470.3f, 251.2f, 474.7f)
        path.cubicTo(250.9f, 475.1f, 250.5f, 475.3f, 250.0f, 475.3f)
        path.cubicTo(249.6f, 486.1f, 248.5f, 508.5f, 246.6f, 527.9f)
        path.lineTo(248.0f, 528.1f)
        path.lineTo(248.1f, 526.6f)
        path.cubicTo(248.3f, 525.2f, 249.5f, 524.3f, 250.8f, 524.4f)
        path.lineTo(252.1f, 524.5f)
        path.cubicTo(253.0f, 524.6f, 253.7f, 525.3f, 253.9f, 526.2f)
        path.lineTo(255.4f, 526.0f)

        path.moveTo(255.4f, 526.0f)
        path.cubicTo(254.2f, 517.0f, 252.9f, 504.6f, 253.2f, 493.2f)

        path.moveTo(255.4f, 526.0f)
        path.cubicTo(254.1f, 517.0f, 252.8f, 504.5f, 253.2f, 493.2f)

        path.moveTo(237.3f, 470.4f)
        path.lineTo(222.8f, 452.1f)

        path.moveTo(237.3f, 470.4f)
        path.lineTo(234.8f, 517.8f)

        path.moveTo(222.8f, 452.1f)
        path.lineTo(222.6f, 452.2f)

        path.moveTo(234.8f, 517.8f)
        path.cubicTo(234.8f, 518.2f, 234.2f, 518.2f, 234.1f, 517.8f)

        path.moveTo(234.8f, 517.8f)
        path.cubicTo(234.7f, 518.1f, 234.2f, 518.2f, 234.1f, 517.8f)

        path.moveTo(234.1f, 517.8f)
        path.cubicTo(229.8f, 497.9f, 222.6f, 452.2f, 222.6f, 452.2f)

        path.moveTo(234.1f, 517.8f)
        path.cubicTo(229.8f, 498.0f, 222.6f, 452.2f, 222.6f, 452.2f)

        // Closed shape between x about 240.5 and 257.4 and y 526.0 to 577.2. It includes the slot
        // running down to (249.7, 549.1) whose rim the next part retraces.
        path.moveTo(252.0f, 557.9f)
        path.cubicTo(252.0f, 557.9f, 251.2f, 566.7f, 247.1f, 577.2f)
        path.lineTo(246.8f, 577.1f)
        path.cubicTo(246.3f, 575.3f, 245.5f, 573.8f, 244.6f, 572.4f)
        path.cubicTo(242.7f, 569.5f, 240.5f, 567.7f, 240.5f, 567.7f)
        path.cubicTo(241.9f, 561.6f, 244.0f, 550.8f, 245.9f, 534.6f)
        path.cubicTo(246.1f, 532.5f, 246.4f, 530.2f, 246.6f, 528.0f)
        path.lineTo(248.1f, 528.2f)
        path.lineTo(246.3f, 545.7f)
        path.cubicTo(246.1f, 547.3f, 247.3f, 548.8f, 249.0f, 549.0f)
        path.lineTo(249.7f, 549.1f)
        path.cubicTo(251.4f, 549.4f, 251.9f, 547.3f, 251.9f, 547.3f)
        path.cubicTo(254.1f, 541.5f, 253.9f, 527.0f, 253.9f, 527.0f)
        path.cubicTo(253.9f, 526.8f, 253.9f, 526.6f, 253.9f, 526.4f)
        path.lineTo(255.4f, 526.2f)
        path.cubicTo(256.4f, 533.6f, 257.4f, 538.6f, 257.4f, 538.6f)
        path.cubicTo(257.4f, 538.6f, 252.6f, 552.3f, 252.0f, 557.9f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Closed loop about 8 by 25 units, from x 246.2 to 254.1 and y 524.2 to 549.2. It retraces
        // the notch and slot inside the previous part within 0.2 units, so that rim is stroked on
        // its own as well.
        path.moveTo(253.9f, 526.2f)
        path.cubicTo(253.9f, 526.4f, 254.0f, 526.6f, 253.9f, 526.8f)
        path.cubicTo(253.9f, 526.8f, 254.1f, 541.3f, 251.9f, 547.1f)
        path.cubicTo(251.9f, 547.1f, 251.4f, 549.2f, 249.7f, 548.9f)
        path.lineTo(249.0f, 548.8f)
        path.cubicTo(247.3f, 548.6f, 246.2f, 547.2f, 246.3f, 545.5f)
        path.lineTo(248.1f, 528.0f)
        path.lineTo(248.2f, 526.5f)
        path.cubicTo(248.3f, 525.2f, 249.5f, 524.2f, 250.9f, 524.3f)
        path.lineTo(252.2f, 524.4f)
        path.cubicTo(253.1f, 524.6f, 253.8f, 525.3f, 253.9f, 526.2f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Wedge starting at (240.5, 345.7). Its edge to (216.0, 350.6) is shared with the band
        // drawn by the fourth part, and its first subpath closes back on its start.
        path.moveTo(240.5f, 345.7f)
        path.lineTo(240.6f, 345.7f)
        path.cubicTo(240.6f, 344.1f, 240.6f, 342.5f, 240.5f, 340.9f)
        path.lineTo(216.0f, 350.6f)
        path.cubicTo(215.9f, 351.5f, 215.9f, 352.5f, 215.9f, 353.4f)
        path.lineTo(240.5f, 345.7f)

        path.moveTo(240.5f, 345.7f)
        path.cubicTo(240.5f, 357.2f, 240.5f, 368.6f, 240.5f, 379.5f)
        path.cubicTo(240.5f, 406.3f, 239.8f, 436.1f, 239.0f, 462.4f)
        path.lineTo(219.9f, 442.0f)
        path.lineTo(219.4f, 442.1f)
        path.cubicTo(216.7f, 418.3f, 215.2f, 391.9f, 215.8f, 361.5f)
        path.cubicTo(215.9f, 358.8f, 215.9f, 356.1f, 216.0f, 353.5f)
        path.lineTo(240.5f, 345.7f)

        // Outer strip on the right, about x 249.9 to 257.8 from y 329.9 down to 475.3. It reaches
        // the bottom corner at (249.9, 475.3), where the lower-right cluster's edges also meet.
        path.moveTo(250.2f, 468.8f)
        path.cubicTo(251.6f, 413.8f, 252.0f, 369.0f, 251.9f, 333.4f)
        path.cubicTo(253.8f, 332.4f, 255.7f, 331.3f, 257.2f, 329.9f)
        path.cubicTo(257.6f, 368.9f, 257.8f, 413.9f, 257.4f, 456.1f)
        path.cubicTo(257.4f, 456.1f, 257.4f, 456.3f, 257.3f, 456.7f)
        path.cubicTo(256.7f, 459.3f, 254.2f, 470.3f, 251.1f, 474.7f)
        path.cubicTo(250.8f, 475.1f, 250.3f, 475.3f, 249.9f, 475.3f)
        path.cubicTo(250.2f, 471.2f, 250.2f, 468.8f, 250.2f, 468.8f)

        // Small rounded slot about 2.6 by 22.5 units, at x 252.3 to 254.9 and y 442.0 to 464.5,
        // drawn inside the strip above.
        path.moveTo(253.3f, 442.0f)
        path.cubicTo(252.9f, 442.0f, 252.6f, 443.3f, 252.6f, 445.0f)
        path.lineTo(252.3f, 461.4f)
        path.cubicTo(252.3f, 463.1f, 252.5f, 464.5f, 252.9f, 464.5f)
        path.lineTo(253.4f, 464.5f)
        path.cubicTo(253.4f, 464.5f, 254.5f, 463.1f, 254.8f, 456.6f)
        path.lineTo(254.9f, 450.4f)
        path.cubicTo(254.9f, 450.4f, 255.0f, 444.6f, 253.8f, 442.0f)
        path.lineTo(253.3f, 442.0f)

        // Inner strip, about x 239.1 to 252.1 and y 333.4 to 475.3. Its right edge runs alongside
        // the outer strip's left edge within 0.1 units, and it closes back at (252.0, 333.4).
        path.moveTo(252.0f, 333.4f)
        path.cubicTo(252.1f, 369.0f, 251.7f, 413.8f, 250.3f, 468.8f)
        path.cubicTo(250.3f, 468.8f, 250.2f, 471.2f, 250.1f, 475.3f)
        path.cubicTo(249.7f, 475.3f, 249.3f, 475.1f, 249.0f, 474.8f)
        path.lineTo(239.4f, 462.7f)
        path.lineTo(239.1f, 462.4f)
        path.cubicTo(239.9f, 436.1f, 240.6f, 406.3f, 240.6f, 379.5f)
        path.cubicTo(240.6f, 368.5f, 240.6f, 357.1f, 240.7f, 345.7f)
        path.cubicTo(240.7f, 344.1f, 240.7f, 342.5f, 240.7f, 340.9f)
        path.cubicTo(240.7f, 339.8f, 240.7f, 338.7f, 240.7f, 337.6f)
        path.cubicTo(240.6f, 337.6f, 246.4f, 336.2f, 252.0f, 333.4f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Redraws the slot from the previous part about 0.1 units up and left. It adds a straight
        // line from (253.3, 464.4) to (253.7, 441.9) through its middle.
        path.moveTo(253.3f, 464.4f)
        path.cubicTo(253.3f, 464.4f, 254.4f, 463.0f, 254.7f, 456.5f)
        path.lineTo(254.8f, 450.3f)
        path.cubicTo(254.8f, 450.3f, 254.9f, 444.4f, 253.7f, 441.9f)

        path.moveTo(253.3f, 464.4f)
        path.lineTo(253.7f, 441.9f)

        path.moveTo(253.3f, 464.4f)
        path.lineTo(252.8f, 464.4f)
        path.cubicTo(252.4f, 464.4f, 252.1f, 463.0f, 252.2f, 461.3f)
        path.lineTo(252.5f, 444.9f)
        path.cubicTo(252.5f, 443.3f, 252.8f, 441.9f, 253.2f, 441.9f)
        path.lineTo(253.7f, 441.9f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Second slot higher up, at x 253.1 to 255.7 and y 306.7 to 329.2. It is split by the
        // near-vertical line from (254.6, 329.2) to (254.3, 306.7).
        path.moveTo(255.7f, 321.2f)
        path.cubicTo(255.6f, 327.7f, 254.6f, 329.2f, 254.6f, 329.2f)
        path.lineTo(254.3f, 306.7f)
        path.cubicTo(255.6f, 309.2f, 255.6f, 315.0f, 255.6f, 315.0f)
        path.lineTo(255.7f, 321.2f)
        path.moveTo(253.8f, 306.7f)
        path.lineTo(254.2f, 306.7f)
        path.lineTo(254.5f, 329.2f)
        path.lineTo(254.0f, 329.2f)
        path.cubicTo(253.6f, 329.2f, 253.3f, 327.8f, 253.3f, 326.1f)
        path.lineTo(253.1f, 309.7f)
        path.cubicTo(253.2f, 308.0f, 253.4f, 306.7f, 253.8f, 306.7f)

        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Right-side cluster from y 183.6 to 343.8. It begins with a small quadrilateral at x
        // 249.1 to 255.0 and, next to it, a second one at x 242.7 to 249.1 sharing the edge at x
        // 249.1.
        path.moveTo(249.1f, 185.0f)
        path.lineTo(249.1f, 209.3f)
        path.cubicTo(251.0f, 210.1f, 253.0f, 211.1f, 255.0f, 212.2f)
        path.lineTo(253.7f, 183.6f)
        path.cubicTo(252.0f, 184.1f, 250.4f, 184.6f, 249.1f, 185.0f)

        path.moveTo(249.1f, 185.0f)
        path.lineTo(249.1f, 209.4f)
        path.cubicTo(245.5f, 207.8f, 242.7f, 206.9f, 242.7f, 206.9f)
        path.lineTo(242.7f, 187.6f)
        path.cubicTo(242.7f, 187.6f, 245.1f, 186.4f, 249.1f, 185.0f)

        // Strip from (249.1, 222.9) down to (252.0, 333.4). It ends where the outer and inner
        // strips of the earlier right part start, so the two parts join at that point.
        path.moveTo(252.0f, 333.4f)
        path.cubicTo(251.8f, 256.7f, 249.1f, 222.9f, 249.1f, 222.9f)
        path.lineTo(255.6f, 225.9f)
        path.cubicTo(255.6f, 225.9f, 256.7f, 270.9f, 257.3f, 329.9f)
        path.cubicTo(255.7f, 331.2f, 253.9f, 332.4f, 252.0f, 333.4f)

        // Third outline of the upper slot, with points such as (254.2, 306.7) and (255.7, 321.2)
        // matching the slot part drawn just before.
        path.moveTo(254.2f, 306.7f)
        path.lineTo(253.8f, 306.7f)
        path.cubicTo(253.4f, 306.7f, 253.1f, 308.0f, 253.2f, 309.7f)
        path.lineTo(253.4f, 326.1f)
        path.cubicTo(253.4f, 327.8f, 253.7f, 329.2f, 254.1f, 329.2f)
        path.lineTo(254.6f, 329.2f)
        path.cubicTo(254.6f, 329.2f, 255.6f, 327.8f, 255.7f, 321.2f)
        path.lineTo(255.6f, 315.0f)
        path.cubicTo(255.6f, 315.0f, 255.5f, 309.2f, 254.2f, 306.7f)

        // Strip from (240.6, 328.1) up to y 218.3. Its corner (251.9, 333.5) meets the previous
        // strip's end within 0.1.
        path.moveTo(240.6f, 328.1f)
        path.cubicTo(240.9f, 271.3f, 241.5f, 218.3f, 241.5f, 218.3f)
        path.cubicTo(241.7f, 218.9f, 242.0f, 219.5f, 242.6f, 220.0f)
        path.lineTo(249.0f, 223.0f)
        path.cubicTo(249.0f, 223.0f, 251.6f, 256.8f, 251.9f, 333.5f)
        path.cubicTo(246.4f, 336.4f, 240.5f, 337.7f, 240.5f, 337.7f)
        path.cubicTo(240.5f, 336.1f, 240.5f, 334.5f, 240.5f, 332.9f)
        path.cubicTo(240.6f, 331.3f, 240.6f, 329.7f, 240.6f, 328.1f)

        // Largest piece of this cluster, x about 216.3 to 241.6 and y 214.9 to 340.2. Its lower
        // edge runs from (240.7, 328.0) to (216.3, 340.2), and the band drawn next shares that
        // edge.
        path.moveTo(241.6f, 215.6f)
        path.cubicTo(241.4f, 216.5f, 241.4f, 217.4f, 241.6f, 218.2f)
        path.cubicTo(241.6f, 218.2f, 240.9f, 271.2f, 240.7f, 328.0f)
        path.lineTo(216.3f, 340.2f)
        path.cubicTo(217.5f, 296.8f, 219.8f, 262.2f, 219.8f, 262.2f)
        path.cubicTo(223.1f, 243.8f, 226.5f, 229.7f, 229.5f, 219.0f)
        path.lineTo(230.4f, 219.3f)
        path.cubicTo(230.4f, 219.3f, 232.4f, 220.2f, 234.2f, 219.3f)
        path.cubicTo(236.0f, 218.4f, 240.6f, 214.9f, 240.6f, 214.9f)
        path.cubicTo(241.1f, 215.4f, 241.6f, 215.6f, 241.6f, 215.6f)

        // Band from (216.2, 340.2) to (216.1, 343.6). It fills the gap between the large piece
        // above and the band from the fourth part, which starts at (216.1, 343.7).
        path.moveTo(216.2f, 340.2f)
        path.lineTo(240.6f, 328.0f)
        path.cubicTo(240.6f, 329.6f, 240.6f, 331.2f, 240.6f, 332.8f)
        path.lineTo(216.1f, 343.6f)
        path.cubicTo(216.2f, 342.5f, 216.2f, 341.4f, 216.2f, 340.2f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Left mirror of the right wedge and strips. For example, (50.3, 353.4) pairs with (215.9,
        // 353.4) and (25.5, 345.7) with (240.5, 345.7), each pair summing to about 266.
        path.moveTo(50.3f, 353.4f)
        path.cubicTo(50.3f, 356.0f, 50.3f, 358.7f, 50.3f, 361.4f)
        path.cubicTo(50.1f, 393.7f, 48.6f, 419.6f, 46.3f, 442.0f)
        path.lineTo(46.2f, 442.0f)
        path.lineTo(27.0f, 462.4f)

        path.moveTo(50.3f, 353.4f)
        path.lineTo(25.5f, 345.7f)

        path.moveTo(50.3f, 353.4f)
        path.cubicTo(50.3f, 352.5f, 50.3f, 351.5f, 50.3f, 350.6f)
        path.lineTo(25.5f, 340.9f)

        path.moveTo(27.0f, 462.4f)
        path.cubicTo(26.2f, 436.1f, 25.5f, 406.3f, 25.5f, 379.5f)
        path.cubicTo(25.5f, 368.5f, 25.5f, 357.1f, 25.4f, 345.7f)

        path.moveTo(27.0f, 462.4f)
        path.lineTo(26.7f, 462.7f)
        path.lineTo(17.1f, 474.8f)
        path.cubicTo(16.8f, 475.1f, 16.4f, 475.3f, 16.0f, 475.3f)
        path.cubicTo(15.8f, 471.3f, 15.8f, 468.8f, 15.8f, 468.8f)
        path.cubicTo(14.4f, 413.8f, 13.9f, 369.0f, 14.1f, 333.4f)
        path.cubicTo(19.6f, 336.3f, 25.5f, 337.6f, 25.5f, 337.6f)
        path.cubicTo(25.5f, 338.7f, 25.5f, 339.8f, 25.5f, 340.9f)

        path.moveTo(27.0f, 462.4f)
        path.cubicTo(26.2f, 436.1f, 25.5f, 406.3f, 25.6f, 379.5f)
        path.cubicTo(25.6f, 368.6f, 25.5f, 357.2f, 25.5f, 345.7f)

        path.moveTo(25.4f, 345.7f)
        path.lineTo(25.5f, 345.7f)

        path.moveTo(25.4f, 345.7f)
        path.cubicTo(25.4f, 344.1f, 25.4f, 342.5f, 25.4f, 340.9f)
        path.lineTo(25.5f, 340.9f)

        path.moveTo(25.5f, 345.7f)
        path.cubicTo(25.5f, 344.1f, 25.5f, 342.5f, 25.5f, 340.9f)

        // Left copy of the lower slot. Here 11.2 to 13.8 mirrors 252.3 to 254.9, with the same y
        // range 441.9 to 464.4.
        path.moveTo(11.2f, 450.3f)
        path.lineTo(11.3f, 456.5f)
        path.cubicTo(11.6f, 463.0f, 12.7f, 464.4f, 12.7f, 464.4f)
        path.lineTo(13.2f, 464.4f)
        path.cubicTo(13.6f, 464.4f, 13.9f, 463.0f, 13.8f, 461.3f)
        path.lineTo(13.5f, 444.9f)
        path.cubicTo(13.5f, 443.3f, 13.1f, 441.9f, 12.8f, 441.9f)
        path.lineTo(12.3f, 441.9f)
        path.cubicTo(11.1f, 444.5f, 11.2f, 450.3f, 11.2f, 450.3f)

        // Left outer strip, x about 8.1 to 15.9 and y 329.9 to 475.3. It mirrors the right outer
        // strip, since 8.7 + 257.2 ≈ 266 at y 329.9.
        path.moveTo(14.8f, 474.7f)
        path.cubicTo(11.7f, 470.3f, 9.2f, 459.3f, 8.6f, 456.7f)
        path.cubicTo(8.5f, 456.3f, 8.5f, 456.1f, 8.5f, 456.1f)
        path.cubicTo(8.1f, 413.9f, 8.3f, 368.8f, 8.7f, 329.9f)
        path.cubicTo(10.3f, 331.2f, 12.1f, 332.4f, 14.0f, 333.4f)
        path.cubicTo(13.9f, 369.0f, 14.3f, 413.8f, 15.7f, 468.8f)
        path.cubicTo(15.7f, 468.8f, 15.8f, 471.2f, 15.9f, 475.3f)
        path.cubicTo(15.5f, 475.3f, 15.1f, 475.1f, 14.8f, 474.7f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Left counterpart of the redrawn lower slot, including the line from (12.7, 464.4) to
        // (12.3, 441.9) through its middle.
        path.moveTo(12.7f, 464.4f)
        path.lineTo(13.2f, 464.4f)
        path.cubicTo(13.6f, 464.4f, 13.8f, 463.0f, 13.8f, 461.3f)
        path.lineTo(13.5f, 444.9f)
        path.cubicTo(13.4f, 443.3f, 13.1f, 441.9f, 12.8f, 441.9f)
        path.lineTo(12.3f, 441.9f)

        path.moveTo(12.7f, 464.4f)
        path.lineTo(12.3f, 441.9f)

        path.moveTo(12.7f, 464.4f)
        path.cubicTo(12.7f, 464.4f, 11.6f, 463.0f, 11.3f, 456.5f)
        path.lineTo(11.2f, 450.3f)
        path.cubicTo(11.2f, 450.3f, 11.1f, 444.5f, 12.3f, 441.9f)

        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Left mirror of the right-side cluster between y 183.7 and 343.8. For example, (25.4,
        // 328.1) pairs with (240.6, 328.1) and (16.9, 209.4) with (249.1, 209.4).
        path.moveTo(25.4f, 328.1f)
        path.lineTo(50.2f, 340.4f)
        path.cubicTo(49.5f, 296.9f, 46.3f, 262.2f, 46.3f, 262.3f)
        path.cubicTo(43.0f, 243.8f, 39.6f, 229.8f, 36.6f, 219.1f)
        path.lineTo(35.7f, 219.4f)
        path.cubicTo(35.7f, 219.4f, 33.7f, 220.3f, 31.9f, 219.4f)
        path.cubicTo(30.1f, 218.5f, 25.5f, 215.0f, 25.5f, 215.0f)
        path.cubicTo(24.9f, 215.5f, 24.4f, 215.7f, 24.4f, 215.7f)
        path.cubicTo(24.6f, 216.5f, 24.6f, 217.5f, 24.4f, 218.3f)

        path.moveTo(25.4f, 328.1f)
        path.cubicTo(25.1f, 271.3f, 24.4f, 218.3f, 24.4f, 218.3f)

        path.moveTo(25.4f, 328.1f)
        path.cubicTo(25.4f, 329.7f, 25.4f, 331.3f, 25.4f, 332.9f)
        path.cubicTo(25.4f, 334.5f, 25.4f, 336.1f, 25.4f, 337.7f)
        path.cubicTo(25.4f, 337.7f, 19.5f, 336.3f, 14.0f, 333.5f)
        path.cubicTo(14.2f, 256.8f, 16.9f, 223.0f, 16.9f, 223.0f)
        path.lineTo(23.3f, 220.0f)
        path.cubicTo(23.9f, 219.6f, 24.2f, 219.0f, 24.4f, 218.3f)

        // Two small quadrilaterals sharing the edge at x 16.9. They match the pair at x 242.7 to
        // 255.0 on the right.
        path.moveTo(16.9f, 209.4f)
        path.cubicTo(20.5f, 207.8f, 23.3f, 206.9f, 23.3f, 206.9f)
        path.lineTo(23.3f, 187.6f)
        path.cubicTo(23.3f, 187.6f, 20.9f, 186.4f, 16.9f, 185.0f)
        path.lineTo(16.9f, 209.4f)

        path.moveTo(16.9f, 209.4f)
        path.cubicTo(15.1f, 210.2f, 13.0f, 211.2f, 11.0f, 212.3f)
        path.lineTo(12.3f, 183.7f)
        path.cubicTo(14.0f, 184.2f, 15.5f, 184.6f, 16.8f, 185.1f)
        path.lineTo(16.8f, 209.4f)
        path.lineTo(16.9f, 209.4f)

        path.moveTo(50.2f, 343.8f)
        path.lineTo(25.4f, 332.8f)
        path.cubicTo(25.4f, 331.2f, 25.4f, 329.6f, 25.4f, 328.0f)
        path.lineTo(50.2f, 340.3f)
        path.cubicTo(50.2f, 341.5f, 50.2f, 342.7f, 50.2f, 343.8f)

        // Left copy of the upper slot, x 10.3 to 12.8 and y 306.7 to 329.2, followed by the strip
        // from (8.7, 329.9) up to (10.4, 225.9).
        path.moveTo(10.3f, 321.2f)
        path.cubicTo(10.4f, 327.7f, 11.4f, 329.2f, 11.4f, 329.2f)
        path.lineTo(11.9f, 329.2f)
        path.cubicTo(12.3f, 329.2f, 12.6f, 327.8f, 12.6f, 326.1f)
        path.lineTo(12.8f, 309.7f)
        path.cubicTo(12.8f, 308.1f, 12.5f, 306.7f, 12.2f, 306.7f)
        path.lineTo(11.7f, 306.7f)
        path.cubicTo(10.4f, 309.2f, 10.4f, 315.0f, 10.4f, 315.0f)
        path.lineTo(10.3f, 321.2f)

        path.moveTo(8.7f, 329.9f)
        path.cubicTo(9.3f, 270.9f, 10.4f, 225.9f, 10.4f, 225.9f)
        path.lineTo(16.9f, 222.9f)
        path.cubicTo(16.9f, 222.9f, 14.3f, 256.7f, 14.0f, 333.4f)
        path.cubicTo(12.1f, 332.4f, 10.3f, 331.2f, 8.7f, 329.9f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Redraws the upper-left slot. Here 11.4 mirrors 254.6 (sum 266), and the line from (11.8,
        // 306.7) to (11.5, 329.2) splits it.
        path.moveTo(11.4f, 329.1f)
        path.lineTo(11.7f, 306.6f)
        path.lineTo(12.2f, 306.6f)
        path.cubicTo(12.6f, 306.6f, 12.8f, 307.9f, 12.8f, 309.6f)
        path.lineTo(12.6f, 326.0f)
        path.cubicTo(12.6f, 327.7f, 12.3f, 329.1f, 11.9f, 329.1f)
        path.lineTo(11.4f, 329.1f)

        path.moveTo(11.8f, 306.7f)
        path.lineTo(11.5f, 329.2f)
        path.cubicTo(11.5f, 329.2f, 10.5f, 327.8f, 10.4f, 321.2f)
        path.lineTo(10.5f, 315.0f)
        path.cubicTo(10.4f, 315.0f, 10.5f, 309.2f, 11.8f, 306.7f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Two long closed strips, one per side. The right one runs from (216.8, 586.4) up to
        // (216.6, 252.5), about x 207.5 to 224.6. Its inner edge passes x 207.5 at y 360.5, which
        // the central region drawn later shares within 0.1.
        path.moveTo(216.8f, 586.4f)
        path.cubicTo(219.3f, 574.4f, 219.3f, 560.6f, 220.0f, 554.6f)
        path.cubicTo(220.2f, 553.2f, 220.3f, 551.8f, 220.4f, 550.5f)
        path.cubicTo(220.8f, 543.8f, 220.0f, 538.1f, 220.0f, 538.1f)
        path.cubicTo(220.0f, 538.1f, 216.8f, 507.1f, 213.6f, 469.1f)
        path.cubicTo(210.5f, 432.1f, 207.5f, 388.6f, 207.5f, 360.5f)
        path.cubicTo(207.5f, 297.9f, 213.0f, 256.6f, 213.2f, 255.8f)
        path.cubicTo(215.3f, 255.2f, 216.2f, 253.7f, 216.6f, 252.5f)
        path.cubicTo(216.4f, 254.3f, 208.5f, 316.6f, 211.3f, 379.6f)
        path.cubicTo(214.5f, 452.2f, 222.7f, 529.6f, 222.7f, 529.6f)
        path.cubicTo(222.7f, 529.6f, 224.6f, 544.0f, 223.1f, 557.9f)
        path.lineTo(220.5f, 585.0f)
        path.lineTo(220.6f, 585.2f)
        path.cubicTo(218.3f, 586.0f, 216.8f, 586.4f, 216.8f, 586.4f)

        // Left strip, the mirror of the right one: 49.1 + 216.8 ≈ 266 at y 586.4, and 58.4 + 207.5
        // ≈ 266 at y 360.4.
        path.moveTo(45.9f, 554.6f)
        path.cubicTo(46.6f, 560.6f, 46.7f, 574.4f, 49.1f, 586.4f)
        path.cubicTo(49.1f, 586.4f, 47.6f, 586.0f, 45.3f, 585.1f)
        path.lineTo(45.4f, 584.9f)
        path.lineTo(42.8f, 557.8f)
        path.cubicTo(41.3f, 543.9f, 43.2f, 529.5f, 43.2f, 529.5f)
        path.cubicTo(43.2f, 529.5f, 51.4f, 452.1f, 54.6f, 379.5f)
        path.cubicTo(57.4f, 316.5f, 49.5f, 254.2f, 49.3f, 252.4f)
        path.cubicTo(49.7f, 253.6f, 50.6f, 255.2f, 52.7f, 255.7f)
        path.cubicTo(52.8f, 256.5f, 58.4f, 297.8f, 58.4f, 360.4f)
        path.cubicTo(58.4f, 388.5f, 55.4f, 432.1f, 52.3f, 469.0f)
        path.cubicTo(49.1f, 507.0f, 45.9f, 538.0f, 45.9f, 538.0f)
        path.cubicTo(45.9f, 538.0f, 45.2f, 543.7f, 45.5f, 550.4f)
        path.cubicTo(45.6f, 551.9f, 45.8f, 553.2f, 45.9f, 554.6f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Central region between the strips, x 52.5 to 213.7. Its top edge rises from y 256.0 at
        // the sides to 250.6 at x 133.1, and its bottom edge drops from 469.2 to 476.0 at the
        // middle.
        path.moveTo(213.7f, 469.1f)
        path.lineTo(212.4f, 469.2f)
        path.cubicTo(212.4f, 469.2f, 181.3f, 476.0f, 133.1f, 476.0f)
        path.cubicTo(84.9f, 476.0f, 53.8f, 469.2f, 53.8f, 469.2f)
        path.lineTo(52.5f, 469.1f)
        path.cubicTo(55.6f, 432.1f, 58.6f, 388.6f, 58.6f, 360.5f)
        path.cubicTo(58.6f, 297.9f, 53.1f, 256.6f, 52.9f, 255.8f)
        path.cubicTo(53.4f, 255.9f, 54.1f, 256.0f, 54.8f, 256.0f)
        path.cubicTo(60.5f, 256.0f, 89.3f, 250.6f, 133.1f, 250.6f)
        path.cubicTo(176.9f, 250.6f, 205.7f, 256.0f, 211.4f, 256.0f)
        path.cubicTo(212.1f, 256.0f, 212.8f, 255.9f, 213.3f, 255.8f)
        path.cubicTo(213.2f, 256.6f, 207.7f, 297.9f, 207.6f, 360.5f)
        path.cubicTo(207.5f, 388.6f, 210.6f, 432.2f, 213.7f, 469.1f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Three subpaths start at (216.3, 545.8). The first sweeps left to (52.4, 550.3) through
        // (133.0, 559.0). The other two trace the same inner outline through y 478.6 to 487.5,
        // offset by about 0.2 in x, so that outline is stroked twice.
        path.moveTo(216.3f, 545.8f)
        path.cubicTo(216.5f, 547.7f, 215.4f, 549.5f, 213.6f, 550.3f)
        path.cubicTo(207.0f, 553.1f, 173.6f, 559.0f, 133.0f, 559.0f)
        path.cubicTo(92.4f, 559.0f, 59.0f, 553.1f, 52.4f, 550.3f)
        path.moveTo(216.3f, 545.8f)
        path.cubicTo(215.2f, 534.9f, 209.4f, 497.6f, 208.6f, 487.5f)
        path.cubicTo(207.9f, 477.6f, 200.5f, 478.6f, 200.5f, 478.6f)
        path.cubicTo(200.5f, 478.6f, 164.0f, 482.3f, 132.9f, 482.3f)
        path.cubicTo(101.8f, 482.3f, 65.3f, 478.6f, 65.3f, 478.6f)
        path.cubicTo(65.3f, 478.6f, 57.9f, 477.6f, 57.2f, 487.5f)
        path.cubicTo(56.5f, 497.6f, 50.8f, 534.9f, 49.7f, 545.8f)
        path.cubicTo(49.5f, 547.7f, 50.6f, 549.5f, 52.4f, 550.3f)
        path.moveTo(216.3f, 545.8f)
        path.cubicTo(215.2f, 534.9f, 209.5f, 497.6f, 208.8f, 487.5f)
        path.cubicTo(208.1f, 477.6f, 200.7f, 478.6f, 200.7f, 478.6f)
        path.cubicTo(200.7f, 478.6f, 164.2f, 482.3f, 133.1f, 482.3f)
        path.cubicTo(102.0f, 482.3f, 65.5f, 478.6f, 65.5f, 478.6f)
        path.cubicTo(65.5f, 478.6f, 58.0f, 477.6f, 57.4f, 487.5f)
        path.cubicTo(56.7f, 497.6f, 51.0f, 534.9f, 49.9f, 545.8f)
        path.cubicTo(49.5f, 547.8f, 50.6f, 549.6f, 52.4f, 550.3f)
        // Closed lower region from x about 45.2 to 220.7 and y 469.1 to 562.1. Its top edge
        // repeats the central region's bottom edge, passing (133.0, 476.0) again.
        path.moveTo(133.0f, 562.1f)
        path.cubicTo(133.0f, 562.1f, 64.6f, 562.1f, 45.6f, 550.5f)
        path.cubicTo(45.2f, 543.8f, 46.0f, 538.1f, 46.0f, 538.1f)
        path.cubicTo(46.0f, 538.1f, 49.2f, 507.1f, 52.4f, 469.1f)
        path.lineTo(53.7f, 469.2f)
        path.cubicTo(53.7f, 469.2f, 84.8f, 476.0f, 133.0f, 476.0f)
        path.cubicTo(181.2f, 476.0f, 212.3f, 469.2f, 212.3f, 469.2f)
        path.lineTo(213.6f, 469.1f)
        path.cubicTo(216.8f, 507.1f, 220.0f, 538.1f, 220.0f, 538.1f)
        path.cubicTo(220.0f, 538.1f, 220.7f, 543.8f, 220.4f, 550.5f)
        path.cubicTo(201.4f, 562.1f, 133.0f, 562.1f, 133.0f, 562.1f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Upper region. The inner line runs from (214.7, 245.4) up to (233.4, 179.2), across
        // through (133.0, 157.6), and down the left side to (56.8, 250.6). The bottom curves meet
        // at (133.0, 245.4), and each is drawn twice with points differing by at most 0.1.
        path.moveTo(214.7f, 245.4f)
        path.lineTo(233.4f, 179.2f)
        path.cubicTo(206.7f, 158.3f, 133.0f, 157.6f, 133.0f, 157.6f)
        path.cubicTo(133.0f, 157.6f, 59.3f, 158.3f, 32.6f, 179.2f)
        path.lineTo(51.3f, 245.4f)
        path.cubicTo(51.3f, 245.4f, 51.3f, 250.6f, 56.8f, 250.6f)

        path.moveTo(214.7f, 245.4f)
        path.cubicTo(214.7f, 245.4f, 214.7f, 250.6f, 209.2f, 250.6f)

        path.moveTo(214.7f, 245.4f)
        path.cubicTo(214.7f, 245.4f, 214.6f, 250.6f, 209.2f, 250.6f)

        path.moveTo(209.2f, 250.6f)
        path.cubicTo(203.7f, 250.6f, 175.4f, 245.4f, 133.0f, 245.4f)

        path.moveTo(209.2f, 250.6f)
        path.cubicTo(203.8f, 250.6f, 175.4f, 245.4f, 133.0f, 245.4f)

        path.moveTo(133.0f, 245.4f)
        path.cubicTo(90.6f, 245.4f, 62.2f, 250.6f, 56.8f, 250.6f)

        path.moveTo(133.0f, 245.4f)
        path.cubicTo(90.6f, 245.4f, 62.3f, 250.6f, 56.8f, 250.6f)

        // Outer boundary of the upper region, from (49.1, 250.6) up to (29.9, 177.6), over (133.0,
        // 155.3) and back along the bottom. Its top lies 2.3 units above the inner line's (133.0,
        // 157.6).
        path.moveTo(49.1f, 250.6f)
        path.lineTo(29.9f, 177.6f)
        path.cubicTo(57.4f, 156.0f, 133.0f, 155.3f, 133.0f, 155.3f)
        path.cubicTo(133.0f, 155.3f, 208.6f, 156.0f, 236.2f, 177.5f)
        path.lineTo(217.0f, 250.5f)
        path.cubicTo(217.0f, 250.5f, 217.0f, 251.3f, 216.7f, 252.3f)
        path.cubicTo(216.3f, 253.5f, 215.4f, 255.1f, 213.3f, 255.6f)
        path.cubicTo(212.8f, 255.7f, 212.1f, 255.8f, 211.4f, 255.8f)
        path.cubicTo(205.7f, 255.8f, 176.9f, 250.4f, 133.1f, 250.4f)
        path.cubicTo(89.3f, 250.4f, 60.5f, 255.8f, 54.8f, 255.8f)
        path.cubicTo(54.1f, 255.8f, 53.4f, 255.7f, 52.9f, 255.6f)
        path.cubicTo(50.8f, 255.0f, 49.9f, 253.5f, 49.5f, 252.3f)
        path.cubicTo(49.1f, 251.4f, 49.1f, 250.6f, 49.1f, 250.6f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Bottom band, built from several subpaths joined at (244.6, 572.4). Its lowest point is
        // (133.0, 616.4), the bottom of the whole figure, 1.6 units inside the 618 box height.
        path.moveTo(244.6f, 572.4f)
        path.cubicTo(242.7f, 569.4f, 240.5f, 567.7f, 240.5f, 567.7f)
        path.cubicTo(239.8f, 570.6f, 239.3f, 572.5f, 239.1f, 573.5f)
        path.cubicTo(239.0f, 573.9f, 238.9f, 574.1f, 238.9f, 574.1f)
        path.cubicTo(238.9f, 574.1f, 237.5f, 585.0f, 225.9f, 592.8f)
        path.cubicTo(223.1f, 594.7f, 218.7f, 596.5f, 213.1f, 598.2f)
        path.cubicTo(212.9f, 598.5f, 212.8f, 598.8f, 212.6f, 599.1f)
        path.lineTo(209.3f, 604.0f)
        path.lineTo(209.3f, 604.1f)

        path.moveTo(244.6f, 572.4f)
        path.cubicTo(244.6f, 572.4f, 243.3f, 585.9f, 231.0f, 595.4f)

        path.moveTo(244.6f, 572.4f)
        path.cubicTo(244.6f, 572.4f, 243.3f, 585.8f, 231.0f, 595.4f)

        path.moveTo(244.6f, 572.4f)
        path.cubicTo(245.5f, 573.7f, 246.3f, 575.3f, 246.8f, 577.1f)
        path.lineTo(247.1f, 577.2f)
        path.cubicTo(243.6f, 586.2f, 237.8f, 596.4f, 228.2f, 603.3f)
        path.cubicTo(212.8f, 614.4f, 157.0f, 616.4f, 133.0f, 616.4f)
        path.cubicTo(109.0f, 616.4f, 53.2f, 614.3f, 37.8f, 603.3f)
        path.cubicTo(28.1f, 596.3f, 22.5f, 586.1f, 19.2f, 577.1f)
        path.cubicTo(19.7f, 575.3f, 20.5f, 573.8f, 21.4f, 572.4f)
        path.cubicTo(21.4f, 572.4f, 22.7f, 585.9f, 35.0f, 595.4f)
        path.cubicTo(39.2f, 598.7f, 46.8f, 601.6f, 56.7f, 604.1f)
        path.cubicTo(75.5f, 608.7f, 103.0f, 611.5f, 133.0f, 611.5f)
        path.cubicTo(163.0f, 611.5f, 190.5f, 608.7f, 209.3f, 604.1f)

        path.moveTo(231.0f, 595.4f)
        path.cubicTo(226.8f, 598.7f, 219.2f, 601.6f, 209.3f, 604.1f)

        path.moveTo(231.0f, 595.4f)
        path.cubicTo(226.7f, 598.8f, 219.2f, 601.7f, 209.3f, 604.1f)

        // Right corner piece between (237.0, 573.2) and (215.9, 590.4). It follows the curve from
        // (220.6, 585.1) that also bounds the right long strip's lower end.
        path.moveTo(237.0f, 573.2f)
        path.cubicTo(236.0f, 575.8f, 232.1f, 583.9f, 220.5f, 588.8f)
        path.cubicTo(219.2f, 589.4f, 217.6f, 589.9f, 215.9f, 590.4f)
        path.cubicTo(216.2f, 589.1f, 216.6f, 587.8f, 216.8f, 586.4f)
        path.cubicTo(216.8f, 586.4f, 218.3f, 586.0f, 220.6f, 585.1f)
        path.cubicTo(224.7f, 583.4f, 231.4f, 579.7f, 236.8f, 573.1f)
        path.cubicTo(236.9f, 572.9f, 237.1f, 573.0f, 237.0f, 573.2f)

        // Left corner piece, mirroring the right one: 53.4 + 212.6 = 266 at y 599, and 21.4 +
        // 244.6 = 266 at y 572.4.
        path.moveTo(53.4f, 599.0f)
        path.lineTo(56.7f, 603.9f)
        path.lineTo(56.7f, 604.0f)
        path.cubicTo(46.8f, 601.6f, 39.3f, 598.7f, 35.0f, 595.3f)
        path.cubicTo(22.7f, 585.7f, 21.4f, 572.3f, 21.4f, 572.3f)
        path.cubicTo(23.3f, 569.4f, 25.4f, 567.6f, 25.4f, 567.6f)
        path.cubicTo(26.0f, 570.4f, 26.5f, 572.2f, 26.8f, 573.2f)
        path.cubicTo(26.9f, 573.7f, 27.0f, 573.9f, 27.0f, 573.9f)
        path.cubicTo(27.0f, 573.9f, 28.4f, 584.8f, 40.0f, 592.6f)
        path.cubicTo(42.8f, 594.5f, 47.2f, 596.3f, 52.8f, 598.0f)
        path.cubicTo(53.0f, 598.4f, 53.2f, 598.7f, 53.4f, 599.0f)

        // Left counterpart of the right corner piece, from (29.2, 573.0) to (50.1, 590.3). This
        // gives 29.0 + 237.0 = 266 and 50.1 + 215.9 = 266.
        path.moveTo(29.2f, 573.0f)
        path.cubicTo(34.6f, 579.7f, 41.3f, 583.3f, 45.4f, 585.0f)
        path.cubicTo(47.7f, 586.0f, 49.2f, 586.3f, 49.2f, 586.3f)
        path.cubicTo(49.5f, 587.7f, 49.8f, 589.0f, 50.1f, 590.3f)
        path.cubicTo(48.3f, 589.8f, 46.8f, 589.3f, 45.5f, 588.7f)
        path.cubicTo(33.9f, 583.8f, 30.0f, 575.6f, 29.0f, 573.1f)
        path.cubicTo(29.0f, 573.1f, 29.0f, 573.1f, 29.0f, 573.0f)
        path.cubicTo(29.0f, 573.0f, 29.1f, 572.9f, 29.2f, 573.0f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Separate closed outline of the small right area between (220.5, 588.8), (239.0, 573.4)
        // and (213.0, 598.1). It repeats edges from the band part within about 0.1.
        path.moveTo(220.5f, 588.8f)
        path.cubicTo(232.1f, 583.9f, 236.0f, 575.7f, 237.0f, 573.2f)
        path.lineTo(239.0f, 573.4f)
        path.cubicTo(238.9f, 573.8f, 238.8f, 574.0f, 238.8f, 574.0f)
        path.cubicTo(238.8f, 574.0f, 237.4f, 584.9f, 225.8f, 592.7f)
        path.cubicTo(223.0f, 594.6f, 218.6f, 596.4f, 213.0f, 598.1f)
        path.cubicTo(214.1f, 595.8f, 215.1f, 593.2f, 215.8f, 590.4f)
        path.cubicTo(217.7f, 589.9f, 219.2f, 589.3f, 220.5f, 588.8f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Left mirror of that small area. For example, 26.9 + 239.0 ≈ 266 and 52.8 + 213.0 ≈ 266.
        path.moveTo(26.9f, 573.2f)
        path.lineTo(28.9f, 573.1f)
        path.cubicTo(28.9f, 573.1f, 28.9f, 573.1f, 28.9f, 573.2f)
        path.cubicTo(29.9f, 575.8f, 33.8f, 583.9f, 45.4f, 588.8f)
        path.cubicTo(46.7f, 589.4f, 48.3f, 589.9f, 50.0f, 590.4f)
        path.cubicTo(50.7f, 593.2f, 51.7f, 595.8f, 52.8f, 598.1f)
        path.cubicTo(47.2f, 596.4f, 42.8f, 594.6f, 40.0f, 592.7f)
        path.cubicTo(28.4f, 584.9f, 27.0f, 574.0f, 27.0f, 574.0f)
        path.cubicTo(27.0f, 574.0f, 27.0f, 573.7f, 26.9f, 573.2f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Stacked arcs across the bottom, each passing x 133.0 at its middle: y 562.1, 594.0,
        // 597.5, 607.4 and 611.4. Short side links join their ends, such as (216.8, 586.4) to
        // (215.9, 590.4).
        path.moveTo(216.8f, 586.4f)
        path.cubicTo(219.2f, 574.4f, 219.3f, 560.6f, 220.0f, 554.6f)
        path.cubicTo(220.2f, 553.2f, 220.3f, 551.8f, 220.4f, 550.5f)
        path.cubicTo(201.4f, 562.1f, 133.0f, 562.1f, 133.0f, 562.1f)
        path.cubicTo(133.0f, 562.1f, 64.7f, 562.1f, 45.6f, 550.5f)
        path.cubicTo(45.7f, 551.8f, 45.8f, 553.2f, 46.0f, 554.6f)
        path.cubicTo(46.7f, 560.6f, 46.7f, 574.4f, 49.2f, 586.4f)

        path.moveTo(216.8f, 586.4f)
        path.cubicTo(196.4f, 593.5f, 133.0f, 594.0f, 133.0f, 594.0f)

        path.moveTo(216.8f, 586.4f)
        path.cubicTo(216.5f, 587.8f, 216.2f, 589.1f, 215.9f, 590.4f)

        path.moveTo(216.8f, 586.4f)
        path.cubicTo(196.5f, 593.5f, 133.0f, 594.0f, 133.0f, 594.0f)

        path.moveTo(133.0f, 594.0f)
        path.cubicTo(133.0f, 594.0f, 69.5f, 593.5f, 49.2f, 586.4f)

        path.moveTo(133.0f, 594.0f)
        path.cubicTo(133.0f, 594.0f, 69.6f, 593.5f, 49.2f, 586.4f)

        path.moveTo(49.2f, 586.4f)
        path.cubicTo(49.4f, 587.8f, 49.8f, 589.1f, 50.1f, 590.4f)

        // The arc through (133.0, 597.5) is built from two halves meeting at x 133. The left half
        // is added twice with control points differing by 0.1.
        path.moveTo(215.9f, 590.4f)
        path.cubicTo(198.7f, 595.2f, 160.7f, 597.5f, 133.0f, 597.5f)

        path.moveTo(215.9f, 590.4f)
        path.cubicTo(215.2f, 593.2f, 214.2f, 595.8f, 213.1f, 598.1f)

        path.moveTo(133.0f, 597.5f)
        path.cubicTo(105.3f, 597.5f, 67.3f, 595.3f, 50.1f, 590.4f)

        path.moveTo(133.0f, 597.5f)
        path.cubicTo(105.3f, 597.5f, 67.3f, 595.2f, 50.1f, 590.4f)

        path.moveTo(50.1f, 590.4f)
        path.cubicTo(50.8f, 593.2f, 51.8f, 595.8f, 52.9f, 598.1f)

        // The lowest pair of arcs ends at (52.9, 598.1) and (56.7, 604.0). The arc through y 611.4
        // matches the band part's arc through (133.0, 611.5) within 0.1.
        path.moveTo(213.1f, 598.1f)
        path.cubicTo(195.2f, 603.4f, 164.8f, 607.4f, 133.0f, 607.4f)
        path.cubicTo(101.2f, 607.4f, 70.8f, 603.4f, 52.9f, 598.1f)

        path.moveTo(213.1f, 598.1f)
        path.cubicTo(213.0f, 598.4f, 212.8f, 598.7f, 212.6f, 599.0f)
        path.lineTo(209.3f, 603.9f)
        path.lineTo(209.3f, 604.0f)
        path.cubicTo(190.5f, 608.6f, 163.0f, 611.4f, 133.0f, 611.4f)
        path.cubicTo(103.0f, 611.4f, 75.5f, 608.6f, 56.7f, 604.0f)
        path.lineTo(56.7f, 603.9f)
        path.lineTo(53.4f, 599.0f)
        path.cubicTo(53.2f, 598.7f, 53.0f, 598.4f, 52.9f, 598.1f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Narrow closed shape on the upper right, x about 243.9 to 256.4 and y 66.6 to 167.3. A
        // wedge follows that ties its lower tip, (252.9, 167.3), to (253.7, 183.7).
        path.moveTo(252.9f, 167.3f)
        path.cubicTo(251.9f, 162.6f, 250.5f, 155.6f, 249.1f, 147.7f)
        path.cubicTo(246.3f, 132.0f, 243.6f, 112.5f, 243.9f, 99.1f)
        path.cubicTo(244.2f, 79.0f, 247.2f, 66.6f, 247.2f, 66.6f)
        path.cubicTo(247.2f, 66.6f, 250.6f, 70.0f, 252.0f, 75.1f)
        path.cubicTo(253.4f, 80.2f, 256.4f, 135.6f, 255.4f, 148.2f)
        path.cubicTo(254.3f, 160.8f, 252.9f, 167.3f, 252.9f, 167.3f)

        path.moveTo(252.9f, 167.3f)
        path.lineTo(253.7f, 183.7f)
        path.cubicTo(252.0f, 184.2f, 250.5f, 184.6f, 249.2f, 185.1f)
        path.lineTo(249.2f, 147.7f)
        path.cubicTo(250.5f, 155.6f, 251.9f, 162.5f, 252.9f, 167.3f)

        // Long outline from (242.6, 187.6) up past (247.1, 66.6) to (233.3, 39.1). It turns back
        // down along x 230.4 to 236.2 and closes at its start, running alongside the right strip
        // of the first part.
        path.moveTo(242.6f, 187.6f)
        path.cubicTo(242.6f, 187.6f, 245.1f, 186.4f, 249.1f, 185.0f)
        path.lineTo(249.1f, 151.3f)
        path.lineTo(249.7f, 151.2f)
        path.cubicTo(246.7f, 135.0f, 243.6f, 113.4f, 243.8f, 99.1f)
        path.cubicTo(244.1f, 79.0f, 247.1f, 66.6f, 247.1f, 66.6f)
        path.cubicTo(244.7f, 52.3f, 233.3f, 39.1f, 233.3f, 39.1f)
        path.cubicTo(233.3f, 39.1f, 236.7f, 44.0f, 238.2f, 47.8f)
        path.cubicTo(239.5f, 51.2f, 240.1f, 53.6f, 240.0f, 55.3f)
        path.cubicTo(239.9f, 57.2f, 237.4f, 57.9f, 236.3f, 56.3f)
        path.cubicTo(234.5f, 53.7f, 232.5f, 51.2f, 230.4f, 48.9f)
        path.cubicTo(230.9f, 52.1f, 236.1f, 91.2f, 236.2f, 177.3f)
        path.lineTo(236.1f, 177.4f)
        path.cubicTo(236.1f, 177.4f, 236.2f, 177.4f, 236.2f, 177.5f)
        path.cubicTo(236.7f, 177.7f, 237.2f, 178.1f, 237.7f, 178.7f)
        path.cubicTo(237.7f, 178.7f, 237.7f, 178.7f, 237.7f, 178.8f)
        path.cubicTo(241.9f, 182.6f, 242.6f, 187.6f, 242.6f, 187.6f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Left mirror of the upper-right pieces, split into more open subpaths. For example, 16.9
        // + 249.1 = 266 at y 185.0, and 18.9 + 247.1 = 266 at y 66.6.
        path.moveTo(16.9f, 185.0f)
        path.cubicTo(20.9f, 186.4f, 23.3f, 187.6f, 23.3f, 187.6f)
        path.cubicTo(23.3f, 187.6f, 24.1f, 182.6f, 28.3f, 178.8f)
        path.cubicTo(28.3f, 178.7f, 28.3f, 178.7f, 28.3f, 178.7f)
        path.cubicTo(28.8f, 178.1f, 29.3f, 177.7f, 29.8f, 177.5f)
        path.cubicTo(29.8f, 177.4f, 29.9f, 177.4f, 29.9f, 177.4f)
        path.lineTo(29.8f, 177.3f)
        path.cubicTo(29.9f, 91.2f, 35.1f, 52.1f, 35.6f, 48.9f)
        path.cubicTo(33.5f, 51.2f, 31.5f, 53.7f, 29.7f, 56.3f)
        path.cubicTo(28.6f, 57.9f, 26.1f, 57.2f, 26.0f, 55.3f)
        path.cubicTo(25.9f, 53.6f, 26.5f, 51.2f, 27.8f, 47.8f)
        path.cubicTo(29.3f, 44.0f, 32.7f, 39.1f, 32.7f, 39.1f)
        path.cubicTo(32.7f, 39.1f, 21.3f, 52.3f, 18.9f, 66.6f)

        // The edge from (16.9, 185.0) to (16.9, 151.3) corresponds to the right side's (249.1,
        // 185.0) to (249.1, 151.3). It is stroked as a separate line here.
        path.moveTo(16.9f, 185.0f)
        path.lineTo(16.9f, 151.3f)

        path.moveTo(16.9f, 185.0f)
        path.cubicTo(15.5f, 184.5f, 14.0f, 184.1f, 12.4f, 183.6f)
        path.lineTo(13.2f, 167.2f)
        path.cubicTo(14.1f, 163.2f, 15.2f, 157.6f, 16.4f, 151.1f)
        path.lineTo(16.9f, 151.3f)

        path.moveTo(16.9f, 151.3f)
        path.lineTo(16.3f, 151.2f)

        path.moveTo(16.3f, 151.2f)
        // Two near-identical curves from (16.3, 151.2) to (22.2, 99.1), differing by 0.1 in their
        // control points, so this edge is stroked twice.
        path.cubicTo(19.2f, 135.0f, 22.4f, 113.4f, 22.2f, 99.1f)

        path.moveTo(16.3f, 151.2f)
        path.cubicTo(19.3f, 135.0f, 22.4f, 113.5f, 22.2f, 99.1f)

        path.moveTo(16.3f, 151.2f)
        path.cubicTo(15.1f, 157.6f, 14.0f, 163.3f, 13.1f, 167.3f)
        path.cubicTo(13.1f, 167.3f, 11.7f, 160.8f, 10.7f, 148.2f)
        path.cubicTo(9.7f, 135.6f, 12.7f, 80.2f, 14.1f, 75.1f)
        path.cubicTo(15.5f, 70.0f, 18.9f, 66.6f, 18.9f, 66.6f)

        path.moveTo(22.2f, 99.1f)
        path.cubicTo(21.9f, 79.0f, 18.9f, 66.6f, 18.9f, 66.6f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Right piece at about y 187.6 to 229.8. Its outer curve uses a control point at x 267.5,
        // past the 266 width. The curve itself peaks near x 265.1 (at t ≈ 0.55), still inside the
        // box.
        path.moveTo(240.5f, 214.9f)
        path.cubicTo(239.4f, 214.0f, 238.0f, 212.4f, 238.6f, 209.5f)

        path.moveTo(240.5f, 214.9f)
        path.cubicTo(241.1f, 215.4f, 241.6f, 215.6f, 241.6f, 215.5f)
        path.cubicTo(241.4f, 216.3f, 241.4f, 217.3f, 241.6f, 218.1f)
        path.cubicTo(241.8f, 218.8f, 242.1f, 219.4f, 242.7f, 219.8f)
        path.lineTo(249.1f, 222.8f)
        path.lineTo(255.6f, 225.8f)
        path.lineTo(264.1f, 229.8f)
        // Traced numerically: from (264.1, 229.8) with controls (264.1, 229.8) and (267.5, 223.0)
        // to (261.8, 217.2), x is about 265.09 at t 0.5, 265.11 at t 0.55 and 265.07 at t 0.6.
        path.cubicTo(264.1f, 229.8f, 267.5f, 223.0f, 261.8f, 217.2f)
        path.cubicTo(260.1f, 215.4f, 257.6f, 213.7f, 255.0f, 212.3f)
        path.cubicTo(253.0f, 211.2f, 250.9f, 210.2f, 249.1f, 209.4f)
        path.cubicTo(245.5f, 207.8f, 242.7f, 206.9f, 242.7f, 206.9f)

        path.moveTo(240.5f, 214.9f)
        path.cubicTo(239.5f, 214.0f, 238.0f, 212.3f, 238.6f, 209.5f)

        path.moveTo(240.5f, 214.9f)
        path.cubicTo(240.5f, 214.9f, 235.9f, 218.4f, 234.1f, 219.3f)
        path.cubicTo(232.3f, 220.2f, 230.3f, 219.3f, 230.3f, 219.3f)
        path.lineTo(229.4f, 219.0f)
        path.cubicTo(232.5f, 208.2f, 235.2f, 200.7f, 237.2f, 195.4f)
        path.cubicTo(239.5f, 189.2f, 242.7f, 187.6f, 242.7f, 187.6f)
        path.lineTo(242.7f, 206.9f)

        path.moveTo(238.6f, 209.5f)
        path.cubicTo(239.5f, 205.2f, 242.7f, 206.9f, 242.7f, 206.9f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Left mirror of that piece. For example, 25.5 + 240.5 = 266 at y 214.9, and 1.9 + 264.1 =
        // 266 at y 229.9.
        path.moveTo(25.5f, 214.9f)
        path.cubicTo(24.9f, 215.4f, 24.4f, 215.6f, 24.4f, 215.6f)
        path.cubicTo(24.6f, 216.5f, 24.6f, 217.4f, 24.4f, 218.2f)
        path.cubicTo(24.2f, 218.8f, 23.9f, 219.4f, 23.3f, 219.9f)
        path.lineTo(16.9f, 222.9f)
        path.lineTo(10.4f, 225.9f)
        path.lineTo(1.9f, 229.9f)
        // The control point at x −1.5 lies left of the box, but the curve only reaches about x 0.9
        // (0.91 at t 0.5, 0.89 at t 0.55). Nothing is drawn at negative x.
        path.cubicTo(1.9f, 229.9f, -1.5f, 223.1f, 4.2f, 217.3f)
        path.cubicTo(6.0f, 215.5f, 8.4f, 213.8f, 11.0f, 212.4f)
        path.cubicTo(13.0f, 211.3f, 15.0f, 210.3f, 16.9f, 209.5f)
        path.cubicTo(20.5f, 207.9f, 23.3f, 207.0f, 23.3f, 207.0f)
        path.cubicTo(23.3f, 207.0f, 26.5f, 205.3f, 27.4f, 209.6f)
        path.cubicTo(28.0f, 212.3f, 26.6f, 214.0f, 25.5f, 214.9f)

        path.moveTo(27.5f, 209.5f)
        path.cubicTo(26.6f, 205.2f, 23.4f, 206.9f, 23.4f, 206.9f)
        path.lineTo(23.4f, 187.6f)
        path.cubicTo(23.4f, 187.6f, 26.5f, 189.2f, 28.9f, 195.4f)
        path.cubicTo(30.9f, 200.7f, 33.6f, 208.2f, 36.7f, 219.0f)
        path.lineTo(35.8f, 219.3f)
        path.cubicTo(35.8f, 219.3f, 33.8f, 220.2f, 32.0f, 219.3f)
        path.cubicTo(30.2f, 218.4f, 25.6f, 214.9f, 25.6f, 214.9f)
        path.cubicTo(26.6f, 214.0f, 28.0f, 212.3f, 27.5f, 209.5f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Thin details near y 155 to 173. Unlike most parts, left and right are not mirror images.
        // The right shape spans x 131.6 to 188.1 (its mirror would span 77.9 to 134.4), while the
        // left spans 54.1 to 109.7.
        path.moveTo(146.8f, 167.0f)
        path.lineTo(150.1f, 168.4f)
        path.cubicTo(150.1f, 168.4f, 162.9f, 169.8f, 174.4f, 168.7f)
        path.lineTo(175.3f, 167.6f)

        path.moveTo(69.5f, 171.3f)
        path.lineTo(73.0f, 171.9f)
        path.cubicTo(73.0f, 171.9f, 85.8f, 170.4f, 96.8f, 166.8f)
        path.lineTo(97.5f, 165.5f)

        path.moveTo(131.6f, 164.2f)
        path.cubicTo(131.6f, 164.2f, 159.6f, 167.3f, 188.1f, 166.3f)
        path.cubicTo(188.1f, 166.3f, 188.6f, 166.9f, 187.9f, 167.4f)
        path.cubicTo(187.2f, 167.8f, 174.0f, 168.2f, 161.1f, 167.9f)
        path.cubicTo(149.2f, 167.6f, 134.5f, 165.8f, 132.3f, 165.4f)
        path.cubicTo(132.1f, 165.4f, 132.0f, 165.2f, 131.9f, 165.1f)
        path.lineTo(131.6f, 164.2f)

        path.moveTo(161.1f, 169.3f)
        path.cubicTo(162.0f, 169.4f, 165.0f, 169.7f, 166.4f, 169.7f)
        path.lineTo(169.4f, 168.7f)
        path.lineTo(206.1f, 167.2f)
        path.cubicTo(206.8f, 167.2f, 207.4f, 166.6f, 207.4f, 165.8f)
        path.cubicTo(207.4f, 165.0f, 206.7f, 164.4f, 205.9f, 164.4f)
        path.lineTo(169.6f, 167.1f)
        path.lineTo(166.0f, 168.7f)
        path.lineTo(161.1f, 168.8f)
        path.cubicTo(161.0f, 168.8f, 160.9f, 168.9f, 160.8f, 169.0f)
        path.cubicTo(160.9f, 169.1f, 161.0f, 169.3f, 161.1f, 169.3f)

        // Left elongated shape from (54.1, 172.0) rising to (109.7, 161.4). It slopes up toward
        // the center, whereas the right one, from (131.6, 164.2) to (188.1, 166.3), runs nearly
        // level.
        path.moveTo(54.1f, 172.0f)
        path.cubicTo(54.1f, 172.0f, 82.1f, 168.8f, 109.7f, 161.4f)
        path.cubicTo(109.7f, 161.4f, 110.3f, 161.9f, 109.7f, 162.5f)
        path.cubicTo(109.1f, 163.1f, 96.3f, 166.4f, 83.6f, 169.0f)
        path.cubicTo(71.9f, 171.4f, 57.2f, 172.8f, 55.0f, 173.0f)
        path.cubicTo(54.8f, 173.0f, 54.6f, 172.9f, 54.5f, 172.8f)
        path.lineTo(54.1f, 172.0f)

        path.moveTo(84.0f, 170.4f)
        path.cubicTo(84.9f, 170.3f, 87.9f, 170.0f, 89.2f, 169.6f)
        path.lineTo(91.9f, 167.9f)
        path.lineTo(127.4f, 158.3f)
        path.cubicTo(128.1f, 158.1f, 128.6f, 157.4f, 128.4f, 156.6f)
        path.cubicTo(128.2f, 155.8f, 127.4f, 155.3f, 126.6f, 155.6f)
        path.lineTo(91.8f, 166.3f)
        path.lineTo(88.6f, 168.7f)
        path.lineTo(83.8f, 169.9f)
        path.cubicTo(83.7f, 169.9f, 83.6f, 170.0f, 83.6f, 170.2f)
        path.cubicTo(83.7f, 170.3f, 83.8f, 170.4f, 84.0f, 170.4f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Closed top ring. The outer edge touches y 0.6 at (133.4, 0.6), the top of the figure.
        // The inner edge passes y 5.5 around x 131 to 135, and the two edges are joined at the
        // corners near (238.8, 46.7) and (28.4, 44.7).
        path.moveTo(76.2f, 11.1f)
        path.lineTo(77.1f, 10.6f)
        path.cubicTo(77.8f, 10.4f, 78.6f, 10.3f, 79.3f, 10.1f)
        path.cubicTo(98.3f, 6.0f, 120.7f, 5.9f, 130.9f, 5.5f)
        path.cubicTo(132.3f, 5.4f, 133.7f, 5.4f, 135.0f, 5.5f)
        path.cubicTo(146.0f, 5.8f, 167.4f, 5.8f, 186.4f, 10.2f)
        path.cubicTo(187.1f, 10.4f, 189.7f, 11.1f, 189.7f, 11.1f)
        path.cubicTo(210.4f, 17.1f, 223.5f, 24.1f, 233.3f, 39.1f)
        path.cubicTo(233.7f, 39.5f, 236.1f, 42.4f, 238.8f, 46.7f)
        path.cubicTo(238.2f, 43.6f, 235.8f, 34.3f, 229.0f, 26.4f)
        path.cubicTo(223.4f, 19.9f, 206.1f, 0.6f, 133.4f, 0.6f)
        path.cubicTo(64.9f, 0.6f, 43.4f, 19.9f, 37.8f, 26.4f)
        path.cubicTo(32.1f, 33.0f, 29.5f, 40.6f, 28.4f, 44.7f)
        path.cubicTo(30.5f, 41.6f, 32.2f, 39.5f, 32.6f, 39.1f)
        path.cubicTo(42.4f, 24.1f, 55.5f, 17.1f, 76.2f, 11.1f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Right panel from (215.3, 166.5) up to (193.2, 24.6) and across to (230.3, 49.1). The
        // subpath from the same start then runs up the panel's inner edge, across y 22.4 at x
        // 132.9, and down to (50.7, 166.4).
        path.moveTo(215.3f, 166.5f)
        path.cubicTo(215.5f, 166.8f, 215.8f, 167.1f, 216.0f, 167.4f)
        path.cubicTo(223.9f, 170.2f, 230.9f, 173.5f, 236.1f, 177.6f)
        path.cubicTo(236.0f, 87.2f, 230.3f, 49.1f, 230.3f, 49.1f)
        path.cubicTo(215.5f, 32.4f, 194.2f, 25.1f, 193.2f, 24.6f)
        path.cubicTo(200.0f, 65.6f, 211.5f, 140.2f, 215.3f, 166.5f)

        path.moveTo(215.3f, 166.5f)
        path.lineTo(215.2f, 166.4f)
        path.cubicTo(215.2f, 166.4f, 202.6f, 84.1f, 193.1f, 24.6f)
        path.cubicTo(193.1f, 24.6f, 190.9f, 15.9f, 191.7f, 20.1f)
        path.cubicTo(192.6f, 24.9f, 187.6f, 24.5f, 187.6f, 24.5f)
        path.cubicTo(175.3f, 22.6f, 133.1f, 22.4f, 132.9f, 22.4f)
        path.cubicTo(132.8f, 22.4f, 123.0f, 22.4f, 111.6f, 22.7f)
        path.cubicTo(100.3f, 22.9f, 84.0f, 23.5f, 77.8f, 24.4f)
        path.cubicTo(77.8f, 24.4f, 72.8f, 24.8f, 73.7f, 20.0f)
        path.lineTo(73.6f, 20.7f)
        path.cubicTo(73.2f, 22.9f, 72.9f, 24.5f, 72.9f, 24.5f)
        path.cubicTo(63.3f, 84.1f, 50.8f, 166.3f, 50.8f, 166.3f)
        path.cubicTo(50.7f, 166.4f, 50.7f, 166.4f, 50.7f, 166.4f)

        path.moveTo(215.3f, 166.5f)
        path.cubicTo(215.3f, 166.7f, 215.4f, 167.0f, 215.4f, 167.2f)
        // Arc through (133.0, 155.4) linking the two panels' lower corners. It lies 0.1 below the
        // upper region's outer top at (133.0, 155.3).
        path.cubicTo(181.9f, 155.8f, 133.0f, 155.4f, 133.0f, 155.4f)
        path.cubicTo(133.0f, 155.4f, 84.0f, 155.8f, 50.6f, 167.2f)
        path.cubicTo(50.6f, 167.0f, 50.7f, 166.7f, 50.7f, 166.4f)

        // Left panel, mirroring the right one: 50.7 + 215.3 = 266 and 72.8 + 193.2 = 266, with the
        // outer edge down to (29.8, 177.4).
        path.moveTo(50.7f, 166.4f)
        path.cubicTo(54.5f, 140.1f, 65.9f, 65.5f, 72.8f, 24.6f)
        path.cubicTo(72.8f, 24.6f, 50.9f, 31.9f, 35.6f, 49.0f)
        path.cubicTo(35.1f, 52.2f, 29.9f, 91.3f, 29.8f, 177.4f)
        path.lineTo(29.9f, 177.5f)
        path.cubicTo(35.2f, 173.4f, 42.1f, 170.1f, 49.9f, 167.4f)
        path.cubicTo(50.2f, 167.1f, 50.5f, 166.7f, 50.7f, 166.4f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Band near the top, from y about 5.5 to 24.9. Arcs pass through (133.0, 19.5) and (133.1,
        // 22.3), and its side ends are at (188.8, 18.3) and (77.2, 18.3), which mirror each other.
        path.moveTo(188.8f, 18.3f)
        path.cubicTo(189.6f, 21.6f, 187.2f, 21.3f, 187.2f, 21.3f)
        path.cubicTo(172.5f, 19.3f, 133.0f, 19.5f, 133.0f, 19.5f)

        path.moveTo(188.8f, 18.3f)
        path.cubicTo(188.6f, 17.6f, 188.4f, 16.9f, 188.1f, 16.2f)
        path.cubicTo(141.8f, 11.3f, 79.7f, 16.0f, 77.8f, 16.2f)
        path.cubicTo(77.6f, 16.9f, 77.4f, 17.6f, 77.2f, 18.3f)

        path.moveTo(188.8f, 18.3f)
        path.cubicTo(188.0f, 14.0f, 187.2f, 11.0f, 186.5f, 10.1f)
        path.cubicTo(187.2f, 10.3f, 189.0f, 10.8f, 189.8f, 11.0f)
        path.cubicTo(189.8f, 11.0f, 191.4f, 14.8f, 191.9f, 20.0f)
        path.cubicTo(192.4f, 24.9f, 187.8f, 24.4f, 187.8f, 24.4f)
        path.cubicTo(174.5f, 22.6f, 133.1f, 22.3f, 133.1f, 22.3f)
        path.cubicTo(133.1f, 22.3f, 90.1f, 22.5f, 77.7f, 24.4f)
        path.cubicTo(77.6f, 24.4f, 72.8f, 24.8f, 73.7f, 20.0f)
        path.cubicTo(74.5f, 15.8f, 76.3f, 11.0f, 76.3f, 11.0f)
        path.cubicTo(77.0f, 10.8f, 78.5f, 10.3f, 79.2f, 10.1f)
        path.cubicTo(78.6f, 11.0f, 77.3f, 17.6f, 77.2f, 18.3f)

        path.moveTo(133.0f, 19.5f)
        path.cubicTo(133.0f, 19.5f, 95.2f, 19.6f, 78.8f, 21.3f)

        path.moveTo(133.0f, 19.5f)
        path.cubicTo(133.0f, 19.5f, 95.1f, 19.6f, 78.8f, 21.3f)

        path.moveTo(78.8f, 21.3f)
        path.cubicTo(78.8f, 21.3f, 76.4f, 21.6f, 77.2f, 18.3f)

        // Thin closed sliver between the arc along y 12 to 13 and the arc reaching y 16.2. The
        // next subpath closes the topmost sliver, which reaches up to y 5.5 at x 130.9 to 135.0.
        path.moveTo(187.8f, 13.0f)
        path.lineTo(188.2f, 16.2f)
        path.cubicTo(141.9f, 11.3f, 79.8f, 16.0f, 77.9f, 16.2f)
        path.cubicTo(77.9f, 16.2f, 78.8f, 12.0f, 78.7f, 12.0f)
        path.cubicTo(79.8f, 11.9f, 157.5f, 7.4f, 187.8f, 13.0f)

        path.moveTo(186.5f, 10.2f)
        path.cubicTo(187.2f, 11.1f, 187.3f, 12.1f, 187.8f, 13.1f)
        path.cubicTo(157.5f, 7.5f, 79.8f, 12.0f, 78.7f, 12.1f)
        path.lineTo(79.3f, 10.2f)
        path.cubicTo(98.3f, 6.1f, 120.7f, 6.0f, 130.9f, 5.6f)
        path.cubicTo(132.3f, 5.5f, 133.7f, 5.5f, 135.0f, 5.6f)
        path.cubicTo(146.1f, 5.8f, 167.5f, 5.8f, 186.5f, 10.2f)

        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Right top corner piece, x about 189.7 to 240.0 and y 11.1 to 57.9. Its inner edge runs
        // from (193.1, 24.6) to (230.3, 48.9), shared with the right panel.
        path.moveTo(230.3f, 48.9f)
        path.cubicTo(232.4f, 51.2f, 234.4f, 53.7f, 236.2f, 56.3f)
        path.cubicTo(237.3f, 57.9f, 239.9f, 57.2f, 239.9f, 55.3f)
        path.cubicTo(240.0f, 53.6f, 239.7f, 51.1f, 238.1f, 47.8f)
        path.cubicTo(227.9f, 26.6f, 214.1f, 18.1f, 189.7f, 11.1f)
        path.cubicTo(191.1f, 13.3f, 193.1f, 24.6f, 193.1f, 24.6f)
        path.cubicTo(193.1f, 24.6f, 215.0f, 31.9f, 230.3f, 48.9f)

        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        canvas.save()
        path.reset()
        // Left mirror of that corner: 35.6 + 230.3 = 265.9 and 76.2 + 189.7 = 265.9, with the same
        // y values.
        path.moveTo(35.6f, 48.9f)
        path.cubicTo(33.5f, 51.2f, 31.5f, 53.7f, 29.7f, 56.3f)
        path.cubicTo(28.6f, 57.9f, 26.1f, 57.2f, 26.0f, 55.3f)
        path.cubicTo(25.9f, 53.6f, 26.2f, 51.1f, 27.8f, 47.8f)
        path.cubicTo(38.0f, 26.6f, 51.8f, 18.1f, 76.2f, 11.1f)
        path.cubicTo(74.8f, 13.3f, 72.8f, 24.6f, 72.8f, 24.6f)
        path.cubicTo(72.8f, 24.6f, 50.9f, 31.9f, 35.6f, 48.9f)
        path.transform(matrix)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        canvas.restore()

        applyPaintOps(0, 6, 2, 8, 3, 1, 5, 7, 4)

        // Pops the second save level. The outer level is popped only after the paints are reset.
        canvas.restore()

        // Leaves both paints at their base state with the current tint, so the next draw's own
        // resetPaints starts from the same settings.
        resetPaints()

        // Final restore removes the centering translate, returning the canvas to the state the
        // caller passed in.
        canvas.restore()

    }

    /**
     * Paint.reset returns a paint to defaults, dropping any color filter, anti-aliasing and style.
     * That is why the tint and both flags are applied after it. Without the filter step, the tint
     * would be lost at every reset between parts.
     */
    private fun resetPaints() {
        fillPaint.reset()
        strokePaint.reset()
        // With no tint set, the reset has already cleared the filter, so strokes use the parsed
        // color unchanged.
        if (cf != null) {
            fillPaint.colorFilter = cf
            strokePaint.colorFilter = cf
        }
        // Anti-aliasing smooths the hairline curves; the styles give the fill pass FILL and the
        // stroke pass STROKE.
        fillPaint.isAntiAlias = true
        strokePaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE
    }

    // Resets both paints, then applies each op code in order:
    // 0/6 transparent fill/stroke, 1 stroke in the current color,
    // 2/5 butt/round cap, 3/4 miter limit x4/x10, 7/8 round/miter join.
    private fun applyPaintOps(vararg o: Int) {
        // Starting from base paints means order only matters between codes that set the same
        // property, and the later code wins. With (2, 5) the cap ends up ROUND, and with (3, 4)
        // the miter limit ends up 10·scale.
        resetPaints()
        for (op in o) {
            // Codes outside 0 to 8 match no branch and are ignored without error.
            when (op) {
                0 -> fillPaint.color = Color.argb(0, 0, 0, 0)
                // Parses the color string again on every call, so a setColor made since the last
                // draw is picked up. A string parseColor rejects throws here.
                1 -> strokePaint.color = Color.parseColor(color)
                2 -> strokePaint.strokeCap = Paint.Cap.BUTT
                // Uses the scale from the current draw: with scale 0.5, code 3 gives a miter limit
                // of 2 and code 4 gives 5.
                3 -> strokePaint.strokeMiter = scale * 4f
                4 -> strokePaint.strokeMiter = scale * 10f
                5 -> strokePaint.strokeCap = Paint.Cap.ROUND
                6 -> strokePaint.color = Color.argb(0, 0, 0, 0)
                7 -> strokePaint.strokeJoin = Paint.Join.ROUND
                8 -> strokePaint.strokeJoin = Paint.Join.MITER
            }
        }
    }
}
