/*
 * Shows catalog chapters as expandable rows, each holding its own nested list of lessons. Binding
 * a chapter creates a fresh StudyCatalougueContentAdapter for item.children and hands it this
 * adapter's type, lastVideo, isBuy and playUrl, so those must be set here before the chapters
 * bind. Lesson clicks are forwarded to the two-level listener with both chapter and lesson, and
 * spreadMap decides per chapter position whether the nested list is shown.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemStudyCatalougueTitleBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyCatalougueTitleAdapter extends BaseRecyclerViewAdapter<CourseBean> {

public int type;
public int isBuy;
public CourseBean lastVideo;
public String playUrl;//当前播放地址，用于判断哪个小节正在播放
public OnClickTwoItemListener<CourseBean> clickListener;
/**
 * Keyed by chapter position; true means expanded, a missing entry or false means collapsed.
 */
public Map<Integer,Boolean> spreadMap = new HashMap<>();

public CourseBean getLastVideo(){
        return lastVideo;
        }
public int getType() {
        return type;
        }

public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
        }

public void setLastVideo(CourseBean lastVideo) {
        this.lastVideo = lastVideo;
        }

public void setOnClickTwoItemListener(OnClickTwoItemListener<CourseBean> listener) {
        clickListener = listener;
        }

public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        }

/**
 * Only this setter refreshes the list; the others take effect at the next bind.
 */
public void setSpreadMap(Map<Integer, Boolean> spreadMap) {
        this.spreadMap = spreadMap;
        notifyDataSetChanged();
        }

public void setType(int type) {
        this.type=type;
        }

public StudyCatalougueTitleAdapter(Context mContext, List<CourseBean> mData) {
        super(mContext,mData);
        }

@Override
public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_study_catalougue_title);
        }

public class ViewHolder
        extends BaseRecyclerViewHolder<CourseBean, ItemStudyCatalougueTitleBinding> {
    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(CourseBean item, int positon) {
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.tvTitle.setText(item.title);
        StudyCatalougueContentAdapter adapter = new StudyCatalougueContentAdapter(mContext, item.children);
        adapter.setType(StudyCatalougueTitleAdapter.this.type);
        adapter.setLastVideo(lastVideo);
        adapter.setIsBuy(isBuy);
        binding.rvList.setAdapter(adapter);
        // Nested scrolling is off so the inner list moves with the outer one instead of scrolling
        // on its own.
        binding.rvList.setNestedScrollingEnabled(false);
        adapter.setPlayUrl(playUrl);
        adapter.setOnItemClickListener((childView, bean, childPosition) -> {
            if (clickListener != null) {
                // positon is the chapter's position captured at bind time and childPosition is the
                // lesson's index within that chapter.
                clickListener.onClick(childView, item, bean, positon, childPosition);
            }
        });
        // The null check comes first because unboxing a missing entry would throw; expanded
        // chapters rotate the arrow 180 degrees.
        if (spreadMap.get(positon) != null && spreadMap.get(positon)) {
            //true 展开
            binding.ivSper.setRotation(180);
            binding.rvList.setVisibility(View.VISIBLE);
        } else {
            //false 收缩
            binding.ivSper.setRotation(0);
            binding.rvList.setVisibility(View.GONE);
        }
    }

}

/**
 * Reports a click on a nested lesson together with the chapter that contains it.
 */
public interface OnClickTwoItemListener<T> {
    void onClick(View childVIew, T fatherBean, T childBean, int position, int childPosition);
}


}
