/*
 * Shows the user's collected questions in a ViewPager with four fragment tabs. Tab titles come
 * from the passed menu list when it has a matching entry, otherwise from the built-in defaults.
 * The toolbar action starts a selection screen for the tab in view with request code 200. When
 * that screen returns RESULT_OK, onActivityResult refreshes the current tab's fragment.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.bean.MenuBean;
import com.velvadex.dingtiku.databinding.ActivityMistakeConsolidationBinding;
import com.velvadex.dingtiku.fragment.CollectionLyztFragment;
import com.velvadex.dingtiku.fragment.CollectionZjlxFragment;

import java.util.List;

/**
 * 收藏题目: collected questions in four tabs, one per practice type. The toolbar action opens the
 * batch-delete selection (type 2, cancel collection) for the current tab.
 */
public class CollectionActivity extends BaseActivity<ActivityMistakeConsolidationBinding> {

    public CustomFragmentPagerAdapter pagerAdapter;

    public List<MenuBean> menuList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mistake_consolidation);

        // The intent must carry a bundle under "bundle"; without one, the next line throws
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (!TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle(bundle.getString("title"));
        } else setTitle("收藏题目");
        // Unchecked cast. The value may be null, which getMenuTitle treats as having no titles to
        // override.
        menuList = (List<MenuBean>) bundle.getSerializable("menuList");

        showSuccess();
        setupViewPager();
        setToolbarRight("批量删除", v -> {
            Bundle args = new Bundle();
            // Tab index → model code, in the order of setupViewPager.
            args.putInt("type", 2);
            // Tab 0 is chapter practice and has its own selection screen. Tabs 1 to 3 share
            // another screen and differ only in the model code, which matches the code each
            // fragment was created with.
            if (bindingView.vp.getCurrentItem() == 0) {
                args.putString("model", "01");
                changeViewForResult(MistakeConsolidationSelectZjlxActiivty.class, args, 200);
            } else if (bindingView.vp.getCurrentItem() == 1) {
                args.putString("model", "02");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, args, 200);
            } else if (bindingView.vp.getCurrentItem() == 2) {
                args.putString("model", "03");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, args, 200);
            } else if (bindingView.vp.getCurrentItem() == 3) {
                args.putString("model", "05");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, args, 200);
            }
        });
    }

    /**
     * Returns the text of the first menu entry whose class is exactly c, otherwise def.
     */
    private String getMenuTitle(Class c, String def) {
        if (menuList != null) {
            for (MenuBean menu : menuList) {
                // Compares Class objects by reference, so an entry for a subclass does not match.
                if (menu.aClass == c) {
                    return menu.text;
                }
            }
        }
        return def;
    }

    private void setupViewPager() {
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(new CollectionZjlxFragment(), getMenuTitle(ZjlxActivity.class, "章节练习"));
        pagerAdapter.addFrag(CollectionLyztFragment.newInstance("02"), getMenuTitle(YcylActivity.class, "预测演练"));
        pagerAdapter.addFrag(CollectionLyztFragment.newInstance("03"), getMenuTitle(LyztActivity.class, "历年真题"));
        pagerAdapter.addFrag(CollectionLyztFragment.newInstance("05"), getMenuTitle(SprintBeforeExamActivity.class, "考前冲刺"));
        String[] titles = new String[pagerAdapter.getmFragmentTitleList().size()];
        pagerAdapter.getmFragmentTitleList().toArray(titles);
        bindingView.vp.setAdapter(pagerAdapter);
        // The limit equals the page count, so every tab's page stays alive while switching tabs.
        bindingView.vp.setOffscreenPageLimit(pagerAdapter.getCount());
        bindingView.tab.setViewPager(bindingView.vp, titles);
        bindingView.tab.onPageSelected(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            //刷新当前页列表
            Fragment item = pagerAdapter.getItem(bindingView.vp.getCurrentItem());
            if (item instanceof CollectionZjlxFragment) {
                ((CollectionZjlxFragment) item).startRefresh();
            } else if (item instanceof CollectionLyztFragment) {
                ((CollectionLyztFragment) item).startRefresh();
            }
        }
    }
}
