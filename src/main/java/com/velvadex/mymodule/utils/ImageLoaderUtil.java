/*
 * Thin helpers over the Universal Image Loader singleton. displayImage hands a URL and target view
 * to ImageLoader with the given options. getPhotoImageOption builds one options object on its
 * first call and returns that same object afterwards.
 */
package com.velvadex.mymodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvadex.mymodule.R;

/**
 * Image loading through Universal Image Loader (initialised in BaseApplication).
 */
public class ImageLoaderUtil {

    private static DisplayImageOptions photoImageOption;

    /**
     * context is not used; the global ImageLoader instance does the work, and it must be
     * initialised before this is called.
     */
    public static void displayImage(Context context, ImageView imageView, String url, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * Memory and disk cached; the default picture stands in while loading and on failure.
     */
    public static DisplayImageOptions getPhotoImageOption() {
        // Built on the first call and reused. RGB_565 stores 2 bytes per pixel instead of
        // ARGB_8888's 4, at the cost of transparency.
        if (photoImageOption == null) {
            photoImageOption = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.ic_deflut_bg)
                    .showImageForEmptyUri(R.mipmap.ic_deflut_bg)
                    .showImageOnFail(R.mipmap.ic_deflut_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return photoImageOption;
    }
}
