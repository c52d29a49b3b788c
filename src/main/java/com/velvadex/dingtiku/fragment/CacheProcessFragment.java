/*
 * Shows the downloads from the download database that are not yet complete. In edit mode the user
 * can tick rows and delete the ticked ones as one batch. onActivityCreated loads and filters the
 * records, builds the adapter over the shared downloadInfos list, and wires the select-all button,
 * the delete button and item clicks; all three read or write the check flag on the same
 * PolyvDownloadInfo objects. setEdit and onDestroy use the adapter and binding created there, so
 * they must run after onActivityCreated.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.adapter.PolyvDownloadListViewAdapter;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.databinding.FragmentDownBinding;
import com.velvadex.mymodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CacheProcessFragment extends BaseFragment<FragmentDownBinding> {


    /**
     * Replaced in onActivityCreated before the adapter is built, so the adapter and every handler
     * below work on that same new list.
     */
    public List<PolyvDownloadInfo> downloadInfos = new ArrayList<>();
    public PolyvDownloadListViewAdapter adapter;

    /**
     * setEdit copies this into the adapter; the item-click handler reads adapter.isEdit() rather
     * than this field.
     */
    public boolean edit;

    public boolean isEdit() {
        return edit;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        this.downloadInfos = new ArrayList<>();
        // Passing false keeps only the unfinished downloads, so finished ones never appear in this
        // list.
        downloadInfos.addAll(filterFinished(PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll(),false));
        adapter = new PolyvDownloadListViewAdapter(
                downloadInfos, getActivity(), bindingView.listview);
        bindingView.listview.setAdapter(adapter);
        // With an empty list the toast shows and the button state is left as it was. Otherwise the
        // selected state flips, every row gets that state, and the label becomes "取消" when
        // selected and "全选" when not.
        bindingView.tvCheck.setOnClickListener(v -> {
            if (downloadInfos.size() == 0) {
                ToastUtil.showToast("请选择数据");
                return;
            }
            TextView tvCheck = bindingView.tvCheck;
            tvCheck.setSelected(!tvCheck.isSelected());
            checkAll(bindingView.tvCheck.isSelected());
            bindingView.tvCheck.setText(bindingView.tvCheck.isSelected() ? "取消" : "全选");

        });
        bindingView.tvDelete.setOnClickListener(v -> {
            // Rebuilt on each click from the rows whose check flag is set, so earlier clicks leave
            // nothing behind.
            deleteList = new ArrayList<>();
            for (PolyvDownloadInfo downloadInfo : downloadInfos) {
                if (downloadInfo.isCheck())
                    deleteList.add(downloadInfo);
            }
            if (deleteList.size() == 0) {
                ToastUtil.showToast("请选择需要删除的数据");
                return;
            }
            // After the batch goes to the adapter, every check mark is cleared and the button is
            // reset to its unselected "全选" state.
            adapter.deleteBitchTask(deleteList);
            checkAll(false);
            bindingView.tvCheck.setSelected(false);
            bindingView.tvCheck.setText("全选");
        });
        // Ticks only toggle in edit mode. The button then shows "取消" when at least one row is
        // ticked, not only when all are. For example, with one of three rows ticked the button is
        // selected, and pressing it flips to unselected and clears all three.
        adapter.setOnItemClickLister((position, o) -> {
            if (adapter.isEdit()){
                o.setCheck(!o.isCheck());

                adapter.notifyDataSetChanged();
                boolean isCheck = false;
                for (PolyvDownloadInfo downloadInfo : downloadInfos) {
                    if (downloadInfo.isCheck()) {
                        isCheck = true;
                        break;
                    }
                }
                if (isCheck) {
                    bindingView.tvCheck.setSelected(true);
                    bindingView.tvCheck.setText("取消");
                } else {
                    bindingView.tvCheck.setSelected(false);
                    bindingView.tvCheck.setText("全选");
                }
            }


        });

    }
    public List<PolyvDownloadInfo> deleteList;
    /**
     * Sets the same flag on every row, then redraws the list once.
     */
    private void checkAll(boolean select) {

        for (PolyvDownloadInfo downloadinfo : downloadInfos) {
            downloadinfo.setCheck(select);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Also shows or hides the delete bar, so the bar only appears while editing.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        adapter.setEdit(this.edit);
        adapter.notifyDataSetChanged();
        bindingView.layoutDelete.setVisibility(this.edit?View.VISIBLE:View.GONE);
    }



    @Override
    public int setContent() {
        return R.layout.fragment_down;
    }

    // Keeps the finished downloads when isCompile is true, otherwise the unfinished ones
    public final List<PolyvDownloadInfo> filterFinished(List<PolyvDownloadInfo> downloadInfos,boolean isCompile) {
        if (downloadInfos == null) {
            return null;
        }

        List<PolyvDownloadInfo> downloadInfoList = new ArrayList<>();
        for (PolyvDownloadInfo downloadInfo : downloadInfos) {
            long downloadSize = downloadInfo.getPercent();
            long totalSize = downloadInfo.getTotal();
            // Integer division decides completion: 999 of 1000 gives 99 and counts as unfinished,
            // and a total of 0 gives 0, so such a record is also unfinished. A null input list
            // returns null rather than an empty list.
            int percent = totalSize != 0 ? (int) ((downloadSize * 100) / totalSize) : 0;
            if (percent == 100){
                if (isCompile)downloadInfoList.add(downloadInfo);
            }else{
                if (!isCompile)downloadInfoList.add(downloadInfo);
            }

        }
        return downloadInfoList;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's download success listener when the fragment is destroyed.
        adapter.setDownloadSuccessListener(null);
    }
}
