/*
 * Header for the study screen. Every constructor inflates layout_study_header through data
 * binding, fills a horizontal hot-course list, and wires the my-course area to open
 * MyCouseActivity.
 */
package com.velvadex.dingtiku.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.MyCouseActivity;
import com.velvadex.dingtiku.adapter.HotCouseAdapter;
import com.velvadex.dingtiku.databinding.LayoutStudyHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class StudyHeaderView extends LinearLayout {
    public HotCouseAdapter hotCouseAdapter;
    public LayoutStudyHeaderBinding binding;
    public StudyHeaderView(Context context) {
        super(context);
        initViews();
    }

    public StudyHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StudyHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_study_header, this, true);
        // The five entries are built locally and handed only to the adapter; nothing in this class
        // keeps or changes the list afterwards.
        List<String>  hots=new ArrayList<>();
        hots.add("a");
        hots.add("a");
        hots.add("a");
        hots.add("a");
        hots.add("a");
        hotCouseAdapter=new HotCouseAdapter(getContext(),hots);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        // Horizontal orientation makes the hot courses scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvHot.setLayoutManager(layoutManager);
        binding.rvHot.setAdapter(hotCouseAdapter);
        binding.layoutMyCouse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the view's own context, with no extras.
                getContext().startActivity(new Intent(getContext(), MyCouseActivity.class));
            }
        });
    }

    public LayoutStudyHeaderBinding getBinding() {
        return binding;
    }
}
