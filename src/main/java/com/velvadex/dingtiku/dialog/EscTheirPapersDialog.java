/*
 * Offers three choices in a fixed-width dialog, one per text view: tv_their_papers,
 * tv_continue_zuoti and tv_esc. All three route their clicks to onClick. onClick first dismisses
 * the dialog and then calls the matching method of the listener set through
 * setImpTheirPapersLister. With no listener set, a tap only closes the dialog.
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

public class EscTheirPapersDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public TextView escView, theirPapersView, continueView;

    public ImpEscTheirPapersLister listener;

    public EscTheirPapersDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // Dismissing before the callback means the dialog is already closing when the listener
        // runs, even if the listener opens another screen or dialog.
        dismiss();
        if (v.getId() == R.id.tv_their_papers) {

            if (listener != null) {
                listener.theirPapers();
            }


        } else if (v.getId() == R.id.tv_continue_zuoti) {

            if (listener != null) {
                listener.countinueZuoti();
            }
        } else if (v.getId() == R.id.tv_esc) {

            if (listener != null) {
                listener.esc();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_esc_their_papers);

        escView = findViewById(R.id.tv_esc);
        theirPapersView = findViewById(R.id.tv_their_papers);
        continueView = findViewById(R.id.tv_continue_zuoti);

        continueView.setOnClickListener(this);
        theirPapersView.setOnClickListener(this);
        escView.setOnClickListener(this);

    }

    public void setImpTheirPapersLister(ImpEscTheirPapersLister listener) {

        this.listener = listener;
    }

    /**
     * One method per button: tv_their_papers calls theirPapers, tv_continue_zuoti calls
     * countinueZuoti and tv_esc calls esc.
     */
    public interface ImpEscTheirPapersLister {

        void theirPapers();

        void countinueZuoti();

        void esc();
    }

    @Override
    public void show() {
        super.show();
        // Width comes from DensityUtil.dip2px with 250 and height wraps the content; both are set
        // after super.show, so they apply to the shown window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DensityUtil.dip2px(context, 250);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }
}
