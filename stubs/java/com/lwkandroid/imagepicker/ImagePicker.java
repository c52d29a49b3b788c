/*
 * Stand-in for ImagePicker (com.lwkandroid:ImagePicker, not served). There is no camera or media
 * gallery to use here, so start(...) opens ImagePickerActivity, which lists the picture files in
 * getPickDir(context); the one tapped comes back to onActivityResult as an
 * ArrayList<ImageBean> under INTENT_RESULT_DATA, as the real picker returns it.
 */
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

import java.io.File;

public class ImagePicker {

    public static final String INTENT_RESULT_DATA = "ImageBeans";
    static final String EXTRA_PICK_TYPE = "pickType";

    private static IImagePickerDisplayer sDisplayer;

    private ImagePickType pickType = ImagePickType.SINGLE;
    private IImagePickerDisplayer displayer;

    public ImagePicker pickType(ImagePickType pickType) {
        this.pickType = pickType;
        return this;
    }

    /** One picture is returned per pick, which is what the app asks for. */
    public ImagePicker maxNum(int maxNum) {
        return this;
    }

    /** There is no camera here; the list of picture files is shown either way. */
    public ImagePicker needCamera(boolean needCamera) {
        return this;
    }

    /** Where camera shots would be stored; the stand-in takes no shots. */
    public ImagePicker cachePath(String cachePath) {
        return this;
    }

    public ImagePicker displayer(IImagePickerDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        if (displayer != null) {
            sDisplayer = displayer;
        }
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(EXTRA_PICK_TYPE, pickType.name());
        activity.startActivityForResult(intent, requestCode);
    }

    /** The displayer given to the last start(...), used by the picture pager. */
    public static IImagePickerDisplayer getDisplayer() {
        return sDisplayer != null ? sDisplayer : new GlideImagePickerDisplayer();
    }

    /**
     * The folder whose pictures the picker lists: the app's external pictures folder, or
     * files/Pictures when there is no external storage. Created when missing.
     */
    public static File getPickDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        return dir;
    }
}
