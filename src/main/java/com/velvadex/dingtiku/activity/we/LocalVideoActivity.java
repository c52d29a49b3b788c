/*
 * Plays one downloaded video full screen. intentTo packs the mode, vid, bit rate and flags into a
 * Bundle under "bundle", and onCreate reads them back. onCreate sets the orientation, takes the
 * title from the download database entry with the same vid, and hands the vid, bit rate and
 * mustFromLocal to PolyvVideoView. The player is paused in onPause and released in onDestroy.
 */
package com.velvadex.dingtiku.activity.we;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityLocalVideoBinding;
import com.velvadex.mymodule.utils.ToastUtil;

/**
 * Offline player: plays a downloaded video by its vid from the local download only.
 */
public class LocalVideoActivity extends BaseActivity<ActivityLocalVideoBinding> {

    /**
     * Chooses the screen orientation. Any value other than portrait, including null, gives
     * landscape.
     */
    public enum PlayMode {
        landScape, portrait
    }

    /**
     * startNow: the stand-in player starts by itself once prepared; mustFromLocal: play the
     * downloaded copy only.
     */
    public static void intentTo(Context context, PlayMode playMode, String vid, int bitRate, boolean startNow, boolean mustFromLocal) {
        // These keys must match the ones onCreate reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("playMode", playMode);
        bundle.putString("vid", vid);
        bundle.putInt("bitRate", bitRate);
        bundle.putBoolean("startNow", startNow);
        bundle.putBoolean("mustFromLocal", mustFromLocal);
        Intent intent = new Intent(context, LocalVideoActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        PlayMode playMode = (PlayMode) bundle.getSerializable("playMode");
        // The orientation is requested before the layout is inflated.
        setRequestedOrientation(playMode == PlayMode.portrait
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_local_video);
        showSuccess();

        String vid = bundle.getString("vid");
        PolyvVideoView videoView = bindingView.torlevoVideoView;
        bindingView.torlevoPlayerMediaController.setVideoView(videoView);
        // Every download record is scanned. If several records share the vid, the last one's title
        // wins; if none matches, no title is set.
        for (PolyvDownloadInfo info : PolyvDownloadSQLiteHelper.getInstance(this).getAll()) {
            if (vid != null && vid.equals(info.getVid())) {
                bindingView.torlevoPlayerMediaController.setTitle(info.getTitle());
            }
        }
        videoView.setOnErrorListener(errorReason -> {
            // ERROR_NOT_LOCAL_VIDEO gets its own message; every other reason shows the generic
            // one.
            ToastUtil.showToast(errorReason == PolyvVideoView.ERROR_NOT_LOCAL_VIDEO ? "本地视频不存在" : "视频加载失败");
            return true;
        });
        // A missing key reads as 0 for bitRate and false for mustFromLocal, which are Bundle's
        // defaults.
        videoView.setVid(vid, bundle.getInt("bitRate"), bundle.getBoolean("mustFromLocal"));
    }

    @Override
    public void onPause() {
        super.onPause();
        bindingView.torlevoVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindingView.torlevoVideoView.release();
    }
}
