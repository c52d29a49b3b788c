/*
 * Callback that receives a long-pressed item and its adapter position.
 */
package com.velvadex.mymodule.base.baseadapter;

public interface OnItemLongClickListener<T> {

    void onLongClick(T bean,int position);

}
