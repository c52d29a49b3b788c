/*
 * Fills ListView-style rows for courses, each showing cover image, title, learner count and price,
 * with extra widgets switched by the adapter's status. makeView creates or reuses a row and its
 * cached ViewHolder, then calls bindData to write the course fields and initStatus to apply
 * status-specific visibility; status is read on every bind, so it applies to all rows alike.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.AmountUtils;
import com.velvadex.mymodule.base.baseadapter.BsAdapter;
import com.velvadex.mymodule.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class StudyAdapter extends BsAdapter<CourseBean> {
    /**
     * Status codes given to the first constructor; each picks which of the progress bar,
     * collection icon and learner count stay visible in initStatus.
     */
    public static final int COLLECTION = 3;

    public static final int NORMAL = 0;

    public static final int OVER = 2;

    public static final int PROGERESS = 1;

    /**
     * Holds one of the status codes; the two-argument constructor leaves it at 0, which equals
     * NORMAL.
     */
    public int status;

    /**
     * Caches a row's child views so a recycled row skips findViewById; it is stored as the row's
     * tag.
     */
    public class ViewHolder {
        public RoundedImageView ivImage;
        public TextView tvTitle;
        public ImageView ivCollection;
        public TextView tvStudyNumer;
        public TextView tvPrice;
        public TextView tvScouce;
        public ProgressBar progress;
    }

    public StudyAdapter(Context mContext, List<CourseBean> mData, int status) {
        super(mContext, mData);
        this.status = status;
    }

    public StudyAdapter(Context mContext, List<CourseBean> mData) {
        super(mContext, mData);
    }

    /**
     * Only changes visibility, and a value other than the four codes leaves the row as inflated.
     * NORMAL hides progress and collection, PROGERESS hides collection and makes the learner count
     * invisible while keeping its space, OVER hides collection and progress, COLLECTION shows
     * collection and hides progress.
     */
    public final void initStatus(ViewHolder holde) {
        if(status==NORMAL){
            holde.progress.setVisibility(View.GONE);
            holde.ivCollection.setVisibility(View.GONE);
        }else if(status==PROGERESS){
            holde.ivCollection.setVisibility(View.GONE);
            holde.tvStudyNumer.setVisibility(View.INVISIBLE);
        }else if(status == OVER){
            holde.ivCollection.setVisibility(View.GONE);
            holde.progress.setVisibility(View.GONE);
        }else if(status==COLLECTION){
            holde.ivCollection.setVisibility(View.VISIBLE);
            holde.progress.setVisibility(View.GONE);
        }
    }

    public final void bindData(ViewHolder holde,CourseBean bean){
        holde.tvTitle.setText(bean.name);
        holde.tvStudyNumer.setText(bean.learnNumber+"学习");
        ImageLoaderUtil.displayImage(mContext,holde.ivImage,HttpUtils.getImageUrl(bean.image),
                ImageLoaderUtil.getPhotoImageOption());
        // An empty or null price shows a placeholder; otherwise the string is parsed as a double,
        // so a non-numeric price throws NumberFormatException.
        if(TextUtils.isEmpty(bean.price)){
            holde.tvPrice.setText("暂无");
        }else{
            holde.tvPrice.setText("¥"+ AmountUtils.doubleToString(new Double(bean.price)));
        }
    }

    @Override
    public View makeView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View contentView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            contentView = View.inflate(mContext, R.layout.item_study,null);
            viewHolder.ivImage = ((RoundedImageView) contentView.findViewById(R.id.iv_image));
            viewHolder.tvTitle = ((TextView) contentView.findViewById(R.id.tv_title));
            viewHolder.progress = ((ProgressBar) contentView.findViewById(R.id.progress));
            viewHolder.tvStudyNumer = ((TextView) contentView.findViewById(R.id.tv_study_numer));
            viewHolder.tvPrice = ((TextView) contentView.findViewById(R.id.tv_price));
            viewHolder.tvScouce = ((TextView) contentView.findViewById(R.id.tv_scouce));
            viewHolder.ivCollection = ((ImageView) contentView.findViewById(R.id.iv_collection));
            contentView.setTag(viewHolder);
        } else {
            contentView  = convertView;
            viewHolder = (ViewHolder) contentView .getTag();
        }
        bindData(viewHolder,getItem(position));
        // Status is applied after binding on each call because a recycled row keeps the visibility
        // from its earlier use.
        initStatus(viewHolder);
        return contentView;
    }
}
