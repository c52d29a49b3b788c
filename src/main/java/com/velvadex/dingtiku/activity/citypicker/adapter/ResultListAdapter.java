/*
 * Adapts a list of City objects to list rows that show each city's name. changeData swaps in new
 * results and notifies the attached view to redraw. The adapter holds the list it is given by
 * reference, so refills through changeData also change the caller's list object.
 */
package com.velvadex.dingtiku.activity.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.citypicker.model.City;

import java.util.List;

public class ResultListAdapter extends BaseAdapter{

    private List<City> mCities;
    private Context mContext;

    /**
     * A null list is allowed and gives a count of zero until changeData supplies data.
     */
    public ResultListAdapter(Context context, List<City> list) {
        mCities = list;
        mContext = context;
    }

    /**
     * With no list held, the new list is adopted as is; otherwise the held list is cleared and
     * refilled. Passing the very list already held would therefore leave it empty.
     * notifyDataSetChanged runs in both cases so the view calls getCount and getView again.
     */
    public void changeData(List<City> data){
        if(mCities == null){
            mCities = data;
        }else {
            mCities.clear();
            mCities.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mCities==null) return 0;
        return mCities.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        }else{
            holder = (ResultViewHolder) convertView.getTag();
        }

        // Only the name is shown; for example, row 2 displays mCities.get(2).getName().
        holder.name.setText(mCities.get(position).getName());

        return convertView;
    }

    @Override
    public City getItem(int position) {
        if (mCities==null) return null;
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ResultViewHolder{
        TextView name;
    }
}
