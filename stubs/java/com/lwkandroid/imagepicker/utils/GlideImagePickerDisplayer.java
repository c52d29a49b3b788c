/*
 * Stand-in for ImagePicker's utils.GlideImagePickerDisplayer (com.lwkandroid:ImagePicker, not
 * served): shows pictures with Glide.
 */
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImagePickerDisplayer implements IImagePickerDisplayer {

    @Override
    public void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
