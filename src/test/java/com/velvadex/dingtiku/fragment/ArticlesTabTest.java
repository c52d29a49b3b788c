/*
 * Drives the articles tab of MainActivity against the test server and checks what it lists, pages,
 * searches and opens. openTab stores a subject without a course, starts MainActivity, taps 备考 on
 * the bottom bar, keeps the BeiKaoMainFragment found among the activity's fragments and waits for
 * its classifies to arrive. page(index) then reaches each class's BeiKaoFragment through the
 * pager's adapter. Tests wait on those fragments' article lists and read the intents they start,
 * launching one only when its screen must be checked.
 */
package com.velvadex.dingtiku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentPagerAdapter;

import com.velvadex.dingtiku.AppTestBase;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.we.BeiKaoSearchListActivity;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The articles tab: one article list per article class, paged, the search, and an article's page. */
public class ArticlesTabTest extends AppTestBase {

    /**
     * Set by openTab, which each test must call before page() or any use of these fields.
     */
    private MainActivity main;
    private BeiKaoMainFragment tab;

    private void openTab(String classifyId, String subId, String name) {
        chooseSubject(classifyId, subId, name, null, null);
        main = start(MainActivity.class, new Intent());
        Screens.click(Screens.findText(main.findViewById(R.id.bbl), "备考"));
        Screens.settle();
        // If several BeiKaoMainFragment instances are present the last one found is kept; if none
        // is, tab stays null.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BeiKaoMainFragment) {
                tab = (BeiKaoMainFragment) f;
            }
        }
        // The tab titles and pager pages come from classifies, so nothing is looked up before at
        // least one has arrived.
        Screens.waitFor(() -> tab.classifies.size() > 0);
    }

    /**
     * The cast needs the pager's adapter to be a FragmentPagerAdapter whose items are
     * BeiKaoFragment.
     */
    private BeiKaoFragment page(int index) {
        return (BeiKaoFragment) ((FragmentPagerAdapter) tab.bindingView.vp.getAdapter()).getItem(index);
    }

    @Test
    public void eachArticleClassHasItsTabAndAnArticleOpensItsPage() {
        openTab("1", "11", "一级建造师");
        // 全部 comes first, then one title per article class of sub-subject 11; only presence is
        // asserted, not position.
        for (String title : new String[]{"全部", "动态", "指南", "政策"}) {
            assertTrue(title, Screens.findText(tab.bindingView.tab, title) != null);
        }
        // Page 0 is 全部, so it holds every article of the subject: three, with 8101 first.
        Screens.waitFor(() -> page(0).articles.size() == 3);
        assertEquals("8101", page(0).articles.get(0).id);

        // 指南 is the third title, so its list is page(2), which holds the single article 8102.
        Screens.click(Screens.findText(tab.bindingView.tab, "指南"));
        BeiKaoFragment guides = page(2);
        Screens.waitFor(() -> guides.articles.size() == 1);
        Screens.click(guides.bindingView.rvList.getChildAt(0));
        // getNextStartedActivity only reads the recorded intent; Screens.launch is what actually
        // starts the web page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Bundle bundle = intent.getBundleExtra("bundle");
        String url = server.url() + "app/article/getArticleDetails?id=8102";
        assertEquals(url, bundle.getString("URL"));
        assertEquals("备考专区", bundle.getString("Text"));
        WebViewActivity article = (WebViewActivity) Screens.launch(intent);
        assertEquals(url, shadowOf(article.webView).getLastLoadedUrl());
    }

    @Test
    public void loadMoreAppendsTheNextPageOfArticlesUntilTheLast() {
        // Sub-subject 22 has 11 articles: the first page brings 10, one load-more appends the
        // 11th, and a second load-more adds nothing.
        openTab("2", "22", "中级会计");
        BeiKaoFragment all = page(0);
        Screens.waitFor(() -> all.articles.size() == 10);
        CourseTabTest.loadMore(all.bindingView.refresh, all.bindingView.rvList);
        Screens.waitFor(() -> all.articles.size() == 11);
        assertEquals("中级会计成绩合格标准", all.articles.get(10).title);
        CourseTabTest.loadMore(all.bindingView.refresh, all.bindingView.rvList);
        Screens.settle();
        // The adapter count is checked, not the list, so a repeated last page would show up as
        // extra rows.
        assertEquals("no page after the last", 11, all.adapter.getItemCount());
    }

    @Test
    public void theSearchFindsArticlesByTextAndAnEmptySearchListsThemAll() {
        openTab("1", "11", "一级建造师");
        // The search screen lists all three articles before any key is typed.
        Screens.click(tab.bindingView.layoutRight);
        BeiKaoSearchListActivity search = (BeiKaoSearchListActivity) Screens.next(main);
        Screens.waitFor(() -> search.articles.size() == 3);

        // setText plus onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's
        // search key.
        search.bindingView.etKey.setText("报名");
        search.bindingView.etKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> search.articles.size() == 1);
        assertEquals("一级建造师考试报名时间公布", search.articles.get(0).title);

        // An empty key searches again with no filter and brings back all three.
        search.bindingView.etKey.setText("");
        search.bindingView.etKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> search.articles.size() == 3);

        // 高频考点 matches only article 8102, whose row opens its detail page titled with the
        // article's title.
        search.bindingView.etKey.setText("高频考点");
        search.bindingView.etKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> search.articles.size() == 1);
        Screens.click(search.bindingView.include.rvList.getChildAt(0));
        Bundle bundle = shadowOf(search).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals("一建《工程经济》高频考点汇总", bundle.getString("Text"));
        assertEquals(server.url() + "app/article/getArticleDetails?id=8102", bundle.getString("URL"));
    }
}
