/*
 * Builds a province, city and district picker entirely in code: a confirm text on top and three
 * equal ListView columns. Each column is backed by a ColumnAdapter over one of three lists that
 * this view owns. Picking a province refills cities and districts and resets both to their first
 * row; picking a city refills only districts. The confirm tap reads each column's selected text
 * and passes the three to the listener, joined by spaces and also one by one.
 */
package com.velvadex.dingtiku.activity.addresspickerlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Province / city / district picker in three columns over a small built-in list. Choosing a
 * province or city refills the columns to its right; 确定 hands the chosen three to the listener.
 */
public class AddressPickerView extends LinearLayout {

    /**
     * Each entry: province, then for each city its name followed by its districts.
     */
    private static final String[][][] AREAS = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "静安区", "浦东新区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区", "海珠区", "白云区"},
                    {"深圳市", "福田区", "南山区", "罗湖区", "宝安区"}},
            {{"浙江省"}, {"杭州市", "西湖区", "上城区", "拱墅区", "滨江区"},
                    {"宁波市", "海曙区", "江北区", "鄞州区"}},
            {{"江苏省"}, {"南京市", "玄武区", "秦淮区", "鼓楼区"},
                    {"苏州市", "姑苏区", "吴中区", "相城区"}},
            {{"湖北省"}, {"武汉市", "江岸区", "武昌区", "洪山区"}},
            {{"四川省"}, {"成都市", "锦江区", "青羊区", "武侯区"}}
    };
    private static final int COLOR_SELECT = Color.parseColor("#424BFF");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /**
     * The adapters wrap these very lists, so clearing and refilling them changes what the columns
     * show once the adapter is notified.
     */
    private final List<String> provinces = new ArrayList<>();
    private final List<String> cities = new ArrayList<>();
    private final List<String> districts = new ArrayList<>();
    private final ColumnAdapter provinceAdapter;
    private final ColumnAdapter cityAdapter;
    private final ColumnAdapter districtAdapter;
    private OnAddressPickerSureListener onAddressPickerSureListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        for (String[][] province : AREAS) {
            provinces.add(province[0][0]);
        }
        provinceAdapter = new ColumnAdapter(context, provinces);
        cityAdapter = new ColumnAdapter(context, cities);
        districtAdapter = new ColumnAdapter(context, districts);

        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextColor(COLOR_SELECT);
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        sure.setPadding(padding, padding, padding, padding);
        sure.setOnClickListener(v -> {
            if (onAddressPickerSureListener != null) {
                String province = provinceAdapter.selectedText();
                String city = cityAdapter.selectedText();
                String area = districtAdapter.selectedText();
                onAddressPickerSureListener.onSureClick(province + " " + city + " " + area, province, city, area);
            }
        });
        addView(sure, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(HORIZONTAL);
        addView(columns, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));

        // Highlights the province first, then refills the columns to its right.
        addColumn(columns, provinceAdapter, position -> {
            provinceAdapter.select(position);
            fillCities(position);
        });
        addColumn(columns, cityAdapter, position -> {
            cityAdapter.select(position);
            // Reads the province adapter's selection directly. The city index is shifted by one
            // inside AREAS, where index 0 holds the province name, and fillDistricts does that
            // shift.
            fillDistricts(provinceAdapter.selected, position);
        });
        addColumn(columns, districtAdapter, districtAdapter::select);
        // Starts on the first province, so the city and district columns are filled on first show.
        fillCities(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.onAddressPickerSureListener = listener;
    }

    private void addColumn(LinearLayout columns, ColumnAdapter adapter, OnPick onPick) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onPick.onPick(position));
        columns.addView(listView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Example: province 2 has city entries at indexes 1 and 2, giving 广州市 and 深圳市. For 北京市, the
     * single city entry yields one city of the same name.
     */
    private void fillCities(int province) {
        cities.clear();
        String[][] entry = AREAS[province];
        for (int i = 1; i < entry.length; i++) {
            cities.add(entry[i][0]);
        }
        cityAdapter.select(0);
        fillDistricts(province, 0);
    }

    private void fillDistricts(int province, int city) {
        districts.clear();
        // city + 1 skips the province slot, and subList(1, …) then drops the city name. Example:
        // (2, 1) reads AREAS[2][2] and gives 福田区 to 宝安区.
        String[] entry = AREAS[province][city + 1];
        districts.addAll(Arrays.asList(entry).subList(1, entry.length));
        // Resets to the first district; the notify inside select also redraws the column for the
        // refilled list.
        districtAdapter.select(0);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private interface OnPick {
        void onPick(int position);
    }

    /**
     * One column; the chosen row is shown in the accent colour.
     */
    private static class ColumnAdapter extends ArrayAdapter<String> {
        /**
         * Row index of the highlight, 0 at start. select does not check it against the list size.
         */
        int selected;

        ColumnAdapter(Context context, List<String> items) {
            super(context, android.R.layout.simple_list_item_1, items);
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        String selectedText() {
            // An index past the end gives an empty string instead of throwing, for example when
            // the column list is empty.
            return selected < getCount() ? getItem(selected) : "";
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setGravity(Gravity.CENTER);
            // Every row is recoloured on each bind, so a recycled row keeps no old highlight.
            view.setTextColor(position == selected ? COLOR_SELECT : COLOR_NORMAL);
            return view;
        }
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String area);
    }
}
