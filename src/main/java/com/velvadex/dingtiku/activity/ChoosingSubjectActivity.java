/*
 * Lets the user pick a subject from a two-level category list fetched from the server, and handles
 * the pick according to changeType from the launching bundle. In mode 0 the pick is stored and the
 * main screen is shown, mode 1 returns it as a result, mode 2 opens the course list and mode 3
 * submits it as the study intention. loadClassifyList fills classifyList, the same list the
 * adapter draws from. showIntentionName needs that list to match an id to a name, so it runs on
 * resume and again after each successful load.
 */
package com.velvadex.dingtiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.ChoosingSubjectAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.bean.UserPurposeBean;
import com.velvadex.dingtiku.databinding.ActivityChoosingSubjectBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.HttpErrorUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosingSubjectActivity extends BaseActivity<ActivityChoosingSubjectBinding> {

    /**
     * Created in onCreate over classifyList itself, so clearing or filling that list and then
     * calling notifyDataSetChanged is what refreshes the rows.
     */
    public ChoosingSubjectAdapter adapter;

    /**
     * Top-level categories, each holding its children; the click callback indexes it first by
     * category position and then by child index.
     */
    public List<ClassifyBean> classifyList = new ArrayList<>();

    /**
     * Stays 0 when the launch intent has no "bundle" extra, because the value is only read when
     * that bundle exists.
     */
    public int changeType = 0; // 0 保存科目并进入主页 1 返回所选科目 2 进入课程选择 3 修改学习意向

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check is true, setup stops before the layout, adapter and listeners are
        // created.
        if (isProtectingApp()) {
            return;
        }
        setContentView(R.layout.activity_choosing_subject);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            changeType = bundle.getInt("changeType");
        }
        setTitle("选择科目");
        showSuccess();

        // 初始化adapter
        adapter = new ChoosingSubjectAdapter(this, classifyList);

        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter);

        // 设置监听
        setupListeners();

        // 加载科目分类
        loadClassifyList();
    }

    @Override
    public void onReload() {
        super.onReload();

        // 加载科目分类
        loadClassifyList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The intention panel is hidden for guests and in mode 3, where this screen is itself
        // editing the intention. On the first resume the list is usually still empty, so
        // showIntentionName returns early and the post-load call fills the name in instead.
        if (UserBean.isLogin() && changeType != 3) {
            showIntentionName();
            bindingView.layoutIntention.setVisibility(View.VISIBLE);
        } else {
            bindingView.layoutIntention.setVisibility(View.GONE);
        }
    }

    public final void showIntentionName() {
        // Without categories there is nothing to match the purpose id against, and a guest has no
        // uid to query with.
        if (classifyList.size() == 0 || !UserBean.isLogin())
            return;
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        // Asks needFillPurpose for the user's purpose; only the first id in the returned
        // userPurpose array is looked up.
        HttpClient.Builder.getZkdsBuilder().needFillPurpose(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<UserPurposeBean>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<UserPurposeBean> data) {
                        if (data.data != null
                                && data.data.userPurpose != null
                                && data.data.userPurpose.length > 0) {
                            // The id is compared as text. For example, userPurpose[0] = 12 matches
                            // a child whose id is "12", and that child's name is shown. The loops
                            // do not stop at a match, so if ids repeat, the last match is the one
                            // shown.
                            for (ClassifyBean classifyBean : classifyList) {
                                for (ClassifyBean child : classifyBean.children) {
                                    if (child.id.equals(String.valueOf(data.data.userPurpose[0]))) {
                                        bindingView.tvIntentionName.setText(child.name);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<UserPurposeBean> data, Throwable e) {
                        // The error path repeats the same lookup when the error response still
                        // carries purpose data.
                        if (data.data != null
                                && data.data.userPurpose != null
                                && data.data.userPurpose.length > 0) {
                            for (ClassifyBean classifyBean : classifyList) {
                                for (ClassifyBean child : classifyBean.children) {
                                    if (child.id.equals(String.valueOf(data.data.userPurpose[0]))) {
                                        bindingView.tvIntentionName.setText(child.name);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    public final void loadClassifyList() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().listClassify(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<List<ClassifyBean>>>(this) {
            @Override
            public void onHandleSuccess(int code, String msg, BaseObjBean<List<ClassifyBean>> data) {
                // Clearing before addAll keeps a reload from duplicating rows. A null or empty
                // result leaves the list empty, but the adapter is still notified.
                classifyList.clear();
                showSuccess();
                if (data.data != null && data.data.size() > 0) {
                    classifyList.addAll(data.data);
                }
                adapter.notifyDataSetChanged();
                // The intention is only fetched when there are categories to match against.
                if (classifyList.size() > 0) {
                    showIntentionName();
                }
            }

            @Override
            public void onHandleError(int code, String msg, BaseObjBean<List<ClassifyBean>> data, Throwable e) {
                // On failure the error is shown and classifyList keeps whatever it held before.
                HttpErrorUtils.showErrorStatus(ChoosingSubjectActivity.this, code, msg, e);
            }
        });
    }

    public final void setupListeners() {
        adapter.setImpOnItemChildClickLister(new ChoosingSubjectAdapter.ImpOnItemChildClickLister() {
            @Override
            public void onItemChildClickLister(int position, int i) {
                ClassifyBean bean = classifyList.get(position);
                ClassifyBean b = bean.children.get(i);
                // Mode 0 stores the category id and the child's id and name. It removes the stored
                // course id and name, since a course chosen under the previous subject no longer
                // applies.
                if (changeType == 0) {
                    SpUtil.put("classifyId", bean.id);
                    SpUtil.put("classifySubId", b.id);
                    SpUtil.put("classifySubName", b.name);
                    SpUtil.remove("courseInfoId");
                    SpUtil.remove("courseinfoname");
                    // If the main screen is already in the stack, it is notified through RxBus
                    // (code 0, message type 1) instead of being opened a second time.
                    if (AppManager.getAppManager().isExistActivity(MainActivity.class)) {
                        RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                    } else {
                        changeView(MainActivity.class, null);
                    }
                    finish();
                } else if (changeType == 1) {
                    // Mode 1 returns the pick as extras; ChoosingSubjectSonActivity reads these
                    // same keys in onActivityResult for request code 200.
                    Intent intent = new Intent();
                    intent.putExtra("classifyId", bean.id);
                    intent.putExtra("classifySubId", b.id);
                    intent.putExtra("classifySubName", b.name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (changeType == 2) {
                    // Mode 2 does not finish this screen. ChoosingSubjectSonActivity closes it
                    // through AppManager once a course is chosen.
                    Bundle bundle = new Bundle();
                    bundle.putString("classifyId", bean.id);
                    bundle.putString("classifySubId", b.id);
                    bundle.putString("classifySubName", b.name);
                    changeView(ChoosingSubjectSonActivity.class, bundle);
                } else if (changeType == 3) {
                    // Mode 3 sends only the child id; the screen closes only after the server
                    // accepts it.
                    fillPurpose2(b.id);
                }
            }
        });
        // Opens a new instance in mode 3. When it finishes, this screen's onResume fetches the
        // intention name again.
        bindingView.tvEdit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("changeType", 3);
            changeView(ChoosingSubjectActivity.class, bundle);
        });
    }

    /**
     * Posts the uid with the chosen sub-classify id. On success the screen finishes; on error it
     * stays open and shows the error.
     */
    public final void fillPurpose2(String classifySubIds) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        params.put("classifySubIds", classifySubIds);
        HttpClient.Builder.getZkdsBuilder().fillPurpose(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean data) {
                        finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseBean data, Throwable e) {
                        HttpErrorUtils.showErrorStatus(ChoosingSubjectActivity.this, code, msg, e);
                    }
                });
    }
}
