/*
 * Shows a consent dialog that cannot be cancelled, whose text links to the user agreement and
 * privacy policy pages, and whose two buttons report the user's choice. onCreate inflates the
 * layout, builds the styled message with clickable spans and wires both buttons. Each button calls
 * the optional XClickLister with a code and then dismisses the dialog. show() resizes the window
 * to a fixed width.
 */
package com.velvadex.dingtiku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.AgreementCenterActivity;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.SpanUtils;

public class XyDialog extends Dialog {
    public TextView contentView;
    public TextView cancelView;
    public TextView confirmView;
    public Context context;
    /**
     * Optional and read at click time, so it may be set before or after show(). It stays null when
     * setxClickLister is never called, and then the buttons only dismiss.
     */
    public XClickLister clickListener;


    public XyDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xy);
        // The back key and outside taps do not close the dialog, so it ends only through one of
        // the two buttons.
        setCancelable(false);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setText("拒绝");
        confirmView = findViewById(R.id.tv_confrim);

        // The message alternates dark plain runs with blue clickable runs. Each clickable run
        // opens AgreementCenterActivity through the Context given to the constructor.
        final SpannableStringBuilder builder = new SpanUtils()
                .append("请你务必认真阅读、充分理解用户协议和隐私政策各条款，你可以在“我的”中查看。你可阅读，")
                .setForegroundColor(Color.parseColor("#101010"))
                .append("《用户协议》").setClickSpan(Color.parseColor("#3c7bfe"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Type 1 selects the user agreement, and the privacy policy link below
                        // sends 2. The Bundle is nested under the "bundle" extra rather than put
                        // directly on the Intent.
                        bundle.putInt("type", 1);
                        Intent intent = new Intent(context, AgreementCenterActivity.class);
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                })
                .append("和")
                .setForegroundColor(Color.parseColor("#101010"))
                .append("《隐私政策》").setClickSpan(Color.parseColor("#3c7bfe"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        Intent intent = new Intent(context, AgreementCenterActivity.class);
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    }
                }).append("的详细信息。如你同意，请点击同意开始接受我们的服务。").setForegroundColor(Color.parseColor("#101010")).create();
        contentView.setText(builder);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // neither link would open.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Code 1 means the user refused, and the confirm button reports 0. The dialog
                    // is dismissed whether or not a listener is set.
                    clickListener.onClick(1);
                }
                XyDialog.this.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(0);
                }
                XyDialog.this.dismiss();
            }
        });
    }

    public void setxClickLister(XClickLister listener) {
        clickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() so they apply to the window as it is
        // displayed. Width is 250dp converted to pixels, and height follows the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DensityUtil.dip2px(context, 250);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public interface XClickLister {
        void onClick(int type);
    }
}
