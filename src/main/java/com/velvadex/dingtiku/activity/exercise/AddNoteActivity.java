/*
 * Lets the user write or edit a note for one question. onCreate reads the test id, question id and
 * any existing note text from the "bundle" extra and pre-fills the editor, and the toolbar's save
 * action calls addNote. addNote sends the text with the current user id through makeNotes on an IO
 * thread and handles the reply on the main thread. On success it hands the saved text back to the
 * caller as the "content" extra with RESULT_OK.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityAddNoteBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddNoteActivity extends BaseActivity<ActivityAddNoteBinding> {

    private String testId;
    private String questionId;
    private String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        // The launching intent must carry a "bundle" extra; when "content" is absent the editor
        // starts empty.
        Bundle bundle =getIntent().getBundleExtra("bundle");
        testId = bundle.getString("testId");
        questionId = bundle.getString("questionId");
        content = bundle.getString("content");
        setTitle("添加笔记");
        showSuccess();
        setToolbarRight("保存", v -> addNote());
        bindingView.etNote.setText(content);
    }

    private void addNote() {
        // This local shadows the content field, so the text sent and later returned is what the
        // editor holds now, not what was passed in.
        String content = bindingView.etNote.getText().toString();
        // Empty text is refused with a prompt before any request is made.
        if (TextUtils.isEmpty(content)){
            ToastUtil.showToast("请输入内容");
            return;
        }
        HttpClient.Builder.getZkdsBuilder().makeNotes(questionId, testId, UserBean.getUserId(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<QuestionsBean>>>(this, true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<QuestionsBean>> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<List<QuestionsBean>> bean) {
                        // The server message is shown on both outcomes; only success closes the
                        // screen with a result.
                        ToastUtil.showToast(msg);
                        Intent intent = new Intent();
                        intent.putExtra("content",content);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
    }
}
