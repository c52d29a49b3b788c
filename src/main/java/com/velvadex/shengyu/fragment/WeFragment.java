package com.velvadex.shengyu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.TjYLActivity;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.login.LoginActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.ToastUtil;
import com.velvadex.shengyu.utils.UrlUtil;
import com.velvadex.shengyu.we.ActivePayActivity;
import com.velvadex.shengyu.we.AoubtActivity;
import com.velvadex.shengyu.we.BuyCenterActivity;
import com.velvadex.shengyu.we.CouponActivity;
import com.velvadex.shengyu.we.InfoActivity;
import com.velvadex.shengyu.we.LawActivity;
import com.velvadex.shengyu.we.MessageActivity;
import com.velvadex.shengyu.we.RechargeActivity;
import com.velvadex.shengyu.we.SettingActivity;
import com.velvadex.shengyu.we.TojiActivity;
import com.velvadex.shengyu.we.VideoDownActivity;
import com.velvadex.shengyu.wight.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "我的" tab. It shows the cached profile and an unread-message badge, and sends menu taps to
 * their screens. Every clickable view registers this fragment, so all taps arrive in onClick.
 */
public class WeFragment extends BaseFragment {
    private TextView tv_about, tv_jihuo, tv_law, tv_tongji, tv_buy,
            tv_message, tv_down, tv_online, tv_share, tv_signature, tv_login, tv_coupon;
    private LinearLayout layout_msg, layout_info;
    private RelativeLayout rl_info, layout_recharge;
    private CircleImageView civ_image;
    private UserBean userBean;
    private ImageView iv_msg_count;
    private TextView tv_name;
    private TextView tv_gold;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_we, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("我的");
        isHiddenLeftView(true);
        tv_jihuo = (TextView) view.findViewById(R.id.tv_jihuo);
        tv_law = (TextView) view.findViewById(R.id.tv_law);
        tv_about = (TextView) view.findViewById(R.id.tv_about);
        layout_msg = (LinearLayout) view.findViewById(R.id.layout_msg);
        civ_image = (CircleImageView) view.findViewById(R.id.civ_image);
        rl_info = (RelativeLayout) view.findViewById(R.id.rl_info);
        layout_info = (LinearLayout) view.findViewById(R.id.layout_info);
        tv_coupon = (TextView) view.findViewById(R.id.tv_coupon);
        tv_buy = (TextView) view.findViewById(R.id.tv_buy);
        tv_share = (TextView) view.findViewById(R.id.tv_share);
        tv_tongji = (TextView) view.findViewById(R.id.tv_tongji);
        tv_down = (TextView) view.findViewById(R.id.tv_down);
        tv_online = (TextView) view.findViewById(R.id.tv_online);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_signature = (TextView) view.findViewById(R.id.tv_signature);
        tv_login = (TextView) view.findViewById(R.id.tv_login);
        iv_msg_count = (ImageView) view.findViewById(R.id.iv_msg_count);
        layout_recharge = (RelativeLayout) view.findViewById(R.id.layout_recharge);
        tv_gold = (TextView) view.findViewById(R.id.tv_gold);

        tv_law.setOnClickListener(this);
        rl_info.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_tongji.setOnClickListener(this);
        tv_down.setOnClickListener(this);
        layout_msg.setOnClickListener(this);
        tv_online.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_jihuo.setOnClickListener(this);
        layout_recharge.setOnClickListener(this);

        isHiddenRightView(false);
        setRightIcon(R.mipmap.ic_setting_bg);

