/*
 * Lists the user's coupons for a parent id passed in the launching intent and returns the coupon
 * the user taps to the caller. onCreate reads the "pid" value from the "bundle" extra, sets up the
 * list and adapter, registers listeners and then starts a refresh. That refresh calls onRefresh,
 * which runs loadCoupons. Tapping an item puts the chosen CouponBean into the result intent with
 * RESULT_OK and closes the screen. Load-more is turned off, so only pull-to-refresh reloads the
 * list.
 */
package com.velvadex.dingtiku.activity.we;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CouponAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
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

/**
 * @description :************选择优惠券列表**************
 */
public class UseCouponActivity extends BaseActivity<ActivityRefreshRvlistBinding> {
    /**
     * Shared with the adapter; loadCoupons clears and refills it in place.
     */
    public List<CouponBean> coupons = new ArrayList<>();
    public CouponAdapter adapter;

    /**
     * Parent id from the intent, or "" when the bundle has no "pid" key; it is sent with every
     * coupon request.
     */
    public String parentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);
        setTitle("我的优惠券");
        // The intent must carry a Bundle under the "bundle" extra key; "pid" is read from it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        parentId = bundle.getString("pid", "");
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(this, 20)));
        adapter = new CouponAdapter(this, coupons);
        adapter.setType(1);
        bindingView.rvList.setAdapter(adapter);

        // Listeners are registered before startRefresh, so the first refresh reaches onRefresh and
        // loads the coupons.
        initListeners();

        // Only pull-to-refresh loads data, so the empty onLoadMore is never needed.
        bindingView.refresh.setEnableLoadmore(false);
        bindingView.refresh.startRefresh();
    }

    private void initListeners(){
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                // Each refresh requests the full coupon list again for the same uid and pid.
                loadCoupons();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
        adapter.setOnItemClickListener((itemview, bean, adapterPosition) -> {
            Intent intent=new Intent();
            // The caller reads the chosen coupon from the "CouponBean" extra when the result is
            // RESULT_OK.
            intent.putExtra("CouponBean",bean);
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
    }

    public final void loadCoupons() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("uid", UserBean.getUserId());
        requestMap.put("pid", parentId);
        requestMap.put("type", String.valueOf(1));
        HttpClient.Builder.getZkdsBuilder().listCoupon(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<CouponBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String desc, BaseObjBean<List<CouponBean>> baseBean) {
                        // The refresh indicator is stopped on both success and error, so it never
                        // stays spinning.
                        bindingView.refresh.finish();
                        coupons.clear();
                        // The list is replaced, not appended to, so repeated refreshes do not
                        // duplicate coupons.
                        coupons.addAll(baseBean.data);
                        adapter.notifyDataSetChanged();
                        // An empty result shows the empty state instead of a blank list.
                        if (coupons.size() > 0) {
                            showSuccess();
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String desc, BaseObjBean<List<CouponBean>> baseBean, Throwable e) {
                        // On error only the message is shown; the earlier coupons stay on screen.
                        ToastUtil.showToast(desc);
                        bindingView.refresh.finish();
                    }
                });

    }
}
