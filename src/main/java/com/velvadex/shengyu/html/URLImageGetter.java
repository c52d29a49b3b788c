package com.velvadex.shengyu.html;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velvadex.shengyu.utils.DensityUtil;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Html.ImageGetter that returns an empty URLDrawable at once and fills it when ImageLoadProxy
 * delivers the bitmap. textView must be the view showing the HTML, because it is re-laid out on
 * load.
 */
public class URLImageGetter implements Html.ImageGetter {
    TextView textView;

    public URLImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();
        ImageLoadProxy.loadImageFromLocalCache(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                Matrix matri = new Matrix();
                int width = DensityUtil.getWidth(textView.getContext());
                int height = DensityUtil.getHeight(textView.getContext());
                float scal_W = width / 480f;
                float scal_H = height / 800f;
                Bitmap bitmap = zoomBitmap(loadedImage, (int) (loadedImage.getWidth() * scal_W), (int) (loadedImage.getHeight() * scal_H));
                urlDrawable.bitmap = bitmap;
                urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                textView.invalidate();
                // Setting the same text again makes the TextView measure the drawable's new
                // bounds. invalidate() alone only redraws.
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    private Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = 1;
        // crop offsets: horizontal for landscape, vertical for portrait
        int x = 0;
        int y = 0;
        int w1 = w;
        int h1 = h;
        if (w > h) {
            x = Math.max(0, (w - ((width * h) / height)) / 2);
            w1 = w - 2 * x;
            // Scale fits the short side to the target. For example, w=400, h=200 and height=300
            // give scale 1.5.
            scale = height / (float) h;
        } else if (w < h) {
            y = Math.max(0, (h - ((height * w) / width)) / 2);
            h1 = h - 2 * y;
            scale = width / (float) w;
        } else scale = width / (float) w;
        matrix.postScale(scale, scale);
        try {
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, x, y, w1, h1, matrix, true);
            return bitmap1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
