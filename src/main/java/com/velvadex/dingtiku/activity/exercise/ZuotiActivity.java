/*
 * Runs a paged question session. It takes a TestInfoBean from the application object, or fetches
 * it with startTest, then shows one ZuotiFragment per question in a ViewPager, plus a
 * ResultFragment when mode is 1, and keeps the shared currentIndex in step with the pager.
 * showQuestion picks the bottom button's label from mode, position and answered state, and onClick
 * branches on that label, so the two must agree. Answers go out through submitTest, submitCollects
 * or submitErrorList depending on mode, and fragments talk back over RxBus channel 0. A Timer
 * drives a countdown in mode 3 or a pausable elapsed clock in mode 2.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ResultActivity;
import com.velvadex.dingtiku.adapter.ViewPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.MenuPopwindowBean;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityZuotiBinding;
import com.velvadex.dingtiku.dialog.EscTheirPapersDialog;
import com.velvadex.dingtiku.dialog.MenuPopwindow;
import com.velvadex.dingtiku.dialog.TheirPapersDialog;
import com.velvadex.dingtiku.fragment.ResultFragment;
import com.velvadex.dingtiku.fragment.ZuotiFragment;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DateUtil;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.MPermissionUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.utils.TimeUtils;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.utils.ToastUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

public class ZuotiActivity extends BaseActivity<ActivityZuotiBinding> implements View.OnClickListener {

    /**
     * One ZuotiFragment per question in question order, followed by a ResultFragment only when
     * mode is 1. Page index therefore equals question index, and the extra page, when present,
     * sits at questions.size().
     */
    public List<Fragment> fragments = new ArrayList<>();
    public TestInfoBean testInfo;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Read from the launch bundle and copied into testInfo.tmode. It selects the button labels,
     * the timer style and the submit endpoint throughout this class.
     */
    public int mode;
    public int cMode;
    public int modelQuestion;
    public String testId;
    /**
     * Sent to startTest and checked after a successful submitTest: 1 reloads the test through
     * startTest2, 0 finishes. startTest2 resets it to 0 after every successful load.
     */
    public int redo;

    /**
     * The page now shown. Both page listeners, setCurrentItem and onActivityResult write it; the
     * click and RxBus handlers read it to pick the question or fragment.
     */
    public int currentIndex = 0;

    public QuestionsBean currentQuestion;

    public MediaPlayer mediaPlayer;

    public Timer timer;

    /**
     * Set by the hand-in view so that a successful submitTest opens ResultActivity instead of
     * reloading or finishing. It is cleared when acted on or when the request fails.
     */
    public boolean handingIn;
    public boolean showScore;

    /**
     * Keys read from the launch bundle in onCreate.
     */
    public static final String MODEL = "model";

    public static final String MODELQUSETION = "modelQusetion";

    public static final String ISREDO = "isRedo";
    public static final String ISSCOCE = "isScoce";
    public static final String TESTID = "testId";

    /**
     * paused stops the mode 2 clock while the rest dialog is open; elapsedMillis is that clock's
     * total, growing by 1000 per unpaused tick.
     */
    public boolean paused;
    public long elapsedMillis = 0;

    /**
     * Holds redo's value while an RxBus code 14 has forced it to 1, so cancelling the hand-in
     * dialog can restore it. Null means nothing is saved.
     */
    private Integer redoBeforeAsk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuoti);
        // Called after setContentView so the overlay is added on top of the inflated layout in the
        // content view.
        initEye();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Restores the font scale picked last time in the font menu, or 1.0f when none was saved.
        Float savedScale = (Float) SpUtil.get("fontSize", 1.0f);
        fontScale = savedScale;
        // Every launch parameter comes from a Bundle stored under the extra "bundle". Absent keys
        // read as 0, null or false.
        mode = getIntent().getBundleExtra("bundle").getInt(MODEL);
        cMode = getIntent().getBundleExtra("bundle").getInt("CMODEL");
        modelQuestion = getIntent().getBundleExtra("bundle").getInt(MODELQUSETION);
        redo = getIntent().getBundleExtra("bundle").getInt(ISREDO);
        testId = getIntent().getBundleExtra("bundle").getString(TESTID);
        showScore = getIntent().getBundleExtra("bundle").getBoolean(ISSCOCE);
        initClickLisener();
        subscribeRxBus();
        // If another screen left a TestInfoBean in the application object, it is used directly and
        // the pager opens at page 0. Otherwise startTest2 fetches the test and builds the pager in
        // its success callback.
        testInfo = ((MyApplication) BaseApplication.getInstance()).getTestInfoBean();
        if (testInfo != null) {
            testInfo.tmode = mode;
            testInfo.isShowScore = showScore;
            bindingView.tvTitle.setText(testInfo.name);
            initManyFragement();
            setCurrentItem(0);
            showQuestion();
        } else {
            startTest2();
        }
        // Runs while startTest2 may still be loading. With testInfo null, the mode 3 countdown is
        // skipped here and started by startTest2 once data arrives; the mode 2 clock starts at
        // once.
        initTime();
    }

    public boolean nightMode;
    public ViewGroup contentView;
    public View eyeOverlay;
    /**
     * Scales for the small, medium and large choices of the font dialog, indexed by the dialog's
     * which value.
     */
    public Float[] fontScales = {0.85f, 1.0f, 1.15f};
    public float fontScale = 1.0f;

    /**
     * Sizes are truncated to whole numbers. At scale 0.85 the bases 14 and 16 give 11 and 13; at
     * 1.15 they give 16 and 18.
     */
    private void applyFontSize(float scale) {
        bindingView.tvTitleName.setTextSize((int) (14 * scale));
        bindingView.tvCurrentNumber.setTextSize((int) (16 * scale));
        bindingView.tvCurrentTotal.setTextSize((int) (14 * scale));
    }

    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * On API 30 and above, opens the all-files-access settings screen with request code 2000, but
     * only when access is not already granted. Below that, asks for the two storage permissions
     * through MPermissionUtils, which shows its tips dialog on denial. Runtime results reach
     * MPermissionUtils through onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 2000);
            }
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            MPermissionUtils.requestPermissionsResult(this, 1, storagePermissions,
                    new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(ZuotiActivity.this);
                        }
                    });
        } else {
            MPermissionUtils.requestPermissionsResult(this, 1, storagePermissions,
                    new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(ZuotiActivity.this);
                        }
                    });
        }
    }

    /**
     * Menu items are matched by their text, so the labels compared here must equal those built in
     * getMenuPopwindowList.
     */
    private void showMenuPopup() {
        List<MenuPopwindowBean> popwindowList = getMenuPopwindowList();
        MenuPopwindow menuPopwindow = new MenuPopwindow(this, popwindowList);
        menuPopwindow.setArrowPosition(5);
        menuPopwindow.setWidth(DensityUtil.dip2px(this, 120));
        menuPopwindow.setHeight(DensityUtil.dip2px(this, 200));
        menuPopwindow.setOnItemClick((parent, view, position, id) -> {
            menuPopwindow.dismiss();
            MenuPopwindowBean item = popwindowList.get(position);
            if (item.text.equals("夜间模式")) {
                // The flag is not saved, so each new screen starts with a transparent overlay.
                nightMode = !nightMode;
                if (nightMode) openEye();
                else closeEye();
            } else if (item.text.equals("调整字号")) {
                String[] fontSizes = {"小", "中", "大"};
                AlertDialog.Builder builder = new AlertDialog.Builder(ZuotiActivity.this);
                builder.setItems(fontSizes, (dialog, which) -> {
                    // The chosen scale is saved for the next onCreate, applied to the header
                    // counters and pushed to the visible question fragment. Other fragments
                    // receive it when they are selected.
                    fontScale = fontScales[which];
                    SpUtil.put("fontSize", fontScale);
                    applyFontSize(fontScale);
                    Fragment fragment = fragments.get(currentIndex);
                    if (fragment instanceof ZuotiFragment && fragment.isAdded()) {
                        ((ZuotiFragment) fragment).changeFontSize(fontScale);
                    }
                });
                builder.show();
            } else if (item.text.equals("问题反馈")) {
                // Feedback only acts on a question page; on the result page nothing happens.
                Fragment fragment = fragments.get(currentIndex);
                if (fragment instanceof ZuotiFragment) {
                    ((ZuotiFragment) fragment).errorRecovery();
                }
            }
        });
        // The dropdown is offset by the anchor's screen position plus 20dp downward.
        int[] location = new int[2];
        bindingView.ivMore.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        menuPopwindow.showAsDropDown(bindingView.ivMore, x, y + DensityUtil.dip2px(this, 20));
    }

    private void subscribeRxBus() {
        // Codes 5 and 7 refresh the bottom bar and advance one page; 13 only refreshes. Code 14
        // saves redo, forces it to 1 and asks to hand in, so a confirmed submitTest reloads the
        // test instead of finishing.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(message -> {
            if (message.getCode() == 5) {
                showQuestion();
                goNextPage();
            } else if (message.getCode() == 7) {
                showQuestion();
                goNextPage();
            } else if (message.getCode() == 13) {
                showQuestion();
            } else if (message.getCode() == 14) {
                redoBeforeAsk = redo;
                redo = 1;
                backHandDialog();
            }
        }));
    }

    private void initClickLisener() {
        bindingView.ivNote.setOnClickListener(this);
        bindingView.tvDtk.setOnClickListener(this);
        bindingView.btnNext.setOnClickListener(this);
        bindingView.tvBack.setOnClickListener(this);
        bindingView.ivCollection.setOnClickListener(this);
        bindingView.tvAnalysis.setOnClickListener(this);
        bindingView.tvHand.setOnClickListener(this);
        bindingView.ivMore.setOnClickListener(this);

        // This listener only tracks the index and the counter text. The listener added in
        // initManyFragement refreshes the bar, fonts and result page.
        bindingView.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Shown 1-based: page 0 reads "1".
                bindingView.tvCurrentNumber.setText(String.format("%d", currentIndex + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Rebuilds fragments from testInfo on every call. The first call creates the adapter and adds
     * the second page listener. Later calls, after startTest2 reloads, give the new list to the
     * same adapter, so the listener is never added twice.
     */
    public final void initManyFragement() {
        fragments.clear();
        List<QuestionsBean> questions = testInfo.questions;
        for (int i = 0; i < questions.size(); i++) {
            fragments.add(ZuotiFragment.newInstance(i, testInfo));
        }
        // The result page exists only in mode 1. That is why the "提交报告" label jumps to page
        // questions.size().
        if (mode == 1) fragments.add(ResultFragment.newInstance(testInfo));
        boolean firstLoad = pagerAdapter == null;
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
            bindingView.viewpage.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
        }
        if (firstLoad) bindingView.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Broadcasts code 6 with currentIndex on channel 0 before showQuestion updates the
                // bottom bar.
                RxBus.getDefault().post(0, new RxBusBaseMessage(6, currentIndex));
                currentIndex = position;
                showQuestion();
                // The font scale is reapplied on selection because the menu only updated the
                // fragment visible at that moment. The result page is handed the current testInfo
                // instead.
                Fragment fragment = fragments.get(currentIndex);
                if (fragment instanceof ZuotiFragment && fragment.isAdded()) {
                    ((ZuotiFragment) fragment).changeFontSize(fontScale);
                } else if (fragment instanceof ResultFragment) {
                    if (fragment.isAdded()) {
                        ((ResultFragment) fragment).setBean(testInfo);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps the pager on currentIndex after a rebuild; on first load this is 0.
        bindingView.viewpage.setCurrentItem(currentIndex);
    }

    /**
     * esc closes without submitting. theirPapers submits with the same mode routing as
     * backHandDialog. countinueZuoti leaves the session open.
     */
    public final void showExitDialog() {
        EscTheirPapersDialog dialog2 = new EscTheirPapersDialog(ZuotiActivity.this);
        dialog2.show();
        dialog2.setImpTheirPapersLister(new EscTheirPapersDialog.ImpEscTheirPapersLister() {
            @Override
            public void esc() {
                finish();
            }

            @Override
            public void theirPapers() {
                if (4 == mode) {
                    submitErrorList();
                } else if (5 == mode) {
                    submitCollects();
                } else {
                    submitTest();
                }
            }

            @Override
            public void countinueZuoti() {
            }
        });
    }

    /**
     * Toggles the collected state on the server. The returned data, where 1 means collected, goes
     * through updateCollectIcon into currentQuestion and the icon.
     */
    public final void collectQuestion(QuestionsBean questionsBean) {
        HttpClient.Builder.getZkdsBuilder().collectOrCancel(UserBean.getUserId(), testId, questionsBean.questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<Integer>>(this,true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<Integer> baseBean) {
                        updateCollectIcon(baseBean.data);
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<Integer> baseBean, Throwable e) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Chooses the page to open after startTest2 loads; modes 4 and 5 always start at 0. With 5
     * questions where only indexes 0 and 1 have answers, it returns 2; with all 5 answered, it
     * returns 4. An empty list gives -1.
     */
    public final int firstUnansweredIndex() {
        TestInfoBean info = testInfo;
        int tmode = info.tmode;
        if (4 == tmode || 5 == tmode) {
            return 0;
        }
        // 跳到第一个未作答的题，全部作答时停在最后一题
        List<QuestionsBean> questions = info.questions;
        for (int i = 0; i < questions.size(); i++) {
            if (TextUtils.isEmpty(questions.get(i).myAnswer)) {
                return i;
            }
        }
        return questions.size() - 1;
    }

    /**
     * Posts testInfo.getUpload() as JSON to finsh. On success it posts code 16 and sets RESULT_OK,
     * then decides. The "交卷" label or mode 3 opens ResultActivity. Otherwise handingIn opens
     * ResultActivity, redo 1 reloads through startTest2, and redo 0 finishes.
     */
    public final void submitTest() {
        RequestBody body = RequestBody.create(HttpClient.mediaType,
                GsonUtils.GsonString(testInfo.getUpload()));
        HttpClient.Builder.getZkdsBuilder().finsh(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<String>>(this,true) {
            @Override
            public void onHandleSuccess(int code, String message, BaseObjBean<String> baseBean) {
                RxBus.getDefault().post(0, new RxBusBaseMessage(16, null));
                setResult(Activity.RESULT_OK);
                // For example, mode 2 on its last question shows "交卷", so submitting from there
                // opens ResultActivity even when handingIn is false.
                if (bindingView.btnNext.getText().toString().equals("交卷") || 3 == mode) {
                    ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfo);
                    changeView(ResultActivity.class, null);
                    finish();
                } else {
                    if (handingIn) {
                        handingIn = false;
                        ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfo);
                        changeView(ResultActivity.class, null);
                        finish();
                    } else if (redo == 1) {
                        startTest2();
                    } else if (redo == 0) {
                        finish();
                    }
                }
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<String> baseBean, Throwable e) {
                ToastUtil.showToast(message);
                // Clearing the flag means a later submit takes the ResultActivity branch only if
                // the hand-in view is clicked again.
                handingIn = false;
            }
        });
    }

    /**
     * Sends getZuoTiData, not getUpload, to answerCollects with the user id. Success posts code
     * 16, sets RESULT_OK and finishes; failure only shows the message, so the session stays open
     * for another try.
     */
    public final void submitCollects() {
        RequestBody body = RequestBody.create(HttpClient.mediaType,
                GsonUtils.GsonString(testInfo.getZuoTiData()));
        HttpClient.Builder.getZkdsBuilder().answerCollects(UserBean.getUserId(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<String>>(this,true) {
            @Override
            public void onHandleSuccess(int code, String message, BaseObjBean<String> baseBean) {
                RxBus.getDefault().post(0, new RxBusBaseMessage(16, null));
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<String> baseBean, Throwable e) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Same flow as submitCollects but posts to answerErrors. The JSON body and the server message
     * are also logged under the "zuoti" tag.
     */
    public final void submitErrorList() {
        RequestBody body = RequestBody.create(HttpClient.mediaType,
                GsonUtils.GsonString(testInfo.getZuoTiData()));
        Log.i("zuoti", GsonUtils.GsonString(testInfo.getZuoTiData()));
        HttpClient.Builder.getZkdsBuilder().answerErrors(UserBean.getUserId(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<String>>(this,true) {
            @Override
            public void onHandleSuccess(int code, String message, BaseObjBean<String> baseBean) {
                Log.i("zuoti", message);
                RxBus.getDefault().post(0, new RxBusBaseMessage(16, null));
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onHandleError(int code, String message, BaseObjBean<String> baseBean, Throwable e) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Moves one page on while currentIndex is a question page. From the last question, at index
     * size-1, this requests page size, which is the ResultFragment in mode 1; ViewPager clamps a
     * request past its last page.
     */
    public final void goNextPage() {
        if (currentIndex < testInfo.questions.size()) {
            bindingView.viewpage.setCurrentItem(currentIndex + 1);
        }
    }

    /**
     * Sets currentQuestion and copies its id and order into testInfo. Picks the btnNext label that
     * onClick later branches on.
     */
    public final void showQuestion() {
        if (currentIndex < testInfo.questions.size()) {
            bindingView.layoutBottom.setVisibility(View.VISIBLE);
            bindingView.btnNext.setVisibility(View.GONE);
            currentQuestion = testInfo.questions.get(currentIndex);
            testInfo.currentQuestion = currentQuestion.questionId;
            testInfo.currentQuestionOrder = currentQuestion.orders;
            // On the last question in mode 4 or 5, an unanswered question reads "查看解析", and after
            // answering "没有了".
            if (currentIndex == testInfo.questions.size() - 1) {
                if (mode == 1) {
                    bindingView.btnNext.setText("提交报告");
                } else if (mode == 2) {
                    bindingView.btnNext.setText("交卷");
                } else if (mode == 3) {
                    bindingView.btnNext.setText("交卷");
                } else if (mode == 7 || mode == 6) {
                    bindingView.btnNext.setText("没有了");
                } else if (mode == 4 || mode == 5) {
                    if (currentQuestion.isAnswer()) {
                        bindingView.btnNext.setText("没有了");
                    } else {
                        bindingView.btnNext.setText("查看解析");
                    }
                }
            } else {
                // Before the last question, modes 1, 4 and 5 offer "查看解析" until answered and "下一题"
                // afterwards. Modes 2, 3, 6 and 7 always offer "下一题". Mode 8 sets no label, so the
                // previous text stays.
                if (mode == 1 || mode == 4 || mode == 5) {
                    if (currentQuestion.isAnswer()) {
                        bindingView.btnNext.setText("下一题");
                    } else
                        bindingView.btnNext.setText("查看解析");
                } else if (mode == 2 || mode == 3 || mode == 7 || mode == 6) {
                    bindingView.btnNext.setText("下一题");
                }
            }
            bindingView.layoutRight.setVisibility(View.VISIBLE);
            updateCollectIcon(currentQuestion.isCollect);
        } else {
            bindingView.layoutBottom.setVisibility(View.GONE);
            bindingView.btnNext.setText("再做一次");
            bindingView.layoutRight.setVisibility(View.GONE);
            bindingView.btnNext.setVisibility(View.GONE);
        }
    }

    /**
     * Any value other than 1 shows the not-collected icon. showQuestion also calls it, so the
     * stored flag and the icon stay in step while paging.
     */
    public final void updateCollectIcon(int isCollect) {
        if (currentQuestion != null)
            currentQuestion.isCollect = isCollect;
        if (isCollect == 1) {
            bindingView.ivCollection.setImageResource(R.mipmap.ic_yishoucang);
        } else {
            bindingView.ivCollection.setImageResource(R.mipmap.ic_weishoucang);
        }
    }

    /**
     * Sets header visibility by mode and starts at most one Timer: a countdown in mode 3, only
     * once testInfo is loaded, or an elapsed clock in mode 2. Collection and note icons are hidden
     * when cMode is 3, when testInfo.isKaoshi is set, or in mode 3.
     */
    public final void initTime() {
        bindingView.tvTime.setVisibility(View.GONE);
        bindingView.tvAnalysis.setVisibility(View.GONE);
        if (3 != cMode) {
            if (null != testInfo && testInfo.isKaoshi) {
                bindingView.ivCollection.setVisibility(View.GONE);
                bindingView.ivNote.setVisibility(View.GONE);
            }
        } else {
            bindingView.ivCollection.setVisibility(View.GONE);
            bindingView.ivNote.setVisibility(View.GONE);
        }
        if (3 == mode && null != testInfo) {
            bindingView.ivCollection.setVisibility(View.GONE);
            bindingView.ivNote.setVisibility(View.GONE);
            bindingView.tvTime.setVisibility(View.VISIBLE);
            bindingView.tvHand.setText("交卷");
            bindingView.tvAnalysis.setVisibility(View.GONE);
            //设置考试时间
            long endTime = DateUtil.StringTolong(testInfo.endTime, "yyyy-MM-dd HH:mm:ss");
            if (System.currentTimeMillis() < endTime) {
                // Timer(true) runs on a daemon thread, and ticks start immediately and repeat
                // every 1000 ms. Remaining time is recomputed from the clock on each tick, so a
                // late tick does not shift the countdown.
                timer = new Timer(true);
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long sub = endTime - currentTimeMillis;
                        // When time runs out the test is submitted and the timer is cancelled, so
                        // this path submits once.
                        if (sub <= 0) {
                            submitTest();
                            timer.cancel();
                            return;
                        }
                        // The TextView is updated on the UI thread because the TimerTask runs on
                        // the timer's thread.
                        runOnUiThread(() -> bindingView.tvTime.setText(TimeUtils.getCountTimeByLong1(sub)));
                    }
                };
                timer.schedule(task, 0, 1000);
            } else
                submitTest();
        } else if (mode == 1 || mode == 4 || mode == 5) {
            bindingView.tvAnalysis.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            bindingView.tvTime.setOnClickListener(this);
            bindingView.tvTime.setVisibility(View.VISIBLE);
            bindingView.tvAnalysis.setVisibility(View.GONE);
            timer = new Timer(true);

            // Elapsed time is counted in ticks: each tick adds 1000 ms unless paused. After 65
            // unpaused ticks the clock formats 65000 ms.
            TimerTask task = new TimerTask() {
                public void run() {
                    runOnUiThread(() -> {
                        // UI thread
                        if (!paused) {
                            elapsedMillis += 1000;
                            bindingView.tvTime.setText(TimeUtils.getCountTimeByLong1(elapsedMillis));
                        }
                    });
                }
            };
            timer.schedule(task, 0, 1000);
        } else if (mode == 8 || mode == 6 || mode == 7) {
            // Modes 6, 7 and 8 have no hand-in view; tv_back also exits them without a prompt.
            bindingView.tvHand.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared TestInfoBean, so the next ZuotiActivity falls back to startTest2. Then
        // releases RichText resources for this activity and cancels any timer, so no tick runs
        // after teardown.
        super.onDestroy();
        ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(null);
        RichText.clear(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Loads the test using testId, modelQuestion, the user id and redo. On success it replaces
     * testInfo, rebuilds the pager, jumps to firstUnansweredIndex and starts the mode 3 countdown
     * if none is running. It then resets redo to 0, so the next successful submitTest finishes. A
     * failure shows a toast and closes the activity; a null payload only shows a toast.
     */
    public final void startTest2() {
        showLoading();
        HttpClient.Builder.getZkdsBuilder().startTest(testId, modelQuestion, UserBean.getUserId(), redo).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<TestInfoBean>>(this) {
                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<TestInfoBean> baseBean, Throwable e) {
                        ToastUtil.showToast(message);
                        finish();
                    }

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<TestInfoBean> baseBean) {
                        showSuccess();
                        if (null != baseBean.data) {
                            testInfo = baseBean.data;
                            testInfo.tmode = mode;
                            testInfo.isShowScore = showScore;
                            bindingView.tvTitle.setText(testInfo.name);
                            initManyFragement();
                            setCurrentItem(firstUnansweredIndex());
                            showQuestion();
                            // The timer == null check stops a second countdown when a redo reloads
                            // the test, because the first load already started one.
                            if (3 == mode && timer == null) initTime();
                            redo = 0;
                        } else {
                            ToastUtil.showToast("数据出现异常");
                        }
                    }
                });
    }

    /**
     * The confirmation text is stronger when getNotAnswerNumber is above 0. Cancel restores redo
     * if code 14 had overridden it. Confirm drops the saved value and submits by mode: 4 to
     * answerErrors, 5 to answerCollects, others through submitTest.
     */
    public void backHandDialog() {
        TheirPapersDialog theirPapersDialog = new TheirPapersDialog(ZuotiActivity.this);
        theirPapersDialog.show();
        theirPapersDialog.setContent(testInfo.getNotAnswerNumber() > 0 ? "你还有题目未完成，确定交卷吗?" : "你确定交卷吗？");
        theirPapersDialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
            @Override
            public void cancel() {
                if (redoBeforeAsk != null) redo = redoBeforeAsk;
                redoBeforeAsk = null;
            }

            @Override
            public void confirm() {
                redoBeforeAsk = null;
                if (4 == mode) {
                    submitErrorList();
                } else if (5 == mode) {
                    submitCollects();
                } else {
                    submitTest();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; for btn_next it then branches on the label showQuestion set.
        if (v.getId() == R.id.tv_dtk) {
            ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfo);
            // DTKActivity gets testInfo through the application object and is started with request
            // code 200; onActivityResult reads the chosen page back.
            changeViewForResult(DTKActivity.class, null, 200);
        } else if (v.getId() == R.id.btn_next) {
            Button button = (Button) v;
            // "查看解析" sends code 4 so the fragment at currentIndex reveals its analysis, then
            // refreshes the label. "交卷" goes through tv_back's exit dialog. "再做一次" sets redo so a
            // confirmed submit reloads. Any other label, such as "下一题", pages forward.
            if (button.getText().toString().equals("查看解析")) {
                RxBus.getDefault().post(0, new RxBusBaseMessage(4, currentIndex));
                showQuestion();
            } else if (button.getText().toString().equals("交卷")) {
                bindingView.tvBack.performClick();
            } else if (button.getText().toString().equals("再做一次")) {
                redo = 1;
                backHandDialog();

            } else if (button.getText().toString().equals("提交报告")) {
                bindingView.viewpage.setCurrentItem(testInfo.questions.size());
            } else
                goNextPage();
        } else if (v.getId() == R.id.tv_back) {
            // 这些模式直接退出，不弹提示
            if (6 == mode || 7 == mode || 8 == mode) {
                finish();
            } else showExitDialog();
        } else if (v.getId() == R.id.iv_collection) {
            // Reached only from a question page, because layoutRight is hidden on the result page.
            collectQuestion(testInfo.questions.get(currentIndex));
        } else if (v.getId() == R.id.tv_analysis) {
            RxBus.getDefault().post(0, new RxBusBaseMessage(4, currentIndex));
        } else if (v.getId() == R.id.tv_hand) {
            // Marks that the submit came from the hand-in view, so a successful submitTest opens
            // ResultActivity.
            handingIn = true;
            backHandDialog();
        } else if (v.getId() == R.id.iv_more) {
            showMenuPopup();
        } else if (v.getId() == R.id.iv_note) {
            // Notes apply only to question pages.
            Fragment fragment = fragments.get(currentIndex);
            if (fragment instanceof ZuotiFragment) {
                ZuotiFragment zuotiFragment = (ZuotiFragment) fragment;
                zuotiFragment.addNote();
            }
        } else if (v.getId() == R.id.tv_time) {
            //暂停
            paused = true;
            // The dialog cannot be cancelled, so the clock resumes only through one of its two
            // buttons, and both clear paused.
            TheirPapersDialog dialog = new TheirPapersDialog(ZuotiActivity.this);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setLeftText("取消");
            dialog.setRightText("继续");
            dialog.setContent("休息一下,马上回来");
            dialog.setImpTheirPapersLister(new TheirPapersDialog.ImpTheirPapersLister() {
                @Override
                public void cancel() {
                    paused = false;
                }

                @Override
                public void confirm() {
                    paused = false;
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results to MPermissionUtils so the listener given in requestStoragePermission
        // is called.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the result of the tv_dtk request. The "current" extra defaults to the page
        // already shown.
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                currentIndex = data.getIntExtra("current", currentIndex);
                bindingView.viewpage.setCurrentItem(currentIndex);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases any video player started inside a question fragment once the screen is no
        // longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // A full-screen video gets the first chance to consume back.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Because the saved state is emptied, a recreated activity restores no fragment state and
        // rebuilds from the launch bundle.
        outState.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like tv_back once any video has declined it: modes 6 to 8 finish,
        // others get the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) return true;
            bindingView.tvBack.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initEye() {
        // 创建一个全屏遮罩层（夜间模式用）
        contentView = (ViewGroup) findViewById(android.R.id.content);
        eyeOverlay = new FrameLayout(this);
        // The overlay starts transparent; openEye and closeEye only change its background colour.
        eyeOverlay.setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // FLAG_NOT_FOCUSABLE 和 FLAG_NOT_TOUCHABLE 让遮罩不拦截触摸事件
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Added as the last child of the content view at full width and height, so it draws over
        // the whole layout.
        contentView.addView(eyeOverlay, params);
    }

    /**
     * 夜间模式遮罩颜色：强度越高，越不透明、颜色越暗
     *
     * @param intensity 强度 10-80，超出范围时取边界值
     */
    public int getFilterColor(int intensity) {
        // 夹紧范围
        intensity = Math.max(10, Math.min(80, intensity));

        // 透明度最大 180
        int alpha = (int) (180 * (intensity / 80.0f));

        // Example with openEye's intensity 30: ratio 0.375, giving alpha 67, red 128, green 116
        // and blue 37 after truncation. An intensity of 100 is clamped to 80, giving alpha 180,
        // red 10, green 10 and blue 0.
        float ratio = intensity / 80.0f;
        int r = (int) (200 - 190 * ratio);
        int g = (int) (180 - 170 * ratio);
        int b = (int) (60 - 60 * ratio);

        return Color.argb(alpha, r, g, b);
    }

    public void openEye() {
        // Fixed intensity, so night mode always applies the same tint.
        int intensity = 30;
        eyeOverlay.setBackgroundColor(getFilterColor(intensity));
    }

    public void closeEye() {
        eyeOverlay.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Moves the pager and refreshes the title, the 1-based number, the "/total" text and the
     * header fonts. The index must be a valid page because fragments.get(index) is called. The
     * font call is skipped when that fragment is not yet attached.
     */
    public void setCurrentItem(int index) {
        currentIndex = index;
        bindingView.viewpage.setCurrentItem(index);
        bindingView.tvTitleName.setText(testInfo.name);
        bindingView.tvCurrentNumber.setText("" + (currentIndex + 1));
        bindingView.tvCurrentTotal.setText("/" + testInfo.questions.size());
        applyFontSize(fontScale);
        Fragment fragment = fragments.get(currentIndex);
        if (fragment instanceof ZuotiFragment && fragment.isAdded()) {
            ((ZuotiFragment) fragment).changeFontSize(fontScale);
        }
    }

    public List<MenuPopwindowBean> getMenuPopwindowList() {

        // Built fresh on each call. Each item's text is also the key showMenuPopup matches on.
        List<MenuPopwindowBean> menuPopwindowBeans = new ArrayList<>();
        MenuPopwindowBean m1 = new MenuPopwindowBean();
        m1.text = "夜间模式";
        m1.icon = R.mipmap.icon_zuoti_yejian;
        menuPopwindowBeans.add(m1);

        MenuPopwindowBean m2 = new MenuPopwindowBean();
        m2.text = "调整字号";
        m2.icon = R.mipmap.icon_zuoti_zihao;
        menuPopwindowBeans.add(m2);

        MenuPopwindowBean m3 = new MenuPopwindowBean();
        m3.text = "问题反馈";
        m3.icon = R.mipmap.icon_zuoti_wenti;
        menuPopwindowBeans.add(m3);

        return menuPopwindowBeans;
    }

    /**
     * Returns the field itself, so callers share and can change the same object this activity
     * uses.
     */
    public TestInfoBean getTestInfoBean() {
        return testInfo;
    }
}
