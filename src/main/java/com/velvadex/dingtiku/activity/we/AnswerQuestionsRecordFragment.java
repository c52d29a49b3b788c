/*
 * Fragment form of the consultation record list, narrowed by a reply-type code. newInstance stores
 * the code in the fragment's arguments, and onCreate copies it into replyType. onActivityCreated
 * sets up the list and adapter and starts a refresh, which runs loadRecords with page 1.
 * loadRecords sends replyType with the paging parameters and replaces or appends rows in the list
 * shared with the adapter. Accepting an answer posts it and refreshes this fragment's list.
 */
package com.velvadex.dingtiku.activity.we;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.AnswerQuestionRecordAdapter;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.AnswerQuestionBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答疑记录
 */

@SuppressLint("ValidFragment")
public class AnswerQuestionsRecordFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    /**
     * This argument key is written by newInstance and read back in onCreate.
     */
    public static final String REPLY_TYPE_ARG = "arg_reply_type";

    /**
     * This stays 0 when no arguments are set, and 0 is then sent as "replyType". The tab activity
     * passes 3, 2 or 1.
     */
    private int replyType;
    private List<AnswerQuestionBean> list = new ArrayList<>();

    private AnswerQuestionRecordAdapter adapter;

    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }



    private void loadRecords() {

        Map<String, String> m = new HashMap<>();
        m.put("page", String.valueOf(page));
        m.put("rows", String.valueOf(rows));
        m.put("uid", UserBean.getUserId());
        // This parameter is the only difference from the activity's request. It is what lets each
        // tab ask for its own subset.
        m.put("replyType", String.valueOf(replyType));

        HttpClient.Builder.getZkdsBuilder()
                .consultMyList(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<AnswerQuestionBean>>>(getActivity()) {

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<BasePageBean<AnswerQuestionBean>> bean) {
                        bindingView.refresh.finish();
                        // Page 1 replaces the rows and later pages append to them. For example, 10
                        // rows from a refresh followed by 10 from page 2 leave 20 rows.
                        if (page == 1) {
                            list.clear();
                        }
                        if (bean.data.root != null) {
                            list.addAll(bean.data.root);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<BasePageBean<AnswerQuestionBean>> baseBean, Throwable errorMsg) {
                        // This rolls back the increment from onLoadMore so a retry asks for the
                        // same page, and it never goes below 1.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(message);
                        bindingView.refresh.finish();
                    }
                });

    }


    /**
     * The type is passed through the arguments Bundle rather than a field. The framework keeps
     * those arguments when it recreates the fragment, so onCreate reads the same code again.
     */
    public static AnswerQuestionsRecordFragment newInstance(int type) {
        AnswerQuestionsRecordFragment fragment = new AnswerQuestionsRecordFragment();
        Bundle extras = new Bundle();
        extras.putInt(REPLY_TYPE_ARG, type);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * This runs after onCreate, so replyType is already set before the refresh below triggers the
     * first request.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnswerQuestionRecordAdapter(getActivity(),list);
        bindingView.rvList.setAdapter(adapter);

        bindingView.refresh.setFloatRefresh(true);
        // This is the only path to the first load. The listener resets page to 1 before calling
        // loadRecords.
        bindingView.refresh.startRefresh();
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                loadRecords();
            }
        });

        // The row position is ignored; only the item's id is sent.
        adapter.setOnItemAccptClickLister((positon, item) -> acceptAnswer3(item));
    }

    /**
     * On success only this fragment's list reloads. Sibling tabs kept alive by the pager keep
     * their earlier rows until they refresh themselves.
     */
    private void acceptAnswer3(AnswerQuestionBean item) {

        Map<String, String> m = new HashMap<>();
        m.put("consultId", item.id);
        m.put("uid", UserBean.getUserId());

        HttpClient.Builder.getZkdsBuilder()
                .acceptAnswer(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(getActivity(),true) {

                    @Override
                    public void onHandleSuccess(int code, String message, BaseBean bean) {
                        bindingView.refresh.startRefresh();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseBean baseBean, Throwable errorMsg) {
                        ToastUtil.showToast(message);
                        // The refresh animation is stopped here because no reload follows a failed
                        // accept.
                        bindingView.refresh.finish();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a default, getInt returns 0 when the key is absent.
        Bundle arguments = getArguments();
        if (null != arguments) {
            replyType = arguments.getInt(REPLY_TYPE_ARG);
        }
    }
}
