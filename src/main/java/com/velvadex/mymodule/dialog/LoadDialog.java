/*
 * Loading dialog kept as one static instance in current. showDialog creates and shows a dialog
 * only when none is showing and the Activity is not finishing, and the static dismiss closes it
 * and clears the reference. The constructor stores the cancelable flag and message before building
 * the views, because the setup reads both. The window is sized to 70% of the display width and
 * given a transparent background.
 */
package com.velvadex.mymodule.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvadex.mymodule.R;

public class LoadDialog extends Dialog {
    public static LoadDialog current = null;
    public boolean cancelable;
    public String message;

    public static void show(Context context) {
        // With no message the dialog is not cancelable, while the message overloads make it
        // cancelable.
        showDialog(context, null, false);
    }

    public static void show(Context context, String message) {
        showDialog(context, message, true);

    }

    public static void show(Context context, int message) {
        showDialog(context, context.getResources().getString(message), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the dialog here even when it was built non-cancelable.
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void showDialog(Context context, String message, boolean cancelable) {
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            // If a dialog is already showing, the call does nothing, so a new message is not
            // displayed.
            if (current == null || !current.isShowing()) {
                current = new LoadDialog(context, cancelable, message);
                current.show();
            }
        }
    }

    /**
     * 打开进度圈
     *
     * @param context
     * @param message
     */
    public LoadDialog(Context context, boolean cancelable, String message) {
        super(context);
        this.cancelable = cancelable;
        this.message = message;
        // Must run after the fields are set, because configureWindow reads cancelable and
        // loadViews reads message.
        loadViews();
    }

    private void loadViews() {
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.dialog_load);
        TextView tvMessage;
        configureWindow();
        tvMessage = findViewById(R.id.tvLoad);
        // A null or empty message leaves the text view at the visibility set in the layout.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }

    public final void configureWindow() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1080-pixel-wide display gives a 756-pixel dialog.
        int dialogWidth = (int) (display.getWidth() * 0.7);
        lp.width = dialogWidth;
        Window window = getWindow();
        window.setAttributes(lp);
        View v = window.getDecorView();
        v.getBackground().setAlpha(0);
    }

    public static void dismiss(Context context) {
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                if (current != null && current.isShowing()) {
                    current.dismiss();
                }
                current = null;
                return;
            }
            // Otherwise a showing dialog is dismissed and cleared whether or not its owner is
            // finishing, and a dialog that is not showing keeps its reference.
            if (current != null && current.isShowing()) {
                Context context1 = current.getContext();
                if (context1 != null && context1 instanceof Activity) {
                    // A finishing owner Activity dismisses the dialog and clears the reference.
                    if (((Activity) context1).isFinishing()) {
                        current.dismiss();
                        current = null;
                        return;
                    }
                }
                current.dismiss();
                current = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while dismissing still drops the reference, so the next show creates a
            // fresh dialog.
            current = null;
        }
    }
}
