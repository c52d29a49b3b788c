/*
 * Builds and shows a custom alert dialog from the alertview layout, with an optional title, an
 * optional message, and buttons made from an array of titles. A click reports the button's index
 * to the listener and dismisses the dialog. With no titles, the single button is hidden and the
 * dialog dismisses itself after one second. The most recently shown dialog is kept in a static
 * field so dissmiss can close it without a reference.
 */
package com.velvadex.shengyu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.shengyu.R;

public class UIAlertView {
    // 供给外部调用
    private static Dialog mDialog;

    public static Dialog showAlertView(final Context context, String title,
                                       String message, String[] buttonTitles,
                                       final OnAlertViewClickListener positiveListener) {

        if (context == null) {
            return null;
        }
        // The context must be an Activity, because the cast throws for any other Context. A
        // finishing Activity gets no dialog and a null return.
        if (((Activity) context).isFinishing()) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.alertView);

        LayoutInflater mInflater = LayoutInflater.from(context);

        View layout = mInflater.inflate(
                R.layout.alertview, null);

        TextView titleTextView = (TextView) layout
                .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) layout
                .findViewById(R.id.messageTextView);

        // A null or empty title hides its view so no blank gap is left.
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        // The first button is built apart from the others because its background depends on how
        // many titles there are.
        Button button = new Button(context);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dip2px(context, 44),
                1));
        button.setTextColor(Color.argb(255, 0, 121, 255));
        LinearLayout buttonLayout = (LinearLayout) layout
                .findViewById(R.id.buttonLayout);
        // A null array gives an invisible button that still takes up its space. One title gives
        // the bottom style. Two or three titles sit in a horizontal row, starting with the left
        // style. Any other length stacks the buttons vertically, starting with the middle style.
        if (buttonTitles == null) {
            button.setVisibility(View.INVISIBLE);
        } else if (buttonTitles != null && buttonTitles.length == 1) {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            button.setBackgroundResource(R.drawable.alert_bottom_button);
        } else if (buttonTitles != null && buttonTitles.length > 1
                && buttonTitles.length <= 3) {
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            button.setBackgroundResource(R.drawable.alert_left_button);
        } else {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            button.setBackgroundResource(R.drawable.alert_middle_button);
        }
        if (buttonTitles != null) {
            button.setText(buttonTitles[0]);
            button.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.OnAlertViewClick(0);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // With no buttons to press, the dialog dismisses itself 1000 ms after being shown.
            button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1000);
        }

        buttonLayout.addView(button);

        if (buttonTitles != null && buttonTitles.length > 1) {
            // Adds the remaining buttons: the last one gets the right style and any in between get
            // the middle style. For three titles that gives left, middle, right.
            for (int i = 1; i < buttonTitles.length; ++i) {
                Button button1 = new Button(context);
                // Weight 1 makes the buttons in a horizontal row share the width equally.
                button1.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dip2px(context, 44), 1));
                button1.setText(buttonTitles[i]);
                button1.setTextColor(Color.argb(255, 0, 121, 255));
                if (i == buttonTitles.length - 1) {
                    button1.setBackgroundResource(R.drawable.alert_right_button);
                } else if (i < buttonTitles.length - 1) {
                    button1.setBackgroundResource(R.drawable.alert_middle_button);
                } else {
                    button1.setBackgroundResource(R.drawable.alert_bottom_button);
                }

                // A final copy of the loop index is needed so each listener reports its own
                // button's index.
                final int index = i;
                button1.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        if (positiveListener != null) {
                            positiveListener.OnAlertViewClick(index);
                        }
                        dialog.dismiss();
                    }
                });
                buttonLayout.addView(button1);
            }
        }

        // Keeps the dialog at least 250 dp wide even when its text is short.
        layout.setMinimumWidth(dip2px(context, 250));

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(layout);

        dialog.show();

        mDialog = dialog;
        return dialog;
    }

    /**
     * Dismisses the last shown dialog if it is still visible, then drops the reference either way.
     */
    public static void dissmiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: at density 2.625, 44 dp gives 115.5 +
     * 0.5 = 116.
     */
    private static int dip2px(Context context, float fDpi) {
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (fDpi * scale + 0.5f);
    }

    /**
     * The index is the position of the tapped title in buttonTitles, starting at 0.
     */
    public interface OnAlertViewClickListener {
        void OnAlertViewClick(int index);
    }
}
