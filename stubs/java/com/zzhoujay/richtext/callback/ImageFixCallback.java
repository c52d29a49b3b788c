/*
 * Stand-in for RichText's callback.ImageFixCallback (com.zzhoujay.richtext:richtext, not served):
 * told about each image of the HTML as it is loaded; onImageReady may change the shown width.
 * All calls come on the main thread.
 */
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public interface ImageFixCallback {

    void onInit(ImageHolder holder);

    void onLoading(ImageHolder holder);

    void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder);

    void onImageReady(ImageHolder holder, int imageWidth, int imageHeight);

    void onFailure(ImageHolder holder, Exception e);
}
