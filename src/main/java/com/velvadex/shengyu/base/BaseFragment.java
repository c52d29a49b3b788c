/*
 * Base for the app's fragments, with reflection-based creation, event bus registration, activity
 * navigation and the same title bar helpers as the activity base. The fragment registers for
 * DataSynEvent posts once its view exists and unregisters in onDestroy. setTitle reads the title
 * bar from the fragment's own view, so it works only after onCreateView has returned that view. It
 * also fills the fields the other title helpers use, so it must be called before them.
 */
package com.velvadex.shengyu.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.myokhttp.util.LogUtils;
import com.velvadex.shengyu.wight.CenterDrawableTextView;

import io.rong.eventbus.EventBus;

public class BaseFragment extends Fragment implements View.OnClickListener {
    protected final static String BUNDLE = "bundle";

    /**
     * Builds the fragment through the class's public no-argument constructor and attaches the
     * bundle as arguments. It returns null if instantiation fails, so callers must check the
     * result.
     */
    public static Fragment instantiate(Class c, @Nullable Bundle bundle) {
        try {
            Fragment fragment = (Fragment)c.newInstance();
            if (bundle!=null) {
                fragment.setArguments(bundle);
            }
            return fragment;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again whenever the view is recreated while the same fragment instance
        // lives on, so the check stops the instance from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a fragment destroyed before its view was ever created, which never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected String CLASSNAME = this.getClass().getSimpleName();
    public void onEventMainThread(DataSynEvent dataSync) {
        LogUtils.i("fanbo",CLASSNAME+"");
    }

    /**
     * activity跳转
     *
     * @param cls
     * @param b
     */
    protected void changeView(Class cls, Bundle b) {
        // Uses getActivity() as the context, so the fragment must be attached when navigating.
        Intent intent = new Intent(getActivity(), cls);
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
        Intent intent = new Intent(getActivity(), cls);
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
        Intent intent = new Intent(getActivity(), cls);
        if (null != b) {
            intent.putExtra(BUNDLE, b);
        }
        startActivity(intent);
        // isFinish finishes the host activity, not just this fragment.
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * 跳转动画
     */
    private void changeAnimation() {
    }

    /**
     * Title bar views, all filled by setTitle; they stay null until it has run.
     */
    protected TextView tv_title;
    protected CenterDrawableTextView btn_rightmenu;
    private CenterDrawableTextView btn_leftmenu;
    private RelativeLayout rl_title;
    private FrameLayout fl_rightmenu;

    /**
     * 设置标题【文字】
     * @param title 标题
     */
    protected void setTitle(String title){
        // getView() is null before onCreateView returns, so call this from onViewCreated or later.
        rl_title = (RelativeLayout) getView().findViewById(R.id.rl_title);
        btn_leftmenu = (CenterDrawableTextView) getView().findViewById(R.id.btn_leftmenu);
        btn_rightmenu = (CenterDrawableTextView) getView().findViewById(R.id.btn_rightmenu);
        tv_title = (TextView) getView().findViewById(R.id.tv_title);
        fl_rightmenu = (FrameLayout) getView().findViewById(R.id.fl_rightmenu);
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
     * 设置左按钮的图标
     */
    protected void setLeftIcon(int resId){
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
        // Only the fl_rightmenu container's visibility changes here; the button's own visibility
        // is left as it was.
        fl_rightmenu.setVisibility(b? View.GONE:View.VISIBLE);
    }
    /**
     * 设置右按钮的文字
     */
    protected void setRightText(String word){
        // Unlike the activity version, any icon already on the button is kept alongside the new
        // text.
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




    /**
     * 吐司提示
     *
     * @param msg
     */
    protected void showToast(String msg) {
        // getActivity() is null once the fragment is detached, and the toast is skipped then.
        if(getActivity()!=null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按钮 事件统一处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_leftmenu://返回
                // The back button finishes the whole host activity, so the fragment must be
                // attached at this point.
                getActivity().finish();
                break;
        }
    }

}
