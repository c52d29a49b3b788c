/*
 * Shows a course's lecture notes in a WebView, fed by the activity-scoped CouseDetailVM that the
 * sibling detail tabs also use. Notes starting with "http" become the query string of a bundled
 * asset page, with file-URL universal access turned on. Any other text is wrapped by buildHtml and
 * loaded as inline HTML with that access turned off. The WebView client keeps link navigation
 * inside the view, cancels pages with certificate errors, and detaches and destroys the view if
 * its renderer process dies.
 */
package com.velvadex.dingtiku.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.FragmentCourseLectureNotesBinding;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;

/**
 * @Description:课程讲义
 */
public class CourseLectureNotesFragment extends BaseFragment<FragmentCourseLectureNotesBinding> {

    public CouseDetailVM viewModel;
    public CourseBean course;

    @Override
    public int setContent() {
        return R.layout.fragment_course_lecture_notes;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Returning true consumes long clicks, so the WebView's own long-press handling, such as
        // text selection, never starts.
        bindingView.webview.setOnLongClickListener(v -> true);
        bindingView.webview.getSettings().setDefaultTextEncodingName("UTF-8");

        WebSettings webSettings = bindingView.webview.getSettings();
        webSettings.setSupportZoom(true);          //支持缩放
        webSettings.setBuiltInZoomControls(true);  //显示放大缩小
        webSettings.setDisplayZoomControls(false);  //隐藏缩放控件
        //h5
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // WebViewClient就是帮助WebView去处理一些页面控制和请求通知的
        bindingView.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops the load instead of going on past the certificate error.
                handler.cancel();
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // The view is removed from its parent before destroy so it is no longer part of
                // the layout. Returning true reports the renderer loss as handled, so the app
                // process is not killed with it.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.destroy();
                return true;
            }

            //覆盖WebView默认通过外部浏览器打开网页的行为；使用WebView载入页面，而不是使用外部的浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                //str加载的URL地址
                view.loadUrl(str);
                // Every link is loaded into this same WebView, so navigation never hands off to
                // another app.
                return true; //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器去打开
            }
        });

        // Scoped to the activity, so this fragment gets the same notes object the host screen and
        // the other tabs share.
        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        viewModel.getCourseNotes().observe(this, notes -> {
            // The access flag is set again on each update, so switching from a URL to plain HTML
            // turns it back off. The raw notes string, unencoded, becomes the whole query after
            // "index.html?".
            if (!TextUtils.isEmpty(notes) && notes.startsWith("http")) {
                webSettings.setAllowUniversalAccessFromFileURLs(true);
                bindingView.webview.loadUrl("file:///android_asset/index.html?"+notes);

            } else {
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                // Null notes also land here, since isEmpty is true for null; string concatenation
                // in buildHtml then puts the text "null" in the body. The null base URL loads the
                // markup without an origin.
                bindingView.webview.loadDataWithBaseURL(null, buildHtml(notes), "text/html", "utf-8", null);
            }
        });
    }

    /**
     * Wraps the notes in a full document. The style keeps images within the view width while
     * height: auto preserves their aspect ratio.
     */
    private String buildHtml(String html) {
        String BUILD_HTML = "<html>" +
                "<head>" +
                "<style>img{max-width: 100%; width:auto; height: auto;}</style>" +
                "</head>" +
                "<body>" + html + "</body>" +
                "</html>";
        return BUILD_HTML;
    }
}
