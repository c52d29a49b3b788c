/*
 * Stand-in for RichText's RichTextConfig builder (com.zzhoujay.richtext:richtext, not served):
 * the options of one RichText.fromHtml(...) call; into(TextView) renders it.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

public class RichTextConfig {

    final String source;
    Object tag;
    boolean clickable;
    ImageFixCallback imageFixCallback;
    OnImageClickListener onImageClickListener;

    RichTextConfig(String source) {
        this.source = source;
    }

    /** Groups this text under the tag, so RichText.clear(tag) stops its image loads. */
    public RichTextConfig bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback callback) {
        this.imageFixCallback = callback;
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }

    public RichText into(TextView textView) {
        RichText richText = new RichText(this, textView);
        richText.render();
        return richText;
    }
}
