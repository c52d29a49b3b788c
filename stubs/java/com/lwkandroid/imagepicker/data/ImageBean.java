/*
 * Stand-in for ImagePicker's data.ImageBean (com.lwkandroid:ImagePicker, not served): one picked
 * or shown picture, by path or URL; it travels in intents, so it is Serializable.
 */
package com.lwkandroid.imagepicker.data;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
