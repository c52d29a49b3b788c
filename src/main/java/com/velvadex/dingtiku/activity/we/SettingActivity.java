/*
 * Settings screen: it shows the image-cache size and the stored city, opens the account-cancel,
 * agreement and about screens, and logs out. Logout stops this user's downloads, ends the app
 * session, removes the stored token and user, and restarts MainActivity in a fresh task.
 * onClearDisck asks for confirmation, empties the image caches and shows the new size.
 * updateUserInfo sends the stored profile with the displayed city and saves the city locally once
 * the server accepts it.
 */
package com.velvadex.dingtiku.activity.we;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivitySettingBinding;
import com.velvadex.dingtiku.db.DownLoadManagerUtils;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.FileSizeUtil;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {

    public int requestCode=233;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        bindingView.layoutAddress.setOnClickListener(this);
        bindingView.layoutCancelAccount.setOnClickListener(this);
        bindingView.layoutProto.setOnClickListener(this);
        bindingView.layoutAbout.setOnClickListener(this);
        bindingView.btnLogout.setOnClickListener(this);


        // The size shown is that of the image loader's disk-cache directory, formatted by
        // FileSizeUtil.
        File cacheDir = ImageLoader.getInstance().getDiskCache().getDirectory();
        if(cacheDir!=null) {
            String path = cacheDir.getAbsolutePath();
            String fz = FileSizeUtil.getAutoFileOrFilesSize(path);
            bindingView.tvMb.setText(fz);
        }

        // The city is shown only when a user is stored and its city is non-empty; every other case
        // goes to onNoAddress.
        UserBean userBean = UserBean.getUserBean();
        if(userBean != null){
            if(TextUtils.isEmpty(userBean.city)){
                onNoAddress();
                return;
            }

         bindingView.tvAddress.setText(userBean.city);
        }else{
            onNoAddress();
        }

    }

    public final void onNoAddress() {

    }

    /**
     * Pauses downloads for the current user id and resets the download manager before the session
     * ends and the stored token and user are removed.
     */
    public final void logout() {
        DownLoadManagerUtils.allPause(this,  UserBean.getUserId());
        DownLoadManagerUtils.reset();
        ((MyApplication) getApplication()).onUserSessionEnded();
        SpUtil.remove("token");
        SpUtil.remove("userBean");

        // Pre-fetches phone info for the next one-key login; the result is only logged.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.e("VVV","预取号： code=="+  code+ "   result=="+result);
            }
        });
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every earlier activity, so Back cannot return to
        // screens of the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("we" ,true);
        startActivity(intent);

    }

    /**
     * Does nothing when no user is stored. Otherwise it sends every profile field from the stored
     * user, so only the city, taken from the address view, can change.
     */
    public final void updateUserInfo() {
        final UserBean u = UserBean.getUserBean();
        if (u == null) {
            return;
        }
        Map<String, String> fileds = new HashMap<>();
        fileds.put("nickName", u.nickName);
        fileds.put("headPic", u.headPic);
        fileds.put("sex", u.sex);
        fileds.put("signature", u.signature);
        fileds.put("email", u.email);
        fileds.put("city", bindingView.tvAddress.getText().toString());
        fileds.put("id", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().updateUser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {

            @Override
            public void onHandleSuccess(int code, String msg, BaseBean bean) {
                // Reads the address view again when the reply arrives, then stores the updated
                // user as JSON under "userBean".
                u.city = bindingView.tvAddress.getText().toString();
                SpUtil.put("userBean", GsonUtils.GsonString(u));

            }

            @Override
            public void onHandleError(int code, String msg, BaseBean bean, Throwable t) {
                ToastUtil.showToast(msg);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes a View, as click handlers do, but onCreate does not register it. The positive button
     * clears the disk and memory caches, then measures the directory again to refresh the size
     * shown.
     */
    public void onClearDisck(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("是否清除缓存").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();
                File cacheDir = ImageLoader.getInstance().getDiskCache().getDirectory();
                if(cacheDir!=null) {
                    String path = cacheDir.getAbsolutePath();
                    String fz = FileSizeUtil.getAutoFileOrFilesSize(path);
                    bindingView.tvMb.setText(fz);
                }
                ToastUtil.showToast("清除成功");
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_address) {
            // The address row has no action.
        } else if (v.getId() == R.id.layout_cancel_account) {
            changeView(CancelAccountActivity.class, null);
        } else if (v.getId() == R.id.btn_logout) {
             logout();
        } else if (v.getId() == R.id.layout_proto) {
            changeView(AgreementCenterActivity.class, null);
        } else if (v.getId() == R.id.layout_about) {
            changeView(AboutUsActivity.class, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
