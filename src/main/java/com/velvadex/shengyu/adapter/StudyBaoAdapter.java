/*
 * Feeds an ExpandableListView with study packages: each OrderBean group shows only its name as a
 * header, and its children list supplies the study cards beneath it. Both row kinds are bound
 * through view holders cached in the row tag. Ids are plain positions and hasStableIds is false.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.OrderBean;

import java.util.List;

public class StudyBaoAdapter extends BaseExpandableListAdapter {
    /**
     * Stored by reference, so counts and rows read whatever the caller's list holds at bind time.
     */
    private List<OrderBean> mlist;
    private Context mContext;
    public StudyBaoAdapter(Context context, List<OrderBean>mlist){
        this.mContext=context;
        this.mlist=mlist;
    }
    @Override
    public int getGroupCount() {
        return mlist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty children list gives a package header with no cards under it.
        return mlist.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mlist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mlist.get(groupPosition).children.get(childPosition);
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
        HodlerParent  hodlerParent;
        // On first use the header layout is inflated and its text view, whose id is tv_text, is
        // cached as tv_title; recycled headers read the holder from the tag.
        if(convertView==null){
            convertView=View.inflate(mContext, R.layout.layout_study_header,null);
            hodlerParent=new HodlerParent();
            hodlerParent.tv_title=convertView.findViewById(R.id.tv_text);
            convertView.setTag(hodlerParent);
        }else {
            hodlerParent= (HodlerParent) convertView.getTag();
        }
        OrderBean orderBean= mlist.get(groupPosition);
        hodlerParent.tv_title.setText(orderBean.name);
        return convertView;
    }
    class HodlerParent{
        TextView tv_title;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HodlerChidren hodlerChidren;
        // Child rows use their own layout and holder type; the lookups happen once per inflated
        // row, and recycled rows reuse them from the tag.
        if(convertView==null){
            convertView= View.inflate(mContext, R.layout.item_study_chidren,null);
            hodlerChidren=new HodlerChidren();
            hodlerChidren.tv_title=convertView.findViewById(R.id.tv_title);
            hodlerChidren.tv_name=convertView.findViewById(R.id.tv_name);
            hodlerChidren.tv_content=convertView.findViewById(R.id.tv_content);
            hodlerChidren.tv_validity=convertView.findViewById(R.id.tv_validity);
            hodlerChidren.tv_prices=convertView.findViewById(R.id.tv_prices);
            hodlerChidren.iv_ygq=convertView.findViewById(R.id.iv_ygq);
            convertView.setTag(hodlerChidren);
        }else {
            hodlerChidren= (HodlerChidren) convertView.getTag();
        }
        OrderBean orderBean= mlist.get(groupPosition).children.get(childPosition);
        hodlerChidren.tv_title.setText(orderBean.name);
        hodlerChidren.tv_name.setText(orderBean.courseName);
        hodlerChidren.tv_content.setText(orderBean.introduce);
        // Validity here is worded in 个月, so period 6 shows "有效期:6个月"; price 30 shows "¥30".
        hodlerChidren.tv_validity.setText("有效期:"+orderBean.period+"个月");
        hodlerChidren.tv_prices.setText("¥"+orderBean.price);
        // Both branches run, so a recycled row never keeps an expired marker that belongs to
        // another card.
        if (orderBean.isExpire) {
            hodlerChidren.iv_ygq.setVisibility(View.VISIBLE);
        } else {
            hodlerChidren.iv_ygq.setVisibility(View.GONE);
        }
        return convertView;
    }
    class HodlerChidren{
        TextView tv_title,tv_name,tv_content,tv_validity,tv_prices;
        ImageView iv_ygq;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
