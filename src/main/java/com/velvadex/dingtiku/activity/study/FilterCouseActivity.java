/*
 * Shows the course categories for the current preferences, with a local "全部" entry at the top, and
 * returns the tapped position to the caller. The caller's current choice arrives as "index" and is
 * passed to the adapter once the list has loaded. A tap sets the position, puts it under "index"
 * in a RESULT_OK intent and closes the screen. The close icon finishes without setting a result.
 */
package com.velvadex.dingtiku.activity.study;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.ChoosingSubjectSonAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityFilterCouseBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.utils.SpacesItemDecoration;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName:FilterCouseActivity
 * @Description:选择课程分类
 */

public class FilterCouseActivity extends BaseActivity<ActivityFilterCouseBinding> {
    public ChoosingSubjectSonAdapter adapter;
    public List<ClassifyBean> classifyList = new ArrayList<>();
    /**
     * Index into classifyList that counts the leading "全部" entry, so 0 means all and k means
     * server row k-1.
     */
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_couse);
        // Requires the "bundle" extra with an "index" int.
        selectedPosition = getIntent().getBundleExtra("bundle").getInt("index");
        adapter = new ChoosingSubjectSonAdapter(FilterCouseActivity.this, classifyList);
        bindingView.rvList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getApplicationContext(), 10.0F)));
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(FilterCouseActivity.this));
        bindingView.rvList.setAdapter(adapter);

        loadClassifies();
        bindingView.ivClose.setOnClickListener(v -> finish());
        // The returned position counts the prepended entry, matching how the caller's index was
        // read.
        adapter.setOnItemClickListener((view, baseBean, position) -> {
            adapter.setPosition(position);
            Intent intent = new Intent();
            intent.putExtra("index", position);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    public final void loadClassifies() {
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        // Page 1 with 999999 rows asks for the whole list in one request.
        params.put("page", String.valueOf(1));
        params.put("rows", String.valueOf(999999));
        // The filters come from saved preferences; missing values are sent as empty strings.
        params.put("classifyId", (String) SpUtil.get("classifyId", ""));
        params.put("classifySubId", (String) SpUtil.get("classifySubId", ""));
        params.put("showLimit", "2");
        params.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().listCourseInfo(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<ClassifyBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> baseBean) {
                        FilterCouseActivity.this.showSuccess();
                        classifyList.clear();
                        // With null rows, only the "全部" entry is left.
                        if (baseBean.data.rows != null) {
                            classifyList.addAll(baseBean.data.rows);
                        }
                        // The "全部" entry has an empty id and is inserted at 0 after the server
                        // rows are added, which shifts each server row down by one.
                        ClassifyBean baseBeans = new ClassifyBean();
                        baseBeans.alias = "全部";
                        baseBeans.name = "全部";
                        baseBeans.id = "";
                        classifyList.add(0, baseBeans);
                        // The caller's choice is handed to the adapter only after the list is
                        // rebuilt, so it refers to the final list order.
                        adapter.setPosition(selectedPosition);
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> responseBean, Throwable e) {
                        ToastUtil.showToast(msg);
                        // On failure the screen switches to its error state after the message
                        // toast.
                        FilterCouseActivity.this.showError();
                    }
                });
    }

}
