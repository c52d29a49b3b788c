/*
 * Stand-in for RichText (com.zzhoujay.richtext:richtext, not served): renders HTML into a
 * TextView with android.text.Html. Each <img> first takes no space; its data (http(s) URL,
 * data: URI or file path) is loaded on a background thread (http answers kept in the cache dir
 * set by initCacheDir), the ImageFixCallback is told, and the image is shown at the width it
 * chose. With clickable(true) a tap on an image calls the image click listener.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RichText {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RichText-image");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static OkHttpClient httpClient;
    private static File cacheDir;

    private final RichTextConfig config;
    private final TextView textView;
    private final List<Future<?>> loads = new ArrayList<>();
    private volatile boolean cancelled;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    /** Stops the image loads of every text bound to the tag. */
    public static void clear(Object tag) {
        List<RichText> texts;
        synchronized (BOUND) {
            texts = BOUND.remove(tag);
        }
        if (texts != null) {
            for (RichText text : texts) {
                text.cancel();
            }
        }
    }

    /** Stops the image loads of every bound text. */
    public static void recycle() {
        List<Object> tags;
        synchronized (BOUND) {
            tags = new ArrayList<>(BOUND.keySet());
        }
        for (Object tag : tags) {
            clear(tag);
        }
    }

    void render() {
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> texts = BOUND.get(config.tag);
                if (texts == null) {
                    texts = new ArrayList<>();
                    BOUND.put(config.tag, texts);
                }
                texts.add(this);
            }
        }
        final List<ImageHolder> holders = new ArrayList<>();
        final List<ImageDrawable> drawables = new ArrayList<>();
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageHolder holder = new ImageHolder(source, holders.size());
                // Until its bitmap arrives, and for good if the load fails, the image has zero
                // bounds and draws nothing; this stub has no placeholder or error drawable, unlike
                // RichText, where both can be set.
                ImageDrawable drawable = new ImageDrawable();
                holders.add(holder);
                drawables.add(drawable);
                return drawable;
            }
        };
        String html = config.source == null ? "" : config.source;
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (config.clickable && config.onImageClickListener != null) {
            addImageClicks(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        for (int i = 0; i < holders.size(); i++) {
            load(holders.get(i), drawables.get(i));
        }
    }

    private void addImageClicks(SpannableStringBuilder text) {
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> urls = new ArrayList<>();
        for (ImageSpan span : spans) {
            urls.add(span.getSource());
        }
        for (int i = 0; i < spans.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    config.onImageClickListener.imageClicked(urls, position);
                }
            }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void load(final ImageHolder holder, final ImageDrawable drawable) {
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onInit(holder);
            config.imageFixCallback.onLoading(holder);
        }
        Future<?> future = LOADER.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = readImage(holder.getSource());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        throw new IOException("not an image: " + holder.getSource());
                    }
                    final int width = options.outWidth > 0 ? options.outWidth : bitmap.getWidth();
                    final int height = options.outHeight > 0 ? options.outHeight : bitmap.getHeight();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) {
                                showImage(holder, drawable, bitmap, width, height);
                            }
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled && config.imageFixCallback != null) {
                                config.imageFixCallback.onFailure(holder, e.getMessage() == null
                                        ? new IOException("image load failed: " + holder.getSource(), e) : e);
                            }
                        }
                    });
                }
            }
        });
        synchronized (loads) {
            loads.add(future);
        }
    }

    private void showImage(ImageHolder holder, ImageDrawable drawable, Bitmap bitmap, int width, int height) {
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onSizeReady(holder, width, height, new ImageHolder.SizeHolder(width, height));
            config.imageFixCallback.onImageReady(holder, width, height);
        }
        int shownWidth = holder.getWidth() > 0 ? holder.getWidth() : width;
        // The shown height always follows the image's aspect ratio from the chosen width, for
        // example a 400 by 300 image at width 200 gives height 150; this stub has no height or
        // scale type set on the ImageHolder, unlike RichText's.
        int shownHeight = width > 0 ? Math.round((float) height * shownWidth / width) : height;
        drawable.setBitmap(bitmap, shownWidth, shownHeight);
        // Laying the same text out again picks up the image's new bounds.
        textView.setText(textView.getText());
    }

    private void cancel() {
        cancelled = true;
        synchronized (loads) {
            for (Iterator<Future<?>> it = loads.iterator(); it.hasNext(); ) {
                it.next().cancel(true);
                it.remove();
            }
        }
    }

    private static byte[] readImage(String source) throws IOException {
        if (source == null || source.isEmpty()) {
            throw new IOException("image has no source");
        }
        if (source.startsWith("data:")) {
            int comma = source.indexOf(',');
            return Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            File cached = cacheDir == null ? null
                    : new File(cacheDir, Integer.toHexString(source.hashCode()) + "_" + source.length());
            if (cached != null && cached.isFile()) {
                return readFile(cached);
            }
            byte[] data = download(source);
            if (cached != null) {
                try (OutputStream out = new FileOutputStream(cached)) {
                    out.write(data);
                }
            }
            return data;
        }
        return readFile(new File(source.startsWith("file://") ? source.substring(7) : source));
    }

    private static byte[] download(String url) throws IOException {
        synchronized (RichText.class) {
            if (httpClient == null) {
                httpClient = new OkHttpClient();
            }
        }
        try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.bytes();
        }
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Holds the place of one image in the text; empty until its bitmap arrives. */
    private static class ImageDrawable extends Drawable {
        private Bitmap bitmap;

        void setBitmap(Bitmap bitmap, int width, int height) {
            this.bitmap = bitmap;
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, getBounds(), null);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
