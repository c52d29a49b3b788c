/*
 * Shows either the paid-service agreement or the legal terms as plain text. initViews reads a
 * required "type" from the "bundle" extra, sets the title and shows the text view instead of the
 * web view, then getAoubout fetches the matching document and places its "data" string in the text
 * view.
 */
package com.velvadex.shengyu.we;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LawActivity extends BaseActivity {
    private WebView webview;
    private TextView tv_content;
    private int type =1;
    private ScrollView scrollView;
    @Override
    protected int setViewLayout() {
        return R.layout.activity_kaodian_detail;
    }

    @Override
    protected void initViews() {
        webview = (WebView) findView(R.id.webview);
        scrollView = (ScrollView) findView(R.id.scrollView);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // Throws if launched without the "bundle" extra; type 1 selects the payment agreement and
        // 2 the legal terms.
        type = getIntent().getBundleExtra("bundle").getInt("type");
        if(type == 1) {
            setTitle("付费协议");
        } else if(type == 2) {
            setTitle("法律条款");
        }
        // The shared layout holds both a web view and a scrolling text view; only the text view is
        // used here.
        webview.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        getAoubout();
    }
    /**
     * 获取付费协议或法律条款内容
     */
    private void getAoubout() {
        // Any type other than 1 or 2 leaves the URL empty.
        String url = "";
        if(type == 1) {
            url = "https://admin.service.example/app/system/getPayAgreement";
        } else if(type == 2) {
            url = "https://admin.service.example/app/system/getLaw";
        }
        HashMap<String, String> map = new HashMap<>();
        MyOkHttp.get().post(url, map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    String data = response.getString("data");
                    tv_content.setText(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }
}
