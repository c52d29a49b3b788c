/*
 * Shows a pull-to-refresh list of coupons fetched from the server for a coupon type passed in the
 * arguments. When the fragment is opened with payType 1, tapping a coupon returns it to the
 * calling activity. onViewCreated reads the arguments and binds the list to an adapter over the
 * shared mlistData. It then starts a refresh, and the refresh listener calls getCouponList. Its
 * success handler clears and refills mlistData in place and notifies the adapter, so the adapter
 * keeps seeing the same list instance.
 */
package com.velvadex.shengyu.we;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CouponAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.CouponBean;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends BaseFragment {


    private TwinklingRefreshLayout refreshLayout;
    private ListView lv_list;
    /**
     * Backing list shared with mAdapter; it is only changed in place, so the adapter sees every
     * update.
     */
    private List<CouponBean> mlistData;
    private CouponAdapter mAdapter;
    /**
     * Coupon category from the "type" argument; it is sent to the server and also handed to the
     * adapter.
     */
    private int type;
    /**
     * Selection mode from the arguments; only the value 1 makes a tap return the coupon, and any
     * other value leaves taps without effect.
     */
    private int payType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_refresh_listview, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlistData = new ArrayList<>();
        // The fragment must be created with an arguments Bundle; a missing key here reads as 0.
        type = getArguments().getInt("type");
        payType = getArguments().getInt("payType");
        refreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setFloatRefresh(true);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        // An empty BitmapDrawable as divider hides the row separators.
        lv_list.setDivider(new BitmapDrawable());
        mAdapter = new CouponAdapter(getActivity(), mlistData, type);
        lv_list.setAdapter(mAdapter);
        refreshLayout.setFloatRefresh(true);
        // Load-more is off because the whole list comes from one request, which is why onLoadMore
        // is empty.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getCouponList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (payType == 1) {
                    Intent intent = new Intent();
                    // The cast needs CouponBean to implement Serializable, or it throws
                    // ClassCastException at tap time.
                    intent.putExtra("Counpbe", (Serializable) mlistData.get(position));
                    // setResult comes before finish so the caller receives RESULT_OK with the
                    // coupon under "Counpbe".
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        // startRefresh fires onRefresh, which performs the first load; the listener is registered
        // above for this reason.
        refreshLayout.startRefresh();
        ListViewUtils.setEmptyView(getActivity(), lv_list);

    }


    private void getCouponList() {
        Map<String, String> params = new HashMap<>();
        // The user id is read from Preferences; the server filters coupons by it and by type.
        params.put("uid", Preferences.getString("user_id"));
        params.put("type", type + "");
        MyOkHttp.get().post("https://api.example" + "/app/buy/listCoupon", params, new GsonResponseHandler<String>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure the previously shown coupons stay in place and only the refresh
                // indicator is stopped.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String response_msg, String response) {
                // The response body is parsed as a JSON array of CouponBean before it replaces the
                // list contents.
                List<CouponBean> data = JSON.parseArray(response, CouponBean.class);
                mlistData.clear();
                mlistData.addAll(data);
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }
}
