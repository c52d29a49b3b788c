/*
 * Paged list of the user's delivery addresses, opened either to manage them or to pick one. The
 * "type" value in the launch bundle selects the mode: 0 opens the editor on tap, and 1 returns the
 * tapped address to the caller, with a second item callback opening the editor instead.
 * Pull-to-refresh resets to page 1 and load-more advances the page, both through
 * requestAddressList. Returning from the editor with RESULT_OK, or tapping add, leads back to a
 * fresh reload.
 */
package com.velvadex.dingtiku.activity.we;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.AddressManageAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.AddressBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityAddressManageBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManageActivity extends BaseActivity<ActivityAddressManageBinding> implements View.OnClickListener {

    public List<AddressBean> addresses = new ArrayList<>();

    public AddressManageAdapter adapter;
    /**
     * 0 means manage mode and 1 means pick mode; it stays 0 when no bundle is passed.
     */
    public int addressType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null)
            addressType = bundle.getInt("type", 0);

        setTitle("地址管理");
        adapter = new AddressManageAdapter(this, addresses);
        bindingView.include.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.include.rvList.setAdapter(adapter);
        bindingView.include.refresh.setFloatRefresh(true);
        bindingView.tvAddAddress.setOnClickListener(this);
        bindingView.include.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh always restarts from the first page; onHandleSuccess clears the list for
                // page 1.
                page = 1;
                requestAddressList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request, and onHandleError rolls it back on
                // failure.
                page++;
                requestAddressList();
            }
        });

        // In manage mode a tap opens the editor for result; in pick mode it returns the address as
        // RESULT_OK data and closes. Other type values do nothing.
        adapter.setOnItemClickListener((view, bean, position) -> {
            if (addressType == 0) {
                Bundle b = new Bundle();
                b.putSerializable("AddressBean", bean);
                changeViewForResult(AddAddressActivity.class, b, 200);
            } else if (addressType == 1) {
                Intent intent = new Intent();
                intent.putExtra("AddressBean", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // This second item callback acts only in pick mode, giving that mode a way to edit an
        // address without selecting it.
        adapter.setItemList((data, pos) -> {
            if (addressType == 1) {
                Bundle b = new Bundle();
                b.putSerializable("AddressBean", data);
                changeViewForResult(AddAddressActivity.class, b, 200);
            }
        });
        // Starting the refresh runs onRefresh above, which performs the initial page-1 load.
        bindingView.include.refresh.startRefresh();
    }

    /**
     * Requests one page of 10 addresses for the current user at the current page counter, then
     * merges the result into the shared list the adapter displays.
     */
    public final void requestAddressList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        params.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().orderaddressList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<AddressBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<AddressBean>> data) {
                        // Page 1 replaces the list, and later pages append; a null page body adds
                        // nothing but still stops the refresh indicator.
                        if (page == 1) addresses.clear();
                        if (data.data.root != null) addresses.addAll(data.data.root);
                        adapter.notifyDataSetChanged();
                        bindingView.include.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String s, BaseObjBean<BasePageBean<AddressBean>> data, Throwable throwable) {
                        ToastUtil.showToast(s);
                        // Rolls the counter back so the next load-more asks for the same page
                        // again: if page 3 fails the counter returns to 2, and the next load-more
                        // requests 3. Page 1 is never rolled back.
                        if (page > 1) page--;
                        bindingView.include.refresh.finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 comes from the editor; a successful save or delete reloads from page 1.
        if (requestCode == 200 && RESULT_OK == resultCode) {
            bindingView.include.refresh.startRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_address)
            changeViewForResult(AddAddressActivity.class, null, 200);
    }
}
