/*
 * Renders an HTML string into a TextView through the RichText library, shrinks each loaded image
 * to fit a width budget, and opens a photo preview when an image is tapped. The caller gets the
 * RichText object back, and bind ties it to the given context.
 */
package com.velvadex.dingtiku.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import com.velvadex.dingtiku.activity.PreviewPhotoActivity;
import com.xiao.nicevideoplayer.LogUtil;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;

public class RichtextUtils {


    /**
     * The context must be an Activity, because the image-tap handler casts it; needReduceWidth
     * takes the further dip2px(50) off the width budget.
     */
    public static RichText setTextHtml(Context context, String content, TextView normalTv, boolean needReduceWidth) {
        normalTv.setTypeface(Typeface.DEFAULT);

        return RichText.fromHtml(content)
                .bind(context)
                .clickable(true)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {

                    }

                    @Override
                    public void onLoading(ImageHolder holder) {

                    }

                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        LogUtil.i("onSizeReady" + imageWidth + "_" + imageHeight);
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {

                        LogUtil.i("onImageReady" + imageWidth + "_" + imageHeight);
                        // The reported width goes through DensityUtil.dip2px before the
                        // comparison, so it is in the same units as the budget built from getWidth
                        // and dip2px.
                        imageWidth = DensityUtil.dip2px(context, imageWidth);

                        // 默认设置宽度为屏幕宽度
                        int newWidth = DensityUtil.getWidth(context) - DensityUtil.dip2px(context, 25) * 2;

                        if (needReduceWidth) {
                            newWidth = newWidth - DensityUtil.dip2px(context, 50);
                        }


                        // Worked case: if getWidth gives 1080, dip2px(25) gives 75 and dip2px(50)
                        // gives 150, the budget is 1080 - 150 = 930, or 780 with needReduceWidth.
                        // An image that converts to 600 keeps 600, and one that converts to 1200
                        // is set to 930.
                        if (newWidth > imageWidth) {
                            // 当原始图片小于屏幕宽度时， 显示原始
                            newWidth = imageWidth;
                        }

                        holder.setWidth(newWidth);
                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {
                        Log.i("appdebug", String.valueOf(e.getMessage()));
                    }
                })
                .imageClick((imageUrls, position) -> {
                    // Only the tapped image's URL is passed, so the preview opens a one-item list
                    // at index 0.
                    String url = imageUrls.get(position);
                    List<String> urls = new ArrayList<>();
                    urls.add(url);
                    PreviewPhotoActivity.start((Activity) context, urls, 0);
                })

                .into(normalTv);
    }
}
