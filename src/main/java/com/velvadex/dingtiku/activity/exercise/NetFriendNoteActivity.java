/*
 * Lists other users' notes on one question, fetched page by page with pull-down refresh and
 * load-more. The question id comes from the launching bundle under KEY. onCreate sets up the
 * refresh callbacks before starting a refresh, which fires onRefresh, resets the page counter to 1
 * and calls loadNotes. Each successful response with rows appends them to noteList, the adapter's
 * list, and advances the counter, except that a first page replaces the list.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.NetFirendNoteAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.NoteBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NetFriendNoteActivity extends BaseActivity<ActivityRefreshRvlistBinding> {

    public List<NoteBean> noteList;
    public NetFirendNoteAdapter adapter;
    public String questionsId;
    /**
     * Bundle key under which callers must put the question id; it is read from the intent's
     * "bundle" extra.
     */
    public static final String KEY ="questionsId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        noteList = new ArrayList<>();
        // Requires the intent to carry a "bundle" extra.
        questionsId = getIntent().getBundleExtra("bundle").getString(KEY);
        setTitle("网友笔记");
        //设置刷新控件
        bindingView.refresh.setFloatRefresh(true);

        //设置RecyclerView
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NetFirendNoteAdapter(this, noteList);
        bindingView.rvList.setAdapter(adapter);

        //设置刷新回调
        setupRefresh();
        //请求数据
        bindingView.refresh.startRefresh();
    }

    private void setupRefresh() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新,重置页数
                page = 1;
                loadNotes();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the counter left by the last successful load, so after the
                // first page it asks for page 2.
                loadNotes();
            }
        });
    }

    //加载所有网友笔记
    public final void loadNotes() {
        // Sends the current page and rows with the user id and questionsId; the response is
        // handled on the main thread.
        HttpClient.Builder.getZkdsBuilder().listNetFrenidNote(page,rows,
                UserBean.getUserId(),questionsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<NoteBean>>>(this) {
            @Override
            public void onHandleError(int i, String s, BaseObjBean<BasePageBean<NoteBean>> basePageBeanBaseObjBean, Throwable throwable) {
                // On error the spinner stops and the page is not advanced, so the next load-more
                // retries the same page.
                bindingView.refresh.finish();
                ToastUtil.showToast(s);
            }

            @Override
            public void onHandleSuccess(int i, String s, BaseObjBean<BasePageBean<NoteBean>> basePageBeanBaseObjBean) {

                // A null root leaves both the list and the page counter unchanged and only ends
                // the refresh below.
                if (basePageBeanBaseObjBean.data.root!=null){
                    if (page==1){
                        // An empty first page clears the old list, shows the empty view and ends
                        // the refresh.
                        if (basePageBeanBaseObjBean.data.root.size()==0){
                            noteList.clear();
                            adapter.notifyDataSetChanged();
                            bindingView.refresh.finish();
                            showEmpty();
                            return;
                        }
                        // A non-empty first page replaces the old rows rather than adding to them.
                        noteList.clear();
                    }
                    noteList.addAll(basePageBeanBaseObjBean.data.root);
                    adapter.notifyDataSetChanged();
                    // Advanced only after rows were added; e.g. once page 1 loads, the counter is
                    // 2 for the next load-more.
                    page++;
                }
                // Reached on every success except an empty first page, which ends the refresh
                // itself before returning.
                bindingView.refresh.finish();
            }
        });
    }
}
