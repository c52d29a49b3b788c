/*
 * Edits one profile text field, chosen by the TYPE int in the intent's "bundle" extra: 1 is the
 * signature (capped at 20 characters), 2 the email and 3 the nickname. On save, empty input only
 * shows a toast for that type. When typetext matches a fixed label, the new value is written into
 * the current UserBean and the whole profile is posted to the user update endpoint. On success the
 * user is saved, a DataSynEvent tagged for WeFragment is posted and the text is returned; on
 * failure the previous value is restored. Otherwise the text is just returned as the activity
 * result, without any request.
 */
package com.velvadex.shengyu.we;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.WeFragment;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑个性签名、邮箱或昵称
 */
public class EdtextActivity extends BaseActivity {

    private EditText et_content;
    private TextView tv_lable;
    private String text;
    private String typetext;
    /**
     * Key used both for the incoming text in the bundle and for the text in the result extra.
     */
    public static final String TEXT = "text";
    public static final String TYPE = "TYPE";
    /**
     * Only 1, 2 or 3 set a title and map to a field; any other value sets no title and changes no
     * UserBean field.
     */
    public int type;
    private UserBean userBean;
    /**
     * Previous field values, kept so onFailure can roll the in-memory UserBean back.
     */
    private String oldSignature;
    private String oldEmail;
    private String oldNickName;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initViews() {
        userBean = UserBean.getCurrentUser();
        // The caller must pass a Bundle under "bundle"; without it getBundleExtra returns null and
        // this line throws.
        text = getIntent().getBundleExtra("bundle").getString(TEXT);
        typetext = getIntent().getBundleExtra("bundle").getString("typetext");
        et_content = (EditText) findViewById(R.id.et_content);
        tv_lable = (TextView) findViewById(R.id.tv_lable);
        type = getIntent().getBundleExtra("bundle").getInt(TYPE);
        if (type == 1) {
            setTitle("个性签名");
            tv_lable.setVisibility(View.VISIBLE);
            et_content.setMinLines(5);
            et_content.setText(text);
            // LengthFilter limits the signature to 20 characters; the email and nickname branches
            // set no limit.
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (type == 2) {
            setTitle("邮箱");
            tv_lable.setVisibility(View.GONE);
            et_content.setMinLines(1);
            et_content.setHint("请输入你的邮箱地址");
            et_content.setText(text);
        } else if (type == 3) {
            setTitle("昵称");
            tv_lable.setVisibility(View.GONE);
            et_content.setMinLines(1);
            et_content.setHint("请输入你的昵称");
            et_content.setText(text);
        }

        isHiddenRightView(false);
        setRightText("保存");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the right menu button saves; other views are left to super.onClick.
        if (v.getId() == R.id.btn_rightmenu) {
            String content = et_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                if (type == 1) {
                    showToast("请输入个性签名");
                } else if (type == 2) {
                    showToast("请输入邮箱");
                } else if (type == 3) {
                    showToast("请输入你的昵称");
                }
                return;
            }
            // typetext must be non-null here. This test picks between saving to the server and
            // just handing the text back to the caller.
            if (typetext.equals("退出登录")) {
                // All three old values are captured whatever the type, but onFailure restores only
                // the one that matches type.
                oldSignature = userBean.signature;
                oldEmail = userBean.email;
                oldNickName = userBean.nickName;
                // The bean is changed before the request because upDataInfo builds its parameters
                // from the bean's fields.
                if (type == 1) {
                    userBean.signature = content;
                } else if (type == 2) {
                    userBean.email = content;
                } else if (type == 3) {
                    userBean.nickName = content;
                }
                upDataInfo(content);
            } else {
                Intent intent = new Intent();
                intent.putExtra(TEXT, content);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
    }

    private void upDataInfo(final String contet) {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        // Every profile field is sent, so the unchanged fields travel along with the edited one.
        params.put("nickName", userBean.nickName);
        params.put("headPic", userBean.headPic);
        params.put("sex", userBean.sex);
        params.put("signature", userBean.signature);
        params.put("email", userBean.email);
        params.put("id", Preferences.getString("user_id"));
        MyOkHttp.get().post("https://api.example" + "/app/user/update", params, new GsonResponseHandler<String>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Undo the edit so the in-memory user again holds the value it had before the
                // save.
                if (type == 1) {
                    userBean.signature = oldSignature;
                } else if (type == 2) {
                    userBean.email = oldEmail;
                } else if (type == 3) {
                    userBean.nickName = oldNickName;
                }
                showToast(error_msg);
                LoadDialog.dismiss(EdtextActivity.this);

            }

            @Override
            public void onSuccess(int statusCode, String response_msg, String response) {
                showToast(response_msg);
                LoadDialog.dismiss(EdtextActivity.this);
                // Persist the updated user under "user_obj", then post an event tagged with
                // WeFragment's simple name.
                Preferences.saveObject("user_obj", userBean);
                DataSynEvent dataSynEvent = new DataSynEvent();
                dataSynEvent.tagName = WeFragment.class.getSimpleName();
                EventBus.getDefault().post(dataSynEvent);
                Intent intent = new Intent();
                // The result carries the saved text under TEXT, the same key the local path uses.
                intent.putExtra(TEXT, contet);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
