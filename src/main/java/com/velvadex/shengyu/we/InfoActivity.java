/*
 * Shows the signed-in user's profile (photo, nickname, signature, email, phone, sex) and runs in
 * one of two modes picked by the launching intent. With no "bundle" extra the button reads "退出登录"
 * (log out): sex changes post to the update endpoint at once and the button logs out. With the
 * extra it reads "确认" (confirm) and edits are only submitted when it is pressed: the fields are
 * validated, the chosen photo is uploaded first if needed, then upDataInfo posts everything. Field
 * edits come back through onActivityResult by request code, and the button label is re-read
 * throughout to tell the two modes apart.
 */
package com.velvadex.shengyu.we;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.shengyu.MainActivity;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.WeFragment;
import com.velvadex.shengyu.login.ChangPwdActivity;
import com.velvadex.shengyu.login.LoginActivity;
import com.velvadex.shengyu.login.SelectSubjectActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.UrlUtil;
import com.velvadex.shengyu.wight.CircleImageView;
import com.nanchen.compresshelper.CompressHelper;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */

public class InfoActivity extends BaseActivity {
    /**
     * The two text views and three rows wired in initViews open editor screens whose results land
     * in onActivityResult.
     */
    private RadioGroup rg_group;
    private TextView tv_logout;
    private TextView tv_alert_pwd;
    private TextView tv_phone;
    private TextView tv_email;
    private TextView tv_name;
    private TextView tv_gxqm;
    private TextView tv_gxqm_lable;
    private TextView tv_email_lable;

