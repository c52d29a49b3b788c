/*
 * Header for an exercise screen. It inflates layout_exercise_header with data binding and fills
 * its sections: recommended courses in a two-column grid, home courses, articles, a horizontal ad
 * strip, a scaling banner pager, and a paged grid of sub-classifications with dot indicators.
 * Every constructor calls initViews, which creates each adapter over a list field this view owns.
 * The set...List methods replace that list's contents in place, notify the adapter, and show or
 * hide the section by whether it is empty. Item-click setters hand listeners to the adapters,
 * while section-container clicks all go to the single listener set through setClickLister.
 */
package com.velvadex.dingtiku.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.adapter.BannerPagerAdapter;
import com.velvadex.dingtiku.adapter.CouseAdvAdapter;
import com.velvadex.dingtiku.adapter.HomeBeiKaoAdapter;
import com.velvadex.dingtiku.adapter.HomeCourseAdapter;
import com.velvadex.dingtiku.adapter.RemmendCourseAdapter;
import com.velvadex.dingtiku.bean.AdvBean;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.bean.BannerBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.MenuBean;
import com.velvadex.dingtiku.databinding.LayoutExerciseHeaderBinding;
import com.velvadex.dingtiku.utils.GridSpaceItemDecoration;
import com.velvadex.dingtiku.utils.ScalePagerTransformer;
import com.velvadex.dingtiku.wight.vpg.GridViewAdapter;
import com.velvadex.dingtiku.wight.vpg.MyViewPagerAdapter;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExerciseHeaderView extends LinearLayout implements View.OnClickListener {
    /**
     * subjectMenuClickListener receives taps on the paged sub-classification grids; it is stored
     * by setSubjectMenuClickLister.
     */
    public OnItemClickListener<ClassifyBean> subjectMenuClickListener, classifyClickListener;
    public CouseAdvAdapter advAdapter;
    public OnClickListener clickListener;
    /**
     * Index of the sub-classification page currently selected, written by the page-change
     * listener.
     */
    public int currentPage;
    /**
     * Kept so the next setClassifySubList call can remove the previous listener before adding a
     * new one, which stops listeners piling up on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * One GridView per page of sub-classifications, rebuilt on each setClassifySubList call.
     */
    public List<View> subPageViews;
    public List<MenuBean> menuList = new ArrayList<>();
    /**
     * These lists are the ones passed to the adapters, so they are cleared and refilled rather
     * than replaced; a new list object would leave the adapter showing the old one.
     */
    public List<CourseBean> recommendCourses = new ArrayList<>();
    public List<CourseBean> homeCourses = new ArrayList<>();
    public List<ArticleBean> articles = new ArrayList<>();
    public List<AdvBean> advBeans = new ArrayList<>();
    public RemmendCourseAdapter recommendCourseAdapter;
    public HomeCourseAdapter homeCourseAdapter;
    public HomeBeiKaoAdapter articleAdapter;
    public LayoutExerciseHeaderBinding binding;
    public ExerciseHeaderView(Context context) {
        super(context);
        initViews();
    }

    public ExerciseHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExerciseHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_exercise_header, this, true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recommendCourseAdapter = new RemmendCourseAdapter(getContext(), recommendCourses);
        // The decoration's span count of 2 matches the grid's two columns, with 15dp spacing.
        binding.rvRemmendCourse.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(getContext(), 15)));
        binding.rvRemmendCourse.setLayoutManager(layoutManager);
        binding.rvRemmendCourse.setAdapter(recommendCourseAdapter);
        // Nested scrolling is off so this list moves with the outer scrolling container instead of
        // scrolling on its own.
        binding.rvRemmendCourse.setNestedScrollingEnabled(false);

        homeCourseAdapter = new HomeCourseAdapter(getContext(), homeCourses);
        binding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCourse.setAdapter(homeCourseAdapter);
        binding.rvCourse.setNestedScrollingEnabled(false);

        articleAdapter = new HomeBeiKaoAdapter(getContext(), articles);
        binding.rvBeikao.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvBeikao.setAdapter(articleAdapter);
        binding.rvBeikao.setNestedScrollingEnabled(false);

        advAdapter = new CouseAdvAdapter(getContext(), advBeans);
        binding.rvAdvCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvAdvCourse.setAdapter(advAdapter);

        // Content sections start hidden and are shown only once their setter receives a non-empty
        // list.
        binding.layoutCourseRemmend.setVisibility(GONE);
        binding.layoutCourse.setVisibility(GONE);
        binding.layoutBeikao.setVisibility(GONE);
        // Section containers route to onClick, which forwards to clickListener if one is set.
        binding.layoutBeikao.setOnClickListener(this);
        binding.layoutCourseRemmend.setOnClickListener(this);
        binding.layoutCourse.setOnClickListener(this);

    }

    public LayoutExerciseHeaderBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }


    public void setAdvBeanList(List<AdvBean> datas) {
        advBeans.clear();
        advBeans.addAll(datas);
        advAdapter.notifyDataSetChanged();
        // After the copy, datas and advBeans have the same size, so an empty list hides the ad
        // strip.
        binding.rvAdvCourse.setVisibility(datas.size() > 0 ? VISIBLE : GONE);

    }

    public void setAdvCourseItemClickLister(OnItemClickListener<AdvBean> onItemClickListener) {
        advAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setArticleItemClickLister(OnItemClickListener<ArticleBean> onItemClickListener) {
        articleAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setArticleList(List<ArticleBean> datas) {
        articles.clear();
        articles.addAll(datas);
        articleAdapter.notifyDataSetChanged();
        binding.layoutBeikao.setVisibility(articles.size() > 0 ? VISIBLE : GONE);

    }

    public void setBannerList(List<BannerBean> bannerBeans) {
        // One indicator circle per banner; an empty list gives zero circles.
        binding.madview.setCircleCount(bannerBeans.size());
        //将两个view重叠放置，所以有了这一行代码，代表两个view之间的距离,注意dp2px里面的参数,如果比较大的话则形成左右两边的view画面很大，中间的view画面很小。所以建议设置为-10
        binding.madview.getVp_auto().setPageMargin(DensityUtil.dp2px(getContext(), -10));
        //实现三个view缩放的效果,这是整个功能的核心,这行代码是核心所在
        binding.madview.getVp_auto().setPageTransformer(false, new ScalePagerTransformer());
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(getContext(), bannerBeans);
        binding.madview.setAdapter(bannerPagerAdapter);
        // A tap opens WebViewActivity with the title "详情", the banner's URL and sharing enabled,
        // all packed in a Bundle under the key "bundle". Banners with an empty URL do nothing.
        bannerPagerAdapter.setImageOnItemClickListener((view, object, position) -> {
            BannerBean bannerBean = bannerBeans.get(position);
            if (!TextUtils.isEmpty(bannerBean.url)) {
                Bundle bundle = new Bundle();
                bundle.putString("Text", "详情");
                bundle.putString("URL", bannerBean.url);
                bundle.putBoolean("isShowShare", true);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("bundle", bundle);
                getContext().startActivity(intent);
            }

        });
    }

    public void setClassifySubList(List<ClassifyBean> subClassifys) {
        // Page size is 10. For example, 23 items give ceil(2.3) = 3 pages, and 0 items give 0
        // pages and no dots.
        int size = 10; // 每页显示个数
        // 总页数(pagerCount)
        int pagerCount = (int) Math.ceil(subClassifys.size() * 1.0 / size);
        subPageViews = new ArrayList<>();
// 总页数GridView的加载
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Old dots are cleared so repeated calls do not add to the previous set.
        binding.llDot.removeAllViews();
        for (int i = 0; i < pagerCount; i++) {
            // Each grid is inflated against the pager for layout parameters but not attached; the
            // pager adapter adds it. GridViewAdapter receives the full list, the page index and
            // the page size.
            GridView gridView = (GridView) inflater.inflate(R.layout.item_viewpager, binding.vpClassfiySub, false);
            gridView.setAdapter(new GridViewAdapter(getContext(), subClassifys, i, size));
            subPageViews.add(gridView);
            gridView.setOnItemClickListener((parent, view1, position, id) -> {
                Object object = parent.getItemAtPosition(position);
                ClassifyBean value = (ClassifyBean) object;
                if (subjectMenuClickListener != null) {
                    // The position passed on is the adapter's item id cast to int, not the
                    // position within the grid.
                    subjectMenuClickListener.onClick(view1, value, (int) parent.getItemIdAtPosition(position));
                }
            });

            // One dot per page, so dot i always pairs with page i.
            binding.llDot.addView(inflater.inflate(R.layout.layout_dot, null));
        }

        binding.vpClassfiySub.setAdapter(new MyViewPagerAdapter(subPageViews));
        // The first dot is selected to match the pager's initial page 0; the check skips this when
        // there are no pages.
        if (binding.llDot.getChildCount() > 0) {
            binding.llDot.getChildAt(0).setSelected(true);
        }

        // Removes the listener from the previous call before a new one is created and added.
        binding.vpClassfiySub.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }


            @Override
            public void onPageSelected(int position) {
                // 遍历小圆点，设置当前选中的为true。
                for (int i = 0; i < binding.llDot.getChildCount(); i++) {
                    binding.llDot.getChildAt(i).setSelected(false);
                }
                binding.llDot.getChildAt(position).setSelected(true);
                currentPage = position;
            }


            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        binding.vpClassfiySub.addOnPageChangeListener(pageChangeListener);

    }

    public void setClickLister(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setHomeCourseItemClickLister(OnItemClickListener<CourseBean> onItemClickListener) {
        homeCourseAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setHomeCourseList(List<CourseBean> datas) {
        homeCourses.clear();
        homeCourses.addAll(datas);
        homeCourseAdapter.notifyDataSetChanged();
        binding.layoutCourse.setVisibility(homeCourses.size() > 0 ? VISIBLE : GONE);

    }

    public void setRemmendCourseItemClickLister(OnItemClickListener<CourseBean> onItemClickListener) {
        recommendCourseAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setRemmendCourseList(List<CourseBean> datas) {
        recommendCourses.clear();
        recommendCourses.addAll(datas);
        recommendCourseAdapter.notifyDataSetChanged();
        binding.layoutCourseRemmend.setVisibility(recommendCourses.size() > 0 ? VISIBLE : GONE);

    }

    public void setSubjectMenuClickLister(OnItemClickListener<ClassifyBean> onItemClickListener) {
        // The listener is read at tap time, so it can be set before or after setClassifySubList.
        subjectMenuClickListener = onItemClickListener;
    }
}
