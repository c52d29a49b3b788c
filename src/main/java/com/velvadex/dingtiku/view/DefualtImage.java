/*
 * ImageView that loads a remote picture through ImageLoaderUtil and shows one default drawable
 * while loading, for an empty address and on failure. The given address is first passed through
 * HttpUtils.getImageUrl. The constructors only forward to ImageView, so the view works from code
 * and from XML.
 */
package com.velvadex.dingtiku.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

@SuppressLint("AppCompatCustomView")
public class DefualtImage extends ImageView {


    public DefualtImage(Context context) {
        super(context);
    }

    public void displayImage(String imgUrl) {
        // The options are rebuilt on each call. They enable memory and disk caching, and RGB_565
        // uses two bytes per pixel instead of ARGB_8888's four, at the cost of transparency.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.mipmap.ic_deflut_bg)
                .showImageOnFail(R.mipmap.ic_deflut_bg)
                .showImageOnLoading(R.mipmap.ic_deflut_bg)
                .extraForDownloader(1)
                .bitmapConfig(Bitmap.Config.RGB_565)

                .build();
        // The view's own context and the same options go to the loader for every call.
        ImageLoaderUtil.displayImage(getContext(), this, HttpUtils.getImageUrl(imgUrl), options);
    }

    public DefualtImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefualtImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
