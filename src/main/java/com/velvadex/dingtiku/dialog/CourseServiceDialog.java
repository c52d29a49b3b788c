/*
 * Lists a course's services in a full-width dialog pinned to the bottom of the screen. It uses the
 * same layout as the gift dialog, but with CourseServiceAdapter and no title text set here.
 * addServicesList refills the serviceList that the adapter holds by reference, so onCreate must
 * have run first. Tapping a row opens a separate alert that renders that service's introduce text
 * as HTML; the confirm button only dismisses.
 */
package com.velvadex.dingtiku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CourseServiceAdapter;
import com.velvadex.dingtiku.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

public class CourseServiceDialog extends Dialog {

    public TextView titleView;
    public RecyclerView listView;
    public List<CourseBean.ServiceBean> serviceList = new ArrayList<>();
    public CourseServiceAdapter adapter;
    public Button confirmButton;
    /**
     * The detail alert is built on this constructor context rather than on the dialog's own
     * getContext.
     */
    public Context context;

    public CourseServiceDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Null is ignored and leaves the current rows; any other list, even an empty one, replaces
     * them all.
     */
    public void addServicesList(List<CourseBean.ServiceBean> giftList) {

        if (giftList != null) {
            this.serviceList.clear();
            this.serviceList.addAll(giftList);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_service);

        titleView = findViewById(R.id.tv_title);
        listView = findViewById(R.id.rv_list);
        adapter = new CourseServiceAdapter(getContext(), serviceList);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> dismiss());

        adapter.setOnItemClickListener((view, data, position) -> {
            // Html.fromHtml turns the introduce markup into styled text. The alert opens as a new
            // window over this dialog, which stays open behind it.
            new AlertDialog.Builder(context).setTitle("服务详情").setMessage(Html.fromHtml(data.introduce)).show();
        });
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show so the shown window takes full width, content height, bottom
        // gravity and the window animation.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }
}
