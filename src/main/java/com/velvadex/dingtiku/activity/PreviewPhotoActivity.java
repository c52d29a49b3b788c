/*
 * Full-screen photo pager. `start` puts the address list and starting index into the intent.
 * `onCreate` copies the list and opens HackyViewPager at that index. SamplePagerAdapter creates
 * one zoomable PhotoView per page and loads it through ImageLoaderUtil, then removes the view when
 * the page is destroyed.
 */
package com.velvadex.dingtiku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityPreviewPhotoBinding;
import com.velvadex.dingtiku.wight.HackyViewPager;
import com.velvadex.mymodule.utils.ImageLoaderUtil;
import com.lwkandroid.imagepicker.widget.photoview.PhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewPhotoActivity extends BaseActivity<ActivityPreviewPhotoBinding> {
    public int currentIndex;
    public List<String> photoList = new ArrayList<>();
    public HackyViewPager viewPager;
    public SamplePagerAdapter pagerAdapter;

    public static void start(Activity activity, List<String> list,int currentIndex) {
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        // Cast to Serializable, so callers must pass a list such as ArrayList, or this throws
        // ClassCastException.
        intent.putExtra("photoList", (Serializable) list);
        intent.putExtra("currentIndex", currentIndex);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photo);
        setTitle("预览图片");
        // Unchecked cast back to a list of strings; a missing index defaults to 0.
        List<String> list = (List<String>) getIntent().getSerializableExtra("photoList");
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        photoList.addAll(list);
        viewPager = (HackyViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new SamplePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps an out-of-range index to the first or last page.
        viewPager.setCurrentItem(currentIndex);
    }

    public class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the PhotoView itself, as returned by `instantiateItem`.
            return (view == object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built for each page with no recycling and filled to match the
            // container.
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoaderUtil.displayImage(PreviewPhotoActivity.this, photoView, photoList.get(position), ImageLoaderUtil.getPhotoImageOption());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view when a page leaves the pager's kept range.
            container.removeView((View) object);
        }
    }
}
