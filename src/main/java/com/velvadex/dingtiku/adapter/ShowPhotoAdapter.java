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

public class ShowPhotoAdapter extends BsAdapter<String> {
    public ShowPhotoAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public View makeView(int position, View convertView, ViewGroup parent) {

        convertView = getConvertView(convertView, R.layout.item_photo);
        ImageView iv_photo = convertView.findViewById(R.id.iv_photo);
        ImageView iv_delete = convertView.findViewById(R.id.iv_delete);
        // Hidden on every bind because item_photo also carries the delete icon used by the
        // editable grid.
        iv_delete.setVisibility(View.GONE);
        String url = mList.get(position);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Glide.with(mContext)
                    .load(url)
                    .into(iv_photo);
        } else {
            Glide.with(mContext)
                    .load(HttpUtils.getImageUrl(mList.get(position)))
                    .into(iv_photo);
        }
        return convertView;
    }
}
