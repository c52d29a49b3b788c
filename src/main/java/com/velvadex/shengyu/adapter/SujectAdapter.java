/*
 * Lists subject categories, each row showing the category's name, icon and a nested grid of its
 * sub-categories. Taps on a grid cell go to an optional OnClickItemChildren listener along with
 * the outer row position and the cell position.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.ClassifyBean;
import com.velvadex.shengyu.bean.SujectBean;
import com.velvadex.shengyu.wight.ImageDefalutView;
import com.velvadex.shengyu.wight.MyGridView;

import java.util.List;

public class SujectAdapter extends BsAdapter<ClassifyBean> {

    private OnClickItemChildren clickItemChildren;
    public void setClickItemChildren(OnClickItemChildren clickItemChildren) {
        this.clickItemChildren = clickItemChildren;
    }
    public SujectAdapter(Context context, List<ClassifyBean> arrays) {
        super(context, arrays);
    }
    @Override
    protected View makeView(final int tempPosition, View contentView, ViewGroup parent) {
        View convertView = getConvertView(contentView, R.layout.item_suject);
        final TextView tv_suject = getViewById(convertView, R.id.tv_suject);
        final MyGridView mygrv = getViewById(convertView, R.id.mygrv);
        ImageDefalutView idv_icon = getViewById(convertView, R.id.idv_icon);
        // The listener is replaced on each bind and captures this bind's tempPosition, so a
        // recycled row reports its current category, not the one it first showed.
        mygrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickItemChildren != null) {
                    // The third argument is passed as null, so the receiver gets only the two
                    // positions.
                    clickItemChildren.onItemClickChildren(tempPosition, position, null);
                }
            }
        });
        ClassifyBean classifyBean=getItem(tempPosition);
        tv_suject.setText(classifyBean.name);
        // A new child adapter is built on every bind from this category's children list.
        mygrv.setAdapter(new SujectChildrenAdapter(mContext,classifyBean.children));
        idv_icon.dispalyImage(classifyBean.pic);
        return convertView;
    }
    public interface OnClickItemChildren {
        void onItemClickChildren(int index, int childPosition, SujectBean voucherBean);
    }
}
