/*
 * Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, vendor AAR, not served):
 * the look of the authorization page. The page itself does not exist here, so the config only
 * keeps what the builder was given; the getters let a caller (or a test) read it back, e.g. fire
 * a custom view's click listeners.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The built config keeps a reference to its builder rather than a copy, so builder calls made
 * after build() still show through isPrivacyState and getCustomViews. The drawables, sizes,
 * offsets, colours and privacy texts are stored and never read, whereas the Shanyan SDK lays them
 * out on its authorization page.
 */
public class ShanYanUIConfig {
    private final Builder b;

    private ShanYanUIConfig(Builder builder) {
        this.b = builder;
    }

    public boolean isPrivacyState() {
        return b.privacyState;
    }

    public List<CustomView> getCustomViews() {
        return Collections.unmodifiableList(b.customViews);
    }

    /** One view added with addCustomView, with the flags and callback it was added with. */
    public static class CustomView {
        public final View view;
        public final boolean isFinish;
        public final boolean type;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            this.view = view;
            this.isFinish = isFinish;
            this.type = type;
            this.listener = listener;
        }
    }

    public static class Builder {
        private Drawable checkedImg;
        private Drawable uncheckedImg;
        private int checkBoxWidth;
        private int checkBoxHeight;
        private String navText;
        private Drawable logoImg;
        private int numFieldOffsetY;
        private int numberSize;
        private int privacyNavTextSize;
        private int sloganOffsetY;
        private int logBtnOffsetY;
        private int privacyTextSize;
        private Drawable logBtnImg;
        private boolean privacyState;
        private int privacyOffsetY;
        private int privacyBaseColor;
        private int privacyClauseColor;
        private String privacyOneName;
        private String privacyOneUrl;
        private String privacyTwoName;
        private String privacyTwoUrl;
        private String[] privacyText;
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setCheckedImgPath(Drawable drawable) {
            this.checkedImg = drawable;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            this.uncheckedImg = drawable;
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            this.checkBoxWidth = width;
            this.checkBoxHeight = height;
            return this;
        }

        public Builder setNavText(String text) {
            this.navText = text;
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            this.logoImg = drawable;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            this.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberSize(int size) {
            this.numberSize = size;
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            this.privacyNavTextSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            this.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            this.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            this.privacyTextSize = size;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            this.logBtnImg = drawable;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            this.privacyState = checked;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            this.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            this.privacyBaseColor = baseColor;
            this.privacyClauseColor = clauseColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            this.privacyOneName = name;
            this.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            this.privacyTwoName = name;
            this.privacyTwoUrl = url;
            return this;
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            this.privacyText = new String[]{text1, text2, text3, text4, text5};
            return this;
        }

        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, isFinish, type, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
