package com.velvadex.mymodule.base.baseadapter;

import android.view.View;

/**
 * RecyclerView 条目点击事件回调
 * @param <T> 实体类
 */
public interface OnItemClickListener<T> {
    /**
     * 点击回调方法
     * @param view 点击控件
     * @param bean 实体类
     * @param position 位置
     */
    void onClick(View view,T bean,int position);
}
