/*
 * Application subclass that records itself in a static field when the process starts and
 * initializes the shared ImageLoader with default settings, so image loading can be used once
 * onCreate has run.
 */
package com.velvadex.mymodule.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public final void configureImageLoader() {
        ImageLoaderConfiguration imageConfiguration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(imageConfiguration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.instance = this;
        configureImageLoader();
    }
}
