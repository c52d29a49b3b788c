/*
 * Shows finished downloads as item_over_two rows, pairing each DownloadInfo with a record in a
 * per-user database. The constructor opens a DBController for the application context and
 * UserBean.getUserId(). Each bind looks up the record whose id is the hash code of the download's
 * URI and shows its name. It then measures the downloaded file on disk for the size column.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.woblog.android.downloader.domain.DownloadInfo;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.bean.down.MyBusinessInfLocal;
import com.velvadex.dingtiku.databinding.ItemOverTwoBinding;
import com.velvadex.dingtiku.db.DBController;
import com.velvadex.dingtiku.utils.FileUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class OverTwoAdapter extends BaseRecyclerViewAdapter<DownloadInfo> {

    public DBController dbController;
    

    public OverTwoAdapter(Context context, List<DownloadInfo> mDatas) {
        super(context, mDatas);
        try {
            // The application context is passed rather than the adapter's own context. If an
            // SQLException occurs it is only printed and dbController stays null.
            dbController = DBController.getInstance(context.getApplicationContext(), UserBean.getUserId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_over_two);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<DownloadInfo, ItemOverTwoBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(DownloadInfo bean, int position) {
            try {
               // The lookup id is the hashCode of the URI string, so it matches only records
               // stored under that same value.
               MyBusinessInfLocal businessInf = dbController.findMyDownloadInfoById(bean.getUri().hashCode());
                binding.tvContent.setText(businessInf.getName());
                // The size is measured from the file at getPath() at bind time and then formatted;
                // it is not taken from the download record.
                long fileSize = FileUtils.getFileSize(new File(bean.getPath()));
                binding.tvTotalSize.setText(FileUtils.formatFileSize(fileSize));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


}
