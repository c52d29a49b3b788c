/*
 * Shows the pre-exam sprint screen for the stored course. loadOpenTime fetches the buy state, tip
 * text, test count, titles and a countdown value, then fills the views and starts the countDown
 * timer. The start button routes on that state: logged-out users go to login, buyers go to
 * SprintBeforeExamListActivity unless isCountdown is set, and everyone else goes to
 * OrderConfirmActivity with request code 200. The data reloads when that order screen returns
 * RESULT_OK and whenever an RxBus message with code 15 arrives, so buyState, tip and isCountdown
 * follow the latest reply.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ParamBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivitySprintBeforeExamBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SprintBeforeExamActivity extends BaseActivity<ActivitySprintBeforeExamBinding> implements View.OnClickListener 
{

    /**
     * Copied from isBuy; onClick treats any value above 0 as bought.
     */
    public int buyState;
    /**
     * The value handed to countDown.start, taken from countdown when it is positive and otherwise
     * from countdown2.
     */
    public long millsCountdown;
    /**
     * Set when a reply's countdown is exactly 0; onClick then shows tip instead of opening the
     * list.
     */
    public boolean isCountdown;
    public String tip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprint_before_exam);

        // Kept hidden until a reply reports a testNum above 0.
        bindingView.layoutTestNumber.setVisibility(View.GONE);

        loadOpenTime();

        bindingView.tvStart.setOnClickListener(this);
        bindingView.tvMBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SprintBeforeExamActivity.this.finish();
            }
        });

        subscribeRxBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code onClick uses for OrderConfirmActivity, so a completed order
        // reloads the buy state.
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            loadOpenTime();
        }
    }

    public final void loadOpenTime() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        params.put("courseInfoId", courseInfoId);

        HttpClient.Builder.getZkdsBuilder()
                .getOpenTime(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<ParamBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<ParamBean> bean) {
                        buyState = bean.data.isBuy;
                        tip = bean.data.tip;
                        // A testNum of 0 or less leaves the row as it was, so a row shown by an
                        // earlier reply is not hidden again here.
                        if (bean.data.testNum > 0){
                            bindingView.layoutTestNumber.setVisibility(View.VISIBLE);
                            bindingView.tvTestNumber.setText(String.valueOf(bean.data.testNum));
                        }
                        bindingView.tvYearMonth.setText(bean.data.name);
                        bindingView.tvMTitle.setText(bean.data.courseInfoName);
                        // Example: a countdown of 3000 selects the closing label and starts the
                        // timer at 3000; a countdown of 0 or below selects the opening label and
                        // starts it at countdown2.
                        if (bean.data.countdown > 0) {
                            millsCountdown = bean.data.countdown;
                            bindingView.tvShijian.setText("考前冲刺关闭还剩");
                        } else {
                            bindingView.tvShijian.setText("考前冲刺开启还剩");
                            millsCountdown = bean.data.countdown2;
                        }

                        // Only exactly 0 sets the flag; a negative countdown also falls back to
                        // countdown2 but leaves isCountdown unchanged.
                        if (bean.data.countdown == 0){
                            isCountdown = true;
                            Toast.makeText(SprintBeforeExamActivity.this, bean.data.tip, Toast.LENGTH_SHORT).show();
                        }
                        bindingView.countDown.start(millsCountdown);
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<ParamBean> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void subscribeRxBus() {
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    // Messages with any code other than 15 are ignored.
                    if (rxBusBaseMessage.getCode() == 15) {
                        loadOpenTime();
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start) {

            // The login check comes first, so a logged-out user never reaches the buyState test
            // even if a reply set it.
            if (UserBean.isLogin() == false) {
                SYConfigUtils.toLogin(this);
                return;
            }
            if (buyState > 0) {
                if (isCountdown){
                    Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
                }else{
                    changeView(SprintBeforeExamListActivity.class, null);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Request code 200 is what onActivityResult checks before reloading once the order
                // screen returns RESULT_OK.
                changeViewForResult(OrderConfirmActivity.class, bundle, 200);
            }

        }
    }
}
