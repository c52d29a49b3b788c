/*
 * Feeds a two-level expandable list in which each top-level TestInfoBean is a group and its
 * children list supplies the child rows. Group rows take the answered count from the entry's
 * TotalBean, while child rows take counts and accuracy from the child bean itself. Both row kinds
 * cache their views in a holder stored as the view tag, so recycled rows skip the findViewById
 * lookups. setBuy only changes a field that is read while rows are bound, so rows already on
 * screen keep their icon until they are bound again.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.db.TotalBean;

import java.util.List;

public class ZjlxXzAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<TestInfoBean> mlist;
    /**
     * When true, every child row shows the edit icon whatever its own allowTry value. It is false
     * until setBuy is called.
     */
    private boolean isBuy;

    public ZjlxXzAdapter(Context context, List<TestInfoBean> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    @Override
    public int getGroupCount() {
        return mlist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's children list must be non-null, because size() is called on it. An empty
        // list gives a group with no child rows.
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
        // Child ids are positions within their group, so the same id appears in several groups.
        // hasStableIds returning false tells the list not to rely on these ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderParent holderParent = null;
        //创建View对象
        if (convertView == null) {
            holderParent = new HolderParent();
            convertView = View.inflate(context, R.layout.item_zjlx_header, null);
            holderParent.iv_expanded = (ImageView) convertView.findViewById(R.id.iv_expanded);
            holderParent.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderParent.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holderParent.iv_edit_and_buy = (ImageView) convertView.findViewById(R.id.iv_edit_and_buy);
            holderParent.my_progress = (ProgressBar) convertView.findViewById(R.id.my_progress);
            holderParent.tv_accuracy = (TextView) convertView.findViewById(R.id.tv_accuracy);
            holderParent.view = convertView.findViewById(R.id.view);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        //根据位置得到数据
        TestInfoBean info = mlist.get(groupPosition);
        holderParent.tv_content.setText(info.name);
        TotalBean toalBean = info.getToalBean();
        // The answered count comes from the aggregated TotalBean and the total from the group
        // bean. For example, 12 answered of 40 reads "12/40道".
        holderParent.tv_number.setText(toalBean.answerNumber + "/" + info.questionNumber+"道");
        holderParent.tv_accuracy.setText("正确率:" + toalBean.accuracy + "%");
        // The accuracy text is filled in, but group rows always hide this view.
        holderParent.tv_accuracy.setVisibility(View.GONE);
        // Max is set before progress so the value, e.g. 12, is clamped against this entry's
        // question count and not a stale max left on a recycled view.
        holderParent.my_progress.setMax(info.questionNumber);
        holderParent.my_progress.setProgress(toalBean.answerNumber);
        // Both branches set both the divider visibility and the arrow rotation, so a recycled
        // header never keeps the state of another group.
        if ( isExpanded) {
            holderParent.view.setVisibility(View.VISIBLE);
            holderParent.iv_expanded.setRotation(0);
        } else {
            holderParent.view.setVisibility(View.GONE);
            holderParent.iv_expanded.setRotation(-90);
        }
        holderParent.iv_edit_and_buy.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChidlren holderChild = null;
        if (convertView == null) {
            holderChild = new HolderChidlren();
            convertView = View.inflate(context, R.layout.item_zjlx_children, null);
            holderChild.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderChild.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holderChild.iv_edit_and_buy = (ImageView) convertView.findViewById(R.id.iv_edit_and_buy);
            holderChild.my_progress = (ProgressBar) convertView.findViewById(R.id.my_progress);
            holderChild.tv_accuracy = (TextView) convertView.findViewById(R.id.tv_accuracy);
            holderChild.view1 = convertView.findViewById(R.id.view1);
            holderChild.iv_new = (ImageView) convertView.findViewById(R.id.iv_new);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChidlren) convertView.getTag();
        }
        TestInfoBean infoChidler = mlist.get(groupPosition).children.get(childPosition);
        holderChild.tv_content.setText(infoChidler.name);
        if(infoChidler.isNew) {
            holderChild.iv_new.setVisibility(View.VISIBLE);
        }else {
            holderChild.iv_new.setVisibility(View.GONE);
        }
        holderChild.my_progress.setMax(infoChidler.questionNumber);
        // The last child of a group hides its separator with INVISIBLE, which keeps the space, so
        // the final row has no line below it.
        if (childPosition == mlist.get(groupPosition).children.size() - 1) {
            holderChild.view1.setVisibility(View.INVISIBLE);
        } else {
            holderChild.view1.setVisibility(View.VISIBLE);
        }
        holderChild.tv_number.setText(infoChidler.answerNumber + "/" + infoChidler.questionNumber+"道");
        // Multiplies accuracy by 100 and truncates with the int cast, so 0.856 shows as 85%.
        holderChild.tv_accuracy.setText("正确率:" + (int) (infoChidler.accuracy * 100) + "%");
        holderChild.my_progress.setProgress(infoChidler.answerNumber);
        // allowTry must be non-null. Any value other than exactly "是" shows the buy icon unless
        // isBuy is set.
        if (infoChidler.allowTry.equals("是")||isBuy) {//是否可以免费试做
            holderChild.iv_edit_and_buy.setImageResource(R.mipmap.ic_tike_lianxi_edit);
        }else {
            holderChild.iv_edit_and_buy.setImageResource(R.mipmap.ic_kqmy_buy);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * View cache for a group row, created once per inflated header view and kept in its tag.
     */
    public class HolderParent {
        ImageView iv_expanded;//展开箭头
        TextView tv_content;//题库名称
        TextView tv_number;//答题数量
        TextView tv_accuracy;//正确率
        ProgressBar my_progress;//进度条
        ImageView iv_edit_and_buy;//编辑
        View view;//分割线
    }

    /**
     * View cache for a child row, created once per inflated child view and kept in its tag.
     */
    public class HolderChidlren {
        TextView tv_content, tv_number, tv_accuracy;
        ProgressBar my_progress;
        ImageView iv_edit_and_buy;
        ImageView iv_expanded;
        View view;
        View view1;
        ImageView iv_new;
    }
}
