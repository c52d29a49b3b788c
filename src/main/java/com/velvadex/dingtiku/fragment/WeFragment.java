/*
 * Builds the account page. It sends every entry row to one click handler, shows the stored user's
 * name, signature and avatar or a log-in prompt, and listens on the RxBus for codes that refetch
 * the user, redraw the header or set up downloads. Update, help and customer service work without
 * login, while every other row sends logged-out users to the login screen first. Three screens
 * open with request code 201, and an OK result from them makes the host MainActivity call
 * changUI(2). The download manager is set up again for the logged-in user on each redraw and
 * whenever the page becomes visible.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ActiveActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.study.MyCouse2Activity;
import com.velvadex.dingtiku.activity.study.OverCache2Activity;
import com.velvadex.dingtiku.activity.we.AddressManageActivity;
import com.velvadex.dingtiku.activity.we.AnswerQuestionTypeActivity;
import com.velvadex.dingtiku.activity.we.CouponActivity;
import com.velvadex.dingtiku.activity.we.InfoActivity;
import com.velvadex.dingtiku.activity.we.LogisticsQueryActivity;
import com.velvadex.dingtiku.activity.we.MessageActivity;
import com.velvadex.dingtiku.activity.we.MyOrderActivity;
import com.velvadex.dingtiku.activity.we.MyTikuActivity;
import com.velvadex.dingtiku.activity.we.RechargeActivity;
import com.velvadex.dingtiku.activity.we.SettingActivity;
import com.velvadex.dingtiku.activity.we.StatisticsActivity;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.custom.CustomResult;
import com.velvadex.dingtiku.custom.CustomUpdateParser;
import com.velvadex.dingtiku.databinding.FragmentWeBinding;
import com.velvadex.dingtiku.db.DownLoadManagerUtils;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.utils.WeChatCustomerServiceHelper;
import com.velvadex.mymodule.utils.ImageLoaderUtil;
import com.velvadex.mymodule.utils.ToastUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 我的页面
 */