    private RelativeLayout layout_name;
    private RelativeLayout layout_gxqm;
    private RelativeLayout layout_email;
    private RelativeLayout rl_photo;
    private CircleImageView civ_photo;
    /**
     * Stays in step with the radio group and is sent as the sex field by upDataInfo.
     */
    private String sex = "女";
    /**
     * Local file path of a newly picked photo until uploadImage replaces it with the server's
     * value; empty means no new photo was picked.
     */
    private String headPic ="";
    /**
     * True once headPic holds the server's value for the current photo.
     */
    private boolean headPicUploaded = false;
    /**
     * Loaded in initViews and reloaded on every activity result, so it is not a fixed object for
     * the screen's lifetime.
     */
    private UserBean userBean;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initViews() {
        // Must be loaded before showData and before any listener that reads its fields.
        userBean = UserBean.getCurrentUser();
        setTitle("个人信息");

        tv_alert_pwd = (TextView) findViewById(R.id.tv_alert_pwd);
        tv_gxqm = (TextView) findViewById(R.id.tv_gxqm);
        tv_email = (TextView) findViewById(R.id.tv_email);
        rl_photo = (RelativeLayout) findViewById(R.id.rl_photo);
        tv_logout = (TextView) findViewById(R.id.tv_logout);
        tv_gxqm_lable = (TextView) findViewById(R.id.tv_gxqm_lable);
        tv_email_lable = (TextView) findViewById(R.id.tv_email_lable);
        layout_gxqm = (RelativeLayout) findViewById(R.id.layout_gxqm);
        layout_email = (RelativeLayout) findViewById(R.id.layout_email);
        civ_photo = (CircleImageView) findViewById(R.id.civ_photo);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_name = (TextView) findViewById(R.id.tv_name);
        layout_name = (RelativeLayout) findViewById(R.id.layout_et_name);
        rg_group = (RadioGroup) findViewById(R.id.rg_group);
        showData();
        layout_name.setOnClickListener(this);
        layout_gxqm.setOnClickListener(this);
        layout_email.setOnClickListener(this);
        rl_photo.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tv_alert_pwd.setOnClickListener(this);
        // Only the rb_nv and rb_nan ids change sex; any other checked id leaves the stored value
        // untouched.
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_nv) {
                    sex ="女";
                    userBean.sex = sex;
                } else if (checkedId == R.id.rb_nan) {
                    sex ="男";
                    userBean.sex = sex;
                }
                // In log-out mode the change is saved at once, fire-and-forget with a null
                // handler, sending the other fields from userBean unchanged.
                if(tv_logout.getText().toString().trim().equals("退出登录")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("nickName",userBean.nickName);
                    map.put("headPic", userBean.headPic);
                    map.put("sex", userBean.sex);
                    map.put("signature", userBean.signature);
                    map.put("email", userBean.email);
                    map.put("id",Preferences.getString("user_id"));
                    MyOkHttp.get().post("https://admin.service.example/app/user/update", map, null);
                }
            }
        });
        // The "bundle" extra switches to confirm mode: password change is hidden and the button
        // becomes the submit action.
        if (getIntent().getBundleExtra("bundle") != null) {
            tv_alert_pwd.setVisibility(View.GONE);
            tv_logout.setText("确认");
        }
    }

    /**
     * Fills the views from userBean; the radio group's child 1 is male and child 0 is female, and
     * any other sex value leaves both unchecked.
     */
    private void showData() {
        civ_photo.dispalyImage(userBean.headPic);

        tv_gxqm_lable.setText(userBean.signature);
        tv_name.setText(userBean.nickName);
        tv_phone.setText(Preferences.getString("phone"));
        tv_email_lable.setText(userBean.email);
        tv_gxqm_lable.setText(userBean.signature);
        sex = userBean.sex;
        if(userBean.sex.equals("男")) {
            ((RadioButton) rg_group.getChildAt(1)).setChecked(true);
        } else if(userBean.sex.equals("女")) {
            ((RadioButton) rg_group.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Each editor is sent "typetext" (the current button label) so it knows which mode this screen
     * is in. Request codes: 2001 signature, 2002 email, 2003 photo, 2004 nickname.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_gxqm:
                Bundle b = new Bundle();
                b.putInt("TYPE", 1);
                b.putString("text", tv_gxqm_lable.getText().toString());
                b.putString("typetext", tv_logout.getText().toString());
                changeViewForResult(EdtextActivity.class, b,2001);
                break;
            case R.id.layout_email:
                Bundle b2 = new Bundle();
                b2.putInt("TYPE", 2);
                b2.putString("text", tv_email_lable.getText().toString());
                b2.putString("typetext", tv_logout.getText().toString());
                changeViewForResult(EdtextActivity.class, b2,2002);
                break;
            case R.id.tv_alert_pwd:
                changeView(ChangPwdActivity.class, null);
                break;
            case R.id.rl_photo:
                Bundle  b4=new Bundle();
                b4.putString("text", tv_logout.getText().toString());
                changeViewForResult(AlertPhototActivity.class,b4, 2003);
                break;
            case R.id.tv_logout:
                if(tv_logout.getText().toString().trim().equals("退出登录")) {
                   logout();
                } else {
                    // Stops at the first empty field, so only one prompt shows at a time, before
                    // any dialog or network call.
                    if (TextUtils.isEmpty(tv_name.getText().toString())) {
                        showToast("请输入昵称");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_gxqm_lable.getText().toString())) {
                        showToast("请输入个性签名");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_email_lable.getText().toString())) {
                        showToast("请输入你的邮箱");
                        return;
                    }
                    // The loading dialog shown here is dismissed by whichever success or failure
                    // callback ends the chain.
                    LoadDialog.show(this);
                    // Upload only when a local photo was picked and not yet uploaded. If the
                    // profile update then fails and the user retries, the flag skips a second
                    // upload and reuses the server value.
                    if(!TextUtils.isEmpty(headPic) && !headPicUploaded) {
                        uploadImage();
                    } else {
                        upDataInfo();
                    }
                }
                break;
            case R.id.layout_et_name:
                Bundle b3 = new Bundle();
                b3.putInt("TYPE", 3);
                b3.putString("typetext", tv_logout.getText().toString());
                b3.putString("text", tv_name.getText().toString());
                changeViewForResult(EdtextActivity.class, b3,2004);
                break;
        }
    }
    /**
     * Compresses the picked file and uploads it as form field "file". On success it stores the
     * response's "data" string in headPic and then calls upDataInfo in the same callback, so the
     * update is always sent after the upload.
     */
    private void uploadImage() {
        Map<String, File> map =new HashMap<>();
        map.put("file", CompressHelper.getDefault(this).compressToFile(new File(headPic)));
        MyOkHttp.get().upload("https://admin.service.example/app/user/uploadHeadPic", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    headPic = response.getString("data");
                    headPicUploaded = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when "data" was missing, in which case headPic still holds the local
                // path and the flag stays false.
                upDataInfo();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(InfoActivity.this);
            }
        });
    }
    /**
     * Posts an empty form to the logout endpoint. On success it clears stored preferences, keeping
     * phone and password so they survive the wipe, then opens the login screen and closes every
     * activity.
     */
    private void logout() {
        LoadDialog.show(this);
        HashMap<String, String> map = new HashMap<>();
        MyOkHttp.get().post("https://admin.service.example/app/user/logout", map, new GsonResponseHandler<String>() {
            @Override
            public void onSuccess(int statusCode, String error_msg, String str) {
                LoadDialog.dismiss(InfoActivity.this);
                showToast(error_msg);
                //清除数据需要保存账号密码
                String phone = Preferences.getString("phone");
                String  pwd = Preferences.getString("pwd");
                Preferences.clearData();
                Preferences.saveString("phone", phone);
                Preferences.saveString("pwd", pwd);
                changeView(LoginActivity.class, null, true);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(InfoActivity.this);
            }
        });
    }
    /**
     * 提交修改后的个人信息
     */
    private void upDataInfo() {
        // Sends the values shown on screen rather than userBean's, and copies them into userBean
        // only after the server accepts them.
        final String name = tv_name.getText().toString();
        final String  qxqm = tv_gxqm_lable.getText().toString();
        final String  email = tv_email_lable.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("nickName", name);
        map.put("headPic", headPic);
        map.put("sex", sex);
        map.put("signature", qxqm);
        map.put("email", email);
        map.put("id",Preferences.getString("user_id"));
        MyOkHttp.get().post("https://admin.service.example/app/user/update", map, new GsonResponseHandler<String>() {
            @Override
            public void onSuccess(int statusCode, String error_msg, String str) {
                showToast(error_msg);
                LoadDialog.dismiss(InfoActivity.this);
                // Tells WeFragment to reload its profile data.
                DataSynEvent dataSynEvent = new DataSynEvent();
                dataSynEvent.tagName = WeFragment.class.getSimpleName();
                EventBus.getDefault().post(dataSynEvent);
                userBean.sex = sex;
                userBean.nickName = name;
                userBean.signature = qxqm;
                userBean.email = email;
                userBean.headPic = headPic;
                // Closes any login screen still open. If MainActivity exists this screen just
                // finishes; otherwise the user goes on to pick a subject, as at first setup.
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                if(AppManager.getAppManager().getActivity(MainActivity.class) != null) {
                    finish();
                } else {
                    changeView(SelectSubjectActivity.class, null, true);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
                LoadDialog.dismiss(InfoActivity.this);
            }
        });
    }
    /**
     * In confirm mode the possibly updated userBean is written to the "user_obj" preference when
     * the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if(!tv_logout.getText().toString().trim().equals("退出登录")) {
            Preferences.saveObject("user_obj", userBean);
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloaded before the result is applied, so values stored by the editor screens are picked
        // up.
        userBean = UserBean.getCurrentUser();
        if(resultCode == RESULT_OK) {
            if(requestCode == 2001) {
                String result =data.getStringExtra("text");
                tv_gxqm_lable.setText(result);
            } else if(requestCode == 2002) {
                String result =data.getStringExtra("text");
                tv_email_lable.setText(result);
            } else if(requestCode == 2003) {
                // A new local path resets the upload flag so the next confirm uploads this photo.
                headPic=data.getStringExtra("imagePath");
                headPicUploaded = false;
                if (tv_logout.getText().toString().trim().equals("退出登录")) {
                    ImageLoadProxy.displayImageList(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(userBean.headPic)), civ_photo, R.drawable.ic_defalt_bg, null, null);
                } else {
                    ImageLoadProxy.displayImageList("file://" + headPic, civ_photo, R.drawable.ic_defalt_bg, null, null);
                }
            } else if(requestCode == 2004) {
                String result =data.getStringExtra("text");
                tv_name.setText(result);
            }
        }
    }
}
