/*
 * Shows the agreement pages as two swipeable tabs, the user agreement and then the privacy policy.
 * It styles the custom tab strip, fills a pager adapter with one AgreementCenterFragment per page
 * (type 1 and type 2), and links the strip to the ViewPager. If the launching intent carries a
 * "bundle" extra, the activity then jumps to the tab that matches its "type" value.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseWActivity;
import com.velvadex.dingtiku.databinding.ActivityAgreementCenterBinding;
import com.velvadex.dingtiku.fragment.AgreementCenterFragment;
import com.velvadex.dingtiku.utils.DensityUtil;

public class AgreementCenterActivity extends BaseWActivity<ActivityAgreementCenterBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_center);

        setTitle("协议中心");


        // Each size here goes through DensityUtil.dip2px with this activity as context; only the
        // text size is passed as a raw 16.
        bindingView.modiftTabLayout.setViewHeight(DensityUtil.dip2px(this, 40));
        bindingView.modiftTabLayout.setBottomLineWidth(DensityUtil.dip2px(this, 20));
        bindingView.modiftTabLayout.setBottomLineHeight(DensityUtil.dip2px(this, 3));
        bindingView.modiftTabLayout.setBottomLineHeightBgResId(R.drawable.modify_line_bg);
        bindingView.modiftTabLayout.setmTextColorSelect(ContextCompat.getColor(this,R.color.color_333333));
        bindingView.modiftTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_999999));
        bindingView.modiftTabLayout.setTextSize(16);
        bindingView.modiftTabLayout.setInnerLeftMargin(DensityUtil.dip2px(this, 10));
        bindingView.modiftTabLayout.setInnerRightMargin(DensityUtil.dip2px(this, 10));


        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(AgreementCenterFragment.newInstance(1),"用户协议");
        adapter.addFrag(AgreementCenterFragment.newInstance(2),"隐私政策");
        bindingView.vp.setAdapter(adapter);
        // ViewPager keeps this many pages alive on each side of the current one. With two pages, a
        // limit of 2 keeps both fragments alive, so neither is torn down on a swipe.
        bindingView.vp.setOffscreenPageLimit(adapter.getCount());
        bindingView.modiftTabLayout.setupWithViewPager(bindingView.vp);


        // A missing bundle leaves the strip on whatever item it starts at after
        // setupWithViewPager.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // "type" uses the same numbering as the fragment factory calls above. A missing key
            // defaults to 1, so the call picks the first tab.
            int type = bundle.getInt("type", 1);
            // This converts the 1-based type to a tab index. Type 1 gives index 0 (the user
            // agreement page), and type 2 gives index 1 (the privacy policy page).
            int index = type - 1;
            bindingView.modiftTabLayout.setCurrentItem(index);
        }

    }
}
