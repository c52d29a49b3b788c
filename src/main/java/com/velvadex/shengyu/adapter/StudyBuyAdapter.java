/*
 * Feeds an ExpandableListView with purchased study items: each OrderBean group is a header showing
 * its name. Each child is an order row with the course, validity range, list and paid prices,
 * order number, purchase time and an expired marker. Both row kinds use view holders cached in the
 * row tag and read mlist at bind time, so the caller's list decides what is drawn. Ids are
 * positions, not stable ids.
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

public class StudyBuyAdapter extends BaseExpandableListAdapter {
    private List<OrderBean> mlist;
    private Context mContext;

    public StudyBuyAdapter(Context context, List<OrderBean> mlist) {
        this.mContext = context;
        this.mlist = mlist;
    }

    @Override
    public int getGroupCount() {
        return mlist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's own children list gives its row count; an empty list means a header with
        // nothing under it.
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
        HodlerParent hodlerParent;
        // Inflated once per header row; the title view is found a single time and then reused from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_study_header, null);
            hodlerParent = new HodlerParent();
            hodlerParent.tv_title =  convertView.findViewById(R.id.tv_title);
            convertView.setTag(hodlerParent);
        } else {
            hodlerParent = (HodlerParent) convertView.getTag();
        }
        OrderBean orderBean = mlist.get(groupPosition);
        hodlerParent.tv_title.setText(orderBean.name);
        return convertView;
    }

    class HodlerParent {
        TextView tv_title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HodlerChidren hodlerChidren;
        // Every text view written below is looked up here once; recycled rows take the same holder
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_study_chidren, null);
            hodlerChidren = new HodlerChidren();
            hodlerChidren.tv_title =  convertView.findViewById(R.id.tv_title);
            hodlerChidren.tv_name =  convertView.findViewById(R.id.tv_name);
            hodlerChidren.tv_validity =  convertView.findViewById(R.id.tv_validity);
            hodlerChidren.tv_prices =  convertView.findViewById(R.id.tv_prices);
            hodlerChidren.iv_ygq =  convertView.findViewById(R.id.iv_ygq);
            hodlerChidren.tv_buy_time =  convertView.findViewById(R.id.tv_buy_time);
            hodlerChidren.tv_order_number =  convertView.findViewById(R.id.tv_order_number);
            hodlerChidren.tv_acur_prices =  convertView.findViewById(R.id.tv_acur_prices);
            convertView.setTag(hodlerChidren);
        } else {
            hodlerChidren = (HodlerChidren) convertView.getTag();
        }
        OrderBean orderBean = mlist.get(groupPosition).children.get(childPosition);
        hodlerChidren.tv_title.setText(orderBean.name);
        hodlerChidren.tv_name.setText(orderBean.courseName);
        // Validity is the begin and end values joined by 至, shown as the bean holds them without
        // formatting.
        hodlerChidren.tv_validity.setText(orderBean.beginDate + "至" + orderBean.endDate);
        // Both prices get a ¥ prefix, so price 199 and actualPrice 99 read "¥199" and "¥99".
        hodlerChidren.tv_prices.setText("¥" + orderBean.price);
        hodlerChidren.tv_acur_prices.setText("¥" + orderBean.actualPrice);
        hodlerChidren.tv_order_number.setText(orderBean.orderNumber);
        hodlerChidren.tv_buy_time.setText(orderBean.createTime);
        // Both branches set the expired marker, so a recycled row cannot keep another order's
        // state.
        if (orderBean.isExpire) {
            hodlerChidren.iv_ygq.setVisibility(View.VISIBLE);
        } else {
            hodlerChidren.iv_ygq.setVisibility(View.GONE);
        }
        return convertView;
    }

    class HodlerChidren {
        TextView tv_title, tv_name, tv_validity, tv_prices, tv_buy_time, tv_order_number, tv_acur_prices, tv_content;
        ImageView iv_ygq;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
