/*
 * Feeds an ExpandableListView with video chapters: each VideoBean group lists its children as
 * lessons. Rows are bound through view holders cached in the row tag. Each child row shows one of
 * two badges, chosen from the purchase flag set through setBuy and the lesson's allowTry value.
 * The flag is read at bind time, so it affects only rows drawn after it changes.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.VideoBean;

import java.util.List;

public class SpZjAdapter extends BaseExpandableListAdapter{
    private List<VideoBean> mlist;
    private Context mContext;
    /**
     * False until setBuy is called; while false, child rows show a trial or buy badge.
     */
    private boolean isBuy;
    public SpZjAdapter(Context context, List<VideoBean> mlist){
        this.mContext=context;
        this.mlist=mlist;
    }
    /**
     * Does not redraw anything itself; rows already on screen keep their badges until the list
     * rebinds them, for example after notifyDataSetChanged.
     */
    public void setBuy(boolean isBuy){
       this.isBuy=isBuy;
    }
    @Override
    public int getGroupCount() {
        return mlist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mlist.get(groupPosition).children.size();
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
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent  holderParent;
        if(convertView==null){
            convertView= View.inflate(mContext, R.layout.item_course_zj_head,null);
            holderParent=new HolderParent();
            holderParent.tv_content=convertView.findViewById(R.id.tv_content);
            holderParent.iv_expanded=convertView.findViewById(R.id.iv_expanded);
            holderParent.view=convertView.findViewById(R.id.view);
            holderParent.view1=convertView.findViewById(R.id.view1);
            convertView.setTag(holderParent);
        }else {
            holderParent= (HolderParent) convertView.getTag();
        }
        // The group's view is hidden on every bind, whatever the expansion state.
        holderParent.view.setVisibility(View.INVISIBLE);
        // Expanded groups show view1 with a straight arrow; collapsed ones hide it with GONE and
        // turn the arrow to -90°. Both branches are needed because recycled rows carry over the
        // previous state.
        if(isExpanded){
            holderParent.view1.setVisibility(View.VISIBLE);
            holderParent.iv_expanded.setRotation(0);
        }else {
            holderParent.view1.setVisibility(View.GONE);
            holderParent.iv_expanded.setRotation(-90);
        }
        VideoBean videoBean= (VideoBean) getGroup(groupPosition);
        holderParent.tv_content.setText(videoBean.title);
        return convertView;
    }
    public class HolderParent{
        TextView tv_content;
        ImageView iv_expanded;
        View view,view1;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChidlren holderChidlren;
        if(convertView==null){
            convertView= View.inflate(mContext, R.layout.item_course_zj_children,null);
            holderChidlren=new HolderChidlren();
            holderChidlren.tv_content=convertView.findViewById(R.id.tv_content);
            holderChidlren.cb_check=convertView.findViewById(R.id.cb_check);
            // Hidden once, when the row is inflated; recycled rows keep it hidden because nothing
            // else here shows it.
            holderChidlren.cb_check.setVisibility(View.GONE);
            holderChidlren.view=convertView.findViewById(R.id.view);
            holderChidlren.view1=convertView.findViewById(R.id.view1);
            holderChidlren.iv_buy=convertView.findViewById(R.id.iv_buy);
            holderChidlren.tv_free=convertView.findViewById(R.id.tv_free);
            convertView.setTag(holderChidlren);
        }else {
            holderChidlren= (HolderChidlren) convertView.getTag();
        }
        VideoBean videoBean=mlist.get(groupPosition).children.get(childPosition);
        holderChidlren.tv_content.setText(videoBean.title);
        // The last lesson of a chapter hides view1 with INVISIBLE, keeping its space; with 4
        // lessons, childPosition 3 is the last.
        if(childPosition==mlist.get(groupPosition).children.size()-1){
            holderChidlren.view1.setVisibility(View.INVISIBLE);
        }else {
            holderChidlren.view1.setVisibility(View.VISIBLE);
        }
        // Bought: no badge. Not bought: lessons whose allowTry equals the literal "是" get the free
        // label, and all others get the buy icon. Each branch sets both views, so a recycled row
        // never shows both badges.
        if(isBuy){
            holderChidlren.iv_buy.setVisibility(View.GONE);
            holderChidlren.tv_free.setVisibility(View.GONE);
        }else {
            if(videoBean.allowTry.equals("是")){
                holderChidlren.iv_buy.setVisibility(View.GONE);
                holderChidlren.tv_free.setVisibility(View.VISIBLE);
            }else {
                holderChidlren.iv_buy.setVisibility(View.VISIBLE);
                holderChidlren.tv_free.setVisibility(View.GONE);
            }
        }

        holderChidlren.tv_content.setText(videoBean.title);
        return convertView;
    }
    public class HolderChidlren{
        TextView tv_content,cb_check;
        View view,view1;
        ImageView iv_buy,iv_expanded;
        TextView tv_free;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
