/*
 * Shows the user's coupons of one type in a pull-to-refresh list. newInstance stores the type in
 * the fragment arguments, onCreate reads it back, and onActivityCreated builds the list, wires the
 * refresh listener and starts a refresh that calls loadCoupons. The coupons list is the same
 * instance the adapter displays, so each load rewrites it in place and then notifies the adapter.
 * Every load fetches the whole list in one request, so paging is switched off.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CouponAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.CouponBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.SpacesItemDecoration;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CouponFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    /**
     * Stays 0 when no arguments were supplied, because it is only assigned when the arguments
     * bundle is present.
     */
    public int type;
    public static final String ARG_TYPE_KEY = "arg_type";

    /**
     * The adapter is built over this exact list, so it must be cleared and refilled rather than
     * reassigned.
     */
    public List<CouponBean> coupons = new ArrayList<>();
    public CouponAdapter couponAdapter;

    /**
     * Sends the user id and coupon type, and replaces the whole list with the server's answer.
     */
    private void loadCoupons(){
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        params.put("type", String.valueOf(type));

        HttpClient.Builder.getZkdsBuilder()
                .listCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<CouponBean>>>(getActivity()) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<CouponBean>> baseObjBean, Throwable e) {
                        ToastUtil.showToast(msg);
                        // Ends the refresh animation on failure too; otherwise the spinner started
                        // by startRefresh would keep running.
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<List<CouponBean>> baseObjBean) {
                        bindingView.refresh.finish();
                        // Clearing before adding makes each refresh a full replacement, so
                        // repeated refreshes never show duplicates.
                        coupons.clear();
                        coupons.addAll(baseObjBean.data);
                        couponAdapter.notifyDataSetChanged();
                        // For example, 3 coupons switch to the content state, while an empty reply
                        // of 0 switches to the empty state.
                        if (coupons.size()>0){
                            showSuccess();
                        }else{
                            showEmpty();
                        }
                    }
                });
    }

    private void setupRefresh(){
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page=1;
                loadCoupons();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Passes the type through arguments, which the framework keeps when it recreates the fragment;
     * onCreate reads it back.
     */
    public static CouponFragment newInstance(int type){
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_KEY,type);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 20 dp of spacing between items, converted to pixels for the current screen density.
        bindingView.rvList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getActivity(),20)));
        couponAdapter = new CouponAdapter(getActivity(),coupons);
        // The type must already be set here; this is safe because onCreate runs before
        // onActivityCreated.
        couponAdapter.setType(type);
        bindingView.rvList.setAdapter(couponAdapter);
        setupRefresh();
        // Load-more is off because one request returns every coupon of the type.
        bindingView.refresh.setEnableLoadmore(false);
        // Triggers the listener's onRefresh and so the first load; it has to follow setupRefresh,
        // or no listener would receive it.
        bindingView.refresh.startRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            // getInt returns 0 when the key is absent.
            type = bundle.getInt(ARG_TYPE_KEY);
        }
    }
}
