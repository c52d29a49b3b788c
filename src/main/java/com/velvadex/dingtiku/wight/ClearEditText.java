/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * contains text, and empties itself when that icon is tapped. init registers the view as its own
 * focus and text listener; the focused flag written by onFocusChange gates onTextChanged, and both
 * route through setClearIconVisible, which swaps only the right drawable. It also offers a
 * horizontal shake animation.
 */
package com.velvadex.dingtiku.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.velvadex.dingtiku.R;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText
        implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    public Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    public boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);

    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        // Index 2 is the right drawable; one set in the layout is reused, otherwise a default icon
        // is loaded. Bounds are set explicitly because setCompoundDrawables draws with the
        // drawable's existing bounds.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            // 获取删除按钮的图片资源
            clearDrawable = getResources().getDrawable(R.mipmap.ic_delete);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        // 设置删除按钮的显示
        setClearIconVisible(false);
        // Another setOnFocusChangeListener call replaces this one, and the icon then stops
        // tracking focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot is non-null only while the icon shows, so a hidden icon never clears
            // the text.
            if (getCompoundDrawables()[2] != null) {
                // The hit band runs from the drawable's left edge to the right padding; e.g. width
                // 300, right padding 10, a 40 px icon and no drawable padding give x between 250
                // and 290. Only x is checked.
                boolean tappedX = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (tappedX) {
                    // Clearing fires onTextChanged, which hides the icon while focused.
                    setText("");
                }
            }
        }
        // The event is still passed on, so normal cursor and focus handling run.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标显示与隐藏
     *
     * @param paramBoolean
     */
    public void setClearIconVisible(boolean paramBoolean) {
        Drawable localDrawable = paramBoolean ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], localDrawable,
                getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Gated so that text set while unfocused does not show the icon.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    public static Animation shakeAnimation(int counts) {
        // CycleInterpolator maps progress to a sine over counts cycles, so x swings between -10
        // and +10 px; 5 counts over 1000 ms gives 200 ms per swing.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


}
