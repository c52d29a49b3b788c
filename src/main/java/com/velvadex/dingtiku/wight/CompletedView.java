/*
 * Draws a filled circle surrounded by a thin track ring and a thicker sweep-gradient arc that
 * starts at 12 o'clock and grows clockwise with progress out of maxProgress. The constructor must
 * read the attributes before building the paints, because the paints take their widths and colours
 * from those values. Each onDraw recomputes the centre from the current size, draws circle, track
 * and arc, then the progress number with an optional unit (hint 1) to its right and an optional
 * caption (hint 2) below. setProgress can be called from any thread and schedules the redraw.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.utils.DensityUtil;

public class CompletedView extends View {

    //小圆的半径
    public float radius;

    public int ringColor;

    // 圆环的宽度
    public float strokeWidth;

    public float arcRadius;
    // 圆心x坐标
    public int centerX;
    // 圆心y坐标
    public int centerY;
    // 用于定义的圆弧的形状和大小的界限
    public RectF arcRect;


    // 第一圈的颜色
    public int strokeColor;
    // 设置画笔 画实心圆，定图片形状
    public Paint fillPaint;
    public Paint borderPaint;
    //绘制中间百分比的画笔
    public Paint textPaint;
    //绘制百分比标题的画笔
    public Paint hintPaint;

    public Paint unitPaint;

    public String text;
    public float textWidth;
    public float textHeight;

    public double progress;
    public int fillColor;
    public Paint trackPaint;
    public Paint progressPaint;
    public SweepGradient sweepGradient;
    /**
     * Stays 100 unless the public field is assigned; there is no setter.
     */
    public int maxProgress = 100;
    public String mTxtHint1;
    public String mTxtHint2;


    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TasksCompletedView, 0, 0
        );
        // Raw indices into the TasksCompletedView styleable: 0 fill colour, 1 radius, 2 stroke
        // colour, 3 ring colour, 4 stroke width; they must match that styleable's generated index
        // order. Defaults are 50 dp and 9 dp in pixels, and white.
        this.radius = a.getDimension(1, DensityUtil.dip2px(context, 50));
        this.strokeWidth = a.getDimension(4, DensityUtil.dip2px(context, 9));

        this.fillColor = a.getColor(0, Color.WHITE);
        this.ringColor = a.getColor(3, Color.WHITE);
        this.strokeColor = a.getColor(2, Color.WHITE);
        // No value may be read from the TypedArray after recycle.
        a.recycle();

        // The stroke is centred on arcRadius, so its inner edge meets the filled circle; e.g.
        // radius 100 px and stroke 18 px give 109, a band from 100 to 118 px.
        arcRadius = radius + strokeWidth / 2;
    }


    public final void initPaints() {
        arcRect = new RectF();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);


        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(strokeColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        // Half as wide as the progress arc and centred on the same radius, so with an 18 px stroke
        // the track spans 104.5 to 113.5 px, inside the arc band.
        trackPaint.setStrokeWidth(strokeWidth / 2);


        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps extend each arc end by half the stroke width beyond the swept angle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getContext().getResources().getColor(R.color.color_424bff));
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 35));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Measured once at the 35 dp size; onDraw drops the baseline by a quarter of it so the
        // number sits roughly centred.
        this.textHeight = (int) Math.ceil(fm.descent - fm.ascent);        //计算文字高度


        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setColor(getContext().getResources().getColor(R.color.color_424bff));
        unitPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));

        hintPaint = new Paint();
        hintPaint.setAntiAlias(true);
        hintPaint.setStyle(Paint.Style.FILL);
        hintPaint.setColor(getContext().getResources().getColor(R.color.color_424bff));
        hintPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));


    }

    public String getmTxtHint1() {
        return mTxtHint1;
    }

    public String getmTxtHint2() {
        return mTxtHint2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw, so the circle follows size changes.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // 先画实心圆填充颜色
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        RectF oval = new RectF();          //RectF对象
        oval.left = centerX - arcRadius;                              //左边
        oval.top = centerY - arcRadius;                                  //上边
        oval.right = centerX - arcRadius + arcRadius * 2;                             //右边
        oval.bottom = centerY - arcRadius + arcRadius * 2;


        canvas.drawArc(oval, 0, 360, false, trackPaint);         //绘制进度条背景圆圈


        // The track above is drawn for any progress, including zero; the arc only when progress is
        // above zero.
        if (progress > 0) {
            arcRect.left = centerX - arcRadius;                              //左边
            arcRect.top = centerY - arcRadius;                                  //上边
            arcRect.right = centerX - arcRadius + arcRadius * 2;                             //右边
            arcRect.bottom = centerY - arcRadius + arcRadius * 2;

            // Built and attached once, on the first draw with positive progress, using the centre
            // at that moment; later size changes keep that centre. SweepGradient starts at 3
            // o'clock, so the -90 degree rotation moves its start to 12 o'clock, matching the arc;
            // past position 0.95 the last colour holds.
            if (sweepGradient == null) {
                int[] mColors = new int[]{
                        Color.parseColor("#3c7bfe"),
                        Color.parseColor("#53a0ff"),
                        Color.parseColor("#3c7bfe"),
                };
                sweepGradient = new SweepGradient(centerX, centerY, mColors, new float[]{0.0f, 0.5f, 0.95f});
                Matrix matrix = new Matrix();
                matrix.setRotate(-90, centerX, centerY);
                sweepGradient.setLocalMatrix(matrix);
                progressPaint.setShader(sweepGradient);
            }
            // Sweep is progress / maxProgress * 360 in float: 45 of 100 gives 162 degrees.
            canvas.drawArc(arcRect, -90, (float) progress / maxProgress * 360, false, progressPaint);
        }

        String text = progress + "";
        // With the unit exactly "分" a whole value drops its trailing ".0" (85.0 becomes "85") but
        // other decimals stay (85.5); any other unit, or none, truncates to an int (85.9 becomes
        // "85").
        if (!TextUtils.isEmpty(mTxtHint1) && mTxtHint1.equals("分")) {
            if (text.endsWith(".0")) {
                text = text.substring(0, text.length() - 2);
            }
        } else {
            text = (int) progress + "";
        }

        textWidth = textPaint.measureText(text, 0, text.length());

        // Baseline is a quarter of the text height below centre, less 10 px; x centres the
        // measured width.
        canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 4 - 10, textPaint);
        if (mTxtHint1 != null) {
            // The unit starts 5 px right of the number on the same baseline.
            canvas.drawText(mTxtHint1, centerX + textWidth / 2 + 5, centerY + textHeight / 4 - 10, unitPaint);
        }

        if (mTxtHint2 != null) {
            float titleLength = hintPaint.measureText(mTxtHint2);
            // The caption is centred horizontally with its baseline 22 dp below centre.
            canvas.drawText(mTxtHint2, centerX - titleLength / 2, centerY + DensityUtil.dip2px(getContext(), 22), hintPaint);
        }


    }


    /**
     * 在非UI线程中设置百分比
     *
     * @param percent
     */
    public void setProgress(double percent) {
        this.progress = percent;
        // postInvalidate allows calls off the UI thread; the redraw happens later on the UI
        // thread.
        this.postInvalidate();
    }

    public void setmTxtHint1(String mTxtHint1) {
        this.mTxtHint1 = mTxtHint1;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.mTxtHint2 = mTxtHint2;
    }
}