        // Order matters: showData assigns userBean, and the getUserInfo success callback reads
        // userBean's tokens.
        showData();
        getMsgCount();
        getUserInfo();
    }

    /**
     * Re-reads the current user each time. When logged out it only swaps visibility, so the old
     * name, signature and coin text stay in the hidden views.
     */
    private void showData() {
        userBean = UserBean.getCurrentUser();
        if (userBean != null) {
            civ_image.dispalyImage(userBean.headPic);
            layout_info.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            tv_signature.setText(userBean.signature);
            tv_name.setText(userBean.nickName);
            // A coin value of 120, for example, displays as "120金币".
            tv_gold.setText(userBean.coin+"金币");
        } else {
            layout_info.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown or hidden fragments get this call instead of a fresh onViewCreated, so the badge is
     * refreshed here when the tab comes back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getMsgCount();
        }
    }

    /**
     * Does nothing when logged out. On failure the cached profile and screen are left as they
     * were.
     */
    public void getUserInfo() {
        if (!UserBean.isLogin()) return;
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserBean.getCurrentUser().id);
        MyOkHttp.get().post("https://backend.example/app/user/getUserInfo", map, new GsonResponseHandler<UserBean>() {
            @Override
            public void onSuccess(int statusCode, String response, UserBean bean) {
                // Carries the session tokens over from the cached user, so saving the fresh
                // profile keeps the values that connect() later passes on.
                bean.token = userBean.token;
                bean.loginToken = userBean.loginToken;
                Preferences.saveObject("user_obj", bean);
                // Redraws from the stored user rather than from bean directly.
                showData();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first. btn_rightmenu below is the settings icon
        // shown by setRightIcon.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_law:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                changeView(LawActivity.class, bundle);
                break;
            case R.id.tv_jihuo:
                changeView(ActivePayActivity.class, null);
                break;
            case R.id.tv_about://关于我们
                changeView(AoubtActivity.class, null);
                break;
            case R.id.btn_rightmenu://设置
                changeView(SettingActivity.class, null);
                break;
            case R.id.layout_recharge://充值
                // Recharge, downloads, statistics and online service need a login. When logged out
                // they show a toast and do not open the login screen.
                if (UserBean.isLogin())
                    changeView(RechargeActivity.class, null);
                else
                    showToast("请先登录");
                break;
            case R.id.rl_info:
                if (UserBean.isLogin())
                    changeView(InfoActivity.class, null);
                else {
                    // Tapping the profile area is the one entry that sends a logged-out user to
                    // LoginActivity.
                    changeView(LoginActivity.class, null);
                }
                break;
            case R.id.layout_msg:
                // Request code 200 must match the check in onActivityResult, or the badge won't
                // refresh after messages are read.
                changeViewForResult(MessageActivity.class, null, 200);
                break;
            case R.id.tv_online:
                if (UserBean.isLogin()) {
                    // isLogin() alone does not ensure the field was filled, because userBean is
                    // set only by showData.
                    if (userBean != null)
                        connect(userBean.token);
                } else
                    showToast("请先登录");
                break;
            case R.id.tv_down:
                if (UserBean.isLogin())
                    changeView(VideoDownActivity.class, null);
                else
                    showToast("请先登录");
                break;
            case R.id.tv_buy:
                changeView(BuyCenterActivity.class, null);
                break;
            case R.id.tv_coupon:
                changeView(CouponActivity.class, null);
                break;
            case R.id.tv_share:
                changeView(TjYLActivity.class, null);
                break;
            case R.id.tv_tongji:
                if (UserBean.isLogin())
                    changeView(TojiActivity.class, null);
                else
                    showToast("请先登录");
                break;
        }
    }

    /**
     * Connects only in the app's main process, whose name equals the package name. In any other
     * process the tap does nothing, without feedback.
     */
    private void connect(String token) {
        if (getActivity().getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getActivity()))) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    // Registers the user's nickname and encoded avatar URL before the conversation
                    // opens, so the chat shows them.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(RongIM.getInstance().getCurrentUserId(), userBean.nickName, Uri.parse(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(userBean.headPic)))));
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.CUSTOMER_SERVICE, "YOUR_CUSTOMER_SERVICE_ID", "在线客服");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtil.showToast(getActivity(), errorCode.getMessage());
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled results.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            getMsgCount();
        }
    }

    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // Both tags are trimmed, so surrounding whitespace in either does not block the refresh.
        if (event.tagName.trim().equals(CLASSNAME.trim()))
            showData();
    }

    /**
     * Uses the stored "user_id" rather than UserBean, so it also runs when logged out.
     */
    private void getMsgCount() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        MyOkHttp.get().post("https://backend.example/app/msg/countMsg", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    // The badge shows only for a count above zero. A missing "data" key is logged
                    // and leaves the badge unchanged, as does a failed request.
                    if (response.getInt("data") > 0) {
                        iv_msg_count.setVisibility(View.VISIBLE);
                    } else {
                        iv_msg_count.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }
}
