/*
 * Shows a fixed-width prompt that the back key and outside taps cannot close. It holds a storage
 * explanation block and two buttons. Each button calls the XClickLister, if one is set, with its
 * index and then dismisses the dialog. hiddentCarmer hides the storage title and text.
 */
package com.velvadex.dingtiku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.utils.DensityUtil;

public class PerssionDialog extends Dialog {


    public TextView storageTitleView, storageContentView;
    public TextView cancelView, confirmView;

    public XClickLister listener;
    public Context context;

    public PerssionDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Works only after onCreate, since both views are looked up there.
     */
    public void hiddentCarmer() {

        storageContentView.setVisibility(View.GONE);
        storageTitleView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_perssion);

        // With cancelling turned off, a user can close the dialog only through the two buttons.
        setCancelable(false);

        storageTitleView = findViewById(R.id.tv_cunchu);
        storageContentView = findViewById(R.id.tv_cunchu_content);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setText("拒绝");
        confirmView = findViewById(R.id.tv_confrim);

        cancelView.setOnClickListener(v -> {

            if (listener != null) {

                // Index 1 reports the 拒绝 button; index 0 below reports the confirm button.
                listener.onClick(1);
            }

            dismiss();
        });
        confirmView.setOnClickListener(v -> {

            if (listener != null) {

                listener.onClick(0);
            }

            dismiss();
        });


    }

    public void setxClickLister(XClickLister listener){

        this.listener = listener;
    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width comes from DensityUtil.dip2px with 250 and height wraps the content, set after
        // super.show.
        layoutParams.width = DensityUtil.dip2px(context,250);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    public interface XClickLister {

        void onClick(int index);
    }
}
