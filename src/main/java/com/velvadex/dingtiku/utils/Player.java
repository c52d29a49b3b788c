/*
 * Wraps one Android MediaPlayer that streams audio from a URL, and keeps a seek bar, two time
 * labels and a play/pause button in step with it. playUrl builds a player, registers this object
 * as every listener on it and prepares it asynchronously. onPrepared then sizes the seek bar in
 * milliseconds and enables the controls. A Timer thread checks once a second whether audio is
 * playing and signals progressHandler, which moves the seek bar and the current-time label on the
 * Handler's thread. The activity's mediaPlayer field is shared state: play pauses whatever player
 * it holds before starting this one and storing it there.
 */
package com.velvadex.dingtiku.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class Player implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView durationView;
    public ZuotiActivity activity;
    public Timer timer = new Timer();
    public TextView playButton;


    /**
     * Runs on the Timer's background thread; the catch covers isPlaying being called on a player
     * that stop released between the null check and the call.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    progressHandler.sendEmptyMessage(0);
                }
            } catch (IllegalStateException e) {
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this Player, so
     * the seek bar and label updates run there rather than on the Timer thread.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer == null) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(position);
            currentTimeView.setText(TimeUtils.getCountTimeByLong1(position));
        }
    };


    /**
     * Both controls start disabled and stay that way until onPrepared runs; the Timer starts at
     * once (delay 0, period 1000 ms) and skips ticks while nothing is playing.
     */
    public Player(ZuotiActivity activity, final SeekBar seekBar, final TextView currentTime, TextView duration, Button playButton) {
        super();
        this.seekBar = seekBar;
        this.activity = activity;
        this.currentTimeView = currentTime;
        this.durationView = duration;
        this.playButton = playButton;

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so one drag issues one seekTo; progress is in
                // milliseconds because onPrepared sets the max to the duration.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
                currentTime.setText(TimeUtils.getCountTimeByLong1(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Also fires for the setProgress calls from progressHandler, so the label follows
                // both dragging and playback.
                currentTime.setText(TimeUtils.getCountTimeByLong1(seekBar.getProgress()));
            }
        });

        // A tap does nothing until playUrl has created a player; the icon shows the action the
        // next tap will take, so it shows pause while playing.
        playButton.setOnClickListener(v -> {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pause();
                        playButton.setBackgroundResource(R.mipmap.ic_music_play);
                    } else {
                        play();
                        playButton.setBackgroundResource(R.mipmap.ic_music_pause);
                    }
                }
            } catch (IllegalStateException e) {
            }


        });

        playButton.setBackgroundResource(R.mipmap.ic_music_play);

        this.seekBar.setProgress(0);
        this.seekBar.setSecondaryProgress(0);
        playButton.setEnabled(false);
        this.seekBar.setEnabled(false);

        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
        if (mediaPlayer != null) {
            // Buffering arrives as a percentage of the media, scaled to the seek bar's range: with
            // a max of 200000 ms and 40 percent buffered, secondary progress is 80000.
            seekBar.setSecondaryProgress(seekBar.getMax() * bufferingProgress / 100);
            int bufferPos = seekBar.getMax() * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
            Log.e(bufferPos + "% play", seekBar + " buffer");

            Log.e("appdebug", "缓冲更新" + "cur: " + mediaPlayer.getCurrentPosition() +
                    " , dur: " + mediaPlayer.getDuration());
        }
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Log.e("mediaPlayer", "onCompletion");
        if (mediaPlayer != null) {
            // Rewinding and pausing leaves the player prepared, so the next tap restarts from the
            // beginning without calling playUrl again.
            mediaPlayer.seekTo(0);
            mediaPlayer.pause();
            playButton.setBackgroundResource(R.mipmap.ic_music_play);
        }
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        if (mediaPlayer != null) {
            final int duration = mediaPlayer.getDuration();
            durationView.setText("/" + TimeUtils.getCountTimeByLong1(duration));
            seekBar.setMax(duration);

            playButton.setEnabled(true);
            seekBar.setEnabled(true);
        }

        Log.e("mediaPlayer", "onPrepared");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not follow it with an
        // onCompletion call.
        return true;
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void play() {
        if (mediaPlayer != null && activity != null) {
            // Pausing the player recorded on the activity stops the Player that last started
            // through play, so the two do not sound together; that player may already be released,
            // hence the ignored exception.
            if (activity.mediaPlayer != null) {
                try {
                    activity.mediaPlayer.pause();
                } catch (IllegalStateException e) {
                }
            }
            mediaPlayer.start();
            activity.mediaPlayer = mediaPlayer;
        }
    }

    /**
     * Any previous player is reset and released first, so a Player holds at most one MediaPlayer.
     * prepareAsync returns at once, and the controls become usable only when onPrepared runs.
     * Exceptions from setDataSource or preparation are printed and not rethrown.
     */
    public void playUrl(String videoUrl) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);

            mediaPlayer.prepareAsync();// 准备
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels the timer for good because nothing recreates it, so after stop a later playUrl gets
     * no once-a-second progress updates.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
