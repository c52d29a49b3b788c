/*
 * Lets the user pick chapter videos of the course held in PlayDetailActivity.downView and queue
 * them for download with the Polyv SDK. Groups come from that course's videoInfos, and each
 * group's children are the selectable videos. Group and child taps keep the check flags in step,
 * and the download button gathers every checked child. Each chosen video is loaded asynchronously,
 * recorded once in TorlevoDownloadSQLiteHelper, and started with a listener that writes the final
 * size back on success. The look button opens VideoDownActivity.
 */
package com.velvadex.shengyu.kecheng;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CourseDownAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.TorlevoDownloadInfo;
import com.velvadex.shengyu.bean.VideoBean;
import com.velvadex.shengyu.db.dao.database.TorlevoDownloadSQLiteHelper;
import com.velvadex.shengyu.utils.NetUtils;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.we.VideoDownActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 文 件 名: DownListActivity
 * 包    名: com.velvadex.shengyu.kecheng
 * 描    述: 下载列表界面
 */

public class DownListActivity extends BaseActivity implements CourseDownAdapter.OnItemClickPostion{

	private ExpandableListView lv_list;
	private TextView cdt_download,cdt_look;
	/**
	 * Whether downloads are limited to Wi-Fi, read once from preferences during view setup.
	 */
	private boolean wifi;
	private String couseName;//课程名称
	/**
	 * Copy of the course's groups; adapter group positions index into this list.
	 */
	private List<VideoBean> list;
	private CourseDownAdapter mAdapter;
	private VideoBean videoBean;

	@Override
	protected void initViews() {
		//获取当前课程视频
		downloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(this);
		wifi = Preferences.getBoolean("wifiDowload");
		// The course comes from a static field on PlayDetailActivity, so that field must be set
		// before this screen opens.
		videoBean = PlayDetailActivity.downView;
		couseName = videoBean.name;//课程名
		list = new ArrayList<>();
		if (videoBean.videoInfos != null){
			list.addAll(videoBean.videoInfos);
		}

		//设置标题栏
		setTitle("下载列表");
		lv_list = (ExpandableListView) findViewById(R.id.lv_list);
		cdt_download = (TextView) findViewById(R.id.cdt_download);
		cdt_look = (TextView) findViewById(R.id.cdt_look);

		lv_list.setDivider(new BitmapDrawable());
		lv_list.setDividerHeight(0);
		lv_list.setChildDivider(new BitmapDrawable());
		mAdapter = new CourseDownAdapter(this,list);
		lv_list.setAdapter(mAdapter);
		mAdapter.setmOnItemClickPostion(this);
		cdt_download.setOnClickListener(this);
		cdt_look.setOnClickListener(this);
		// Expands every group so all child videos show without the user opening each group.
		expand();
	}

	private void expand() {
		if (videoBean == null){
			return;
		}
		// The group count comes from videoBean.videoInfos, which list copied at setup, so the
		// indexes match the adapter's groups.
		if(videoBean.videoInfos != null && videoBean.videoInfos.size() > 0){
			for (int i = 0; i < videoBean.videoInfos.size(); i++) {
				lv_list.expandGroup(i);
			}
		}
	}

	@Override
	protected int setViewLayout() {
		return R.layout.activity_dwonlist;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen returns to the front, this redraws the rows from current state and
		// expands the groups again.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		expand();
	}

