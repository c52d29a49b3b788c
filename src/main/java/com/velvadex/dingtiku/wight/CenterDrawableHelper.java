/*
 * Centres a TextView's text together with one compound drawable as a single block.
 * drawCompoundCentered picks the first non-null drawable in the order left, top, right, bottom and
 * pins the view's gravity to that edge. It then calls drawCentered, which translates the canvas by
 * half the free space so the pinned block lands in the middle. This has to run before the TextView
 * draws its content on the same canvas.
 */
package com.velvadex.dingtiku.wight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

final class CenterDrawableHelper {
    public CenterDrawableHelper() {
    }

    // Shifts the canvas so that the text and its compound drawable are centred together.
    public static void drawCentered(TextView textView, Canvas canvas, Drawable drawable, int gravity) {
        int dPadding = textView.getCompoundDrawablePadding();
        // 3, 5, 48 and 80 are the values of Gravity.LEFT, RIGHT, TOP and BOTTOM; any other gravity
        // leaves the canvas untouched.
        switch(gravity) {
            case 3:
            case 5:
                float left = textView.getPaint().measureText(textView.getText().toString())
                        + drawable.getIntrinsicWidth()
                        + dPadding
                        + textView.getPaddingLeft()
                        + textView.getPaddingRight();
                // Example: a width of 300 and a block of 170 (text 100, drawable 40, padding 10,
                // side paddings 10 each) give +65 for LEFT, moving the block right, and -65 for
                // RIGHT.
                float xTranslate = (float) (-(gravity == Gravity.LEFT ? -1 : 1))
                        * (textView.getWidth() - left) / 2.0F;
                canvas.translate(xTranslate, 0.0F);
                break;
            case 48:
            case 80:
                Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
                // Text height here is one line's descent minus ascent, so wrapped multi-line text
                // is measured as a single line.
                float top = fontMetrics.descent - fontMetrics.ascent
                        + drawable.getIntrinsicHeight()
                        + dPadding
                        + textView.getPaddingTop()
                        + textView.getPaddingBottom();
                float yTranslate = (float) (-(gravity == Gravity.TOP ? -1 : 1))
                        * (textView.getHeight() - top) / 2.0F;
                canvas.translate(0.0F, yTranslate);
                break;
            default:
        }

    }

    public static void drawCompoundCentered(TextView textView, Canvas canvas) {
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables != null) {
            if (drawables[0] != null) {
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                drawCentered(textView, canvas, drawables[0], Gravity.LEFT);
            } else if (drawables[1] != null) {
                textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                drawCentered(textView, canvas, drawables[1], Gravity.TOP);
            } else if (drawables[2] != null) {
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                drawCentered(textView, canvas, drawables[2], Gravity.RIGHT);
            } else if (drawables[3] != null) {
                textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                drawCentered(textView, canvas, drawables[3], Gravity.BOTTOM);
            }

        }
    }
}
