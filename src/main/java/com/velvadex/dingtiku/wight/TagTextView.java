/*
 * Builds one spannable string, tags first and then the content, and sets it as the text. Each tag
 * is padded with a space on both sides inside its background and text colour spans, and one more
 * uncoloured space separates it from what follows.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Text with optional tags: each tag is drawn as a highlighted label in front of the content.
 */
public class TagTextView extends TextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                int start = builder.length();
                builder.append(' ').append(tag).append(' ');
                builder.setSpan(new BackgroundColorSpan(Color.parseColor("#E8E9FF")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#424BFF")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(' ');
            }
        }
        // Null content adds nothing, so the tags still show; with null tags only the content is
        // shown.
        builder.append(content == null ? "" : content);
        setText(builder);
    }
}
