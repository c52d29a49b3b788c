/*
 * Wraps a page's own children and lays one of four built-in pages over them: loading, empty, error
 * or no network, chosen by setStatus. Each page is made from the static Config on first use, added
 * as a full-size child and kept, so later Config changes reach only pages not yet built. setStatus
 * then walks all children, telling built pages apart from the content by identity. Only the
 * requested page stays visible, and the content shows only for Success. The reload buttons forward
 * clicks to whatever listener is set at click time.
 */
package com.velvadex.mymodule.view.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page container with five states: the content (its own children), loading, empty, error and no
 * network. The state pages are built in code from the shared {@link Config}; empty, error and no
 * network offer a reload button that calls the {@link OnReloadListener}. It starts on the content.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Status codes for setStatus. Any other value hides the content and every page, because no
     * page matches and the content needs Success.
     */
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    /**
     * Static, so one Config serves every LoadingLayout in the process; setters on it change the
     * pages each layout builds afterwards.
     */
    private static final Config mConfig = new Config();

    private int state = Success;
    /**
     * Each page stays null until its status is first requested; once built, it is a child of this
     * layout and is reused.
     */
    private View loadingPage;
    private View emptyPage;
    private View errorPage;
    private View networkPage;
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Config getConfig() {
        return mConfig;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public int getStatus() {
        return state;
    }

    /**
     * The page for the status is built if needed before the visibility pass, so the new page is
     * among the children walked below.
     */
    public void setStatus(int status) {
        state = status;
        View shown = null;
        if (status == Loading) {
            if (loadingPage == null) {
                loadingPage = buildLoadingPage();
            }
            shown = loadingPage;
        } else if (status == Empty) {
            if (emptyPage == null) {
                emptyPage = buildTipPage(mConfig.emptyText, mConfig.emptyImage);
            }
            shown = emptyPage;
        } else if (status == Error) {
            if (errorPage == null) {
                errorPage = buildTipPage(mConfig.errorText, mConfig.errorImage);
            }
            shown = errorPage;
        } else if (status == No_Network) {
            if (networkPage == null) {
                networkPage = buildTipPage(mConfig.noNetworkText, mConfig.noNetworkImage);
            }
            shown = networkPage;
        }
        // Example: with two content children and the loading and error pages built,
        // setStatus(Error) leaves the error page visible and sets the loading page and both
        // content children to GONE.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStatePage(child)) {
                child.setVisibility(child == shown ? VISIBLE : GONE);
            } else {
                child.setVisibility(status == Success ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Compares by identity. Fields of unbuilt pages are null and match no child, so any child this
     * class did not add counts as content.
     */
    private boolean isStatePage(View view) {
        return view == loadingPage || view == emptyPage || view == errorPage || view == networkPage;
    }

    /**
     * Shows a spinner above the loading text, with no reload button; the page is added to this
     * layout at full size before it is returned.
     */
    private View buildLoadingPage() {
        LinearLayout page = newPage();
        page.addView(new ProgressBar(getContext()));
        TextView text = newTipText(mConfig.loadingText);
        page.addView(text);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    /**
     * Builds an empty, error or no-network page: an optional image, the tip text and a reload
     * button sized in dp from Config.
     */
    private View buildTipPage(String tip, int imageRes) {
        LinearLayout page = newPage();
        // An image id of 0 means none was set, so the page shows only the text and the button.
        if (imageRes != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(imageRes);
            page.addView(image);
        }
        page.addView(newTipText(tip));
        Button reload = new Button(getContext());
        reload.setText(mConfig.reloadButtonText);
        reload.setTextSize(TypedValue.COMPLEX_UNIT_SP, mConfig.reloadButtonTextSize);
        // A colour of 0 counts as unset and falls back to gray; any other value is taken as a
        // colour resource id and resolved.
        reload.setTextColor(mConfig.reloadButtonTextColor != 0
                ? Utils.getColor(getContext(), mConfig.reloadButtonTextColor) : Color.GRAY);
        // Config sizes are in dp; at density 2 the default 150 by 40 button becomes 300 by 80
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Utils.dp2px(getContext(), mConfig.reloadButtonWidth), Utils.dp2px(getContext(), mConfig.reloadButtonHeight));
        params.topMargin = Utils.dp2px(getContext(), 15);
        // The listener field is read on each click, so a listener set or replaced after the page
        // was built still receives the click. With a null listener the click does nothing.
        reload.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        page.addView(reload, params);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    /**
     * Vertical, centred container for a page, clickable so it handles touches itself. Its
     * background is the colour resource from Config, or white when that is 0.
     */
    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setClickable(true);
        if (mConfig.backgroundColor != 0) {
            page.setBackgroundColor(Utils.getColor(getContext(), mConfig.backgroundColor));
        } else {
            page.setBackgroundColor(Color.WHITE);
        }
        return page;
    }

    /**
     * Tip text in Config's sp size and colour (gray when unset), with 10 dp above it to space it
     * from the image or spinner.
     */
    private TextView newTipText(String tip) {
        TextView text = new TextView(getContext());
        text.setText(tip);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mConfig.tipTextSize);
        text.setTextColor(mConfig.tipTextColor != 0 ? Utils.getColor(getContext(), mConfig.tipTextColor) : Color.GRAY);
        text.setPadding(0, Utils.dp2px(getContext(), 10), 0, 0);
        return text;
    }

    /**
     * Texts, images (drawable/mipmap ids), colours (colour resource ids) and sizes (sp, dp) shared
     * by every LoadingLayout; a page built afterwards uses the values set here.
     */
    public static class Config {
        /**
         * Fields are package-private so the page builders read them directly; colour and image
         * fields default to 0, which the builders treat as unset.
         */
        String loadingText = "加载中...";
        String emptyText = "暂无数据";
        String errorText = "加载失败";
        String noNetworkText = "无网络连接";
        int emptyImage;
        int errorImage;
        int noNetworkImage;
        int tipTextColor;
        int tipTextSize = 14;
        String reloadButtonText = "重试";
        int reloadButtonTextSize = 14;
        int reloadButtonTextColor;
        int reloadButtonWidth = 150;
        int reloadButtonHeight = 40;
        int backgroundColor;

        /**
         * Each setter stores one value and returns this Config so that calls can be chained.
         */
        public Config setErrorText(String text) {
            errorText = text;
            return this;
        }

        public Config setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Config setNoNetworkText(String text) {
            noNetworkText = text;
            return this;
        }

        public Config setErrorImage(int id) {
            errorImage = id;
            return this;
        }

        public Config setEmptyImage(int id) {
            emptyImage = id;
            return this;
        }

        public Config setNoNetworkImage(int id) {
            noNetworkImage = id;
            return this;
        }

        public Config setAllTipTextColor(int colorRes) {
            tipTextColor = colorRes;
            return this;
        }

        public Config setAllTipTextSize(int sp) {
            tipTextSize = sp;
            return this;
        }

        public Config setReloadButtonText(String text) {
            reloadButtonText = text;
            return this;
        }

        public Config setReloadButtonTextSize(int sp) {
            reloadButtonTextSize = sp;
            return this;
        }

        public Config setReloadButtonTextColor(int colorRes) {
            reloadButtonTextColor = colorRes;
            return this;
        }

        /**
         * Both values are in dp and are converted to pixels when a page is built.
         */
        public Config setReloadButtonWidthAndHeight(int widthDp, int heightDp) {
            reloadButtonWidth = widthDp;
            reloadButtonHeight = heightDp;
            return this;
        }

        public Config setAllPageBackgroundColor(int colorRes) {
            backgroundColor = colorRes;
            return this;
        }
    }
}
