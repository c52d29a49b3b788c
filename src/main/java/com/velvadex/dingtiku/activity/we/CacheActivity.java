/*
 * Shows two cache fragments in a pager, switched by a segment control, and on creation posts an
 * event with code 12 on the app's RxBus.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.ViewPagerAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityCacheBinding;
import com.velvadex.dingtiku.fragment.OverCacheFragment;
import com.velvadex.dingtiku.fragment.ProgressCacheFragment;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.wight.SegmentControlView;

import java.util.ArrayList;
import java.util.List;

public class CacheActivity extends BaseActivity<ActivityCacheBinding> {
    public List<Fragment> fragments=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache);
       setTitle("缓存");

        // List order defines the pager positions: index 0 is OverCacheFragment and index 1 is
        // ProgressCacheFragment. The segment positions map onto these indices.
        fragments.add(new OverCacheFragment());
        fragments.add(new ProgressCacheFragment());

        bindingView.vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragments));
        bindingView.segment.setViewPager(bindingView.vp);
        bindingView.segment.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int position) {
                // Segment taps drive the pager, while setViewPager links the control to the pager
                // for the opposite direction.
                bindingView.vp.setCurrentItem(position);
            }
        });

        RxBus.getDefault().post(0,new RxBusBaseMessage(12,null));
    }
}