	/**
	 * A group tap flips the group's flag and copies the new value to every child. Selecting a
	 * group selects all its videos, and tapping it again clears them.
	 */
	@Override
	public void onItemGroup(int postion) {
		VideoBean videoBean = list.get(postion);
		videoBean.isCheck = !videoBean.isCheck;
		for (VideoBean bean : videoBean.children) {
			bean.isCheck = videoBean.isCheck;
		}
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onItemGroupChildren(int postion, int postion2) {
		VideoBean vb = list.get(postion);
		list.get(postion).children.get(postion2).isCheck = !list.get(postion).children.get(postion2).isCheck;
		// The group stays checked only while all its children are checked. For example, with three
		// children and two checked, checking the third also marks the group, and unchecking any
		// child clears it.
		vb.isCheck = isChildrenAll(vb);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns true for a group with no children, because the loop never finds an unchecked one.
	 */
	private boolean isChildrenAll(VideoBean vb) {
		for (VideoBean bean : vb.children) {
			if (!bean.isCheck) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 获取选中视频
	 *
	 * @return
	 */
	private List<VideoBean> getSection() {
		// Only children are collected; a group's own flag never becomes a download item.
		List<VideoBean> listHid = new ArrayList<>();
		for (VideoBean videoBean : list) {
			for (VideoBean bean : videoBean.children) {
				if (bean.isCheck) {
					listHid.add(bean);
				}
			}
		}
		return listHid;
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.cdt_download://下载
				List<VideoBean> listSection = getSection();
				// Nothing is queued when no child is checked.
				if (listSection.size() <= 0) {
                    showToast("请选择视频");
                    return;
                }

				((MyApplication) getApplication()).setPath(Preferences.getString("user_id"));
				//是否只能wifi下载
				if (wifi) {
                    // In wifi-only mode nothing is queued unless the device is on Wi-Fi.
                    if (NetUtils.isWifi(DownListActivity.this)) {
                        for (VideoBean video : listSection) {
                            downLoad(video);
                        }
                    } else {
                        showToast("请在wifi下进行下载");
                        return;
                    }
                }else {//可以流量下载看的时候也会下载
					for (VideoBean vb : listSection) {
						downLoad(vb);
					}
				}
				// Reached only after downloads were requested, because the Wi-Fi-only branch
				// returns earlier when the device is not on Wi-Fi.
				showToast("开始下载");
				break;
			case R.id.cdt_look://查看
				changeView(VideoDownActivity.class,null);
				break;
		}
	}
	/**
	 * Static so the static nested MyDownloadListener can reach it without an activity reference;
	 * it is assigned in initViews.
	 */
	private static TorlevoDownloadSQLiteHelper downloadSQLiteHelper;
	private void downLoad(VideoBean videoBean1) {

		// The video's url field serves as the vid for loading, for the stored record and for the
		// downloader.
		final String vid = videoBean1.url;
		final String title = videoBean1.title;
		Video.loadVideo(videoBean1.url, new Video.OnVideoLoaded() {
			public void onloaded(Video video) {

				// A null result from loading ends this item silently.
				if (video == null)
					return;

				((MyApplication) getApplication()).setPath(Preferences.getString("user_id"));
				// The value 1 here must match the one passed to getTorlevoDownloader, so the stored
				// record and the running download agree.
				TorlevoDownloadInfo downloadInfo = new TorlevoDownloadInfo(
						vid,
						video.getDuration(),
						video.getFileSizeMatchVideoType(1),
						1,
						title
				);
				Log.i("videoAdapter",downloadInfo.toString());
				downloadInfo.setCourseName(couseName);
				//如果没有添加过此下载项目则添加，否则提示用户已经在下载列表中
				if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(downloadInfo)) {
					// The record is inserted before starting, so a repeat request for the same
					// item is caught by isAdd and only shows the queued toast.
					downloadSQLiteHelper.insert(downloadInfo);
					PolyvDownloader downloader = PolyvDownloaderManager.getTorlevoDownloader(vid, 1);
					downloader.setTorlevoDownloadProressListener(new MyDownloadListener(downloadInfo));
					downloader.start(DownListActivity.this);
					// Adapter updates and toasts are posted to the UI thread, whatever thread
					// delivers onloaded.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mAdapter.notifyDataSetChanged();
						}
					});
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(DownListActivity.this, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
	}

	//下载监听器
	private static class MyDownloadListener implements IPolyvDownloaderProgressListener {
		/**
		 * Latest total size reported by progress callbacks; it stays zero until the first callback
		 * arrives.
		 */
		private long total;
		private TorlevoDownloadInfo info;
		public MyDownloadListener(TorlevoDownloadInfo info) {
			this.info = info;
		}

		@Override
		public void onDownload(long current, long total) {
			this.total = total;
		}

		@Override
		public void onDownloadSuccess() {
			// On success both counts are written with the same total. If no size was ever
			// reported, 1 is used, so the record reads 1 and 1.
			if (total == 0) {
				total = 1;
			}
			downloadSQLiteHelper.update(info, total, total);
		}

		@Override
		public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
		}
	}

}
