/*
 * Stand-in for ImagePicker's utils.IImagePickerDisplayer (com.lwkandroid:ImagePicker, not
 * served): shows a picture (file path or URL) in an ImageView.
 */
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

public interface IImagePickerDisplayer {

    void display(Context context, String url, ImageView imageView);
}
