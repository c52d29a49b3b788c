/*
 * Backs an expandable list of course videos: each VideoBean group holds a children list of
 * VideoBean entries, and each row shows a title with a selectable cb_check marker. Child rows ask
 * TorlevoDownloadSQLiteHelper whether their url is already stored; those rows show as selected,
 * get a downloaded prefix and lose their click handlers. Taps on the markers and on child titles
 * are not handled here but forwarded, as group or group-and-child positions, to the
 * OnItemClickPostion set through setmOnItemClickPostion. Because that listener is read at click
 * time, it can be set before or after rows are built.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.VideoBean;
import com.velvadex.shengyu.db.dao.database.TorlevoDownloadSQLiteHelper;

import java.util.List;

public class CourseDownAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * May be null, which getGroupCount reports as zero groups; the other lookups index into it
     * directly.
     */
    private List<VideoBean> mlist;
    private TorlevoDownloadSQLiteHelper torlevoDownloadSQLiteHelper;

    public CourseDownAdapter(Context mContext, List<VideoBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
         // One helper instance from getInstance, queried on every child bind.
         torlevoDownloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(mContext);
    }

    @Override
    public int getGroupCount() {
        if (mlist == null) {
            return 0;
        } else {
            return mlist.size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes the group's children list is non-null.
        return mlist.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mlist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mlist.get(groupPosition).children.get(childPosition);
    }

    /**
     * Ids are just positions, so hasStableIds returns false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Holder pattern: a fresh row is inflated once and its views cached in the tag, while
        // recycled rows reuse that holder.
        HolderParent holderParent = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_course_zj_head, null);
            holderParent = new HolderParent();
            holderParent.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderParent.iv_expanded = (ImageView) convertView.findViewById(R.id.iv_expanded);
            holderParent.view1 = convertView.findViewById(R.id.view1);
            holderParent.cb_check = (TextView) convertView.findViewById(R.id.cb_check);
            holderParent.cb_check.setVisibility(View.VISIBLE);
            convertView.setTag(holderParent);
        } else {
            holderParent = (HolderParent) convertView.getTag();
        }
        // Expanded groups show the view1 line and point the arrow at 0 degrees; collapsed groups
        // hide the line with GONE and rotate the arrow -90 degrees.
        if (isExpanded) {
            holderParent.view1.setVisibility(View.VISIBLE);
            holderParent.iv_expanded.setRotation(0);
        } else {
            holderParent.view1.setVisibility(View.GONE);
            holderParent.iv_expanded.setRotation(-90);
        }
        holderParent.iv_expanded.setImageResource(R.mipmap.ic_down_check_nomal);
        holderParent.view1.setBackgroundColor(Color.parseColor("#999999"));
        VideoBean videoBean = (VideoBean) getGroup(groupPosition);
        holderParent.tv_content.setText(videoBean.title);
        holderParent.cb_check.setSelected(videoBean.isCheck);
        // A new listener is attached on each bind, so a recycled row reports the group it now
        // shows, not the one it showed when created.
        holderParent.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickPostion != null) {
                    mOnItemClickPostion.onItemGroup(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChidlren holderChidlren = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_course_zj_children, null);
            holderChidlren = new HolderChidlren();
            holderChidlren.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderChidlren.cb_check = (TextView) convertView.findViewById(R.id.cb_check);
            holderChidlren.cb_check.setVisibility(View.VISIBLE);
            holderChidlren.view = convertView.findViewById(R.id.view);
            holderChidlren.view1 = convertView.findViewById(R.id.view1);
            holderChidlren.iv_expanded = (ImageView) convertView.findViewById(R.id.iv_expanded);
            convertView.setTag(holderChidlren);
        } else {
            holderChidlren = (HolderChidlren) convertView.getTag();
        }
        holderChidlren.view.setBackgroundColor(Color.parseColor("#999999"));
        holderChidlren.view1.setBackgroundColor(Color.parseColor("#999999"));
        holderChidlren.iv_expanded.setImageResource(R.drawable.cicular_gay_bg);
        VideoBean videoBean = (VideoBean) getChild(groupPosition, childPosition);
        // The last child (childPosition equals count minus 1, e.g. 2 of 3 children) hides view1
        // with INVISIBLE, which keeps its space in the layout.
        if (getChildrenCount(groupPosition) - 1 == childPosition) {
            holderChidlren.view1.setVisibility(View.INVISIBLE);
        } else {
            holderChidlren.view1.setVisibility(View.VISIBLE);
        }
         // Queried by the video url on each bind; the result decides both the marker and whether
         // the row responds to taps.
         boolean isAdd=torlevoDownloadSQLiteHelper.isAdd(videoBean.url);//已经下载
         if(isAdd){
             holderChidlren.cb_check.setSelected(true);
             // Listeners are cleared because a recycled row may still hold handlers from a child
             // that was not yet downloaded.
             holderChidlren.cb_check.setOnClickListener(null);
             holderChidlren.tv_content.setOnClickListener(null);
             holderChidlren.tv_content.setTextColor(mContext.getResources().getColor(R.color.color_125FA7));
             holderChidlren.tv_content.setText("(已下载)"+videoBean.title);
         }else {
             holderChidlren.tv_content.setText(videoBean.title);
             holderChidlren.tv_content.setTextColor(Color.parseColor("#999999"));
             holderChidlren.cb_check.setSelected(videoBean.isCheck);
             holderChidlren.cb_check.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mOnItemClickPostion != null) {
                         mOnItemClickPostion.onItemGroupChildren(groupPosition, childPosition);
                     }
                 }
             });

             holderChidlren.tv_content.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mOnItemClickPostion != null) {
                         mOnItemClickPostion.onItemGroupChildren(groupPosition, childPosition);
                     }
                 }
             });
         }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setmOnItemClickPostion(OnItemClickPostion mOnItemClickPostion) {
        this.mOnItemClickPostion = mOnItemClickPostion;
    }

    private OnItemClickPostion mOnItemClickPostion;

    /**
     * onItemGroup gets a group position; onItemGroupChildren gets the group position first, then
     * the child position within it.
     */
    public interface OnItemClickPostion {
        public void onItemGroup(int position);

        public void onItemGroupChildren(int positionparent, int position);
    }

    public class HolderParent {
        TextView tv_content;
        ImageView iv_expanded;
        View view1;
        TextView cb_check;
    }

    /**
     * Caches one child row's views; view1 is the trailing line hidden on the last child.
     */
    public class HolderChidlren {
        TextView tv_content;
        ImageView iv_expanded;
        View view;
        View view1;
        TextView cb_check;
    }
}
