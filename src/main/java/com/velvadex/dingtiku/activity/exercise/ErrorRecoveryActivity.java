/*
 * Lets the user report problems with one question: it loads the error categories, lets the user
 * toggle any number of them, and submits the chosen codes with free text. The question id comes
 * from the "qid" entry of the intent's "bundle" extra. Taps flip isCheck on the shared errorTypes
 * list that the adapter displays. getSelectedCodes rebuilds the comma-joined code string from that
 * list, both for the submit check and for the request. A successful submit shows the server
 * message and closes the screen.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.os.Bundle;
import android.view.View;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.ErrorRecoveryAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ErrorTypeBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityErrorRecoveryBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.view.exercise.MyLineLayoutManager;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//题目纠错
public class ErrorRecoveryActivity extends BaseActivity<ActivityErrorRecoveryBinding> {

    /**
     * The same list instance is given to the adapter, so it is refilled in place rather than
     * replaced.
     */
    public List<com.velvadex.dingtiku.bean.ErrorTypeBean> errorTypes = new ArrayList<>();
    public String questionId;
    /**
     * Key under which callers put the question id inside the "bundle" extra.
     */
    public static final String QID = "qid";
    public ErrorRecoveryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_recovery);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        questionId = bundle.getString(QID);

        setTitle("题目纠错");

        adapter = new ErrorRecoveryAdapter(this, errorTypes);
        bindingView.rvlist.setLayoutManager(new MyLineLayoutManager(this));
        bindingView.rvlist.setAdapter(adapter);

        loadErrorTypes();
        adapter.setOnItemClickListener(new OnItemClickListener<ErrorTypeBean>() {
            @Override
            public void onClick(View sharedView, ErrorTypeBean data, int position) {
                // A tap flips that item's selection and then redraws the whole list.
                data.isCheck=!data.isCheck;
                adapter.notifyDataSetChanged();
            }
        });

        bindingView.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one checked category is required; with none, a toast asks for one and
                // no request is sent.
                if (getSelectedCodes().length() > 0) {
                    submitError2();
                } else {
                    ToastUtil.showToast("请选择类别");
                }
            }
        });
    }




    public final void loadErrorTypes() {
        HttpClient.Builder.getZkdsBuilder().getErrorType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<ErrorTypeBean>>>(ErrorRecoveryActivity.this) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<List<ErrorTypeBean>> result) {
                        // Clearing and adding keeps the adapter's list reference; any earlier
                        // selections are dropped with the old items.
                        errorTypes.clear();
                        errorTypes.addAll(result.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<List<ErrorTypeBean>> result, Throwable e) {
                        ToastUtil.showToast(msg);

                    }
                });
    }

    /**
     * Joins the codes of checked items in list order with commas and drops the trailing comma,
     * e.g. checked codes A and C give "A,C"; with none checked the result is "".
     */
    public final String getSelectedCodes() {
        StringBuffer sbuf = new StringBuffer();
        for (ErrorTypeBean errorTypeBean : errorTypes
        ) {
            if (errorTypeBean.isCheck) {
                sbuf.append(errorTypeBean.code).append(",");
            }
        }
        if (sbuf.length() > 0) {
            sbuf.deleteCharAt(sbuf.length() - 1);
        }
        return sbuf.toString();
    }

    public final void submitError2() {
        // Sends the question id, user id, selected codes and typed text, with the selection read
        // again at submit time.
        HttpClient.Builder.getZkdsBuilder().submitError(questionId,UserBean.getUserId(),
                getSelectedCodes(),bindingView.etContent.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(this, true) {

                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<String> result) {
                        ToastUtil.showToast(msg);
                        // Only success closes the screen; on error the user stays here and can
                        // resubmit.
                        finish();
                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<String> result, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
