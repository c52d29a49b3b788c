/*
 * Stand-in for RichText's ImageHolder (com.zzhoujay.richtext:richtext, not served): one image of
 * the HTML (its source and index); the width set on it is the width the image is shown at, its
 * height following the image's aspect ratio.
 */
package com.zzhoujay.richtext;

public class ImageHolder {

    private final String source;
    private final int position;
    private int width;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    /** The image's size in pixels as read from its data, before it is decoded. */
    public static class SizeHolder {
        private final int width;
        private final int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
