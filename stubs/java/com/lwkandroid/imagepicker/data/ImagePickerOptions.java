/*
 * Stand-in for ImagePicker's data.ImagePickerOptions (com.lwkandroid:ImagePicker, not served):
 * the app passes default options to the pager screen; the stand-in has no option it reads.
 */
package com.lwkandroid.imagepicker.data;

import java.io.Serializable;

public class ImagePickerOptions implements Serializable {
}
