/*
 * Accumulates styled text in one SpannableStringBuilder. append adds text and records where it
 * starts, and each style setter puts a span from that start to the current end, so a setter must
 * follow the append it styles. Several setters after one append all cover the same range. create
 * returns the builder itself, so later calls on this object still change text already returned.
 */
package com.velvadex.dingtiku.utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Builds styled text: each setter styles the text of the last append.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils append(CharSequence text) {
        // start is read before appending so the next span covers exactly this text; after "ab"
        // then "cd", start is 2 and spans run from 2 to 4.
        start = builder.length();
        // A null argument appends the four characters "null" rather than nothing.
        builder.append(text == null ? "null" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * size in px, or in sp when isSp.
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        // With isSp the value goes from sp to px through the system display metrics, truncated
        // toward zero; otherwise it is already px.
        int px = isSp ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                Resources.getSystem().getDisplayMetrics()) : size;
        return span(new AbsoluteSizeSpan(px));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /**
     * Makes the text tappable (the TextView needs LinkMovementMethod) and draws it in color.
     */
    public SpanUtils setClickSpan(int color, boolean underline, View.OnClickListener listener) {
        return span(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        });
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils span(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge from widening the span;
        // before any append, start and length are both 0, so the span is empty.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
