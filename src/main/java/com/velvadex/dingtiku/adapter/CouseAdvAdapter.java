/*
 * Shows AdvBean images in item_couse_adv rows sized so that two fit across the screen. On each
 * bind the holder recomputes the image width from the window width and writes it into the image
 * view's layout params. It then loads the bean's image address, with a query suffix added, through
 * ImageLoaderUtil.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.AdvBean;
import com.velvadex.dingtiku.databinding.ItemCouseAdvBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.DensityUtil;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class CouseAdvAdapter extends BaseRecyclerViewAdapter<AdvBean> {

    public CouseAdvAdapter(Context mContext, List<AdvBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_couse_adv);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<AdvBean, ItemCouseAdvBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(AdvBean account, int position) {

            // The width is half of what is left of the window after a 40dp margin. For example, in
            // a 1080px window where dip2px(40) returns 120, each image is (1080 - 120) / 2 = 480px
            // wide.
            int width = (DensityUtil.getWindowWidth() - DensityUtil.dip2px(40)) / 2;

            // The cast needs ivImage's parent in the layout to be a LinearLayout; any other parent
            // makes this line throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.ivImage.getLayoutParams();
            layoutParams.width = width;
            binding.ivImage.setLayoutParams(layoutParams);

            // The "?dx=400" suffix is concatenated as is onto the result of getImageUrl.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(account.image)+"?dx=400", ImageLoaderUtil.getPhotoImageOption());

        }
    }
}
