/*
 * RelativeLayout that places two TextView children side by side. After the normal layout pass,
 * onLayout measures each text's single-line width. When the two widths together reach the layout's
 * width, it narrows the left view so the right text fits. The right view is then placed 10dp after
 * the left view's right edge, sized exactly to its text.
 */
package com.velvadex.dingtiku.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.mymodule.utils.DebugUtil;
import com.velvadex.mymodule.utils.DensityUtil;

public class ZjlxRelayout extends RelativeLayout {
    public TextView leftTextView;
    public TextView rightTextView;

    public ZjlxRelayout(Context context) {
        super(context);
    }

    public ZjlxRelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZjlxRelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Returns the width of the whole text drawn on one line with the view's paint, truncated to
     * whole pixels; padding and wrapping are not included.
     */
    public final float measureTextWidth(TextView text) {
        TextPaint paint = text.getPaint();
        return (int) Layout.getDesiredWidth(text.getText().toString(), 0, text.getText().length(), paint);

    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The first two children are assumed to be TextViews in that order; a child of another
        // type causes a ClassCastException here.
        this.leftTextView= (TextView) getChildAt(0);
        this.rightTextView= (TextView) getChildAt(1);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int leftWidth=(int) measureTextWidth(leftTextView);
        int rightWidth=(int) measureTextWidth(rightTextView);
        DebugUtil.debug(leftWidth+" "+ rightWidth+" "+getWidth());
        // 两段文字放不下时，压缩左侧文字的宽度
        if(leftWidth+rightWidth>=getWidth()){
            leftTextView.layout(leftTextView.getLeft(),leftTextView.getTop(), leftTextView.getLeft()+(getWidth()-rightWidth)- DensityUtil.dip2px(10), leftTextView.getBottom());
        }else {
            leftTextView.layout(leftTextView.getLeft(),leftTextView.getTop(),leftTextView.getRight(),leftTextView.getBottom());
        }
        // The right view starts 10dp after the left view's possibly narrowed right edge and keeps
        // its current top and bottom.
        rightTextView.layout(leftTextView.getRight()+ DensityUtil.dip2px(10),rightTextView.getTop(),leftTextView.getRight()+DensityUtil.dip2px(10)+rightWidth,rightTextView.getBottom());
        leftTextView.layout(leftTextView.getLeft(),leftTextView.getTop(),leftTextView.getRight(),leftTextView.getBottom());
    }
}
