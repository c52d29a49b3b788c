/*
 * Shows a fixed-width two-button dialog whose message and button labels can be set. onClick closes
 * the dialog for any of its three wired views. It then calls cancel or confirm on the
 * ImpTheirPapersLister for the matching button, while the close icon only closes. setContent,
 * setLeftText and setRightText need onCreate to have run, because the text views are found there.
 */
package com.velvadex.dingtiku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.utils.DensityUtil;

public class TheirPapersDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TextView cancelView, confirmView, contentView;
    public ImageView closeView;
    public ImpTheirPapersLister listener;

    public TheirPapersDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // Dismissal comes first, so every wired view closes the dialog, including the close icon,
        // which has no branch below.
        dismiss();
        if (v.getId() == R.id.tv_cancel) {

            if (listener != null) {

                listener.cancel();
            }
        } else if (v.getId() == R.id.tv_confrim) {

            // With no listener set, the button only closes the dialog.
            if (listener != null) {

                listener.confirm();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_their_papers);

        confirmView = findViewById(R.id.tv_confrim);
        cancelView = findViewById(R.id.tv_cancel);
        closeView = findViewById(R.id.iv_close);
        contentView = findViewById(R.id.tv_content);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setLeftText(String text) {

        cancelView.setText(text);
    }

    public void setRightText(String text) {

        confirmView.setText(text);
    }

    public void setImpTheirPapersLister(ImpTheirPapersLister listener) {

        this.listener = listener;
    }

    /**
     * cancel maps to tv_cancel and confirm to tv_confrim; iv_close has no callback.
     */
    public interface ImpTheirPapersLister {

        void cancel();

        void confirm();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width comes from DensityUtil.dip2px with 250 and height wraps the content; both are set
        // after super.show, so they act on the shown window.
        layoutParams.width = DensityUtil.dip2px(context, 250);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }
}
