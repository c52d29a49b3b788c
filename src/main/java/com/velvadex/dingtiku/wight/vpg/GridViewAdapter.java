/*
 * Feeds one page of a paged grid. page and pageSize select a window of the shared classifies list,
 * and getItem, getItemId and getView all map a position i to the list index i + page * pageSize.
 * Each cell shows the alias, or the name when the alias is empty, and loads pic through
 * ImageLoaderUtil with the shared photo options.
 */
package com.velvadex.dingtiku.wight.vpg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

/**
 * One page of the subject grid: shows the pageSize entries of the shared list that fall on this
 * zero-based page. Item ids are indexes into the whole list.
 */
public class GridViewAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<ClassifyBean> classifies;
    public int page;
    public int pageSize;

    public GridViewAdapter(Context context, List<ClassifyBean> classifies, int page, int pageSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.classifies = classifies;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Full pages give pageSize and the last page gives the remainder. Example with 10 items
        // and pageSize 8: page 0 sees 10 > 8 and gives 8, while page 1 sees 10 > 16 false and
        // gives 10 - 8 = 2.
        return classifies.size() > (page + 1) * pageSize ? pageSize : (classifies.size() - page * pageSize);
    }

    @Override
    public Object getItem(int i) {
        return classifies.get(i + page * pageSize);
    }

    @Override
    public long getItemId(int i) {
        // The id is the index in the whole list; for example, page 1, pageSize 8 and i 2 give 10.
        return i + page * pageSize;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The holder is stored in the view's tag so that a reused view skips findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.item_exercise_module, viewGroup, false);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.tv_text);
            holder.icon = (ImageView) view.findViewById(R.id.iv_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ClassifyBean bean = classifies.get(i + page * pageSize);
        holder.text.setText(TextUtils.isEmpty(bean.alias) ? bean.name : bean.alias);
        ImageLoaderUtil.displayImage(context, holder.icon, HttpUtils.getImageUrl(bean.pic), ImageLoaderUtil.getPhotoImageOption());
        return view;
    }

    public class ViewHolder {
        public ImageView icon;
        public TextView text;
    }
}
