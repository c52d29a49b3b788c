/*
 * Backs an expandable list of cached video downloads grouped by a string key. The constructor and
 * setMapData copy the map's keys into groups, whose order follows the map's key iteration. Group
 * rows show the key, and child rows show a PolyvDownloadInfo title and formatted file size. Taps
 * and long presses on a child are passed to the OnItemClickPostion listener with the group and
 * child indexes.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.velvadex.dingtiku.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseCacheAdapter extends BaseExpandableListAdapter {
    public Map<String, List<PolyvDownloadInfo>> mapData;
    public List<String> groups;
    public Context context;

    public CourseCacheAdapter(Context context, Map<String, List<PolyvDownloadInfo>> mapData) {
        this.context = context;
        this.mapData = mapData;

        // A null or empty map yields an empty group list, so getGroupCount returns 0 instead of
        // failing.
        this.groups = (mapData != null && mapData.keySet().size() > 0 ? new ArrayList<>(this.mapData.keySet()) : new ArrayList<String>());

    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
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
            // The indicator icon is upright when the group is expanded and turned -90 degrees when
            // it is collapsed.
            holder.icon.setRotation(0);
        } else {
            holder.icon.setRotation(-90);
        }

        // The title layout also contains a RecyclerView, which this adapter hides on every group
        // bind.
        holder.list.setVisibility(View.GONE);
        String object = (String) getGroup(groupPosition);
        holder.title.setText(object);
        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's key, then the child at that index in the key's list. It assumes the
        // list exists, which holds whenever getChildrenCount reported a nonzero count for the
        // group.
        return mapData.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key mapped to null counts as having no children.
        if (mapData.get(groups.get(groupPosition)) != null) {
            return mapData.get(groups.get(groupPosition)).size();
        } else {
            return 0;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChidlren holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_video_chidren, null);
            holder = new HolderChidlren();
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.size = convertView.findViewById(R.id.tv_mb);
            holder.container = convertView.findViewById(R.id.rl_content);
            convertView.setTag(holder);
        } else {
            holder = (HolderChidlren) convertView.getTag();
        }
        PolyvDownloadInfo tableInfo = (PolyvDownloadInfo) getChild(groupPosition, childPosition);

        holder.title.setText(tableInfo.getTitle());

        // Formatter.formatFileSize turns the byte count into short localized text with a unit such
        // as KB or MB.
        String obb = Formatter.formatFileSize(context, tableInfo.getFilesize());

        holder.size.setText(obb);
        // Listeners are replaced on every bind so that a recycled row reports its current indexes.
        // The listener field is read at tap time, so it may be set after rows are bound.
        holder.container.setOnClickListener(view -> {
            if(listener != null){
                listener.onItemGroupChildren(groupPosition,childPosition);
            }
        });

        holder.container.setOnLongClickListener(view -> {
            if(listener != null){
                listener.onItemLongGroupChildren(groupPosition,childPosition);
            }
            // Returning true consumes the long press, so the click handler does not also run.
            return true;
        });

        return convertView;
    }

    public class HolderParent {
        public TextView title;
        public ImageView icon;
        public RecyclerView list;
    }

    public class HolderChidlren {
        public TextView title;
        public TextView size;
        public RelativeLayout container;
    }

    /**
     * Rebuilds groups from the new map before notifying, so counts and lookups all refer to the
     * same data.
     */
    public void setMapData(Map<String, List<PolyvDownloadInfo>> mapData){
        this.mapData = mapData;

        this.groups = (mapData != null && mapData.keySet().size() > 0 ? new ArrayList<>(this.mapData.keySet()) : new ArrayList<String>());
        notifyDataSetChanged();
    }

    /**
     * IDs are plain positions, so they are not stable across data changes.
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

        void onItemLongGroupChildren(int postionGroup, int positionChild);
    }
}
