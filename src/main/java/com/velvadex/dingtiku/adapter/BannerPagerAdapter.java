package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.BannerBean;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Banner pager. In infinite-loop mode it reports Integer.MAX_VALUE pages and wraps each page onto
 * the banner list.
 */
public class BannerPagerAdapter extends RecyclingPagerAdapter {

    private int dataSize;
    private Context context;
    private boolean infiniteLoop = true;
    private List<BannerBean> bannerList;
    private ImageOnItemClickListener imageOnItemClickListener;

    public BannerPagerAdapter(Context context, List<BannerBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
        // The size is captured once here. The modulo mapping reads the live list size, so later
        // changes to bannerList are reflected.
        dataSize = bannerList.size();
    }

    public interface ImageOnItemClickListener {
        void onImageItemClick(View view, String imgUrl, int itemPositon);
    }

    private static class ViewHolder {
        ImageView imageView;
    }

    @Override
    public int getCount() {
        // With no banners the count is 0, so getView never runs and position % dataSize is never
        // evaluated with a zero divisor.
        if (bannerList.size() == 0)
            return 0;
        return infiniteLoop ? Integer.MAX_VALUE : bannerList.size();
    }

    /**
     * Maps an adapter position to an index in the banner list.
     */
    public final int toRealPosition(int position) {
        // With 3 banners, page 7 maps to index 1. Outside loop mode positions stay below the list
        // size and pass through unchanged.
        return infiniteLoop ? position % bannerList.size() : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_banner, null);
            holder.imageView = view.findViewById(R.id.iv_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageOnItemClickListener != null) {
                    // position % bannerList.size() matches toRealPosition in both modes, because
                    // non-loop positions are always below the list size.
                    imageOnItemClickListener.onImageItemClick(view, "", position % bannerList.size());
                }
            }
        });

        BannerBean bannerBean = bannerList.get(toRealPosition(position));
        ImageLoaderUtil.displayImage(context, holder.imageView, HttpUtils.getImageUrl(bannerBean.image) + "?dx=750", ImageLoaderUtil.getPhotoImageOption());

        return view;
    }

    /**
     * @return the {@link #infiniteLoop} value
     */
    public boolean isInfiniteLoop() {
        return infiniteLoop;
    }

    public void setImageOnItemClickListener(ImageOnItemClickListener imageOnItemClickListener) {
        this.imageOnItemClickListener = imageOnItemClickListener;
    }

    /**
     * @param infiniteLoop the infiniteLoop to set
     */
    public BannerPagerAdapter setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }
}
