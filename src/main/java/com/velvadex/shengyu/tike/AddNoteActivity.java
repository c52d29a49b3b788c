package com.velvadex.shengyu.tike;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BasePageBean1;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import java.util.HashMap;
import java.util.Map;

public class AddNoteActivity extends BaseActivity {

    private EditText et_note;
    private String testId;
    private String questionId;
    private String content;
    @Override
    protected void initViews() {
        Bundle bundle =getIntent().getBundleExtra("bundle");
        testId = bundle.getString("testId");
        questionId = bundle.getString("questionId");
        content = bundle.getString("content");
        setTitle("添加笔记");
        setLeftIcon(R.mipmap.ic_close);
        isHiddenRightView(false);
        setRightText("保存");
        et_note = (EditText) findViewById(R.id.et_note);
        et_note.setText(content);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_rightmenu){
            addNote();
        }
    }

    private void addNote() {
        String content = et_note.getText().toString();
        if (TextUtils.isEmpty(content)){
            showToast("请输入内容");
            return;
        }
        LoadDialog.show(AddNoteActivity.this);
        Map<String ,String> params = new HashMap<>();
        params.put("questionId",questionId);
        params.put("testId",testId);
        params.put("uid", Preferences.getString("user_id"));
        params.put("content", content);
        MyOkHttp.get()
                .post("https://admin.tiku.example/app/question/makeNotes",params,(new GsonResponseHandler<BasePageBean1<TestInfoBean>>(){
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        LoadDialog.dismiss(AddNoteActivity.this);
                        showToast(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, String response,BasePageBean1<TestInfoBean> pageBean) {
                        LoadDialog.dismiss(AddNoteActivity.this);
                        showToast(response);
                        Intent intent = new Intent();
                        intent.putExtra("content",content);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }));
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_add_note;
    }
}
