/*
 * Lets the user report problems with one question. It loads the error types from the server into a
 * checkable list and takes optional free text. It then posts the checked type codes with the
 * question id and the stored user id. Tapping a row flips that type's isCheck flag in mlist, which
 * is the list the adapter was built over, so getType reads the current selection directly from it.
 * Submitting is refused with a toast while nothing is checked, and a successful submit shows the
 * server message and closes the screen.
 */
package com.velvadex.shengyu.tike;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.ErrorTypeAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.ErrorTypeBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorRecoveryActivity extends BaseActivity {
    private ListView mylistview;
    private ErrorTypeAdapter mAdapter;
    private List<ErrorTypeBean> mlist;
    private Button btn_submit;
    private EditText et_content;
    private String qid;

    @Override
    protected void initViews() {
        // The question id sits inside a nested Bundle stored under the key "bundle", so the
        // launcher must put it there. getBundleExtra returns null when that extra is absent, and
        // the getString call would then throw.
        qid = getIntent().getBundleExtra("bundle").getString("qid");
        setTitle("纠错");
        setLeftIcon(R.mipmap.ic_close);

        mlist = new ArrayList<>();
        mylistview = (ListView) findViewById(R.id.mylistview);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        et_content = (EditText) findViewById(R.id.et_content);
        // Rows are updated elsewhere by changing mlist and calling notifyDataSetChanged, so mlist
        // must stay the same list object for the life of the activity.
        mylistview.setAdapter(mAdapter = new ErrorTypeAdapter(this, mlist));
        // Types are requested only after the adapter is attached, so the success callback can
        // append to mlist and refresh straight away.
        getErroeType();

        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ErrorTypeBean errorTypeBean = mlist.get(position);
                // The flag is a toggle, so a second tap clears it, and any number of types can be
                // checked at once.
                errorTypeBean.isCheck = !errorTypeBean.isCheck;
                mAdapter.notifyDataSetChanged();
            }
        });

        // Clicks go to this activity's onClick, which first passes the view to the base class.
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_error_recovery;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            // An empty string from getType means no type produced a code, so the submit request is
            // never sent in that case.
            if (!TextUtils.isEmpty(getType())) {
                submit();
            } else {
                showToast("请选择");
            }
        }
    }

    private void getErroeType() {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        // No parameters are added, so the request carries an empty form.
        MyOkHttp.get().post("https://api.quizhost.example/app/question/getErrorType", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(ErrorRecoveryActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                LoadDialog.dismiss(ErrorRecoveryActivity.this);
                // The loading dialog is closed before this check, so an empty body leaves the list
                // unchanged without leaving the dialog open.
                if (!TextUtils.isEmpty(body)) {
                    List<ErrorTypeBean> data = JSON.parseArray(body, ErrorTypeBean.class);
                    // The result is appended rather than replacing the list, which works because
                    // this request runs once from initViews.
                    mlist.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Joins the codes of the checked items in list order. For example, with codes 2 and 5 checked
     * the buffer holds "2,5," and the last comma is removed to give "2,5". When nothing is checked
     * it returns an empty string.
     */
    private String getType() {
        StringBuffer sb = new StringBuffer();
        for (ErrorTypeBean errorTypeBean : mlist) {
            if (errorTypeBean.isCheck) {
                sb.append(errorTypeBean.code);
                sb.append(",");
            }
        }
        // The guard keeps deleteCharAt from running on an empty buffer, where index -1 would
        // throw.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * The type string is rebuilt at send time from the current checks. The content field may be
     * empty, since only the type selection is enforced.
     */
    private void submit() {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("qid", qid);
        params.put("uid", Preferences.getString("user_id"));
        params.put("type", getType());
        params.put("content", et_content.getText().toString());
        MyOkHttp.get().post("https://api.quizhost.example/app/question/submitError", params, new GsonResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(ErrorRecoveryActivity.this);
                showToast(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String msg, String body) {
                LoadDialog.dismiss(ErrorRecoveryActivity.this);
                showToast(msg);
                // The screen closes only on success. On failure it stays open with the checks and
                // text intact, so the user can try again.
                finish();
            }
        });
    }

}
