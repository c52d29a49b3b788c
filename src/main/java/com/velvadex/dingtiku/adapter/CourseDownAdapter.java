/*
 * Backs an expandable list for choosing course parts to download. Each CourseBean in courses is a
 * group titled by its title, and its children list supplies that group's rows. For each child,
 * downloadHelper decides whether it is already added; such rows are shown as done and have no tap
 * handling. The other rows show the bean's isCheck as the check view's selected state and report
 * taps through OnItemClickPostion. This adapter never changes isCheck, so a row's look changes
 * only after isCheck is set elsewhere and the list is refreshed.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;

import java.util.List;

public class CourseDownAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<CourseBean> courses;
    public PolyvDownloadSQLiteHelper downloadHelper;

    public CourseDownAdapter(Context context, List<CourseBean> courses) {
        this.context = context;
        this.courses = courses;
        // The download database helper is fetched once here and then queried for every child row
        // that is bound.
        this.downloadHelper = PolyvDownloadSQLiteHelper.getInstance(context);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return courses.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null course list counts as zero groups. getChildrenCount, by contrast, needs each
        // course's children list to be non-null.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_study_catalougue_title, null);
            holder = new HolderParent();
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.icon = convertView.findViewById(R.id.iv_sper);
            holder.list = convertView.findViewById(R.id.rv_list);
            convertView.setTag(holder);
        } else {
            holder = (HolderParent) convertView.getTag();

        }
        //根据isExpanded区分展开还是收起，同时旋转图标
        if (isExpanded) {
            holder.icon.setRotation(0);
        } else {
            holder.icon.setRotation(-90);
        }

        holder.list.setVisibility(View.GONE);

        CourseBean object = (CourseBean) getGroup(groupPosition);
        holder.title.setText(object.title);

        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return courses.get(groupPosition).children.get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return courses.get(groupPosition).children.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChidlren holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_down_chidren, null);
            holder = new HolderChidlren();
            holder.title = convertView.findViewById(R.id.tv_content);
            holder.checkBox = convertView.findViewById(R.id.cb_check);
            // The check view is made visible once, when the row is inflated. Recycled rows keep
            // that visibility.
            holder.checkBox.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (HolderChidlren) convertView.getTag();
        }

        CourseBean tableInfo = (CourseBean) getChild(groupPosition, childPosition);
        // isAdd is checked against the child's url on every bind, so a row switches to the
        // downloaded look the next time it is bound after isAdd returns true for that url.
        if (downloadHelper.isAdd(tableInfo.url)) {
            holder.checkBox.setSelected(true);
            // Both listeners must be cleared because a recycled view may still hold handlers from
            // a row that was not downloaded.
            holder.checkBox.setOnClickListener(null);
            holder.title.setOnClickListener(null);
            holder.title.setTextColor(context.getResources().getColor(R.color.color_424bff));
            holder.title.setText("(已下载)" + tableInfo.title);
        } else {
            holder.title.setText(tableInfo.title);
            holder.title.setTextColor(Color.parseColor("#999999"));
            // The check view is a TextView, so its checked state is shown through setSelected,
            // using the bean's isCheck value.
            holder.checkBox.setSelected(tableInfo.isCheck);
            // Taps on the check view and on the title both report the same group and child
            // indexes.
            holder.checkBox.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemGroupChildren(groupPosition,childPosition);
                }
            });

            holder.title.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemGroupChildren(groupPosition,childPosition);
                }
            });
        }


        return convertView;
    }


    public class HolderParent {
        public TextView title;
        public ImageView icon;
        public RecyclerView list;
    }

    public class HolderChidlren {
        public TextView title;
        public TextView checkBox;
    }


    /**
     * IDs are positions, so they are not stable across changes to courses.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public OnItemClickPostion listener;

    public void setmOnItemClickPostion(OnItemClickPostion mOnItemClickPostion) {
        this.listener = mOnItemClickPostion;
    }

    public interface OnItemClickPostion {
        void onItemGroupChildren(int postionGroup, int positionChild);

        void onItemGroup(int postionGroup);
    }

}
