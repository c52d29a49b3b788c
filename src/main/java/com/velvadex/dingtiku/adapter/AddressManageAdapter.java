/*
 * Shows a list of saved addresses, one row per AddressBean, with name and phone, the full address
 * and a default marker. onCreateViewHolder builds a ViewHolder for the item_address_manage layout,
 * and the holder's onBindViewHolder fills the row's binding. A tap on a row's edit icon sends that
 * row's bean and position to the ItemList callback set through setItemList.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.AddressBean;
import com.velvadex.dingtiku.databinding.ItemAddressManageBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class AddressManageAdapter extends BaseRecyclerViewAdapter<AddressBean> {

    /**
     * Optional edit callback. While it is null, taps on the edit icon do nothing because of the
     * check in the click listener.
     */
    private ItemList itemList;

    public AddressManageAdapter(Context mContext, List<AddressBean> mList) {
        super(mContext, mList);
    }


    public void setItemList(ItemList itemList) {
        this.itemList = itemList;
    }

    public interface ItemList {
        void onEdit(AddressBean addressBean, int position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_address_manage);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<AddressBean, ItemAddressManageBinding> {
        public ViewHolder(Context mContext, ViewGroup parent, int itemViewRes) {
            super(mContext, parent, itemViewRes);
        }

        @Override
        public void onBindViewHolder(AddressBean data, int position) {
            // The name is shown with the phone in parentheses; realname "Li" and phone "138" give
            // "Li(138)".
            binding.tvName.setText(String.format("%s(%s)", data.realname, data.phone));
            // The area and the detail are joined with no separator, so areaInfo should carry its
            // own spacing if any is wanted.
            binding.tvAddress.setText(String.format("%s%s", data.areaInfo, data.addressDetail));
            // The default label is shown only when isDefault is exactly 1; any other value, 0
            // included, hides it.
            binding.tvDefalut.setVisibility(data.isDefault == 1 ? View.VISIBLE : View.GONE);

            // The listener is set again on every bind, so a recycled row reports its current bean
            // and bind-time position, not those of an earlier row.
            binding.ivEdit.setOnClickListener(v -> {
                if (itemList != null) {
                    itemList.onEdit(data, position);
                }
            });
        }
    }
}
