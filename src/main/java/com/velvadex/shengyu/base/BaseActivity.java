/*
 * Base for the app's activities. onCreate locks portrait, adds the activity to AppManager,
 * inflates the layout from setViewLayout, calls initViews, applies night mode and registers on the
 * event bus, and onDestroy undoes the registrations. Subclasses supply the layout id and view
 * setup, and may override onEventMainThread to react to DataSynEvent posts. setTitle looks up the
 * shared title bar and fills the fields that the colour, icon, text and visibility helpers use, so
 * it must run before any of them.
 */
package com.velvadex.shengyu.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.myokhttp.util.LogUtils;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.wight.CenterDrawableTextView;

import io.rong.eventbus.EventBus;

public abstract class BaseActivity  extends AppCompatActivity implements View.OnClickListener {
    /**
     * Extra key under which the navigation helpers store the caller's Bundle; target activities
     * must read it with this same key.
     */
    protected final static String BUNDLE = "bundle";
    protected TextView  tv_title;
    protected RelativeLayout rl_title;
    protected CenterDrawableTextView btn_rightmenu;
    private CenterDrawableTextView btn_leftmenu;
    /**
     * Simple name of the concrete subclass, used in the onEventMainThread log line.
     */
    protected String CLASSNAME = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        // Inflating and setting the content before initViews lets subclasses find their views
        // there. setViewLayout must return a valid layout id.
        viewLayout = View.inflate(this, setViewLayout(), null);
        setContentView(viewLayout);
        initViews();
        // 设置应用主题(日间/夜间)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        chengNight();
        // Registers so that onEventMainThread receives DataSynEvent posts. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }


    /**
     * 切换夜间 作用于应用切至后台(须在Activity的onCreate方法中添加此方法)
     * setDefaultNightMode 这个方法是改变默认夜间模式的如果你写了MODE_NIGHT_YES你的应用一直都会是夜间模式！
     */
    protected void chengNight(){
        // A stored true for "night" selects MODE_NIGHT_NO and anything else selects
        // MODE_NIGHT_YES. setDefaultNightMode applies to the whole app, not just this activity.
        if (Preferences.getBoolean("night")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    protected abstract int setViewLayout();
    protected abstract void initViews();

    /**
     * Main-thread event bus callback. The base version only logs the subclass name, and subclasses
     * can override it.
     */
    public void onEventMainThread(DataSynEvent dataSync) {
        LogUtils.i("fanbo",CLASSNAME+"");
    }

    /**
     * 重写findviewById
     *
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * activity跳转
     *
     * @param cls
     * @param b
     */
    protected void changeView(Class cls, Bundle b) {
        Intent intent = new Intent(this, cls);
        if (null != b) {
            intent.putExtra(BUNDLE, b);
        }
        startActivity(intent);
        // 跳转动画
        changeAnimation();
    }

    /**
     * activity跳转 待返回值
     *
     * @param cls
     * @param b
     */
    protected void changeViewForResult(Class cls, Bundle b, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (null != b) {
            intent.putExtra(BUNDLE, b);
        }
        startActivityForResult(intent, requestCode);
        changeAnimation();
    }



    /**
     * activity跳转
     *
     * @param cls
     * @param b
     */
    protected void changeView(Class cls, Bundle b, boolean isFinish) {
        Intent intent = new Intent(this, cls);
        if (null != b) {
            intent.putExtra(BUNDLE, b);
        }
        startActivity(intent);
        // This form does not call changeAnimation. When isFinish is true, the current activity is
        // finished right after the new one is started.
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转动画
     */
    protected void changeAnimation() {
    }

    /**
     * 设置标题【文字】
     * @param title 标题
     */
    protected void setTitle(String title){
        // Needs tv_title in the current layout. The two buttons are optional and get this activity
        // as click listener only when present.
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        btn_leftmenu = (CenterDrawableTextView) findViewById(R.id.btn_leftmenu);
        btn_rightmenu = (CenterDrawableTextView) findViewById(R.id.btn_rightmenu);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        if(btn_leftmenu!=null)btn_leftmenu.setOnClickListener(this);
        if(btn_rightmenu!=null)btn_rightmenu.setOnClickListener(this);
    }

    /**
     * 设置title背景颜色
     */
    protected void setTitleColors(int colorRes){
        rl_title.setBackgroundColor(colorRes);
    }
    /**
     * 设置title文字颜色
     */
    protected void setTitleTextColors(int colorRes){
        tv_title.setTextColor(colorRes);
    }
    /**
     * 设置左按钮的图标
     */
    protected void setLeftIcon(int resId){
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        Drawable drawable= getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn_leftmenu.setCompoundDrawables(drawable, null, null, null);
    }
    /**
     * 设置右按钮的图标
     */
    protected void setRightIcon(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn_rightmenu.setCompoundDrawables(drawable, null, null, null);
    }
    /**
     * 左右按钮的图标设置
     * @param leftIcon
     * @param rightIcon
     */
    protected void setLeftIconAndRightIcon(int leftIcon, int rightIcon){
        setLeftIcon(leftIcon);
        setRightIcon(rightIcon);
    }
    /**
     * 设置右按钮是否隐藏
     */
    protected void isHiddenRightView(boolean b){
        btn_rightmenu.setVisibility(b? View.GONE:View.VISIBLE);
        // Hides both the button and its fl_rightmenu container, so the layout must contain
        // fl_rightmenu.
        findView(R.id.fl_rightmenu).setVisibility(b? View.GONE:View.VISIBLE);
    }
    /**
     * 设置右按钮的文字
     */
    protected void setRightText(String word){
        // Clearing the drawables first lets the text replace any icon set earlier by setRightIcon.
        btn_rightmenu.setCompoundDrawables(null,null,null,null);
        btn_rightmenu.setText(word);
    }
    /**
     * 左右按钮的文字设置
     * @param leftText
     * @param rightText
     */
    protected void setLeftAndRight(String leftText, String rightText){
        setLeftText(leftText);
        setRightText(rightText);
    }
    /**
     * 设置左按钮的文字
     */
    protected void setLeftText(String word){
        btn_leftmenu.setText(word);
    }
    /**
     * 设置左按钮是否隐藏
     */
    protected void isHiddenLeftView(boolean b){
        btn_leftmenu.setVisibility(b? View.GONE:View.VISIBLE);
    }

    /**
     * 设置左右按钮是否隐藏
     */
    protected void isHiddenView(boolean b1,boolean b2){
        isHiddenLeftView(b1);
        isHiddenRightView(b2);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    /**
     * 吐司提示
     *
     * @param msg
     */
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按钮 事件统一处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the left title button is handled, and it finishes the activity. Subclasses
        // overriding onClick must call super to keep this back action.
        switch (v.getId()) {
            case R.id.btn_leftmenu://返回
                finish();
                break;
        }
    }
    /**
     * Root view inflated in onCreate from setViewLayout and passed to setContentView.
     */
    private View viewLayout;
}
