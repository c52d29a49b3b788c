/*
 * Shows wrong-question review in four tabs of a ViewPager: one chapter-practice fragment, then
 * three MistakeConsolidationLyztFragment pages given "02", "03" and "05". Tab labels come from a
 * MenuBean list in the launching bundle, matched by activity class, with fixed labels as fallback.
 * The toolbar 批量删除 button opens a selection screen for the current tab with the matching model
 * code and request code 200. A successful return refreshes whichever fragment the current page
 * holds.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.bean.MenuBean;
import com.velvadex.dingtiku.databinding.ActivityMistakeConsolidationBinding;
import com.velvadex.dingtiku.fragment.MistakeConsolidationLyztFragment;
import com.velvadex.dingtiku.fragment.MistakeConsolidationZjlxFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 错题巩固
 */

public class MistakeConsolidationActivity extends BaseActivity<ActivityMistakeConsolidationBinding> {

    private CustomFragmentPagerAdapter pagerAdapter;
    /**
     * Read from the launch bundle; may be null, in which case findMenuText always returns its
     * fallback.
     */
    private List<MenuBean> menuList;

    /**
     * Compares classes by identity and returns the first match's text; for example, a list with no
     * YcylActivity entry yields "预测演练".
     */
    private String findMenuText(Class target, String fallback) {
        if (menuList != null) {
            for (MenuBean menuBean : menuList) {
                if (menuBean.aClass == target) {
                    return menuBean.text;
                }
            }
        }
        return fallback;
    }

    private void setupTabs() {
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        List<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        titles.add(findMenuText(ZjlxActivity.class, "章节练习"));
        titles.add(findMenuText(YcylActivity.class, "预测演练"));
        titles.add(findMenuText(LyztActivity.class, "历年真题"));
        titles.add(findMenuText(SprintBeforeExamActivity.class, "考前冲刺"));

        fragments.add(new MistakeConsolidationZjlxFragment());
        fragments.add(MistakeConsolidationLyztFragment.newInstance("02"));
        fragments.add(MistakeConsolidationLyztFragment.newInstance("03"));
        fragments.add(MistakeConsolidationLyztFragment.newInstance("05"));
        // Page order must stay 0 chapter, 1 "02", 2 "03", 3 "05", because the title list and the
        // index checks in the toolbar handler assume it.
        pagerAdapter.addFrag(new MistakeConsolidationZjlxFragment(), "章节练习");
        pagerAdapter.addFrag(MistakeConsolidationLyztFragment.newInstance("02"), "预测演练");
        pagerAdapter.addFrag(MistakeConsolidationLyztFragment.newInstance("03"), "历年真题");
        pagerAdapter.addFrag(MistakeConsolidationLyztFragment.newInstance("05"), "考前冲刺");
        String[] titleArray = new String[titles.size()];

        titles.toArray(titleArray);

        bindingView.vp.setAdapter(pagerAdapter);
        // A limit equal to the page count (4) keeps every page attached instead of destroying it
        // when swiping away.
        bindingView.vp.setOffscreenPageLimit(pagerAdapter.getCount());
        // The tab strip shows titleArray, the menu-derived labels, not the titles given to
        // addFrag.
        bindingView.tab.setViewPager(bindingView.vp, titleArray);

        if (fragments.size() > 0) {
            // Selects the first tab explicitly so the indicator starts on page 0.
            bindingView.tab.onPageSelected(0);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && RESULT_OK == resultCode) {
            // The refresh goes to the fragment on the current page, chosen by its type; any other
            // fragment type is ignored.
            Fragment fragment = pagerAdapter.getItem(bindingView.vp.getCurrentItem());
            if (fragment instanceof MistakeConsolidationZjlxFragment) {
                ((MistakeConsolidationZjlxFragment) fragment).startRefresh();
            } else if (fragment instanceof MistakeConsolidationLyztFragment) {
                ((MistakeConsolidationLyztFragment) fragment).startRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mistake_consolidation);

        // An AtomicReference lets the click lambda swap in a new Bundle, since a captured local
        // cannot be reassigned; the launch intent must carry a "bundle" extra.
        AtomicReference<Bundle> bundle = new AtomicReference<>(getIntent().getBundleExtra("bundle"));
        if (!TextUtils.isEmpty(bundle.get().getString("title"))) {
            setTitle(bundle.get().getString("title"));
        } else {
            setTitle("错题巩固");
        }
        menuList= (List<MenuBean>) bundle.get().getSerializable("menuList");

        showSuccess();

        setupTabs();

        setToolbarRight("批量删除", v -> {
            // A fresh Bundle per click keeps launch keys such as title and menuList from being
            // forwarded; each tab's model code matches the argument its fragment was built with.
            bundle.set(new Bundle());
            if (bindingView.vp.getCurrentItem() == 0) {
                bundle.get().putString("model", "01");
                bundle.get().putInt("type", 1);
                changeViewForResult(MistakeConsolidationSelectZjlxActiivty.class, bundle.get(), 200);
            } else if (bindingView.vp.getCurrentItem() == 1) {
                //预测演练
                bundle.get().putInt("type", 1);
                bundle.get().putString("model", "02");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, bundle.get(), 200);
            } else if (bindingView.vp.getCurrentItem() == 2) {
                //历年真题
                bundle.get().putInt("type", 1);
                bundle.get().putString("model", "03");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, bundle.get(), 200);
            } else if (bindingView.vp.getCurrentItem() == 3) {
                //考前冲刺
                bundle.get().putInt("type", 1);
                bundle.get().putString("model", "05");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, bundle.get(), 200);
            }

        });
    }
}
