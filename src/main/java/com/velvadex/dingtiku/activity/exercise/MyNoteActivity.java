/*
 * Hosts the user's notes in four swipeable tabs, one per exercise section, with a toolbar action
 * for batch deletion. The tab labels come from getMenuTitle, which looks up each section's
 * activity class in the menuList from the launching bundle and falls back to fixed Chinese names.
 * The toolbar action opens a selection screen for the current tab with request code 200 and passes
 * that tab's model code. On RESULT_OK, the fragment on the current page is asked to refresh. The
 * model codes "01", "02", "03" and "05" follow the tab order, and the last three are the same
 * codes the NoteLyztFragment pages are created with.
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
import com.velvadex.dingtiku.fragment.NoteLyztFragment;
import com.velvadex.dingtiku.fragment.NoteZjlxFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MyNoteActivity extends BaseActivity<ActivityMistakeConsolidationBinding> {

    public CustomFragmentPagerAdapter pagerAdapter;

    public List<MenuBean> menuList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mistake_consolidation);

        // Requires a "bundle" extra; a missing or empty "title" falls back to the default title.
        Bundle bundle = new AtomicReference<>(getIntent().getBundleExtra("bundle")).get();
        if (!TextUtils.isEmpty(bundle.getString("title"))){
            setTitle(bundle.getString("title"));
        }else setTitle("我的笔记");
        // May be null, in which case getMenuTitle returns the default names.
        menuList = (List<MenuBean>) bundle.getSerializable("menuList");

        showSuccess();
        setupViewPager();
        // The current page index picks both the target screen and the model code: page 0 goes to
        // the chapter-practice selector with "01", and pages 1 to 3 go to the shared selector with
        // "02", "03" and "05"; every branch sends the same type value 3.
        setToolbarRight("批量删除",v->{
            Bundle args = new Bundle();
            if (bindingView.vp.getCurrentItem()==0){
                //批量删除章节练习
                args.putString("model","01");
                args.putInt("type",3);
                changeViewForResult(MistakeConsolidationSelectZjlxActiivty.class,args,200);
            }else if (bindingView.vp.getCurrentItem()==1){
                //批量删除预测演练
                args.putInt("type",3);
                args.putString("model","02");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, args,200);
            }else if (bindingView.vp.getCurrentItem()==2){
                //批量删除历年真题
                args.putInt("type",3);
                args.putString("model","03");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, args,200);
            }else if (bindingView.vp.getCurrentItem()==3){
                //批量删除考前
                args.putInt("type",3);
                args.putString("model","05");
                changeViewForResult(MistakeConsolidationSelectLyztActivity.class, args,200);
            }
        });
    }

    /**
     * Returns the text of the first menu entry whose aClass is exactly c by reference comparison,
     * so subclasses never match; returns def when the list is null or has no match.
     */
    private String getMenuTitle(Class c, String def) {
        if (menuList != null) {
            for (MenuBean menu : menuList) {
                if (menu.aClass == c) {
                    return menu.text;
                }
            }
        }
        return def;
    }

    private void setupViewPager() {
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        List<String> tabIndicatorList = new ArrayList<>();//选项卡标题
        List<Fragment> viewPagerFragmentList = new ArrayList<>();//对应的fragment

        //tab默认值
        String zjlxStr = getMenuTitle(ZjlxActivity.class, "章节练习");
        String yclyStr = getMenuTitle(YcylActivity.class, "预测演练");
        String lnzdStr = getMenuTitle(LyztActivity.class, "历年真题");
        String qjccStr = getMenuTitle(SprintBeforeExamActivity.class, "考前冲刺");

        // The tab strip shows these looked-up labels through the titles array passed to
        // setViewPager, while the pager adapter below receives the fixed default names.
        tabIndicatorList.add(zjlxStr);
        tabIndicatorList.add(yclyStr);
        tabIndicatorList.add(lnzdStr);
        tabIndicatorList.add(qjccStr);
        viewPagerFragmentList.add(new NoteZjlxFragment());
        viewPagerFragmentList.add(NoteLyztFragment.newInstance("02"));
        viewPagerFragmentList.add(NoteLyztFragment.newInstance("03"));
        viewPagerFragmentList.add(NoteLyztFragment.newInstance("05"));
        pagerAdapter.addFrag(new NoteZjlxFragment(), "章节练习");
        pagerAdapter.addFrag(NoteLyztFragment.newInstance("02"), "预测演练");
        pagerAdapter.addFrag(NoteLyztFragment.newInstance("03"), "历年真题");
        pagerAdapter.addFrag(NoteLyztFragment.newInstance("05"), "考前冲刺");
        String[] titles = new String[tabIndicatorList.size()];
        tabIndicatorList.toArray(titles);
        bindingView.vp.setAdapter(pagerAdapter);
        // With the limit equal to the page count, four here, no tab is destroyed when the user
        // swipes away from it.
        bindingView.vp.setOffscreenPageLimit(pagerAdapter.getCount());//缓存数量为fragment数量
        //viewpager和tablayout绑定显示选项卡
        bindingView.tab.setViewPager(bindingView.vp, titles);
        if (viewPagerFragmentList.size() > 0) {
            // Marks the first tab as selected on the strip at start-up.
            bindingView.tab.onPageSelected(0);
        }
    }

    /**
     * Dispatch incoming result to the correct fragment.
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        结果数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a request-200 launch, which the batch-delete selectors use,
        // refreshes anything.
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            //刷新当前页列表
            Fragment item = pagerAdapter.getItem(bindingView.vp.getCurrentItem());
            if (item instanceof NoteZjlxFragment) {
                ((NoteZjlxFragment) item).startRefresh();
            } else if (item instanceof NoteLyztFragment) {
                ((NoteLyztFragment) item).startRefresh();
            }
        }
    }
}
