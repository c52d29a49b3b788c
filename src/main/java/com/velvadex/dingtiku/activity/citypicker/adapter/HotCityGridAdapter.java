/*
 * Backs a grid with a fixed list of nine city names that the constructor builds once. Each cell
 * inflates one layout, or reuses a recycled one, and shows the name at its position.
 */
package com.velvadex.dingtiku.activity.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.dingtiku.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityGridAdapter extends BaseAdapter{

    /**
     * Filled by initHotCityData and never replaced afterwards, so once constructed getCount
     * returns 9 and the null check never fires.
     */
    private List<String> mCities;

    private Context mContext;

    public HotCityGridAdapter(Context context) {
        mContext = context;
        initHotCityData();
    }

    /**
     * The order of the adds is the order in the grid: position 0 shows the first name and position
     * 8 the last.
     */
    private void initHotCityData(){
        mCities = new ArrayList<String>();
        mCities.add("北京市");
        mCities.add("上海市");
        mCities.add("广州市");
        mCities.add("深圳市");
        mCities.add("杭州市");
        mCities.add("南京市");
        mCities.add("天津市");
        mCities.add("武汉市");
        mCities.add("重庆市");
    }

    @Override
    public int getCount() {
        if (mCities==null) return 0;
        return mCities.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // TextView is cached in a holder stored as the view tag. Recycled rows fetch that holder
        // and skip findViewById.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_hot_city_gridview, parent, false);
            holder = new HotCityViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        }else{
            holder = (HotCityViewHolder) convertView.getTag();
        }

        holder.name.setText(mCities.get(position));

        return convertView;
    }

    @Override
    public String getItem(int position) {
        if (mCities==null) return null;
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; these stay stable only because the list never changes.
        return position;
    }

    public static class HotCityViewHolder{
        TextView name;
    }
}
