/*
 * Lists the courses under one subject, which arrives in the launch bundle, and saves a picked
 * course together with that subject before handing control back to the main screen. The subject
 * can be swapped by opening ChoosingSubjectActivity in mode 1 with request code 200. Its result
 * replaces classifyId, classifySubId and classifySubName and reloads the list. After each
 * non-empty load, refreshSelectedPosition highlights the course id stored by an earlier pick. The
 * three subject fields are shared by onCreate, the result handler and the click handler.
 */
package com.velvadex.dingtiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.ChoosingSubjectSonAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.ActivityChoosingSubjectSonBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.HttpErrorUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.utils.SpacesItemDecoration;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChoosingSubjectSonActivity extends BaseActivity<ActivityChoosingSubjectSonBinding> implements View.OnClickListener {

    public ChoosingSubjectSonAdapter adapter;

    /**
     * Given to the adapter by reference, so loadCourseInfo refills it in place.
     */
    public List<ClassifyBean> courseInfoList = new ArrayList<>();
    public String classifyId;
    public String classifySubId;
    public String classifySubName;
    /**
     * Index of the highlighted course in courseInfoList, or RecyclerView.NO_POSITION when the
     * stored course is not in the current rows.
     */
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choosing_subject_son);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The launch bundle must carry these three keys, which ChoosingSubjectActivity supplies in
        // mode 2.
        classifyId = bundle.getString("classifyId");
        classifySubId = bundle.getString("classifySubId");
        classifySubName = bundle.getString("classifySubName");

        showSuccess();
        setTitle("选择学习的科目");

        // 初始化adapter
        adapter = new ChoosingSubjectSonAdapter(this, courseInfoList);
        // Adds 10dp, converted to pixels for this screen's density, as spacing between rows.
        bindingView.rvList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getApplicationContext(), 10.0F)));
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter);
        bindingView.tvSubName.setText(classifySubName);

        // 设置监听
        setupListeners();

        // 加载课程
        loadCourseInfo();
    }

    @Override
    public void onReload() {
        super.onReload();

        // 加载课程
        loadCourseInfo();
    }

    public final void setupListeners() {
        bindingView.tvSelectSub.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener<ClassifyBean>() {
            @Override
            public void onClick(View view, ClassifyBean classifyBean, int position) {
                selectedPosition = position;
                // Highlights the row first, then stores all five keys. The subject keys come from
                // this screen's fields, so a subject switched through tv_select_sub is the one
                // saved with the course.
                adapter.setPosition(position);
                ClassifyBean bean = courseInfoList.get(selectedPosition);
                SpUtil.put("classifyId", classifyId);
                SpUtil.put("classifySubId", classifySubId);
                SpUtil.put("classifySubName", classifySubName);
                SpUtil.put("courseInfoId", bean.id);
                SpUtil.put("courseinfoname", bean.name);
                // Closes the subject screen that mode 2 left open, so going back does not land on
                // it.
                AppManager.getAppManager().finishActivity(ChoosingSubjectActivity.class);
                if (AppManager.getAppManager().isExistActivity(MainActivity.class)) {
                    RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                } else {
                    changeView(MainActivity.class, null);
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public final void loadCourseInfo() {
        showLoading();
        // A page size of 10000 is meant to bring every course for the subject in a single request.
        HttpClient.Builder.getZkdsBuilder().listCourseInfo(page, 10000, classifyId, classifySubId, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<ClassifyBean>>>(this, true) {
            @Override
            public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> data) {
                BasePageBean<ClassifyBean> pageBean = data.data;
                // Null rows change nothing on screen. Empty rows switch to the empty state without
                // clearing courseInfoList.
                if (pageBean.rows != null) {
                    if (pageBean.rows.size() == 0) {
                        showEmpty();
                        return;
                    }
                    courseInfoList.clear();
                    courseInfoList.addAll(data.data.rows);
                    adapter.notifyDataSetChanged();
                    showSuccess();
                    // Runs after the new rows are in place so the highlight index refers to them.
                    refreshSelectedPosition();
                }
            }

            @Override
            public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> data, Throwable e) {
                HttpErrorUtils.showErrorStatus(ChoosingSubjectSonActivity.this, code, msg, e);
            }
        });
    }

    /**
     * Highlights the stored course if it is in the current list. If a stored course is not in
     * the list, selectedPosition and the adapter highlight are cleared.
     */
    public final void refreshSelectedPosition() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        // When no course was ever stored, the current highlight is left unchanged.
        if (!TextUtils.isEmpty(courseInfoId)) {
            for (int i = 0; i < courseInfoList.size(); i++) {
                // For example, with a stored id "7" and rows with ids "3" and "7",
                // selectedPosition becomes 1.
                if (courseInfoList.get(i).id.equals(courseInfoId)) {
                    selectedPosition = i;
                    adapter.setPosition(selectedPosition);
                    return;
                }
            }
            selectedPosition = RecyclerView.NO_POSITION;
            adapter.setPosition(selectedPosition);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200 updates the subject; a cancelled pick leaves the
        // current subject and list as they are.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                classifyId = data.getStringExtra("classifyId");
                classifySubId = data.getStringExtra("classifySubId");
                classifySubName = data.getStringExtra("classifySubName");
                bindingView.tvSubName.setText(classifySubName);
                loadCourseInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_sub) {
            Bundle bundle = new Bundle();
            bundle.putInt("changeType", 1);
            // Request code 200 is the value onActivityResult checks for.
            changeViewForResult(ChoosingSubjectActivity.class, bundle, 200);
        }
    }
}
