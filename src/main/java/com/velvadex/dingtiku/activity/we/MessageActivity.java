/*
 * Shows the user's messages in a pull-to-refresh list. Pages are fetched by loadMessages using the
 * page and rows fields. onCreate wires the adapter and listeners, then starts a refresh whose
 * listener performs the first load. Tapping a message marks it read and opens its detail page in
 * WebViewActivity. markAsRead reports ids to the server and, on success, sets isRead on the
 * matching loaded messages. The messages list is shared with the adapter and changed in place.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.adapter.MessageAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.MsgBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityMessageBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> {
    public List<MsgBean> messages = new ArrayList<>();
    public MessageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle("消息中心");

        bindingView.include.refresh.setFloatRefresh(true);
        bindingView.include.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, messages);
        bindingView.include.rvList.setAdapter(adapter);

        initListeners();
        // Runs after initListeners so the refresh listener exists to perform the first load.
        bindingView.include.refresh.startRefresh();
    }

    private void initListeners() {
        bindingView.include.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down resets to page 1, so the success handler replaces the list;
                // load-more keeps the current page and appends.
                page = 1;
                loadMessages();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadMessages();
            }
        });

        adapter.setOnItemClickListener((v, item, position) -> {
            // The flag is set locally before the request, so the row shows as read even if the
            // request fails. Guests and already-read messages send no request.
            if (UserBean.isLogin() && item.isRead == 0) {
                item.isRead = 1;
                markAsRead(item.id + "");
            }
            Bundle bundle = new Bundle();
            bundle.putString("Text", "消息详情");
            // The detail URL carries the message id, the user id and msgType. For example, id 5
            // gives "...getMessageDetails?id=5&uid=<user id>&msgType=<type>".
            bundle.putString("URL", HttpUtils.getBaseUrl() + "app/msg/getMessageDetails?id=" + item.id + "&uid=" + UserBean.getUserId() + "&msgType=" + item.msgType);
            changeView(WebViewActivity.class, bundle);
        });
    }

    public final void loadMessages() {
        HttpClient.Builder
                .getZkdsBuilder()
                .listMessage(UserBean.getUserId(), page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<MsgBean>>>(this) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<MsgBean>> baseObjBaseResponse, Throwable throwable) {

                        ToastUtil.showToast(msg);
                        // Both callbacks call finish, so the refresh or load-more indicator stops
                        // whether or not the request succeeded.
                        bindingView.include.refresh.finish();
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<MsgBean>> basePageBeanBaseObjBaseResponse) {
                        bindingView.include.refresh.finish();
                        // With a null root, page is not advanced, so the next load-more requests
                        // the same page again. After page 1 returns items, page becomes 2 and the
                        // next load appends page 2.
                        if (basePageBeanBaseObjBaseResponse.data.root != null) {
                            if (page == 1) {
                                // An empty first page shows the empty state and returns before the
                                // list is cleared or page is advanced.
                                if (basePageBeanBaseObjBaseResponse.data.root.size() == 0) {
                                    showEmpty();
                                    return;
                                } else {
                                    messages.clear();
                                }
                            }
                            messages.addAll(basePageBeanBaseObjBaseResponse.data.root);
                            adapter.notifyDataSetChanged();
                            page++;
                        }
                    }
                });
    }

    /**
     * An empty id string asks the server to mark all messages read; the success handler then
     * treats it as matching every loaded message.
     */
    public void onMessageAllread(View view) {
        markAsRead("");
    }

    /**
     * Builds a comma-separated list of unread ids and flags each of them read while doing so. For
     * example, unread ids 3 and 7 give "3,7". With none unread it returns "".
     */
    public final String collectUnreadIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < messages.size(); i++) {
            MsgBean msg = messages.get(i);
            if (msg.isRead == 0) {
                sb.append(msg.id);
                sb.append(",");
                msg.isRead = 1;
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Errors are ignored, so local read flags already set by the caller stay as they are.
     */
    public final void markAsRead(String s) {
        HttpClient
                .Builder
                .getZkdsBuilder()
                .setRead(s, UserBean.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this) {
                    @Override
                    public void onHandleError(int code, String msg, BaseBean baseObjBaseResponse, Throwable throwable) {

                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean baseBean) {
                        // Marks read what was sent: the listed ids, or every loaded message when
                        // none were sent (全部已读).
                        for (int i = 0; i < messages.size(); i++) {
                            // Padding both sides with commas matches whole ids only. For example,
                            // s = "3,12" becomes ",3,12,", which contains ",12," but not ",1,".
                            if (s.isEmpty() || ("," + s + ",").contains("," + messages.get(i).id + ",")) {
                                messages.get(i).isRead = 1;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
