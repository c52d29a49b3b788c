/*
 * Feeds an ExpandableListView with a two-level tree of TestInfoBean sections: each top-level item
 * is a group, and its children list supplies the rows beneath it. Group and child rows are each
 * bound through a view holder cached in the row's tag, and both show the item's number and name.
 * Ids are just positions and hasStableIds is false, so the list cannot rely on ids surviving data
 * changes.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.TestInfoBean;

import java.util.List;

public class SectionExerciseAdapter  extends BaseExpandableListAdapter{
    /**
     * Held by reference, not copied, so the caller's later edits to this list are what the counts
     * and views read.
     */
    private List<TestInfoBean> mlist;
    private Context context;
    public SectionExerciseAdapter (Context context, List<TestInfoBean>mlist ){
        this.context=context;
       this.mlist=mlist;
    }
    @Override
    public int getGroupCount() {
        return mlist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty children list yields a group that expands to no rows.
        return   mlist.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mlist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mlist.get(groupPosition).children.get(childPosition) ;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holderParent;
        // First use inflates the layout and caches its views in a holder set as the tag; a
        // recycled row reads the holder back instead of searching the views again.
        if(convertView==null){
            holderParent = new  HolderParent();
            convertView=View.inflate(context, R.layout.item_exercise_parent,null);
            holderParent.iv_expanded = convertView.findViewById(R.id.iv_expanded);
            holderParent.tv_content=convertView.findViewById(R.id.tv_content);
            holderParent.tv_number=convertView.findViewById(R.id.tv_number);
            holderParent.iv_edtext=convertView.findViewById(R.id.iv_edtext);
            holderParent.view=convertView.findViewById(R.id.view);
            convertView.setTag(holderParent);
        }else {
            holderParent= (HolderParent) convertView.getTag();
        }
        // Both branches set the divider and the arrow, because a recycled row keeps whatever state
        // its previous group left: expanded shows the view with the arrow straight at 0°,
        // collapsed hides it with GONE and turns the arrow to -90°.
        if(isExpanded){
            holderParent.view.setVisibility(View.VISIBLE);
            holderParent.iv_expanded.setRotation(0);
        }else {
            holderParent.view.setVisibility(View.GONE);
            holderParent.iv_expanded.setRotation(-90);
        }
        TestInfoBean   testInfoBean=mlist.get(groupPosition);
        holderParent.tv_number.setText(testInfoBean.number);
        holderParent.tv_content.setText(testInfoBean.name);
        return convertView;
    }
    public class HolderParent{
        ImageView iv_edtext,iv_expanded;
        TextView tv_number,tv_content;
        View view;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChidlren holderChidlren;
        if(convertView==null){
            holderChidlren=new HolderChidlren();
            convertView= View.inflate(context, R.layout.item_exercise_child,null);
            holderChidlren.tv_content=convertView.findViewById(R.id.tv_content);
            holderChidlren.tv_number=convertView.findViewById(R.id.tv_number);
            holderChidlren.iv_edtext=convertView.findViewById(R.id.iv_edtext);
            holderChidlren.view=convertView.findViewById(R.id.view);
            holderChidlren.view1=convertView.findViewById(R.id.view1);
            convertView.setTag(holderChidlren);
        }else {
            holderChidlren= (HolderChidlren) convertView.getTag();
        }
        TestInfoBean testInfoBean=mlist.get(groupPosition).children.get(childPosition);
        holderChidlren.tv_number.setText(testInfoBean.number);
        holderChidlren.tv_content.setText(testInfoBean.name);
        // Only the last row of a group hides view1; for example, in a group of 3 children
        // childPosition 2 equals size-1. INVISIBLE keeps its space, so row heights stay equal.
        if((mlist.get(groupPosition).children.size()-1)==childPosition){
            holderChidlren.view1.setVisibility(View.INVISIBLE);
        }else {
            holderChidlren.view1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    public class HolderChidlren{
        TextView tv_number,tv_content;
        ImageView iv_edtext;
        View view,view1;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
