/*
 * Stand-in for RichText's callback.OnImageClickListener (com.zzhoujay.richtext:richtext, not
 * served): a tap on an image of the text, with all image URLs in text order and the tapped index.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position);
}
