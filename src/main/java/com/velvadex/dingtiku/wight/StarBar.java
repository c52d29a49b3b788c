/*
 * Draws five stars in equal cells across the view's width: each star is drawn grey, then gold
 * clipped to the filled share of that star, using starMark from 0 to 5. Touches and setStarMark
 * both go through the same clamp and optional rounding up, then redraw.
 */
package com.velvadex.dingtiku.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar. A touch sets the mark from the touched position; with integer marks on,
 * the mark is rounded up to a whole star.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starMark;
    private boolean integerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        // Clamped to 0..5, then rounded up when integerMark is on, so 2.1 becomes 3 and 0 stays 0.
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a 24 dp square, so the requested width is five of those.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // The x position maps linearly to the mark: on a 500 px wide view, x 230 gives 2.3.
            // Math.max avoids a division by zero before layout.
            setStarMark(event.getX() * STAR_COUNT / Math.max(1, getWidth()));
        }
        // Returning true keeps the MOVE events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / STAR_COUNT;
        // The radius fits the smaller of cell width and view height, reduced by 10% to leave a
        // margin.
        float radius = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cell * i + cell / 2f, getHeight() / 2f, radius);
            canvas.drawPath(starPath, emptyPaint);
            float part = Math.max(0, Math.min(1, starMark - i));
            if (part > 0) {
                canvas.save();
                // The clip runs from the cell's left edge to a point that slides across the star's
                // width: part 0 gives the star's left edge, 0.5 its centre and 1 its right edge.
                canvas.clipRect(cell * i, 0, cell * i + cell / 2f + radius * (2 * part - 1), getHeight());
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points, 36 degrees apart, alternate between the outer radius and 0.45 of it,
            // starting straight up at -90 degrees.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
