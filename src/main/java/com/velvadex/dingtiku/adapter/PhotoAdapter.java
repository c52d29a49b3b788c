/*
 * Drives a photo-picking grid capped at maxPhotoCount images. getCount and getItemViewType add one
 * add-button cell after the photos while there is room, and drop it once the list is full.
 * makeView inflates item_take for that cell or item_photo for a photo. It sends taps to the
 * ImpPhotoListClick given to setImpPhotoListClick.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BsAdapter;

import java.util.List;

public class PhotoAdapter extends BsAdapter<String> {
    /**
     * Both getCount and getItemViewType compare the list size against this cap.
     */
    public int maxPhotoCount = 3;
    public ImpPhotoListClick clickListener;

    public PhotoAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    /**
     * A null or empty list still gives one cell, the add button; below the cap one extra slot is
     * added, so 2 photos with a cap of 3 give 3 cells.
     */
    @Override
    public int getCount() {
        if (mList == null) {
            return 1;
        }
        if (mList.size() == 0) {
            return 1;
        }
        if (mList.size() < maxPhotoCount) {
            return super.getCount() + 1;
        } else {
            return maxPhotoCount;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2; // 两种视图类型：添加按钮(0)和图片(1)
    }


    /**
     * Type 0 is the add button and 1 is a photo. A full list (3 of 3) has no add cell, so every
     * position is a photo; with 2 photos, position 2 of the 3 cells is the add button.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.size() == maxPhotoCount) {
            return 1;
        }
        if (position == getCount() - 1) {
            // 最后一项
            return 0;
        } else {
            // 非最后一项
            return 1;
        }
    }

    @Override
    public View makeView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            convertView = getConvertView(convertView, R.layout.item_take);

            ImageView photoView = convertView.findViewById(R.id.iv_photo);
            photoView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.addPhoto();
                }
            });
        } else if (getItemViewType(position) == 1) {
            convertView = getConvertView(convertView, R.layout.item_photo);
            ImageView iv_photo = convertView.findViewById(R.id.iv_photo);
            ImageView iv_delete = convertView.findViewById(R.id.iv_delete);
            String url = getItem(position);
            if (url.startsWith("http://") || url.startsWith("https://")) {
                Glide.with(mContext)
                        .load(url)
                        .into(iv_photo);
            } else {
                Glide.with(mContext)
                        .load(HttpUtils.getImageUrl(url))
                        .into(iv_photo);
            }
            // The position is captured at bind time, while the listener is read at tap time, so a
            // listener set after binding still receives the tap.
            iv_delete.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.removePhoto(position);
                }
            });
            iv_photo.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.lookPhoto(position);
                }
            });
        }
        return convertView;
    }

    public void setImpPhotoListClick(ImpPhotoListClick listener) {
        clickListener = listener;
    }

    public interface ImpPhotoListClick {
        void removePhoto(int position);

        void lookPhoto(int position);

        void addPhoto();
    }
}
