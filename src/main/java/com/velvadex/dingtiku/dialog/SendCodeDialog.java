/*
 * Asks the user to type the code shown in an image before confirming. onCreate wires the buttons
 * and requests the code image at once, and tapping the image requests a new one. loadVerifyCode
 * sends the phone given to the constructor to getVerifyCode through HttpClient and receives a
 * base64 string. It shows the result as a GIF when the bytes parse as one, and as a still bitmap
 * otherwise. Confirm passes the typed code to the ImpTheirPapersLister. Cancel and the close icon
 * both just close, and only cancel notifies the listener.
 */
package com.velvadex.dingtiku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SendCodeDialog extends Dialog implements View.OnClickListener {

    public TextView cancelView, confirmView;
    public ImageView closeView;
    public EditText codeEdit;
    public ImpTheirPapersLister listener;
    public GifImageView codeImage;
    public Context context;
    /**
     * Sent as the "phone" field with every code request; the one-argument constructor leaves it
     * unset.
     */
    public String phone;

    public SendCodeDialog(@NonNull Context context, String phone) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.phone = phone;
    }

    public SendCodeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_cancel) {

            // Cancel closes the dialog first, then notifies; with no listener set it only closes.
            dismiss();
            if (listener != null) {

                listener.cancel();
            }
        } else if (v.getId() == R.id.tv_confrim) {

            String code = codeEdit.getText().toString();
            // An empty field shows a toast and returns, leaving the dialog open for another try.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }

            dismiss();
            if (listener != null) {

                listener.confirm(code);
            }
        } else if (v.getId() == R.id.iv_close) {

            dismiss();
        } else if (v.getId() == R.id.iv_code) {

            // Tapping the picture fetches a fresh code image, which replaces the current one on
            // success.
            loadVerifyCode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sendcode);

        codeEdit = findViewById(R.id.et_code);
        codeImage = findViewById(R.id.iv_code);
        confirmView = findViewById(R.id.tv_confrim);
        cancelView = findViewById(R.id.tv_cancel);
        closeView = findViewById(R.id.iv_close);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        codeImage.setOnClickListener(this);

        loadVerifyCode();

    }

    public final void loadVerifyCode() {

        Map<String, String> options = new HashMap<>();
        options.put("phone", phone);
        // The request runs on the io scheduler and the callbacks on the main thread, which the
        // callbacks need because they update codeImage.
        HttpClient.Builder.getZkdsBuilder().getVerifyCode(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<String>>(context) {
                    // The handler is empty, so a failed request leaves the current image in place.
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<String> response, Throwable e) {

                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<String> response) {

                        String data = response.data;

                        // The greedy match runs from "data:image" to the last "base64", stripping
                        // a data-URI header such as "data:image/gif;base64" before decoding.
                        data = data.replaceAll("data:image.*base64", "");

                        byte[] decode = Base64.decode(data, Base64.DEFAULT);
                        // The bitmap is shown first, so an image stays visible even when the GIF
                        // step below fails.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        SendCodeDialog.getCodeImage(SendCodeDialog.this).setImageBitmap(bitmap);

                        try {
                            GifDrawable gifDrawable = new GifDrawable(decode);
                            SendCodeDialog.getCodeImage(SendCodeDialog.this).setImageDrawable(gifDrawable);


                            // A loop count of 0 makes the animation repeat without end.
                            gifDrawable.setLoopCount(0);
                            gifDrawable.start();
                        } catch (IOException e) {
                            // Not a GIF: the static bitmap stays.
                            e.printStackTrace();
                        }
                    }
                });


    }

    public static GifImageView getCodeImage(SendCodeDialog dialog) {
        return dialog.codeImage;
    }

    /**
     * Both text setters need onCreate to have run, since cancelView and confirmView are found
     * there.
     */
    public void setLeftText(String text) {

        cancelView.setText(text);
    }

    public void setRightText(String text) {

        confirmView.setText(text);
    }

    public void setImpTheirPapersLister(ImpTheirPapersLister listener) {

        this.listener = listener;
    }

    public interface ImpTheirPapersLister {

        void cancel();

        void confirm(String code);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The dialog is as wide as DensityUtil.dip2px returns for 250, and its height wraps the
        // content.
        layoutParams.width = DensityUtil.dip2px(context, 250);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }
}
