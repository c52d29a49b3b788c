/*
 * BaseAdapter over a List<T> in which subclasses build each row in makeView and getView simply
 * delegates to it. getConvertView reuses a recycled row or inflates a new one. getViewById caches
 * a row's child views on the row's tag so findViewById runs once per id. A single visible row can
 * be refreshed through notifyDataSetChanged(AbsListView, int), and setListData swaps the whole
 * list.
 */
package com.velvadex.mymodule.base.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BsAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BsAdapter(Context context, List<T> list) {
        this.mContext = context;
        mList = list;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 以下是为holder复用view的代码
    /**
     * 从holder的视图中获取指定id标签的控件
     *
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(View holderView, int id) {
        // The row's tag is used as the child cache, so the row must carry no other kind of tag or
        // this cast fails.
        SparseArray<View> childs = (SparseArray<View>) holderView.getTag();
        if (childs == null) {
            childs = new SparseArray<View>();
            holderView.setTag(childs);
        }
        View targetView = childs.get(id);
        // The first lookup for an id searches the view tree and stores the result. A missing child
        // is stored as null and is searched again next time.
        if (targetView == null) {
            targetView = holderView.findViewById(id);
            childs.put(id, targetView);
        }
        return (T) targetView;
    }

    /**
     * 获取指定layout 的视图
     *
     */
    public View getConvertView(View convertView, int id) {
        View view;
        if (convertView == null) {
            // Inflated with no parent when no recycled view is passed in.
            view = View.inflate(mContext, id, null);
        } else {
            view = convertView;
        }
        return view;
    }

    /**
     * 获取item行控件内容
     *
     */
    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        return makeView(position, convertView, parent);
    }


    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (mList != null && mList.size() > position) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 创建item行视图
     *
     */
    public abstract View makeView(int position, View convertView,
                                  ViewGroup parent);

    /**
     * 用以局部刷新listview
     *
     */
    public void notifyDataSetChanged(AbsListView listView, int index) {
        int myFirstVisiblePosition = listView.getFirstVisiblePosition();
        int myLastVisiblePosition = listView.getLastVisiblePosition();
        // 在可视的Item中
        if (index >= myFirstVisiblePosition
                && index <= myLastVisiblePosition) {
            // 只修改特定item
            View convertView = listView
                    .getChildAt(index - myFirstVisiblePosition);
            // The adapter index is mapped to its on-screen child; for example, first visible 10
            // and index 12 give child 2. The view getView returns is discarded, so makeView must
            // update the passed view for the change to appear.
            getView(index, convertView, listView);
        }
    }

    /**
     * 强制刷新
     *
     */
    public void setListData(List<T> pData) {
        mList = pData;
        // Replaces the list reference and redraws every row.
        notifyDataSetChanged();
    }

}
