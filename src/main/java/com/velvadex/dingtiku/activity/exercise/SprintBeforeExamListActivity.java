/*
 * Shows a paged, pull-to-refresh list of sprint exam papers for the current course and opens the
 * question screen for the paper a user taps. Refresh and load-more change the shared page counter,
 * and loadTestList fetches that page, flattening each returned row's children into testList, which
 * the adapter displays. A per-user practice mode stored in SpUtil under the user id plus "_zj" is
 * picked from a toolbar popup and translated into launch extras by startExam. The purchase flag
 * read from page one decides whether locked papers open or send the user to ActiveActivity. Both
 * child screens use request code 200, and an OK result restarts the refresh so page one is loaded
 * again.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ActiveActivity;
import com.velvadex.dingtiku.adapter.LyztAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.MenuPopwindowBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.dialog.MenuPopwindow;
import com.velvadex.dingtiku.dialog.TheirPapersDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.Config;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 考前冲刺的试卷列表
 */
public class SprintBeforeExamListActivity extends BaseActivity<ActivityRefreshRvlistBinding> {

    /**
     * The adapter is built on this same list, so clearing or appending here and then notifying the
     * adapter is what updates the screen.
     */
    public List<TestInfoBean> testList = new ArrayList<>();
    /**
     * Popup positions do not match mode numbers: showMenuPopup maps position 0 to mode 1, position
     * 1 to mode 3 and position 2 to mode 2.
     */
    public List<MenuPopwindowBean> menuList = Config.getMenuPopwindowList();
    public LyztAdapter adapter;
    public int mode;
    /**
     * Taken only from the first row of page one; when true, every paper opens whatever its
     * allowTry value.
     */
    public boolean buy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        showSuccess();

