/*
 * Shows the current user's avatar, nickname and signature with learning statistics for one course,
 * and lets the user switch courses. initViews reads the starting course id from Preferences, fills
 * the profile views with showData, then fetches scores with getUserScore. Tapping the course row
 * opens a popup of course names from a stored ClassifyBean list. Picking one replaces couseId and
 * calls getUserScore again. couseId and classifyBeanList are the state shared by the click
 * handler, the popup listener and the request.
 */
package com.velvadex.shengyu.we;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.gyf.barlibrary.ImmersionBar;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.TipAdpter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.ClassifyBean;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.DensityUtil;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.UrlUtil;
import com.velvadex.shengyu.wight.SaiXuanPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TojiActivity extends BaseActivity {
    private ImageView civ_photo;
    private RelativeLayout layout_corse;
    private TextView tvName;
    private TextView tvJj;
    private TextView tvCorseName;
    private UserBean userBean;
    private List<ClassifyBean> classifyBeanList;
    private String couseId;
    private TextView tvOverKecheng;
    private TextView tvTotal;
    private TextView tvJlt;
    private TextView tvCorrect;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_toji;
    }

    @Override
    protected void initViews() {
        // Later picks in the popup change only this field, not Preferences, so a new instance of
        // the screen starts again from the stored course.
        couseId = Preferences.getString("KEY_USER_CLASSIFYBEAN");
        userBean = UserBean.getCurrentUser();
        setTitle("");
        isHiddenRightView(true);
        setRightIcon(R.mipmap.ic_tike_share);
        setTitleColors(Color.TRANSPARENT);
        // Clears any ImmersionBar state held for this activity before the full-screen transparent
        // bar is applied.
        ImmersionBar.with(this).destroy();
        ImmersionBar.with(this).fullScreen(true).transparentBar().init();
        // With a full-screen transparent bar the content draws under the status bar, so the title
        // bar gets a top margin of that height; the cast requires rl_title's parent to be a
        // FrameLayout.
        int statusBarHeight = getStatusBarHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rl_title.getLayoutParams();
        lp.topMargin = statusBarHeight;
        rl_title.setLayoutParams(lp);
        rl_title.setBackgroundColor(Color.TRANSPARENT);
        layout_corse = (RelativeLayout) findViewById(R.id.layout_corse);
        civ_photo = (ImageView) findViewById(R.id.civ_photo);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvJj = (TextView) findViewById(R.id.tv_jj);
        tvCorseName = (TextView) findViewById(R.id.tv_corse_name);
        tvOverKecheng = (TextView) findViewById(R.id.tv_over_kecheng);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvJlt = (TextView) findViewById(R.id.tv_jlt);
        tvCorrect = (TextView) findViewById(R.id.tv_correct);
        layout_corse.setOnClickListener(this);
        showData();
        getUserScore();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_corse:
                // Reloaded on every tap and kept in the field because the popup listener indexes
                // it by position; names are added in list order, so popup row n is element n here.
                classifyBeanList = Preferences.getDataList(ClassifyBean.class, "KEY_USER_CLASSIFYBEAN_LIST");
                List<String> list = new ArrayList<>();

                // With no stored list no popup opens; an empty list opens one with no rows.
                if (classifyBeanList != null) {
                    for (ClassifyBean classifyBean : classifyBeanList) {
                        list.add(classifyBean.name);
                    }
                    createPopWindowNeaby(list);
                }
                break;
        }
    }

    private void showData() {
        ImageLoadProxy.displayImageList(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(userBean.headPic)), civ_photo, R.drawable.ic_defalt_bg, null, null);
        tvName.setText(userBean.nickName);
        tvJj.setText(userBean.signature);
        tvCorseName.setText(Preferences.getString("KEY_USER_CLASSIFYBEAN_NAME"));
    }

    private int getStatusBarHeight() {
        int result = 0;
        // When the platform dimension is not found the id is 0, the height stays 0 and the title
        // bar gets no extra margin.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void getUserScore() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("courseInfoId",couseId);
        // Sends the user id and the selected course id; the response is parsed as a flat
        // string-to-string map whose total, learn, number and correct values fill the four
        // counters.
        MyOkHttp.get().post("https://learning-admin.example/app/user/getUserScore", map, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The error text is shown as a toast and the counters keep their previous text.
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String info, String response) {
                Map<String, String> subjectMap = JSONObject.parseObject(response, new TypeReference<Map<String, String>>() {});
                tvTotal.setText(subjectMap.get("total"));
                tvOverKecheng.setText(subjectMap.get("learn"));
                tvJlt.setText(subjectMap.get("number"));
                // A correct value of "85" displays as "85%".
                tvCorrect.setText(subjectMap.get("correct")+"%");
            }
        });
    }
    private void createPopWindowNeaby(List<String> list) {
        final SaiXuanPop tipPopWindow = new SaiXuanPop(this);
        final TipAdpter placeTipAdapter = new TipAdpter(this, list);
        tipPopWindow.setWidth(DensityUtil.getWidth(this));
        tipPopWindow.setAdapter(placeTipAdapter, placeTipAdapter);
        tipPopWindow.showPopupWindow(layout_corse);
        tipPopWindow.setAnimationStyle(0);
        tipPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into classifyBeanList because the names were built in
                // that order; scores then reload for the new course.
                ClassifyBean typesBean = classifyBeanList.get(position);
                couseId = typesBean.id;
                tvCorseName.setText(typesBean.name);
                tipPopWindow.dismiss();
                getUserScore();
            }
        });
    }
}
