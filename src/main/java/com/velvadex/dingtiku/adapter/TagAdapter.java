/*
 * Feeds a flow tag layout with tags that are either plain strings or ClassifyBean entries. The
 * adapter owns its item list, which callers fill through clearAndAddAll or onlyAddAll; both end by
 * notifying the view, as does setCurrentIndex, which moves the highlighted ClassifyBean tag.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.wight.flowtaglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    public final Context context;
    /**
     * Position of the highlighted tag; it starts at 0, so the first ClassifyBean tag is
     * highlighted until set otherwise.
     */
    public int currentIndex;
    public final List<T> items;

    public TagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void clearAndAddAll(List<T> items) {
        this.items.clear();
        onlyAddAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view2 = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        TextView tagName = (TextView) view2.findViewById(R.id.tv_tag);
        T t = items.get(position);
        // String tags get no selection styling; only ClassifyBean tags use currentIndex, and any
        // other item type shows the layout's default text.
        if (t instanceof String) {
            tagName.setText((String) t);
            return view2;
        } else if (t instanceof ClassifyBean) {
            ClassifyBean kows = (ClassifyBean) t;
            // A non-empty alias takes priority over the name.
            if(!TextUtils.isEmpty(kows.alias)){
                tagName.setText(kows.alias);
            }else{
                tagName.setText(kows.name);
            }
            if (position == currentIndex) {
                tagName.setBackgroundResource(R.drawable.tag_select_bg);
                tagName.setTextColor(Color.WHITE);
            } else {
                tagName.setTextColor(Color.parseColor("#666666"));
                tagName.setBackgroundResource(R.drawable.tag_normal_bg);
            }
        }
        return view2;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions report as selected, for example 0, 2 and 4, independent of currentIndex.
        return position % 2 == 0;
    }

    public void onlyAddAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }
}
