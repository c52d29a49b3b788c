/*
 * A TextView whose every constructor replaces the typeface with the iconfont.ttf font from assets,
 * so characters in its text render as that font's glyphs.
 */
package com.velvadex.dingtiku.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class IconTextView extends TextView {
    public IconTextView(Context context) {
        super(context);
        setIconTypeface();
    }


    public final void setIconTypeface() {
        // Loads a new Typeface for each instance; createFromAsset throws if the asset is missing.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(typeFace);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIconTypeface();
    }

    public IconTextView(Context context,@Nullable AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        setIconTypeface();
    }




}
