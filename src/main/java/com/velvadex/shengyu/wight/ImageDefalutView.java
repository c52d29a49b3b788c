/*
 * An ImageView that URL-encodes a given string, turns it into a full image address through
 * ImageLoadProxy, and displays it with ic_defalt_bg passed as the default drawable. It also logs
 * the resolved address.
 */
package com.velvadex.shengyu.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.myokhttp.util.LogUtils;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.UrlUtil;

@SuppressLint("AppCompatCustomView")
public class ImageDefalutView extends ImageView {

    public ImageDefalutView(Context context) {
        super(context);
    }

    public ImageDefalutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageDefalutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The string is encoded before getImageUrl, so the proxy receives the encoded form. The logged
     * address is derived the same way.
     */
    public void dispalyImage(String url) {
        ImageLoadProxy.displayImageList(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(url)),
                this, R.drawable.ic_defalt_bg, null, null);
        LogUtils.i("fanbo", "image   " + ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(url)));
    }

}
