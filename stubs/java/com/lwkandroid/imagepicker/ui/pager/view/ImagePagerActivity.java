/*
 * Stand-in for ImagePicker's ui.pager.view.ImagePagerActivity (com.lwkandroid:ImagePicker, not
 * served): swipes through the given pictures (paths or URLs) in PhotoViews, starting at the given
 * one, with an "n/total" label; pictures are shown by the picker's displayer.
 */
package com.lwkandroid.imagepicker.ui.pager.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the serialized ImageBean list, or uses an empty one when the extra is missing. The
 * ViewPager gets one PhotoView per picture, filled through ImagePicker.getDisplayer(), so the
 * displayer from the last picker start(...) is used. It then jumps to the requested position
 * without animation and keeps the top label at page+1 over the count. The first label comes from
 * getCurrentItem() rather than the extra, so it matches the page ViewPager actually shows after
 * clamping. For example, position 5 with 3 pictures shows 3/3, and an empty list leaves the label
 * blank.
 */
public class ImagePagerActivity extends Activity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_OPTIONS = "options";

    public static void start(Activity activity, ArrayList<ImageBean> images, int position, ImagePickerOptions options) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_OPTIONS, options);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageBean> extra = (List<ImageBean>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        final List<ImageBean> images = extra != null ? extra : new ArrayList<ImageBean>();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        final TextView label = new TextView(this);
        label.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        root.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                container.addView(photoView, -1, -1);
                ImagePicker.getDisplayer().display(ImagePagerActivity.this, images.get(position).getImagePath(), photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                label.setText((position + 1) + "/" + images.size());
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        label.setText(images.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + images.size());
    }
}
