/*
 * Drives three web-facing screens against the test server under Robolectric: WebViewActivity,
 * launched with the intent built by page, then PloyWebViewActivity and PreviewPhotoActivity. Each
 * test starts a screen and checks the URL loaded into the WebView, which views show and the latest
 * toast. The first test expects the same refusal toast whether sharing starts from the menu or
 * from the page script's bridge.
 */
package com.velvadex.dingtiku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's web pages: the shared web view, the live page view and the photo preview. */
public class WebPagesTest extends AppTestBase {

    /**
     * The toast both share paths in the first test must raise.
     */
    private static final String SHARE_NOT_AVAILABLE = "暂不支持分享";

    /**
     * Builds the launch intent these screens read. The extras are nested in a Bundle under the key
     * "bundle": "Text" is the title, "URL" is the page, and "isShowShare" decides the share menu.
     * With false, the second test expects tvRightMenu to be GONE and the title still shown.
     */
    private static Intent page(String text, String url, boolean share) {
        Bundle bundle = new Bundle();
        bundle.putString("Text", text);
        bundle.putString("URL", url);
        bundle.putBoolean("isShowShare", share);
        return new Intent().putExtra("bundle", bundle);
    }

    @Test
    public void theShareMenuAndThePageItselfShareThroughTheSharePanel() throws Exception {
        String url = server.url() + "app/article/getArticleDetails?id=8102";
        WebViewActivity web = start(WebViewActivity.class, page("一建《工程经济》高频考点汇总", url, true));
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        Screens.click(web.bindingView.tvRightMenu);
        assertEquals(SHARE_NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());

        // Clears the toast left by the menu click, so the next check can only pass if the bridge
        // call raises its own toast.
        ShadowToast.reset();
        // the page's script asks for a share through the bridge
        Object bridge = shadowOf(web.webView).getJavascriptInterface("AndroidBridge");
        // callHandler is looked up as a declared method and opened with setAccessible before it is
        // invoked. The arguments are a handler name, a JSON payload with url, text and imageUrl,
        // and an empty string.
        Method call = bridge.getClass().getDeclaredMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "jsInviteUserShare", "{\"url\":\"" + url + "\",\"text\":\"邀请\",\"imageUrl\":\"\"}", "");
        // Lets the work started by the bridge call run, so its toast is recorded before it is
        // read.
        Screens.settle();
        assertEquals(SHARE_NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());

        Screens.click(web.bindingView.tvClose);
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutSharingThePageHasNoShareMenu() {
        WebViewActivity web = start(WebViewActivity.class, page("详情", server.url() + "h5/add-teacher-page?classifySubId=11", false));
        assertEquals(View.GONE, web.bindingView.tvRightMenu.getVisibility());
        assertEquals("详情", web.bindingView.tvMTitle.getText().toString());
    }

    @Test
    public void theLivePageLoadsItsAddressAndShowsWhenLoaded() {
        String url = server.url() + "app/article/getArticleDetails?id=8101";
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        PloyWebViewActivity live = start(PloyWebViewActivity.class, new Intent().putExtra("bundle", bundle));
        WebView view = live.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The live page must be requested with an X-Requested-With header set to the empty string.
        assertEquals("", shadowOf(view).getLastAdditionalHttpHeaders().get("X-Requested-With"));

        // The WebViewClient callbacks are called by hand. The view must be INVISIBLE while the
        // page loads and VISIBLE, with a toast, once it has finished.
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        assertEquals(View.INVISIBLE, view.getVisibility());
        client.onPageFinished(view, url);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("加载完成", ShadowToast.getTextOfLatestToast());

        // The WebView has nothing to go back to, so back closes the screen.
        live.onBackPressed();
        assertTrue("no page to go back to", live.isFinishing());
    }

    @Test
    public void thePhotoPreviewOpensAtTheTappedPhoto() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Index 1 is the second of the two photos, so the pager must open on b.png.
        PreviewPhotoActivity.start(from, new ArrayList<>(Arrays.asList(server.url() + "files/a.png", server.url() + "files/b.png")), 1);
        Activity preview = Screens.next(from);
        ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Screens.findText(preview.getWindow().getDecorView(), "预览图片") != null);
    }
}
