/*
 * Spaces RecyclerView items evenly: every item gets spacing below it, and only the first also gets
 * it above. With spacing 10, item 0 gets top 10 and bottom 10, and each later item gets top 0 and
 * bottom 10. That leaves exactly 10 between neighbours instead of 20.
 */
package com.velvadex.dingtiku.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于辅助RecyclerView上添加间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        if (parent.getChildLayoutPosition(view)== 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
