/*
 * Shows the current user's avatar and lets the user choose a new one from the gallery or the
 * camera, with GalleryFinal calling back into this activity. The "text" extra decides what happens
 * after a pick. When it equals "退出登录", the file is compressed and uploaded, and the path the
 * server returns is saved to the profile by a second request. The cached user is then updated and
 * WeFragment is notified. Otherwise the local path is returned at once. Both routes end with
 * RESULT_OK and an "imagePath" extra.
 */
package com.velvadex.shengyu.we;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.gyf.barlibrary.ImmersionBar;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.WeFragment;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.UrlUtil;
import com.nanchen.compresshelper.CompressHelper;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertPhototActivity extends BaseActivity implements GalleryFinal.OnHanlderResultCallback {
	private ImageView ivPhoto;
	private Button btnPhoto;
	private Button btnCancel;
	private UserBean userBean;
	/**
	 * Holds the picked local file path until the upload succeeds, when the server's path replaces
	 * it; upDataInfo and the result intent read whichever value is current.
	 */
	private String path;
	private String text;
	@Override
	protected int setViewLayout() {
		return R.layout.activity_alert_photo;
	}

	@Override
	protected void initViews() {
		// The activity must be launched with a "bundle" extra that holds "text"; without it this
		// line throws before any view is set up.
		text = getIntent().getBundleExtra("bundle").getString("text");
		userBean = UserBean.getCurrentUser();
		ivPhoto = (ImageView) findViewById(R.id.iv_photo);
		btnPhoto = (Button) findViewById(R.id.btn_photo);
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(this);
		btnPhoto.setOnClickListener(this);

		// The immersion bar is torn down and set up again for this activity so the status bar is
		// transparent over the layout.
		ImmersionBar.with(this).destroy();
		// 实现沉浸式状态栏
		ImmersionBar.with(this)
				.transparentBar()
				.init();
		// The stored head picture value is URL-encoded before the full image URL is built.
		ImageLoadProxy.displayImageList(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(userBean.headPic)),
				ivPhoto, R.drawable.ic_defalt_bg, null, null);
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first so the base class still handles its own views before the two
		// local buttons.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_photo:
			showDialog();
			break;
		}
	}

	/**
	 * Position 0 opens the gallery with request code 2001 and at most one selection; position 1
	 * opens the camera with 2002. Both return through onHanlderSuccess, which does not check the
	 * request code.
	 */
	private void showDialog() {
		ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
		builder.setCancelButtonTitle("取消");
		builder.setOtherButtonTitles("打开相册", "拍照");
		builder.setCancelableOnTouchOutside(true);
		builder.setListener(new ActionSheet.ActionSheetListener() {
			@Override
			public void onOtherButtonClick(ActionSheet actionSheet, int position) {
				switch (position) {
				case 0:
					// 从相册选择
					GalleryFinal.openGalleryMuti(2001,
							new FunctionConfig.Builder().setMutiSelectMaxSize(1).build(),
							AlertPhototActivity.this);
					break;
				case 1:
					// 打开相机
					GalleryFinal.openCamera(2002, AlertPhototActivity.this);
					break;
				}
			}

			@Override
			public void onDismiss(ActionSheet actionSheet, boolean isFromUser) {

			}
		});
		builder.show();
	}

	@Override
	public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
		// Only the last entry's path is kept; with the gallery limited to one pick, the list holds
		// a single photo.
		for (PhotoInfo photoInfo : resultList) {
			path = photoInfo.getPhotoPath();
		}
		ImageLoadProxy.displayImageList("file://" + path, ivPhoto, R.drawable.ic_defalt_bg, null, null);
		if(text.equals("退出登录")){
			LoadDialog.show(this);
			uploadImage();
		}else {
			Intent intent = new Intent();
			intent.putExtra("imagePath", path);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {

	}

	/**
	 * The file is compressed before upload and sent under the field name "file". On success, the
	 * response's "data" string replaces path. If "data" can't be read, path keeps the local value
	 * and the profile update still runs.
	 */
	private void uploadImage() {

		Map<String, File> params = new HashMap<String, File>();
		File file = new File(path);
		params.put("file", CompressHelper.getDefault(this).compressToFile(file));

		MyOkHttp.get().upload("https://admin.app-backend.example/app/user/uploadHeadPic", params, new JsonResponseHandler() {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				try {
					path = response.getString("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				upDataInfo();

			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				showToast(error_msg);
				LoadDialog.dismiss(AlertPhototActivity.this);
			}
		});
	}

	/**
	 * Sends nickname, sex, signature and email unchanged from the cached UserBean, together with
	 * the new headPic and the stored user id.
	 */
	private void upDataInfo() {
		Map<String, String> params = new HashMap<>();
		params.put("nickName", userBean.nickName);
		params.put("headPic", path);
		params.put("sex", userBean.sex);
		params.put("signature", userBean.signature);
		params.put("email", userBean.email);
		params.put("id", Preferences.getString("user_id"));
		MyOkHttp.get().post("https://admin.app-backend.example/app/user/update", params, new GsonResponseHandler<String>() {
			@Override
			public void onFailure(int statusCode, String error_msg) {
				showToast(error_msg);
				LoadDialog.dismiss(AlertPhototActivity.this);
			}

			@Override
			public void onSuccess(int statusCode, String code_msg, String data) {
				showToast(code_msg);
				LoadDialog.dismiss(AlertPhototActivity.this);
				userBean.headPic = path;
				// The changed user is written back under "user_obj" so the stored copy matches
				// what the server accepted.
				Preferences.saveObject("user_obj", userBean);
				//  WeFragment 更新我的头像等信息
				DataSynEvent event = new DataSynEvent();
				event.tagName = WeFragment.class.getSimpleName();
				EventBus.getDefault().post(event);

				Intent intent = new Intent();
				intent.putExtra("imagePath", path);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

}
