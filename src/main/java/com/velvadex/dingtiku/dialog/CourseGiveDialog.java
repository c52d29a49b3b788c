/*
 * Shows a list of course gift items in a dialog pinned to the bottom of the screen and spanning
 * its full width. onCreate sets the title and builds a CourseGiveAdapter over the dialog's own
 * giftList. addGiftList only refills that same list and notifies the adapter, so it works only
 * once onCreate has run. The confirm button just closes the dialog.
 */
package com.velvadex.dingtiku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CourseGiveAdapter;
import com.velvadex.dingtiku.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

public class CourseGiveDialog extends Dialog {

    public TextView titleView;
    public RecyclerView listView;
    /**
     * Shared by reference with the adapter made in onCreate; it is cleared and refilled, never
     * replaced.
     */
    public List<CourseBean.GiftBean> giftList = new ArrayList<>();
    public CourseGiveAdapter adapter;
    public Button confirmButton;

    public CourseGiveDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * A null argument is ignored and keeps the current rows, while an empty list clears them; e.g.
     * passing three gifts after two leaves exactly three rows.
     */
    public void addGiftList(List<CourseBean.GiftBean> giftList) {

        if (giftList != null) {
            this.giftList.clear();
            this.giftList.addAll(giftList);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_service);

        titleView = findViewById(R.id.tv_title);
        titleView.setText("赠送");
        listView = findViewById(R.id.rv_list);
        adapter = new CourseGiveAdapter(getContext(),giftList);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // Layout parameters are applied after super.show, so they act on the window already on
        // screen: full width, content height, bottom gravity and the slide animation.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }
}
