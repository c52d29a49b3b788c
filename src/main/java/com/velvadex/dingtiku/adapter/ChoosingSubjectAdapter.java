/*
 * Lists subject categories, each row showing a name, an image loaded with Glide, and a grid of its
 * child entries. A tap on a grid cell is reported to childClickListener with both the category's
 * position and the cell's position, which lets the caller find model.children entries. The
 * listener is read when the tap happens, so it can be set at any time before or after binding.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class ChoosingSubjectAdapter extends BaseRecyclerViewAdapter<ClassifyBean> {

    public ImpOnItemChildClickLister childClickListener;

    public ChoosingSubjectAdapter(Context mContext, List<ClassifyBean> mList) {
        super(mContext, mList);
    }


    public void setImpOnItemChildClickLister(ImpOnItemChildClickLister childClickListener) {
        this.childClickListener = childClickListener;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.mContext, parent, R.layout.item_choosing_subject);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ClassifyBean, ItemChoosingSubjectBinding> {

        public ViewHolder(Context mContext, ViewGroup parent, int layoutId) {
            super(mContext, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(ClassifyBean model, final int position) {
            // A new SujectChildrenAdapter is built for each bind, so the grid always shows the
            // children of the category now bound to this reused holder.
            binding.tvSuject.setText(model.name);
            // The image URL is built from model.pic through HttpUtils.getImageUrl before Glide
            // loads it into ivImage.
            Glide.with(mContext).load(HttpUtils.getImageUrl(model.pic)).into(binding.ivImage);

            SujectChildrenAdapter childCatAdapter = new SujectChildrenAdapter(mContext, model.children);
            binding.mygrv.setAdapter(childCatAdapter);
            // current is the cell index inside the grid, and position is the outer row captured at
            // bind time. For example, the third child of the second category reports (1, 2).
            binding.mygrv.setOnItemClickListener((parent, view, current, id) -> {
                if (getOuterAdapter().childClickListener != null) {
                    getOuterAdapter().childClickListener.onItemChildClickLister(position, current);
                }
            });
        }

        private ChoosingSubjectAdapter getOuterAdapter() {
            return ChoosingSubjectAdapter.this;
        }
    }

    //接口回调
    public interface ImpOnItemChildClickLister {
        /**
         * Receives the outer category index and the child index within that category's children.
         */
        void onItemChildClickLister(int position, int childPosition);
    }
}
