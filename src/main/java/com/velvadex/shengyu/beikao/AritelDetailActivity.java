/*
 * Shows one article in a WebView and lets the user share its link. initViews reads the ArticleBean
 * from the "bundle" extra, builds the detail URL from its id and keeps it in url. showShare later
 * reuses that url as both the share title link and the target link. The right header icon is made
 * visible, and its click, routed through onClick, opens the share sheet.
 */
package com.velvadex.shengyu.beikao;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.ArticleBean;

public class AritelDetailActivity extends BaseActivity {

    private WebView  tvContent;
    private ArticleBean articleBean;
    private String url;

    @Override
    protected void initViews() {
        // The "bundle" extra must hold an ArticleBean under ArticleBean.KEY, because its id forms
        // the URL below.
        articleBean = (ArticleBean) getIntent().getBundleExtra("bundle").getSerializable(ArticleBean.KEY);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The title comes from the bundle's "title" string, which the list fragments set to their
        // section name.
        if (bundle != null){
            setTitle(bundle.getString("title"));
        }else {
            setTitle(articleBean.title);
        }
        isHiddenRightView(false);
        setRightIcon(R.mipmap.ic_tike_share);
        url = "https://admin.exam-app.example/app/article/getArticleDetails?id=" + articleBean.id;
        tvContent = (WebView) findViewById(R.id.tv_content);
        tvContent.loadUrl(url);

        WebSettings webSettings = tvContent.getSettings();
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        // Mixed-content mode exists only from API 21 (LOLLIPOP), so the call is guarded by the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // The base activity handles its own clicks first; here only btn_rightmenu is acted on.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_rightmenu:
                showShare();
                break;
            default:
        }
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getResources().getString(R.string.app_name));
        oks.setTitleUrl(url);

        // The share text is the article title, and the image is a fixed logo URL.
        oks.setText(articleBean.title);
        oks.setImageUrl("https://admin.exam-app.example/images/logo.jpg");
        oks.setUrl(url);

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_aritel_detail;
    }
}