public class WeFragment extends BaseFragment<FragmentWeBinding> implements View.OnClickListener {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindClickListeners();
        updateUserView();
        // After this subscription the host is cast to MainActivity to refresh the message count,
        // so any other host activity throws ClassCastException here.
        registerRxBus();
        ((MainActivity) getActivity()).countMsg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 201 is shared by the active, question-bank and order screens, so RESULT_OK
        // from any of them triggers the same host call; every other result is ignored.
        if (requestCode == 201 && Activity.RESULT_OK == resultCode) {
            ((MainActivity) getActivity()).changUI(2);
        }
    }

    /**
     * Asks the server whether a newer build exists, sending type 1 and the installed version code;
     * for example, version code 35 is sent as version=35.
     */
    private void checkAppVersion() {
        Map<String, String> options = new HashMap<>();
        options.put("type", String.valueOf(1));
        options.put("version", "" + UpdateUtils.getVersionCode(getActivity()));

        // The request runs on the io scheduler and delivers on the main thread, because both
        // callbacks show toasts or start the update UI.
        HttpClient.Builder.getZkdsBuilder()
                .getAppVersion(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CustomResult>(getActivity(), true) {

                    @Override
                    public void onHandleError(int code, String msg, CustomResult result, Throwable error) {
                        // A failed call whose result carries code 1 is treated as already up to
                        // date and shows that toast; any other error code shows nothing.
                        if (result.code == 1) {
                            ToastUtil.showToast("已是最新版本");
                        }
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, CustomResult result) {
                        // A null result or null data ends the check without any message.
                        if (result != null && result.getData() != null) {
                            if (!TextUtils.isEmpty(result.getData().getUrl())) {
                                // With a non-empty download URL, XUpdate sends the same
                                // getAppVersion query again and CustomUpdateParser turns that
                                // reply into update info, so the endpoint is called twice; an
                                // empty URL means no newer version.
                                String url = HttpUtils.getBaseUrl() + "app/system/getAppVersion?type=1&version=" + UpdateUtils.getVersionCode(getActivity());
                                XUpdate.newBuild(getActivity())
                                        .updateParser(new CustomUpdateParser())
                                        .updateUrl(url)
                                        .update();
                            } else {
                                ToastUtil.showToast("已是最新版本");
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes the stored user from the server, and a logged-out user skips the request entirely.
     */
    private void fetchUserInfo() {
        if (!UserBean.isLogin()) {
            return;
        }
        HttpClient.Builder.getZkdsBuilder()
                .getUserInfo(UserBean.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<UserBean>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<UserBean> result) {
                        // The returned user is saved as JSON under the key userBean before
                        // updateUserView calls UserBean.getUserBean() to redraw the header.
                        SpUtil.put("userBean", GsonUtils.GsonString(result.data));
                        updateUserView();
                    }

                    // Errors are ignored, so the header keeps whatever user data it last showed.
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<UserBean> result, Throwable e) {

                    }
                });
    }

    /**
     * Listens for bus messages of type 0. Codes 1 and 2 both refetch user info, 11 only redraws
     * from stored data, 12 only sets up the download manager again, and any other code does
     * nothing.
     */
    private void registerRxBus() {
        // The subscription is handed to BaseFragment through addSubscription instead of being held
        // by this class.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(new Action1<RxBusBaseMessage>() {
                    @Override
                    public void call(RxBusBaseMessage rxBusBaseMessage) {
                        if (rxBusBaseMessage.getCode() == 2) {
                            fetchUserInfo();
                        } else if (rxBusBaseMessage.getCode() == 1) {
                            fetchUserInfo();
                        } else if (rxBusBaseMessage.getCode() == 11) {
                            updateUserView();
                        } else if (rxBusBaseMessage.getCode() == 12) {
                            initDownloadManager();
                        }
                    }
                }));
    }

    /**
     * Each row and the settings icon route to onClick, which dispatches on the view id, so a new
     * row needs both a line here and a branch there.
     */
    private void bindClickListeners() {
        bindingView.ivSetting.setOnClickListener(this);
        bindingView.layoutMessage.setOnClickListener(this);
        bindingView.layoutInfo.setOnClickListener(this);
        bindingView.layoutKemu.setOnClickListener(this);
        bindingView.layoutTongji.setOnClickListener(this);
        bindingView.layoutActive.setOnClickListener(this);
        bindingView.layoutMyNote.setOnClickListener(this);
        bindingView.layoutCoupon.setOnClickListener(this);
        bindingView.layoutMyCourse.setOnClickListener(this);
        bindingView.layoutMyTiku.setOnClickListener(this);
        bindingView.layoutCache.setOnClickListener(this);
        bindingView.layoutOrder.setOnClickListener(this);
        bindingView.layoutAddress.setOnClickListener(this);
        bindingView.layoutLogistics.setOnClickListener(this);
        bindingView.layoutAnswerQuestions.setOnClickListener(this);
        bindingView.layoutUpdate.setOnClickListener(this);
        bindingView.layoutMyNote.setOnClickListener(this);
        bindingView.layoutWallet.setOnClickListener(this);
    }

    /**
     * Draws the header from UserBean.getUserBean(); a null bean resets name, signature and avatar
     * to the tap-to-log-in and view/edit-profile texts with the default icon.
     */
    private void updateUserView() {
        UserBean userBean = UserBean.getUserBean();
        if (userBean != null) {
            bindingView.tvName.setText(userBean.nickName);
            bindingView.tvSignature.setText(userBean.signature);
            if (!TextUtils.isEmpty(userBean.headPic)) {
                // The URL from HttpUtils.getImageUrl(headPic) gets ?dx=128 appended before
                // loading, while an empty headPic uses the default user icon instead.
                String url = HttpUtils.getImageUrl(userBean.headPic) + "?dx=" + 128;
                ImageLoaderUtil.displayImage(getActivity(), bindingView.ivImage, url, ImageLoaderUtil.getPhotoImageOption());
            } else {
                bindingView.ivImage.setImageResource(R.mipmap.icon_photo_user);
            }
        } else {
            bindingView.tvName.setText("点击登录");
            bindingView.ivImage.setImageResource(R.mipmap.icon_photo_user);
            bindingView.tvSignature.setText("查看/编辑个人资料");
        }
        // The version label is refreshed on every call whatever the login state, and the download
        // manager set-up runs last.
        bindingView.tvCodeViersion.setText(String.format("版本号:%s", UpdateUtils.getVersionName(getActivity())));
        initDownloadManager();
    }

    @Override
    public void onClick(View view) {
        // The first three branches skip the login check: update check, the help web page and
        // customer service.
        if (view.getId() == R.id.layout_update) {
            checkAppVersion();

        } else if (view.getId() == R.id.layout_my_note) {
            // WebViewActivity takes its title under the key Text and its address under the key
            // URL.
            Bundle bundle = new Bundle();
            bundle.putString("Text", "帮助中心");
            bundle.putString("URL", HttpUtils.getBaseUrl() + "help/h5/article");
            changeView(WebViewActivity.class, bundle);
        } else if (view.getId() == R.id.layout_kemu) {
            openCustomerService();
        } else {
            // Every remaining id requires a login, so a logged-out tap opens the login screen and
            // stops here.
            if (!UserBean.isLogin()) {
                SYConfigUtils.toLogin(getActivity());
                return;
            }
            if (view.getId() == R.id.iv_setting) {
                changeView(SettingActivity.class, null);
            } else if (view.getId() == R.id.layout_message) {
                changeView(MessageActivity.class, null);
            } else if (view.getId() == R.id.layout_info) {
                // Info, statistics and active also require a stored user bean, which sends the
                // user to login when isLogin is true but the bean is missing.
                if (UserBean.getUserBean() != null) {
                    changeView(InfoActivity.class, null);
                } else {
                    SYConfigUtils.toLogin(getActivity());
                }
            } else if (view.getId() == R.id.layout_tongji) {
                if (UserBean.getUserBean() != null) {
                    changeView(StatisticsActivity.class, null);
                } else {
                    SYConfigUtils.toLogin(getActivity());
                }
            } else if (view.getId() == R.id.layout_active) {
                if (UserBean.getUserBean() != null) {
                    // Opened for result with code 201, like the question-bank and order screens,
                    // so onActivityResult can react when it returns OK.
                    changeViewForResult(ActiveActivity.class, null, 201);
                } else {
                    SYConfigUtils.toLogin(getActivity());
                }
            } else if (view.getId() == R.id.layout_coupon) {
                changeView(CouponActivity.class, null);
            } else if (view.getId() == R.id.layout_my_course) {
                changeView(MyCouse2Activity.class, null);
            } else if (view.getId() == R.id.layout_my_tiku) {
                changeViewForResult(MyTikuActivity.class, null, 201);
            } else if (view.getId() == R.id.layout_cache) {
                changeView(OverCache2Activity.class, null);
            } else if (view.getId() == R.id.layout_order) {
                changeViewForResult(MyOrderActivity.class, null, 201);
            } else if (view.getId() == R.id.layout_address) {
                changeView(AddressManageActivity.class, null);
            } else if (view.getId() == R.id.layout_logistics) {
                changeView(LogisticsQueryActivity.class, null);
            } else if (view.getId() == R.id.layout_wallet) {
                changeView(RechargeActivity.class, null);
            } else if (view.getId() == R.id.layout_answer_questions) {
                changeView(AnswerQuestionTypeActivity.class, null);
            }
        }
    }

    private void openCustomerService() {
        WeChatCustomerServiceHelper.open(getActivity());
    }

    /**
     * Sets up the download manager for the logged-in user's id and does nothing when logged out.
     * It is called from updateUserView, bus code 12 and onHiddenChanged, so it runs repeatedly.
     */
    public final void initDownloadManager() {
        if (UserBean.isLogin()) {
            DownLoadManagerUtils.getDefaltDownloadManager(getActivity(), UserBean.getUserId());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only reshowing the page refreshes the download manager and the host's message count, and
        // hiding it does nothing.
        if (!hidden) {
            initDownloadManager();
            ((MainActivity) getActivity()).countMsg();
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_we;
    }
}
