/*
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.github.xiaoyanger0825:NiceVieoPlayer,
 * not served; the app's fork adds OnPlayerLister): one centred button showing the play state. A
 * tap while idle tells the OnPlayerLister (which starts the player), or starts it when none is
 * set; a tap while playing pauses, a tap while paused plays on.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {

    public interface OnPlayerLister {
        void onStart();
    }

    private final TextView button;
    private OnPlayerLister onPlayerLister;
    private int playState = NiceVideoPlayer.STATE_IDLE;

    public TxVideoPlayerController(Context context) {
        super(context);
        button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x99000000);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });
        onPlayStateChanged(playState);
    }

    public void setOnPlayerLister(OnPlayerLister onPlayerLister) {
        this.onPlayerLister = onPlayerLister;
    }

    private void onButtonClick() {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (playState == NiceVideoPlayer.STATE_IDLE) {
            if (onPlayerLister != null) {
                onPlayerLister.onStart();
            } else {
                mNiceVideoPlayer.start();
            }
        } else if (playState == NiceVideoPlayer.STATE_PLAYING) {
            mNiceVideoPlayer.pause();
        } else if (playState == NiceVideoPlayer.STATE_PAUSED) {
            mNiceVideoPlayer.restart();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        this.playState = playState;
        if (playState == NiceVideoPlayer.STATE_PLAYING) {
            button.setText("暂停");
        } else if (playState == NiceVideoPlayer.STATE_PAUSED) {
            button.setText("继续播放");
        } else {
            button.setText("播放");
        }
    }
}
