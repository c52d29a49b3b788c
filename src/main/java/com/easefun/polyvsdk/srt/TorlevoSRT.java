/*
 * Loads the subtitle tracks of a video on a background thread and pushes the lines matching the
 * current playback position to a listener once per second. loadLocalSRT or loadNetSRT resets state
 * and queues a reader that parses every track into srtMap, picks the first track as the current
 * one and then fires the prepared callback. start runs a Timer that looks up items in currentSRT
 * and posts them to the main thread. Loaders compare the video id with the current videoVO before
 * publishing, so a finished load for a video that has since been replaced is dropped. destroy
 * stops everything, and the instance cannot load again afterwards.
 */
package com.easefun.polyvsdk.srt;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TorlevoSRT {

	private static final String TAG = TorlevoSRT.class.getSimpleName();
	/**
	 * The timer only pushes subtitles while this flag is true, so start alone dispatches nothing
	 * until it is set.
	 */
	private boolean openSRT = false;
	private PolyvVideoVO videoVO = null;
	private PolyvVideoView videoView;
	private IPolyvOnVideoSRTListener videoSRTListener = null;
	private IPolyvOnVideoSRTPreparedListener videoSRTPreparedListener = null;
	private TorlevoSRTVO currentSRT = null;
	private Map<String, TorlevoSRTItemList> srtMap = null;
	private Timer timer = null;
	/**
	 * Bound to the main looper so listener callbacks run on the main thread, even though the timer
	 * and the loaders run elsewhere.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 字幕加载线程池
	 */
	private ExecutorService executor;

	public TorlevoSRT(PolyvVideoView videoView) {
		this.videoView = videoView;
		// A single thread runs queued loads one at a time, in the order they were submitted.
		executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * 切换当前的字幕
	 * @param key 字幕文件的key，为空时表示关闭字幕
	 */
	public boolean changeSRT(@NonNull String key) {
		if (TextUtils.isEmpty(key)) {
			currentSRT = null;
			return true;
		} else if (srtMap == null || srtMap.isEmpty() || !srtMap.containsKey(key)) {
			currentSRT = null;
			return false;
		} else {
			currentSRT = new TorlevoSRTVO();
			currentSRT.setKey(key);
			currentSRT.setSRTItemList(srtMap.get(key));
			return true;
		}
	}

	/**
	 * 销毁，停止监听并释放资源
	 */
	public void destroy() {
		// The timer is stopped first so that no tick reads fields while they are being cleared.
		stop();
		resetProperty(null);
		if (executor != null) {
			executor.shutdown();
			executor = null;
		}
		videoView = null;
		videoSRTListener = null;
		videoSRTPreparedListener = null;
	}

	/**
	 * 获取当前播放的字幕的key
	 */
	@Nullable
	public String getCurrSRTKey() {
		// Returns an empty string, not null, when no track is selected.
		return currentSRT == null ? "" : currentSRT.getKey();
	}

	/**
	 * 加载离线字幕
	 */
	public void loadLocalSRT(PolyvVideoVO videoVO) {
		if (videoVO == null) {
			return;
		}
		// Resetting comes before the empty check, so switching to a video without subtitles still
		// clears the previous video's tracks.
		resetProperty(videoVO);
		if (videoVO.getVideoSRT().isEmpty()) {
			return;
		}
		executor.execute(new LoadLocalSRTRunnable(videoVO));
	}

	/**
	 * 加载在线字幕
	 */
	public void loadNetSRT(@NonNull PolyvVideoVO videoVO) {
		resetProperty(videoVO);
		if (videoVO.getVideoSRT().isEmpty()) {
			return;
		}
		executor.execute(new LoadNetSRTRunnable(videoVO));
	}

	/**
	 * Synchronized with the loaders' publish blocks, so a reset cannot interleave with a map being
	 * published.
	 */
	public synchronized void resetProperty(PolyvVideoVO videoVO) {
		this.videoVO = videoVO;
		currentSRT = null;
		srtMap = null;
	}

	/**
	 * 设置字幕监听器，回调在主线程
	 */
	public void setOnVideoSRTListener(IPolyvOnVideoSRTListener videoSRTListener) {
		this.videoSRTListener = videoSRTListener;
	}

	/**
	 * 设置字幕准备完成监听器，回调在主线程
	 */
	public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener videoSRTPreparedListener) {
		this.videoSRTPreparedListener = videoSRTPreparedListener;
	}

	public void setOpenSRT(boolean openSRT) {
		this.openSRT = openSRT;
	}

	/**
	 * 启动监听，并分发字幕
	 */
	public void start() {
		// Cancelling any previous timer first keeps repeated calls from running two timers.
		stop();
		if (videoVO == null || videoVO.getVideoSRT().isEmpty()) {
			return;
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (openSRT && videoView.isInPlaybackState() && videoView.isPlaying()) {
					List<TorlevoSRTItemVO> items;
					// With no track selected, null is still pushed, so the listener can clear what
					// it shows.
					if (currentSRT == null || currentSRT.getSRTItemList() == null) {
						items = null;
					} else {
						items = TorlevoSRTUtil.findItemsAtPosition(currentSRT.getSRTItemList(), videoView.getCurrentPosition());
					}
					notifyVideoSRT(items);
				}
			}
		}, 0, 1000);
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void notifyVideoSRT(@Nullable final List<TorlevoSRTItemVO> srtItems) {
		if (videoSRTListener != null) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					// Checked again because destroy may clear the listener between posting and
					// running.
					if (videoSRTListener != null) {
						// Both overloads are called: the first gets only the first item or null,
						// the second gets the whole list, which may be null.
						videoSRTListener.onVideoSRT(srtItems == null || srtItems.size() == 0 ? null : srtItems.get(0));
						videoSRTListener.onVideoSRT(srtItems);
					}
				}

			});
		}
	}

	private void notifyVideoSRTPrepared() {
		if (videoSRTPreparedListener != null) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (videoSRTPreparedListener != null) {
						videoSRTPreparedListener.onVideoSRTPrepared();
					}
				}

			});
		}
	}

	public class LoadLocalSRTRunnable implements Runnable {
		private final PolyvVideoVO videoVO;

		public LoadLocalSRTRunnable(@NonNull PolyvVideoVO videoVO) {
			this.videoVO = videoVO;
		}

		@Override
		public void run() {
			Map<String, TorlevoSRTItemList> videoSRTMap = new LinkedHashMap<>();
			Set<Entry<String, String>> videoSRTSet = videoVO.getVideoSRT().entrySet();
			for (Entry<String, String> entry : videoSRTSet) {
				String value = entry.getValue();
				if (TextUtils.isEmpty(value)) {
					continue;
				}
				// Keeps the text from the last slash onward, for example "/a.srt", and looks it up
				// in the video's extra resource directory.
				String srtFileName = value.substring(value.lastIndexOf("/"));
				File srtFile = PolyvDownloadDirUtil.getFileFromExtraResourceDir(videoVO.getVid(),
						srtFileName);
				// A missing file or a parse error skips only that track.
				if (srtFile == null) {
					continue;
				}
				TorlevoSRTItemList srtList;
				try {
					srtList = TorlevoSRTReader.readFromFile(srtFile.getAbsolutePath());
				} catch (Exception e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
					continue;
				}
				// 当前视频已切换时不再处理
				if (TorlevoSRT.this.videoVO == null || !TorlevoSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
					return;
				}
				videoSRTMap.put(entry.getKey(), srtList);
			}
			synchronized (TorlevoSRT.this) {
				// Checked again under the lock, so the publish cannot overlap with resetProperty.
				if (TorlevoSRT.this.videoVO == null || !TorlevoSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
					return;
				}
				// The first track in insertion order becomes the default. If no track parsed,
				// srtMap becomes an empty map and currentSRT stays null from the reset.
				if (!videoSRTMap.isEmpty()) {
					Object[] srtKeys = videoSRTMap.keySet().toArray();
					String key = srtKeys[0].toString();
					currentSRT = new TorlevoSRTVO();
					currentSRT.setKey(key);
					currentSRT.setSRTItemList(videoSRTMap.get(key));
				}
				srtMap = videoSRTMap;
			}
			// Fires even when no track was parsed.
			notifyVideoSRTPrepared();
		}
	}

	public class LoadNetSRTRunnable implements Runnable {
		private final PolyvVideoVO videoVO;

		public LoadNetSRTRunnable(@NonNull PolyvVideoVO videoVO) {
			this.videoVO = videoVO;
		}

		@Override
		public void run() {
			Map<String, TorlevoSRTItemList> videoSRTMap = new LinkedHashMap<>();
			Set<Entry<String, String>> videoSRTSet = videoVO.getVideoSRT().entrySet();
			for (Entry<String, String> entry : videoSRTSet) {
				if (TextUtils.isEmpty(entry.getValue())) {
					continue;
				}
				TorlevoSRTItemList itemList;
				try {
					// Network or parse failures skip the track without logging, unlike the local
					// loader.
					itemList = TorlevoSRTReader.readFromUrl(entry.getValue());
				} catch (Exception e) {
					continue;
				}
				// 当前视频已切换时不再处理
				if (TorlevoSRT.this.videoVO == null || !TorlevoSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
					return;
				}
				videoSRTMap.put(entry.getKey(), itemList);
			}
			synchronized (TorlevoSRT.this) {
				if (TorlevoSRT.this.videoVO == null || !TorlevoSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
					return;
				}
				if (!videoSRTMap.isEmpty()) {
					Object[] srtKeys = videoSRTMap.keySet().toArray();
					String key = srtKeys[0].toString();
					currentSRT = new TorlevoSRTVO();
					currentSRT.setKey(key);
					currentSRT.setSRTItemList(videoSRTMap.get(key));
				}
				srtMap = videoSRTMap;
			}
			notifyVideoSRTPrepared();
		}
	}

}
