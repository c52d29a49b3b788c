package com.velvadex.dingtiku.activity.study;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ActivityMyCouseDetailBinding;
import com.velvadex.dingtiku.fragment.HaveBuyStudyFragment;
import com.velvadex.dingtiku.fragment.StudyCatalogueFragment;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ToastUtil;

/**
 * Bought course page: the player on top, HaveBuyStudyFragment (catalogue, notes, Q&A, comments,
 * materials) below. The play position goes to the catalogue on RxBus channel 18 whenever
 * playback stops (pause, leaving the screen, end of the lesson).
 */
public class MyCouseDetailActivity extends BaseActivity<ActivityMyCouseDetailBinding> {

    public String couseId;
    public CouseDetailVM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_couse_detail);
        showSuccess();
        couseId = getIntent().getBundleExtra("bundle").getString("couseId");

        bindingView.torlevoPlayerMediaController.setVideoView(bindingView.torlevoVideoView);
        bindingView.torlevoVideoView.setOnErrorListener(errorReason -> {
            ToastUtil.showToast("视频加载失败");
            return true;
        });
        bindingView.torlevoVideoView.setOnCompletionListener(() -> postPlayPosition(getVideoView().getDuration()));
        // The player's 投屏 button searches for renderers through the screencast service.
        ((MyApplication) getApplication()).initScreencast();
        bindingView.torlevoPlayerMediaController.setScreencastSearchLayout(bindingView.flScreencastSearch);
        bindingView.ivBack.setOnClickListener(v -> finish());

        // Activity scope: the fragments below read the same course.
        viewModel = ViewModelProviders.of(this).get(CouseDetailVM.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main, new HaveBuyStudyFragment())
                    .commit();
        }
        viewModel.loadData(this, couseId);
    }

    public PolyvVideoView getVideoView() {
        return bindingView.torlevoVideoView;
    }

    /**
     * Plays a lesson (its url is the vid) and shows its title. startNow: the stand-in player
     * starts by itself once prepared; mustFromLocal: downloaded copy only.
     */
    public void play(String url, int bitRate, boolean startNow, boolean mustFromLocal) {
        CourseBean lesson = StudyCatalogueFragment.palyCourseBean;
        if (lesson != null && url != null && url.equals(lesson.url)) {
            bindingView.torlevoPlayerMediaController.setTitle(lesson.title);
        }
        getVideoView().setVid(url, bitRate, mustFromLocal);
    }

    /**
     * The catalogue stores the position (ms) for its current lesson and logs it.
     */
    private void postPlayPosition(int position) {
        if (position > 0) {
            RxBus.getDefault().post(18, new RxBusBaseMessage(18, position));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getVideoView().isPlaying()) {
            getVideoView().pause();
            postPlayPosition(getVideoView().getCurrentPosition());
        }
    }

    @Override
    public void onDestroy() {
        // The catalogue reads the last position while it is destroyed, so release afterwards.
        super.onDestroy();
        getVideoView().release();
    }
}
