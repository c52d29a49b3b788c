/*
 * Shows a countdown to when an exam opens for the user's course and controls the start button. On
 * every resume, getData fetches the course name, a title, tip text, a purchase flag and the
 * remaining countdown. The countdown is started on the view, and the view's end listener sets
 * isEnd. The start button stays hidden until a response arrives. After that, a tap shows the tip
 * if time is up; otherwise it opens YylxActivity with type 3 for buyers, or BuyCenterActivity for
 * everyone else.
 */
package com.velvadex.shengyu.tike;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.gyf.barlibrary.ImmersionBar;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.ToastUtil;
import com.velvadex.shengyu.we.BuyCenterActivity;

import java.util.HashMap;
import java.util.Map;

public class KqmyStartActivity extends BaseActivity {
    private CountdownView count_down;
    private TextView tv_kemu, tv_start, tv_year;
    private long countdown;
    private String tip;
    /**
     * Both flags start false and are set only by the server response and the countdown end
     * listener. The start button is hidden until the response has arrived.
     */
    private boolean isEnd, isBuy;

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentBar().init();

        count_down = (CountdownView) findViewById(R.id.count_down);
        tv_kemu = (TextView) findViewById(R.id.tv_kemu);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setVisibility(View.GONE);
        tv_year = (TextView) findViewById(R.id.tv_year);

        count_down.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                isEnd = true;
            }
        });

        DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
        // Styles the digit backgrounds with a radius of 3, a fixed red colour and no dividing
        // line.
        DynamicConfig.BackgroundInfo infoSecond = new DynamicConfig.BackgroundInfo().setRadius(3.0F).setColor(Color.parseColor("#cb282d")).setShowTimeBgDivisionLine(false);
        dynamicConfigBuilder.setBackgroundInfo(infoSecond);
        count_down.dynamicShow(dynamicConfigBuilder.build());

        tv_start.setOnClickListener(this);
    }


    @Override
    protected int setViewLayout() {
        return R.layout.activity_kqmy_start;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start:
                // Once time is up, the tip is shown and no screen opens, whether or not the user
                // has bought.
                if (isEnd) {
                    showToast(tip);
                    return;
                } else {
                    if (isBuy) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        changeView(YylxActivity.class, bundle);
                    } else {
                        startActivity(new Intent(this, BuyCenterActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets a purchase made in BuyCenterActivity update isBuy when
        // the user comes back.
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Preferences.getString("user_id"));
        params.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        MyOkHttp.get().post("https://api.quizhost.example/app/testinfo/getOpenTime", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtil.showToast(KqmyStartActivity.this, error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                Map<String, Object> map = JSONObject.parseObject(body, new TypeReference<Map<String, Object>>() {
                });
                String courseInfoName = (String) map.get("courseInfoName");
                // isBuy must be present as an integer: 1 gives true and 0 gives false.
                isBuy = ((Integer) (map.get("isBuy"))) > 0;
                tv_kemu.setText(courseInfoName);
                // The value is converted through its string form, so an Integer or a Long from the
                // parser both work; for example, 3600000 becomes 3600000L.
                countdown = new Long("" + map.get("countdown"));
                String name = (String) map.get("name");
                tv_year.setText(name);
                tip = (String) map.get("tip");
                // A countdown of zero marks the end at once and shows the tip, without starting
                // the view.
                if (countdown == 0) {
                    isEnd = true;
                    showToast(tip);
                } else {
                    // Each resume restarts the view from the latest server value.
                    count_down.start(countdown);
                }
                // The button appears only after a successful response; a failed request leaves it
                // as it was.
                tv_start.setVisibility(View.VISIBLE);
            }
        });
    }
}
