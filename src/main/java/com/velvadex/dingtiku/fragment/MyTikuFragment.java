/*
 * Shows the user's course subjects (ClassifyBean rows) for one course status, as a paged list with
 * pull-to-refresh and load-more. The status comes from the fragment arguments in onCreate and is
 * sent with every request in loadClassifies. Refresh resets page to 1 and replaces the list,
 * load-more appends the next 20 rows, and an empty first page switches to the empty view. Tapping
 * a row, unless the status is 2, writes the row's classify and course fields to SpUtil, posts a
 * message on RxBus and finishes the host activity with RESULT_OK. A result with request code 200
 * and RESULT_OK restarts the refresh.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.MyTikuAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MyTikuFragment extends BaseFragment<ActivityRefreshRvlistBinding> {
    public List<ClassifyBean> classifies = new ArrayList<>();
    /**
     * Read from the argModelType argument, and 0 when no arguments were set.
     */
    public int courseStatus;

    public MyTikuAdapter adapter;

    /**
     * The key is named for a model type but its value is stored in courseStatus.
     */
    public static final String argModelType = "arg_model_type";

    /**
     * Android re-creates fragments through a public no-argument constructor, and the status then
     * comes back from the saved arguments.
     */
    public MyTikuFragment() {
    }

    public static MyTikuFragment newInstance(int modelType) {
        MyTikuFragment fragment = new MyTikuFragment();
        Bundle args = new Bundle();
        args.putInt(argModelType, modelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            courseStatus = args.getInt(argModelType);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyTikuAdapter(getActivity(), classifies);
        bindingView.rvList.setAdapter(adapter);
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                loadClassifies();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadClassifies();
            }
        });
        // Triggers onRefresh registered just above, so the first load fetches page 1. The click
        // listener below only needs to exist before a row can be tapped.
        bindingView.refresh.startRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener<ClassifyBean>() {
            @Override
            public void onClick(View view, ClassifyBean data, int position) {
                // items of status 2 cannot be selected
                if (courseStatus == 2) {
                    return;
                }
                // The five selection values are written before the bus message is posted and
                // before the activity closes.
                SpUtil.put("classifyId", data.classifyId);
                SpUtil.put("classifySubId", data.classifySubId);
                SpUtil.put("classifySubName", data.classifySubName);
                SpUtil.put("courseInfoId", data.id);
                SpUtil.put("courseinfoname", data.name);
                // announce the new selection to subscribers
                RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                // RESULT_OK tells the activity that launched this screen that a selection was
                // made; the screen then closes itself.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    public final void loadClassifies() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 20 here, so each load-more asks for the next 20 rows.
        params.put("rows", String.valueOf(20));
        params.put("uid", UserBean.getUserId());
        // The status from the arguments filters the server's list.
        params.put("courseStatus", String.valueOf(courseStatus));
        HttpClient.Builder.getZkdsBuilder().listMyCourseV2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<ClassifyBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> bean) {
                        if (page == 1) {
                            classifies.clear();
                            // The empty view is chosen only on page 1. An empty later page just
                            // leaves the rows already loaded.
                            if (bean.data.rows == null || bean.data.rows.size() == 0) {
                                showEmpty();
                            }
                        }
                        // Rows are appended whether or not the list was cleared, so a non-empty
                        // page 1 fills the cleared list and later pages extend it.
                        if (bean.data.rows != null)
                            classifies.addAll(bean.data.rows);
                        adapter.notifyDataSetChanged();
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<ClassifyBean>> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                        // Rolls back the load-more increment so a failed page is requested again
                        // next time. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK reloads. Any other result leaves the list as it is.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            bindingView.refresh.startRefresh();
        }
    }
}
