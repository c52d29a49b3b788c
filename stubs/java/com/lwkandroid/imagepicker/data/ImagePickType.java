/*
 * Stand-in for ImagePicker's data.ImagePickType (com.lwkandroid:ImagePicker, not served).
 */
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    ONLY_CAMERA,
    SINGLE
}
