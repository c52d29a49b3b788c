/*
 * Stand-in for NiceVideoPlayer (com.github.xiaoyanger0825:NiceVieoPlayer, not served). Playing
 * video is a renderer's job, which a JVM run does not have: this FrameLayout records the URL and
 * headers, keeps the play state the calls imply (idle, playing, paused) and reports it to its
 * controller, and draws nothing but the controller.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private Map<String, String> headers;
    private int playerType;
    private int currentState = STATE_IDLE;
    private NiceVideoPlayerController controller;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
        setState(STATE_IDLE);
    }

    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(currentState);
    }

    public boolean isIdle() {
        return currentState == STATE_IDLE;
    }

    public void start() {
        if (currentState == STATE_IDLE && url != null) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            setState(STATE_PLAYING);
        }
    }

    boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    void pause() {
        if (currentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    void restart() {
        if (currentState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    void release() {
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        currentState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }
}
