/*
 * Lets the user redeem an activation code typed into a text field. The button runs avtive, which
 * posts the stored user id and the code to the server while a loading dialog is shown. On success
 * it shows the server's message in a dialog whose confirm button closes this screen. It also
 * broadcasts refresh events through setData and asks AppManager to finish the earlier order,
 * payment and buy-center screens. On failure it hides the loader and shows the error text.
 */
package com.velvadex.shengyu.we;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.OrderBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.TikeFragment;
import com.velvadex.shengyu.kecheng.AllVideoFragment;
import com.velvadex.shengyu.kecheng.CollectionFragment;
import com.velvadex.shengyu.kecheng.PlayDetailActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.tike.YylxActivity;
import com.velvadex.shengyu.tike.ZjlxXzActivity;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活码支付
 */
public class ActivePayActivity extends BaseActivity{

	private Button btn_active;
	private EditText et_content;
	private OrderBean orderBean;


	@Override
	protected int setViewLayout() {
		return R.layout.activity_active_pay;
	}

	@Override
	protected void initViews() {
		setTitle("激活码");
		et_content = (EditText) findViewById(R.id.et_content);
		btn_active = (Button) findViewById(R.id.btn_active);
		btn_active.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				avtive();
			}
		});
	}
	/**
	 * An empty field stops here with a toast, before the loader is shown or any request is sent.
	 */
	private void avtive() {
		String content = et_content.getText().toString();
		if (TextUtils.isEmpty(content)) {
			showToast("请输入激活号码");
			return;
		}
		LoadDialog.show(this);
		Map<String, String> params = new HashMap<String, String>();
		// The user id is read from stored preferences, so this expects a signed-in session to have
		// saved it.
		params.put("uid", Preferences.getString("user_id"));
		params.put("code", content);
		MyOkHttp.get().post("https://admin.app-backend.example/app/buy/active", params, new GsonResponseHandler<String>() {
			@Override
			public void onFailure(int statusCode, String error_msg) {
				LoadDialog.dismiss(ActivePayActivity.this);
				showToast(error_msg);
			}

			@Override
			public void onSuccess(int statusCode, String code_msg, String data) {
				// Only the dialog's confirm button closes this activity; the rest of this callback
				// runs at once, without waiting for the user.
				new AlertDialog.Builder(ActivePayActivity.this).setTitle("温馨提示").setMessage(code_msg)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).show();
				LoadDialog.dismiss(ActivePayActivity.this);
				setData();
				// Finishing these screens through AppManager clears the earlier purchase steps, so
				// confirming the dialog does not lead back into them.
				AppManager.getAppManager().finishActivity(OrderActivity.class);
				AppManager.getAppManager().finishActivity(PayActivity.class);
				AppManager.getAppManager().finishActivity(OrderBean.class);
				AppManager.getAppManager().finishActivity(BuyCenterActivity.class);
			}
		});
	}
	/**
	 * Six DataSynEvent posts go out in this order, each carrying one screen's simple class name in
	 * tagName: TikeFragment, ZjlxXzActivity, YylxActivity, AllVideoFragment, CollectionFragment,
	 * then PlayDetailActivity.
	 */
	private void setData() {
		// 通知相关页面刷新数据
		DataSynEvent event = new DataSynEvent();
		event.tagName = TikeFragment.class.getSimpleName();
		EventBus.getDefault().post(event);
		DataSynEvent event2 = new DataSynEvent();
		event2.tagName = ZjlxXzActivity.class.getSimpleName();
		EventBus.getDefault().post(event2);
		DataSynEvent event3 = new DataSynEvent();
		event3.tagName = YylxActivity.class.getSimpleName();
		EventBus.getDefault().post(event3);
		DataSynEvent event4 = new DataSynEvent();
		event4.tagName = AllVideoFragment.class.getSimpleName();
		EventBus.getDefault().post(event4);
		DataSynEvent event5 = new DataSynEvent();
		event5.tagName = CollectionFragment.class.getSimpleName();
		EventBus.getDefault().post(event5);
		event5.tagName = PlayDetailActivity.class.getSimpleName();
		EventBus.getDefault().post(event5);
	}





}
