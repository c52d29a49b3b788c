/*
 * Collects a star rating and a written review for one video course and posts them to the server.
 * onCreate reads the course id from the "bundle" extra. It keeps a live character counter under
 * the text box, defaults the bar to five whole stars and wires the save button to submitComment.
 * submitComment checks the text and the rating, builds the request map, sends it on an IO thread
 * and handles the reply on the main thread. On success it returns RESULT_OK to the caller and
 * closes.
 */
package com.velvadex.dingtiku.activity.study;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityCommentCourseBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CommentCourseActivity extends BaseActivity<ActivityCommentCourseBinding> {
    public String videoCourseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_course);

        // Whole-star marks match the int cast that submitComment applies to the score.
        bindingView.starBar.setIntegerMark(true);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The caller must supply a "bundle" extra holding "id"; getBundleExtra returns null when
        // it is absent, and the next call would then throw.
        videoCourseId = bundle.getString("id");
        bindingView.tvMBack.setOnClickListener(view -> finish());
        bindingView.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    // Shows the current length over 500, so 12 typed characters read "12/500".
                    bindingView.tvTip.setText(String.format("%s/500", charSequence.toString().length()));
                } else {
                    bindingView.tvTip.setText("0/500");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        bindingView.tvSave.setOnClickListener(view -> submitComment());

        // Set after the listeners, so the screen opens at five stars and the zero check in
        // submitComment only fires if the user clears the rating.
        bindingView.starBar.setStarMark(5);
    }

    public final void submitComment() {
        String content = bindingView.etContent.getText().toString();

        // Only an empty string is rejected; text made only of spaces still passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入评价内容");
            return;
        }

        if (bindingView.starBar.getStarMark() == 0) {
            ToastUtil.showToast("请选择1-5星");
            return;
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("content", content);
        // The cast drops any fraction, so a mark of 4.0 is sent as "4".
        maps.put("scores", "" + (int) bindingView.starBar.getStarMark());
        maps.put("uid", UserBean.getUserId());
        maps.put("videoCourseId", videoCourseId);

        HttpClient.Builder.getZkdsBuilder().addEvaluate(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean baseObjBean) {
                        // Tells an activity that started this one for a result that the review was
                        // saved.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onHandleError(int httpCode, String msg, BaseBean tokenBean, Throwable e) {
                        // The screen stays open with the typed text intact, so the user can press
                        // save again.
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
