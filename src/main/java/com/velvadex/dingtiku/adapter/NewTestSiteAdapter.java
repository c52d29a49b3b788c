/*
 * Supplies a list adapter over TestessenceBean items, where each row is item_test_site with its
 * tv_text showing the item's title.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TestessenceBean;
import com.velvadex.mymodule.base.baseadapter.BsAdapter;

import java.util.List;

/**
 * 测试站点的adapter
 */
public class NewTestSiteAdapter extends BsAdapter<TestessenceBean> {

    public NewTestSiteAdapter(Context context, List<TestessenceBean> mDatas) {
        super(context, mDatas);
    }

	@Override
	public View makeView(int i, View convertView, ViewGroup viewGroup) {
		// getConvertView reuses or inflates the row and getViewById finds tv_text inside it. The
		// result of getItem is cast to TestessenceBean to read its title.
		convertView = getConvertView(convertView,R.layout.item_test_site);
		TextView textView = getViewById(convertView, R.id.tv_text);
		textView.setText(((TestessenceBean) getItem(i)).title);
		return convertView;
	}
}
