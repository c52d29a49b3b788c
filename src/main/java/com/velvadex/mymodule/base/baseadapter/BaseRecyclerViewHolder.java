/*
 * ViewHolder base that inflates its item layout through data binding and keeps the generated
 * binding. Subclasses fill the binding in onBindViewHolder, after which pending bindings are
 * flushed.
 */
package com.velvadex.mymodule.base.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public D binding;
    public BaseRecyclerViewHolder(Context context, ViewGroup parent,int layoutId) {
        // Inflated with attachToParent false because RecyclerView attaches item views itself; the
        // binding is then fetched back from the root view.
        super(DataBindingUtil.inflate(LayoutInflater.from(context),layoutId,parent,false).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }

    public void bindItem(T item,int pos) {
        onBindViewHolder(item,pos);
        //保证在属性改变中执行刷新页面的绑定
        binding.executePendingBindings();
    }

    public abstract void onBindViewHolder(T item,int pos);
}
