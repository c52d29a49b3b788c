/*
 * Hosts the app's five tabbed screens: a FragmentNavigator shows one fragment at a time in
 * R.id.fl_main, and the bottom bar `bbl` selects it by the same index. `currentPosition` is the
 * state they all share: the tab listener and `changUI` set it, and `initImmersionBar` reads it to
 * pick the status bar style. At creation the activity runs application setup and Torlevo login,
 * builds the fragment list, wires the tabs, and opens tab 4 when the launch intent asks for it. It
 * also requests the unread-message count, which drives badges on the bar and in two fragments, and
 * checks for an app update. Each resume refreshes the message count.
 */
package com.velvadex.dingtiku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.gyf.immersionbar.ImmersionBar;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.FragmentAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.custom.CustomResult;
import com.velvadex.dingtiku.custom.CustomUpdateParser;
import com.velvadex.dingtiku.databinding.ActivityMainBinding;
import com.velvadex.dingtiku.fragment.BeiKaoMainFragment;
import com.velvadex.dingtiku.fragment.CourseMainFragment;
import com.velvadex.dingtiku.fragment.ExerciseFragment;
import com.velvadex.dingtiku.fragment.QuestionFragment;
import com.velvadex.dingtiku.fragment.WeFragment;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Kept as fields so `countMsg` can toggle their `tvPoint` dots; they sit at indices 0 and 4 of
     * `fragments`.
     */
    public ExerciseFragment exerciseFragment;
    public WeFragment weFragment;
    /**
     * Index of the visible tab, starting at 0 (ExerciseFragment); 4 makes `initImmersionBar` use
     * the transparent status bar.
     */
    public int currentPosition = 0;
    /**
     * List order defines the tab indices used by the bottom bar and the navigator.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentNavigator navigator;
    /**
     * Time of the back release that showed the exit toast; at 0 the first press is always more
     * than 2000 ms later, so it only shows the toast.
     */
    public long lastBackPressTime = 0;

    /**
     * Switches tab from code: records the index, moves the bar selection, shows the fragment at
     * that index and restyles the status bar. It is used for the "we" extra, and `pos` must be an
     * index into `fragments`.
     */
    public void changUI(int pos) {
        this.currentPosition = pos;
        bindingView.bbl.setNoListerSetCurrentItem(pos);
        navigator.showFragment(currentPosition);
        initImmersionBar();
    }

    public void countMsg() {
        // Logged out, no request is sent and badges keep their current state.
        if (!UserBean.isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().
                countMsg(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<BaseObjBean<Long>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<Long> respond) {
                        // A null or zero count hides every badge, and any positive count shows
                        // them. Fragment dots are touched only when that fragment is added, so
                        // fragments not yet attached are skipped.
                        if (respond.data != null && respond.data > 0) {
                            bindingView.bbUser.showNotify();
                            if (exerciseFragment != null && exerciseFragment.isAdded()) {
                                exerciseFragment.bindingView.tvPoint.setVisibility(View.VISIBLE);
                            }

                            if (weFragment != null && weFragment.isAdded()) {
                                weFragment.bindingView.tvPoint.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bindingView.bbUser.hideNotify();
                            if (exerciseFragment != null && exerciseFragment.isAdded()) {
                                exerciseFragment.bindingView.tvPoint.setVisibility(View.GONE);
                            }

                            if (weFragment != null && weFragment.isAdded()) {
                                weFragment.bindingView.tvPoint.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<Long> respond, Throwable throwable) {
                        // On failure the server message is toasted and badges are left as they
                        // were.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Torlevo login is attempted at startup and again on each RxBus code 15 message, both only while
     * a user is logged in.
     */
    public void initEvenBus() {
        MyApplication application = (MyApplication) getApplication();
        application.initSetUp();
        // Login runs at startup only for a logged-in user; later logins are picked up through the
        // bus message below.
        if (UserBean.isLogin()) {
            application.loginTorlevoIfNeeded(UserBean.getUserId());
        }
        // The subscription goes through `addSubscription`; message codes other than 15 are
        // ignored.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(message -> {
            //polyv登录
            if (message.getCode() == 15 && UserBean.isLogin()) {
                application.loginTorlevoIfNeeded(UserBean.getUserId());
            }
        }));
    }

    @Override
    public void initImmersionBar() {
        // Tab 4 draws content under a transparent status bar (fitsSystemWindows false); every
        // other tab fits system windows with dark icons on white. `reset()` clears the previous
        // tab's settings first.
        if (currentPosition == 4) {
            ImmersionBar.with(this)
                    .reset()
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.white)
                    .transparentStatusBar()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * Pre-checks the server with type 1 and the installed version code. Only when the response
     * carries a non-empty URL does XUpdate get the same endpoint to fetch and parse with
     * CustomUpdateParser. Errors are ignored.
     */
    public final void checkAppVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(1));
        params.put("version", "" + UpdateUtils.getVersionCode(this));
        HttpClient.Builder.getZkdsBuilder().getAppVersion(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CustomResult>(this, true) {
            @Override
            public void onHandleSuccess(int i, String s, CustomResult respond) {
                //检查更新
                if (respond != null && respond.getData() != null && !TextUtils.isEmpty(respond.getData().getUrl())) {
                    // Rebuilt from the base URL with the same type and version values as the
                    // pre-check, so XUpdate repeats that request itself.
                    String url = HttpUtils.getBaseUrl() + "app/system/getAppVersion?type=1&version=" + UpdateUtils.getVersionCode(MainActivity.this);
                    XUpdate.newBuild(MainActivity.this)
                            .updateParser(new CustomUpdateParser()) //设置自定义的 IUpdateParser 解析器
                            .updateUrl(url)
                            .update();
                }
            }

            @Override
            public void onHandleError(int i, String s, CustomResult respond, Throwable throwable) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is the subject picker launched from the tab listener; a successful pick moves
        // straight to tab 2, the question tab.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //直接跳界面
            bindingView.bbl.noViewPageSetCurrentItem(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initEvenBus();
        showSuccess();



        // Filled before the adapter is built: 0 exercise, 1 course, 2 question, 3 beikao, 4 we.
        exerciseFragment = new ExerciseFragment();
        fragments.add(exerciseFragment);
        fragments.add(new CourseMainFragment());
        fragments.add(new QuestionFragment());
        fragments.add(new BeiKaoMainFragment());
        weFragment = new WeFragment();
        fragments.add(weFragment);
        navigator = new FragmentNavigator(getSupportFragmentManager(), new FragmentAdapter(fragments), R.id.fl_main);
        navigator.setDefaultPosition(currentPosition);
        // Given the saved state so the navigator can restore its fragments after recreation.
        navigator.onCreate(savedInstanceState);
        // Tab 2 needs a stored `courseInfoId`; without one, the selection is reverted and the
        // subject picker opens instead.
        bindingView.bbl.setOnItemSelectedListener((view, index) -> {
            String courseInfoId = (String) SpUtil.get("courseInfoId", "");
            //未选择科目时点击提问页，跳转到选择科目页面
            if (index == 2 && TextUtils.isEmpty(courseInfoId)) {
                // Puts the bar back on the current tab, then passes the stored classification
                // values to the picker with request code 200.
                bindingView.bbl.setNoListerSetCurrentItem(currentPosition);
                Bundle bundle = new Bundle();
                bundle.putString("classifyId", (String) SpUtil.get("classifyId", ""));
                bundle.putString("classifySubId", (String) SpUtil.get("classifySubId", ""));
                bundle.putString("classifySubName", (String) SpUtil.get("classifySubName", ""));
                changeViewForResult(ChoosingSubjectSonActivity.class, bundle, 200);
                return;
            }
            currentPosition = index;
            navigator.showFragment(index);
            //顶部状态栏
            initImmersionBar();
        });
        // Shows the default tab 0 before any user selection.
        navigator.showFragment(currentPosition);

        bindingView.bbl.initSetUp();
        // A "we" extra of true opens tab 4 at launch; `onNewIntent` does the same for later
        // intents.
        if(getIntent() != null && getIntent().getBooleanExtra("we", false)){
            changUI(4);
        }
        //msg
        countMsg();

        //检查版本信息
        checkAppVersion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // Double back within 2000 ms exits. For example, a press at 10000 ms toasts and records
        // the time; a press at 11500 (a 1500 ms gap) finishes; a press at 12500 instead (2500 ms)
        // toasts again. Returning true consumes the first press.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            long currentTime = System.currentTimeMillis();
            if(currentTime - lastBackPressTime > 2000){
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later `getIntent()` calls see the new extras.
        setIntent(intent);
        if(intent != null && intent.getBooleanExtra("we", false)){
            changUI(4);
        }
    }

    @Override
    public void onReload() {
        super.onReload();


    }

    /**
     * Also runs right after `onCreate`, so a fresh launch sends the count request twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        //msg
        countMsg();
    }
}
