/*
 * Records finger strokes as lists of view-pixel points and redraws them all as green lines.
 * onTouchEvent opens a new stroke on ACTION_DOWN and appends the position of every event to the
 * last stroke; getDrawablePoints exposes that live list, and clear empties it.
 */
package ru.bratanor.respect.domain.car_inspection.master;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Free-hand drawing surface: each touch gesture is one stroke of points in view pixels. */
public class CarInspectionDrawableView extends View {
    /**
     * Returned as-is by getDrawablePoints, so a caller's changes show on the next redraw.
     */
    private final List<List<PointF>> drawablePoints = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private boolean enabledDrawing = true;

    public CarInspectionDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
    }

    public List<List<PointF>> getDrawablePoints() {
        return drawablePoints;
    }

    public void setEnabledDrawing(boolean enabled) {
        enabledDrawing = enabled;
    }

    public void clear() {
        drawablePoints.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt from every stroke on each draw, so the work grows with the total
        // number of points.
        path.reset();
        for (List<PointF> stroke : drawablePoints) {
            for (int i = 0; i < stroke.size(); i++) {
                if (i == 0) path.moveTo(stroke.get(i).x, stroke.get(i).y);
                else path.lineTo(stroke.get(i).x, stroke.get(i).y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled means the view doesn't take the gesture, so no later
        // events of that gesture arrive.
        if (!enabledDrawing) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) drawablePoints.add(new ArrayList<>());
        // Guards against a gesture whose ACTION_DOWN wasn't recorded, such as drawing enabled or
        // clear called mid-gesture, so the next line never reads index -1.
        if (drawablePoints.isEmpty()) return true;
        drawablePoints.get(drawablePoints.size() - 1).add(new PointF(event.getX(), event.getY()));
        invalidate();
        return true;
    }
}
