/*
 * Two-level adapter for the project list: each OrTaskBean is a group, and its children are one
 * header row followed by one row per GreeBean task. The group row shows the project fields plus a
 * strip of numbered squares coloured by task status, and the child rows lay the tasks out as a
 * table. The list is kept by reference, so changes the owner makes to it show after
 * notifyDataSetChanged. Group and child ids are just their positions.
 */
package com.velvadex.shengyu.test;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.shengyu.R;

import java.util.List;

public class TestExAdapter extends BaseExpandableListAdapter {

    private Context mContent;
    /**
     * Held by reference, so the owning activity's additions are read directly by the count and
     * getter methods.
     */
    private List<OrTaskBean> mlist;

    public TestExAdapter(Context mContent, List<OrTaskBean> mlist) {
        this.mContent = mContent;
        this.mlist = mlist;

    }

    @Override
    public int getGroupCount() {
        return mlist.size();
    }

    /**
     * Adds one child for the header row. A project with 3 tasks has 4 children: child 0 is the
     * header, and children 1 to 3 show gress items 0 to 2.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // 第一行为表头
        return mlist.get(groupPosition).gress.size()+1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mlist.get(groupPosition);
    }

    /**
     * Takes an index into gress, not a displayed child position; getChildView subtracts 1 for the
     * header before calling.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mlist.get(groupPosition).gress.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positions and change when the list changes, so returning false tells the list view
     * not to rely on them.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holder;

        // View holder: the first inflation looks up each view once and stores them in the tag, and
        // recycled rows read the holder back from the tag.
        if (convertView == null) {
            holder = new HolderParent();
            convertView = View.inflate(mContent, R.layout.item_content_test, null);
            holder.id_tv_01 = (TextView) convertView.findViewById(R.id.id_tv_01);
            holder.id_tv_02 = (TextView) convertView.findViewById(R.id.id_tv_02);
            holder.id_tv_03 = (TextView) convertView.findViewById(R.id.id_tv_03);
            holder.id_tv_04 = (TextView) convertView.findViewById(R.id.id_tv_04);
            holder.id_tv_05 = (TextView) convertView.findViewById(R.id.id_tv_05);
            holder.id_tv_06 = (TextView) convertView.findViewById(R.id.id_tv_06);
            holder.id_tv_07 = (TextView) convertView.findViewById(R.id.id_tv_07);
            holder.id_tv_08 = (TextView) convertView.findViewById(R.id.id_tv_08);
            holder.mygrv = (LinearLayout) convertView.findViewById(R.id.mygrv);

            convertView.setTag(holder);
        } else {
            holder = (HolderParent) convertView.getTag();
        }


        OrTaskBean orTask = (OrTaskBean) getGroup(groupPosition);
        holder.id_tv_01.setText("" + (groupPosition + 1));
        holder.id_tv_02.setText("+");
        holder.id_tv_03.setText(orTask.projectNo);
        holder.id_tv_04.setText(orTask.projectName);
        holder.id_tv_05.setText(orTask.projectType);
        holder.id_tv_06.setText(orTask.expectStartDate);
        holder.id_tv_07.setText(orTask.expectEndDate);
        holder.id_tv_08.setText("");

        // Recycled rows still hold squares added for another group, so without clearing the strip
        // would keep growing.
        holder.mygrv.removeAllViews();//先清除已经绘制的数据

        // 根据数据类型    动态绘制
        if (orTask.gress.size() > 0) {
            // With tasks, the square strip is shown and the id_tv_08 cell is hidden; without tasks
            // the else branch swaps them, so exactly one of the two is visible.
            holder.mygrv.setVisibility(View.VISIBLE);
            holder.id_tv_08.setVisibility(View.GONE);

            // 动态绘制
            int i = 0;

            for (GreeBean gess : orTask.gress) {
                // Each square is a freshly inflated view, so a non-empty status that matches none
                // of the four strings keeps the layout's default background instead of turning
                // transparent.
                View view = View.inflate(mContent, R.layout.item_test_text, null);
                TextView tv_tetx = view.findViewById(R.id.tv_test);
                if (!TextUtils.isEmpty(gess.taskStatus)) {
                    //正常完成  延期完成  进行中  未开始
                    if (gess.taskStatus.equals("正常完成")) {
                        tv_tetx.setBackgroundColor(Color.GREEN);
                    } else if (gess.taskStatus.equals("延期完成")) {
                        tv_tetx.setBackgroundColor(Color.RED);
                    } else if (gess.taskStatus.equals("进行中")) {
                        tv_tetx.setBackgroundColor(Color.BLUE);
                    } else if (gess.taskStatus.equals("未开始")) {
                        tv_tetx.setBackgroundColor(Color.BLACK);
                    }
                } else {
                    tv_tetx.setBackgroundColor(Color.TRANSPARENT);
                }

                // Pre-increment numbers the squares from 1, so three tasks show 1, 2 and 3 in list
                // order.
                tv_tetx.setText("" + ++i);

                holder.mygrv.addView(view);

            }

        } else {
            holder.mygrv.setVisibility(View.GONE);
            holder.id_tv_08.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GreeBean gessBean = null;

        HolderChildren holder;

        // Same holder caching as the group row, using the child layout with its seven columns.
        if (convertView == null) {
            holder = new HolderChildren();
            convertView = View.inflate(mContent, R.layout.item_content_children_test, null);
            holder.id_tv_001 = (TextView) convertView.findViewById(R.id.id_tv_001);
            holder.id_tv_002 = (TextView) convertView.findViewById(R.id.id_tv_002);
            holder.id_tv_003 = (TextView) convertView.findViewById(R.id.id_tv_003);
            holder.id_tv_004 = (TextView) convertView.findViewById(R.id.id_tv_004);
            holder.id_tv_005 = (TextView) convertView.findViewById(R.id.id_tv_005);
            holder.id_tv_006 = (TextView) convertView.findViewById(R.id.id_tv_006);
            holder.id_tv_007 = (TextView) convertView.findViewById(R.id.id_tv_007);

            convertView.setTag(holder);
        } else {
            holder = (HolderChildren) convertView.getTag();
        }

        // Child 0 is the table header with fixed column titles, and every group's first child
        // repeats it.
        if (childPosition == 0) {
            holder.id_tv_001.setText("");
            holder.id_tv_002.setText("执行状态");
            holder.id_tv_003.setText("工作进度计划");
            holder.id_tv_004.setText("负责人");
            holder.id_tv_005.setText("计划结束时间");
            holder.id_tv_006.setText("实际结束时间");
            holder.id_tv_007.setText("现场图片");
        } else {
            // Shifts by one to skip the header, so displayed child 1 reads gress item 0 and shows
            // the label 1 in the first column.
            gessBean = (GreeBean) getChild(groupPosition, childPosition - 1);
            holder.id_tv_001.setText("" + childPosition);
            holder.id_tv_002.setText(gessBean.taskStatus);
            holder.id_tv_003.setText(gessBean.name);
            holder.id_tv_004.setText(gessBean.inPosition);
            holder.id_tv_005.setText(gessBean.actualFinish);
            holder.id_tv_006.setText(gessBean.finish);
            holder.id_tv_007.setText("");

        }

        return convertView;
    }

    /**
     * Returning false makes every child row, the header included, non-selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches the eight group text views and the LinearLayout that holds the status squares.
     */
    class HolderParent {
        TextView id_tv_01;
        TextView id_tv_02;
        TextView id_tv_03;
        TextView id_tv_04;
        TextView id_tv_05;
        TextView id_tv_06;
        TextView id_tv_07;
        TextView id_tv_08;
        LinearLayout mygrv;
    }

    /**
     * Caches the seven text views of a child row, one for each table column.
     */
    class HolderChildren {
        TextView id_tv_001;
        TextView id_tv_002;
        TextView id_tv_003;
        TextView id_tv_004;
        TextView id_tv_005;
        TextView id_tv_006;
        TextView id_tv_007;
    }
}
