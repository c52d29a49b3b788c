/*
 * Draws a square ring progress indicator: a thin grey full circle, a gradient arc proportional to
 * progress over maxProgress starting at the bottom, the progress value as large centred text, and
 * up to three optional hint strings. All drawing happens in onDraw, which recomputes geometry from
 * the current size and reuses one shared Paint, so each section sets the paint state it needs. The
 * progress setters store the value and request a redraw; the maximum and hint setters only store,
 * and take effect at the next draw.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度控件
 */
public class CircleProgressView extends View {
    //圆环颜色
    public int[] gradientColors = {Color.parseColor("#3376FF"), Color.parseColor("#E724FA")};

    //外圆环的宽度默认值
    public final int strokeWidth = 8;
    //内外圆环之间的边距size
    public final int margin = 2;
    //views bounds
    public final RectF arcRect;
    public final Context context;
    /**
     * Shared by the ring, the arc and the hint texts; onDraw sets style, width, colour and shader
     * before each use because earlier steps, or the previous frame, may have left other values.
     */
    public final Paint paint;
    //最大进度
    public int maxProgress;
    //当前进度
    public float progress;
    //显示标题
    public String mTxtHint1;
    public String mTxtHint2;
    public String mTxtHint3;
    public static final String TAG = "CircleProgressBar";

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults of 30 out of 100 show a 108 degree arc before any setter is called.
        maxProgress = 100;
        progress = 30;
        this.context = context;
        arcRect = new RectF();
        paint = new Paint();

    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public String getmTxtHint1() {
        return mTxtHint1;
    }

    public String getmTxtHint2() {
        return mTxtHint2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //宽度
        int width = getWidth();
        //高度
        int height = getHeight();
        // Drawing uses the smaller side, anchored at the top-left; e.g. a 200x300 view draws in
        // the top 200x200 square.
        if (width != height) {
            //若宽高值不相等,则取小值
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        //设置画笔CircleProgressBar
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.rgb(233, 233, 233));
        canvas.drawColor(Color.TRANSPARENT);//clear canvas

        //外圆环的画笔
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        //外圆环的范围
        arcRect.left = strokeWidth / 2;
        // Inset by strokeWidth / 2 (integer 4) on every side, so at side 200 the outer rect spans
        // 4 to 196.
        arcRect.top = strokeWidth / 2;
        arcRect.right = width - strokeWidth / 2;
        arcRect.bottom = height - strokeWidth / 2;

        // The ring is actually stroked 3 px wide, replacing the 8 set above; the inset still uses
        // 8.
        paint.setStrokeWidth(3);
        // A full 360 degree sweep, so the start angle has no visible effect.
        canvas.drawArc(arcRect, -90, 360, false, paint);


        //绘制进度圆弧
        paint.setColor(Color.parseColor("#125FA7"));
        RectF arcRect1 = new RectF();

        //设置内圆弧区域
        arcRect1.left = 30;
        // The progress arc is inset a fixed 30 px and stroked 20 px wide, so its band lies 20 to
        // 40 px in from the edge, inside the outer ring.
        arcRect1.top = 30;
        arcRect1.right = (float) (width - 30);
        arcRect1.bottom = height - 30;
        paint.setStrokeWidth(20);
        // r is (width - 26) / 2, e.g. 87 at side 200, so the gradient runs diagonally from (13,13)
        // to (187,187); width serves both axes because the drawing area is square.
        int r = (width - 26) / 2;
        Shader mShader = new LinearGradient(width / 2 - r, width / 2 - r, width / 2 + r, width / 2 + r, gradientColors, null, Shader.TileMode.REPEAT);  //一个材质,打造出一个线性梯度沿著一条线。
        // The arc starts at 90 degrees, the bottom of the circle, and sweeps clockwise by progress
        // / maxProgress * 360 in float arithmetic: 30 of 100 gives 108 degrees.
        paint.setShader(mShader);
        //根据百分比,画圆弧
        canvas.drawArc(arcRect1, 90, progress / maxProgress * 360, false, paint);

        //绘制正中间百分比文字
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#3376ff"));
        textPaint.setStrokeWidth(1);

        // progress is a float, so the text always carries a decimal part, e.g. 30 shows as "30.0".
        String num = progress + "";

        // Text size is a third of the side; x centres the measured width and the baseline sits
        // half a text size below centre, e.g. 66 px text at side 200 puts the baseline at y 133.
        int textSize = (int) (height / 3.0f);
        textPaint.setTextSize(textSize);
        int textLength = (int) textPaint.measureText(num, 0, num.length());
        int x = width / 2 - textLength / 2;
        int y = height / 2 + textSize / 2;
        canvas.drawText(num, x, y, textPaint);

        // Removes the gradient so the hint texts draw in a flat colour.
        paint.setShader(null);
        paint.setStrokeWidth(2);

        if (!TextUtils.isEmpty(mTxtHint1)) {
            String hintText = mTxtHint1;
            // Hint 1 uses a twelfth of the side, grey, centred horizontally with its baseline just
            // below the upper quarter.
            int size = height / 12;
            paint.setTextSize(size);
            paint.setColor(Color.rgb(153, 153, 153));

            int textLength1 = (int) paint.measureText(hintText, 0, hintText.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(hintText, width / 2 - textLength1 / 2, height / 4 + size / 2, paint);
            // Hint 3 is drawn only alongside a non-empty hint 1, with hint 1's text size, on the
            // number's baseline, to the right of where hint 1 ends horizontally.
            if (mTxtHint3 != null) {
                canvas.drawText(mTxtHint3, width / 2 - textLength1 / 2 + textLength1 + (width - (width / 2 - textLength1 / 2))/3 - 8, y, paint);
            }
        }

        // Hint 2 uses an eighth of the side, centred near the lower quarter; its colour is
        // whatever the paint last held, grey if hint 1 was drawn, otherwise the arc colour.
        if (!TextUtils.isEmpty(mTxtHint2)) {
            String hintText = mTxtHint2;
            int size = height / 8;
            paint.setTextSize(size);

            int textLength1 = (int) paint.measureText(hintText, 0, hintText.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(hintText, width / 2 - textLength1 / 2, height * 3 / 4 + size / 2, paint);
        }


    }

    /**
     * 设置最大值
     *
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        // Only stores the value; no redraw is requested here.
        this.maxProgress = maxProgress;
    }

    /**
     * 在UI线程中设置百分比
     *
     * @param percent
     */
    public void setProgress(float percent) {
        // invalidate must run on the UI thread; from other threads use setProgressNotInUiThread,
        // which posts the redraw instead.
        this.progress = percent;
        invalidate(); // 刷新，会调用View的onDraw()
    }

    /**
     * 在非UI线程中设置百分比
     *
     * @param num
     */
    public void setProgressNotInUiThread(int num) {
        this.progress = num;
        this.postInvalidate();
    }

    public void setmTxtHint1(String mTxtHint1) {
        this.mTxtHint1 = mTxtHint1;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.mTxtHint2 = mTxtHint2;
    }

    public void setmTxtHint3(String mTxtHint3) {
        this.mTxtHint3 = mTxtHint3;
    }
}
