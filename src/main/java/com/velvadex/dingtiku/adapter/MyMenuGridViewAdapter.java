/*
 * Pages one menu list across GridView pages. Each adapter instance shows only the slice that
 * starts at page * pageSize. getCount, getItem, getItemId and getView all turn a local grid
 * position i into the list index i + page * pageSize. getView reuses recycled cells through a
 * tagged ViewHolder.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.MenuBean;

import java.util.List;

/**
 * 自定义GridView网格控件适配器
 */
public class MyMenuGridViewAdapter extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;
	public List<MenuBean> menus;
	public int page;
	public int pageSize;

	public MyMenuGridViewAdapter(Context context, List<MenuBean> menus, int page, int pageSize) {
		super();
		this.menus = menus;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.page = page;
		this.pageSize = pageSize;
	}

	/**
	 * Full pages report pageSize and the last page reports the remainder. With 10 menus and
	 * pageSize 8, page 0 gives 8 (10 > 8) and page 1 gives 10 - 8 = 2.
	 */
	@Override
	public int getCount() {
		return menus.size() > (page + 1) * pageSize ? pageSize
				: (menus.size() - page * pageSize);
	}

	@Override
	public Object getItem(int i) {
		return menus.get(i + page * pageSize);
	}

	@Override
	public long getItemId(int i) {
		return i + page * pageSize;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		Log.i("TAG","position:"+i+"   :"+this);
		ViewHolder holder = null;
		// A new cell is inflated and its children are looked up once. A recycled cell gets its
		// holder back from the tag instead.
		if (view == null) {
			view = inflater.inflate(R.layout.item_exercise_module, viewGroup, false);
			holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.tv_text);
			holder.icon = (ImageView) view.findViewById(R.id.iv_image);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		MenuBean bean = menus.get(i + page * pageSize);
		holder.text.setText(bean.text);
		holder.icon.setImageResource(menus.get(i + page * pageSize).icon);
		return view;
	}

	/**
	 * Caches one grid cell's icon and text views on the cell's tag.
	 */
	public class ViewHolder{
		public ImageView icon;
		public TextView text;
	}
}
