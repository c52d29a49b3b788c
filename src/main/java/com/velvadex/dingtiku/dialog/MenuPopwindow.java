/*
 * Shows a menu as a PopupWindow that dims its activity while open. The constructor inflates
 * pop_lv_menu and fills its ListView through the inner MyAdapter. showPopupWindow and the
 * overridden showAsDropDown both toggle: they show the popup when it is hidden and dismiss it when
 * it is showing. Showing sets the activity window's alpha to 0.7, and the overridden dismiss sets
 * it back to 1.0. Item taps go to the listener passed to setOnItemClick.
 */
package com.velvadex.dingtiku.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.MenuPopwindowBean;

import java.util.List;

public class MenuPopwindow extends PopupWindow {
    public Activity activity;
    public View contentView;
    public ListView listView;
    public ImageView arrowView;

    public MenuPopwindow(Activity activity, List<MenuPopwindowBean> items) {
        super();
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupWindow的布局样式
        contentView = inflater.inflate(R.layout.pop_lv_menu, null);
        arrowView = contentView.findViewById(R.id.iv_arrow);
        // 找到ListView 设置adapter
        listView = (ListView) contentView
                .findViewById(R.id.lv_toptitle_menu);
        listView.setAdapter(new MyAdapter(activity, items));
        // 获取屏幕的高
        activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        // 获取屏幕的宽
        int width = activity.getWindowManager().getDefaultDisplay()
                .getWidth();

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(width / 3 - 30);
        // The width set above is a third of the screen width less 30 px; e.g. a 1080 px screen
        // gives 1080 / 3 - 30 = 330 px. Height follows the list's content.
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Focusable together with outside-touchable lets touches outside the popup reach it, so
        // they can close it.
        this.setOutsideTouchable(true);

        // 刷新状态
        this.update();

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public final void setWindowAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup; 1.0 is fully opaque
        // and 0.7 dims it.
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // 当popupWindow消失时，恢复其为原来的颜色
        setWindowAlpha(activity, 1.0f);
        // Alpha is restored before closing, so every dismiss, including the toggles below, leaves
        // the activity undimmed.
        super.dismiss();
    }

    /**
     * 设置指引箭头的位置
     */
    public void setArrowPosition(int gravity) {
        // The cast requires the arrow's parent to be a LinearLayout; gravity then places the arrow
        // inside that parent, e.g. Gravity.END for its end edge.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        lp.gravity = gravity;
        arrowView.setLayoutParams(lp);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {

        listView.setOnItemClickListener(listener);

    }


    /**
     * Binds each MenuPopwindowBean to a pop_item row that shows its text and, when one is set, its
     * icon.
     */
    public class MyAdapter extends BaseAdapter {
        public List<MenuPopwindowBean> items;
        public LayoutInflater inflater;

        public MyAdapter(Context context, List<MenuPopwindowBean> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            Holder holder;
            // A recycled row keeps its Holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            if (v == null) {
                v = inflater.inflate(R.layout.pop_item, null);
                holder = new Holder();
                holder.textView = (TextView) v.findViewById(R.id.tv_menu_item);
                holder.iconView = (ImageView) v.findViewById(R.id.iv_image);
                v.setTag(holder);
            } else {
                holder = (Holder) v.getTag();
            }
            holder.textView.setText(items.get(position).text);
            // An icon of 0 means no icon. The view is then hidden, so a recycled row never keeps
            // the icon of its previous item.
            if (items.get(position).icon != 0) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(items.get(position).icon);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }

            return v;
        }

        public class Holder {
            public ImageView iconView;
            public TextView textView;
        }
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {

            showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    /**
     * 在指定位置下拉显示popwindow
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        if (!this.isShowing()) {
            // 降低背景透明度
            setWindowAlpha(activity, 0.7f);
            // Instead of anchoring below the parent, this dims the activity and places the popup
            // at the top-left of the parent's window, shifted by xoff and yoff pixels.
            showAtLocation(parent, Gravity.TOP | Gravity.LEFT, xoff, yoff);
        } else {
            this.dismiss();
        }
    }

}