        setTitle("考前冲刺");
        setToolbarRight(getResources().getColor(R.color.color_424bff));
        initRightMenuMode();
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        Drawable right = getResources().getDrawable(R.mipmap.icon_jiantou_xia);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        mBaseBinding.tvRightMenu.setCompoundDrawablePadding(DensityUtil.dip2px(this,2));
        mBaseBinding.tvRightMenu.setCompoundDrawables(null,null,right,null);

        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter = new LyztAdapter(this, testList, 2));
        bindingView.refresh.setFloatRefresh(true);
        bindingView.refresh.startRefresh();
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Going back to page 1 makes the success handler clear the list and read the
                // purchase flag again.
                page = 1;
                loadTestList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request; onHandleError moves it back if the load
                // fails.
                page++;
                loadTestList();
            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener<TestInfoBean>() {
            @Override
            public void onClick(View view, TestInfoBean data, int position) {
                // A paper opens if it allows a trial ("是") or the course is bought; otherwise
                // ActiveActivity opens with code 200, so an OK return reloads the list and the
                // flag.
                if (data.allowTry.equals("是") || buy) {
                    handleTestClick(data);
                } else {
                    changeViewForResult(ActiveActivity.class, null, 200);
                }
            }
        });
    }

    //初始化右上角的菜单模式
    private void initRightMenuMode() {
        // Defaults to mode 1 when nothing is stored; a stored value other than 1, 2 or 3 leaves
        // the right label unset.
        mode = (int) SpUtil.get(UserBean.getUserBean().id+"_zj", 1);
        if (mode == 1) {
            setToolbarRight("练习模式",v -> showMenuPopup());
        } else if (mode == 2) {
            setToolbarRight("背题模式",v -> showMenuPopup());
        } else if (mode == 3) {
            setToolbarRight("组卷模式",v -> showMenuPopup());
        }
    }

    private void handleTestClick(TestInfoBean data) {
        // A paper with zero or negative questions only shows a toast.
        if (data.questionNumber <= 0 ) {
            ToastUtil.showToast("暂无题目");
        } else {
            String text;
            // A positive answer count offers to continue, zero starts at once with isRedo 0, and a
            // negative count shows the same dialog with the start label.
            if (data.answerNumber > 0) {
                text = "继续做题";
            } else if (data.answerNumber == 0) {
                startExam(data, 0);
                return;
            } else {
                text = "开始做题";
            }
            TheirPapersDialog dialog = new TheirPapersDialog(this);
            dialog.show();
            dialog.setLeftText("重新做题");
            dialog.setRightText(text);
            dialog.setContent("是否回到上次做题记录");
            // Confirm resumes with isRedo 0; cancel asks for a second confirmation, and only that
            // dialog's confirm starts over with isRedo 1.
            dialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                @Override
                public void confirm() {
                    startExam(data, 0);
                }

                @Override
                public void cancel() {
                    TheirPapersDialog dialog = new TheirPapersDialog(SprintBeforeExamListActivity.this);
                    dialog.show();
                    dialog.setContent("确认重新开始吗?");
                    dialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                        @Override
                        public void confirm() {
                            startExam(data, 1);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });
        }
    }

    private void startExam(TestInfoBean data,int isRedo) {
        Bundle bundle = new Bundle();
        // The stored mode goes through unchanged as "modelQusetion" and is translated for "model":
        // 1 becomes 1, 2 becomes 8, 3 becomes 2, and any other value adds no "model".
        bundle.putInt("modelQusetion", mode);
        if (mode == 3) {
            bundle.putInt("model", 2);
        } else if (mode == 2) {
            bundle.putInt("model", 8);
        } else if (mode == 1) {
            bundle.putInt("model", 1);
        }
        bundle.putString("testId", data.id);
        bundle.putInt("isRedo",isRedo);
        bundle.putBoolean("isScoce", true);
        changeViewForResult(ZuotiActivity.class, bundle, 200);
    }

    //设置顶部右侧的模式弹窗
    private void showMenuPopup() {
        MenuPopwindow menu = new MenuPopwindow(this, menuList);
        menu.setArrowPosition(5);
        menu.setWidth(DensityUtil.dip2px(this, 100));
        menu.setHeight(DensityUtil.dip2px(this, 200));
        menu.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a mode only relabels the toolbar and saves it; the list is not
                // reloaded, and the new mode applies to the next paper started.
                setToolbarRight(menuList.get(position).text);
                menu.dismiss();
                if (position == 0) {
                    mode = 1;
                } else if (position == 1) {
                    mode = 3;
                } else if (position == 2) {
                    mode = 2;
                }
                // Saving right away lets initRightMenuMode restore this choice the next time the
                // screen opens.
                SpUtil.put(UserBean.getUserBean().id+"_zj", mode);

            }
        });
        //计算location
        int[] location = new int[2];
        // The label's screen position is read and 30dp is added to y before it is passed to
        // showAsDropDown.
        mBaseBinding.tvRightMenu.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        menu.showAsDropDown(mBaseBinding.tvRightMenu,x, y + DensityUtil.dip2px(this, 30));
    }

    public final void loadTestList() {
        // Falls back to an empty id when no course has been stored.
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks can change the list and views.
        HttpClient.Builder.getZkdsBuilder().listTestInfo(page, rows, UserBean.getUserId(), courseInfoId, "05")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int respCode, String message, BaseObjBean<BasePageBean<TestInfoBean>> bean) {
                        // When rows is null the list is left as it was, but the refresh indicator
                        // is still stopped.
                        if (bean.data.rows != null) {
                            if (page == 1) {
                                testList.clear();
                                // An empty first page shows the empty state and leaves buy at its
                                // previous value.
                                if (bean.data.rows.size() > 0) {
                                    TestInfoBean testInfoBean = bean.data.rows.get(0);
                                    buy = testInfoBean.isBuy > 0;
                                    adapter.setBuy(buy);
                                } else {
                                    showEmpty();
                                }
                            }
                            // Rows are groups whose children are the listed papers; for example,
                            // two rows with three children each add six items.
                            for (TestInfoBean testInfoBean : bean.data.rows) {
                                testList.addAll(testInfoBean.children);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int respCode, String message, BaseObjBean<BasePageBean<TestInfoBean>> bean, Throwable throwable) {
                        ToastUtil.showToast(message);
                        // Stepping back after a failed load-more makes the next attempt request
                        // the same page again; page 1 is never lowered.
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
        // Code 200 is shared by the question screen and ActiveActivity, so an OK result from
        // either restarts the refresh.
        if (requestCode == 200 && RESULT_OK == resultCode) {
            bindingView.refresh.startRefresh();
        }
    }
}
