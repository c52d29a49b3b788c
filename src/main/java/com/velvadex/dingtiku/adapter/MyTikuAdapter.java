/*
 * Shows ClassifyBean entries as RecyclerView rows from item_my_tiku, each with a name, a remote
 * picture, a validity date and an expired badge. The base adapter creates holders through
 * onCreateViewHolder and passes each bean to the holder's onBindViewHolder.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.ItemMyTikuBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class MyTikuAdapter extends BaseRecyclerViewAdapter<ClassifyBean> {

    public MyTikuAdapter(Context context, List<ClassifyBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_my_tiku);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ClassifyBean, ItemMyTikuBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(ClassifyBean bean, int position) {
            binding.tvName.setText(bean.name);
            // pic is turned into a full URL by HttpUtils.getImageUrl and loaded with no size
            // suffix.
            ImageLoaderUtil.displayImage(mContext, binding.roundImg, HttpUtils.getImageUrl(bean.pic), ImageLoaderUtil.getPhotoImageOption());

            binding.tvValidity.setText("有效期至" + bean.endDate);

            // courseStatus 1 removes the badge from layout and 2 shows it. Other values change
            // nothing, so a recycled row keeps the badge state of the bean it showed before.
            if (bean.courseStatus == 1) {
                binding.ivExpriessData.setVisibility(View.GONE);
            } else if (bean.courseStatus == 2) {
                binding.ivExpriessData.setVisibility(View.VISIBLE);
            }
        }
    }


}
