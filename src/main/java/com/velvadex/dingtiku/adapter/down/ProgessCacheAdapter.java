/*
 * Lists the downloads given through setData. On each bind, the row looks up the current user's
 * local record in DBController by the hash of the download URI. If a record is found, its name and
 * icon are shown; otherwise the row shows the file name and an image call with no URL. The lookup
 * runs on every bind, on the thread that binds the row.
 */
package com.velvadex.dingtiku.adapter.down;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.bean.down.MyBusinessInfLocal;
import com.velvadex.dingtiku.databinding.ItemProgessCacheBinding;
import com.velvadex.dingtiku.db.DBController;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import cn.woblog.android.downloader.domain.DownloadInfo;

/**
 * Downloads still in progress. Name and cover come from the local record stored under the hash
 * of the download URI; without one the file name is shown.
 */
public class ProgessCacheAdapter extends BaseRecyclerViewAdapter<DownloadInfo> {

    public ProgessCacheAdapter(Context context) {
        super(context);
    }

    public void setData(List<DownloadInfo> data) {
        // The list reference is replaced and every row is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_progess_cache);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<DownloadInfo, ItemProgessCacheBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(DownloadInfo bean, int position) {
            MyBusinessInfLocal businessInf = null;
            try {
                // The database is opened per user id, so records stored under another user are not
                // found. The key is the hashCode of the URI.
                businessInf = DBController.getInstance(mContext.getApplicationContext(), UserBean.getUserId())
                        .findMyDownloadInfoById(bean.getUri().hashCode());
            } catch (SQLException e) {
                // A SQLException is printed and treated as no record, so the row falls back to the
                // file name.
                e.printStackTrace();
            }
            if (businessInf != null) {
                binding.tvTitle.setText(businessInf.getName());
                ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(businessInf.getIcon()), ImageLoaderUtil.getPhotoImageOption());
            } else {
                // The last part of the path is shown, for example "lesson1.mp4" for a path ending
                // in /abc/lesson1.mp4.
                binding.tvTitle.setText(new File(bean.getPath()).getName());
                ImageLoaderUtil.displayImage(mContext, binding.ivImage, null, ImageLoaderUtil.getPhotoImageOption());
            }
        }
    }
}
