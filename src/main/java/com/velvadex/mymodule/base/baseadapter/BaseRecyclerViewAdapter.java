/*
 * Generic RecyclerView adapter over a list of T that leaves view-holder creation to subclasses.
 * onBindViewHolder passes each item to the holder's bindItem. It also wires row clicks and long
 * clicks to optional listeners, passing the item and its position. The list-editing methods change
 * data only and call no notify method, so callers must notify the adapter themselves.
 */
package com.velvadex.mymodule.base.baseadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context mContext;
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;
    protected OnItemLongClickListener<T> onItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        this(context);
        // Keeps the caller's list object itself, so later edits on either side are shared. If the
        // list is null, getItemCount reports 0.
        data = list;
    }

    public void add(T item) {
        data.add(item);
    }

    public void addAll(List<T> items) {
        data.addAll(items);
    }

    public void remove(T item) {
        data.remove(item);
    }

    public void remove(int position) {
        data.remove(position);
    }

    public void removeAll(List<T> items) {
        data.removeAll(items);
    }

    public void clear() {
        data.clear();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
        this.onItemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.bindItem(data.get(position), position);
        // The listener fields are read when the click happens, so listeners set after binding
        // still take effect.
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(v, data.get(position), position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onLongClick(data.get(position), position);
                }
                // Returns true to consume the long press even when no listener is set.
                return true;
            }
        });
    }
}
