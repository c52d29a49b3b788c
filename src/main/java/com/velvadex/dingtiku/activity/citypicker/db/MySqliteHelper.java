package com.velvadex.dingtiku.activity.citypicker.db;

import android.content.Context;

/**
 * Base of the city database classes: keeps the context and lets the subclass open and close its
 * connection.
 */
public abstract class MySqliteHelper {

    protected Context mContext;

    public MySqliteHelper(Context context) {
        this.mContext = context;
    }

    public abstract void open();

    public abstract void close();
}
