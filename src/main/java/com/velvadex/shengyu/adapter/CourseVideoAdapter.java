/*
 * Binds each VideoBean to one course-video row. The row shows a cover image, title, course name,
 * the score as both text and stars, the learner count, a price or purchased label and a collection
 * icon. The constructor's type decides which of the last two controls stay visible. Taps on the
 * collection icon go to an optional OnClickLister. Taps on the price label either open login or
 * start an order for that video.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.bean.VideoBean;
import com.velvadex.shengyu.login.LoginActivity;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.UrlUtil;
import com.velvadex.shengyu.we.OrderActivity;
import com.velvadex.shengyu.wight.StarBar;

import java.util.List;

public class CourseVideoAdapter extends BsAdapter<VideoBean> {
    private int type;
    private boolean isBuy;

    /**
     * type is read on every bind. A value of 1 hides the collection icon, 2 hides both the price
     * label and the collection icon, and any other value leaves them as the layout defines.
     */
    public CourseVideoAdapter(Context mContext, List<VideoBean> data, int type) {
        super(mContext, data);
        this.type = type;
    }

    public OnClickLister getOnClickLister() {
        return OnClickLister;
    }

    public void setOnClickLister(OnClickLister onClickLister) {
        OnClickLister = onClickLister;
    }

    /**
     * Optional; while it is null, taps on the collection icon do nothing.
     */
    private OnClickLister OnClickLister;

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public interface OnClickLister {
        void getVideo(int position, VideoBean videoBean);
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_course_video);
        ImageView ivImage = getViewById(view, R.id.iv_image);
        TextView tvTitle = getViewById(view, R.id.tv_title);
        StarBar starBar = getViewById(view, R.id.starBar);
        TextView tvScore = getViewById(view, R.id.tv_score);
        TextView tvNumber = getViewById(view, R.id.tv_number);
        TextView ivBuy = getViewById(view, R.id.iv_buy);
        ImageView ivCollection = getViewById(view, R.id.iv_collction);
        TextView tvContent = getViewById(view, R.id.tv_content);
        final VideoBean videoBean = getItem(position);
        // Returning true consumes every touch, so the star bar only displays the score and the
        // user cannot change it.
        starBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The label is made visible first, so the type check below is the only thing that hides
        // it.
        ivBuy.setVisibility(View.VISIBLE);
        // A positive isBuy shows the purchased text. Otherwise an empty price shows the no-price
        // text, and any other price gets the yuan sign in front, so a price of "99" shows as ¥99.
        if (videoBean.isBuy > 0) {
            ivBuy.setText("已购买");
        } else {
            if (TextUtils.isEmpty(videoBean.price)) {
                ivBuy.setText("暂无价格");
            } else {
                ivBuy.setText("¥" + videoBean.price);
            }
        }
        if (type == 1) {
            ivCollection.setVisibility(View.GONE);
        } else if (type == 2) {
            ivBuy.setVisibility(View.GONE);
            ivCollection.setVisibility(View.GONE);
        }
        tvContent.setText(videoBean.courseName);
        tvTitle.setText(videoBean.name);
        tvScore.setText(videoBean.score + "");
        // The same score drives both the text and the stars, cast to float for StarBar.
        starBar.setStarMark((float) videoBean.score);
        tvNumber.setText(videoBean.learnNumber + "人学过");
        // The image path goes through UrlUtil.getURLEncoderString and then
        // ImageLoadProxy.getImageUrl before it is loaded into ivImage, with ic_defalt_bg passed as
        // the default drawable.
        ImageLoadProxy.displayImageList(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(videoBean.image)), ivImage, R.drawable.ic_defalt_bg, null, null);
        // position and videoBean are captured for this bind, so the callback reports the item this
        // row showed when it was bound.
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnClickLister != null) {
                    OnClickLister.getVideo(position, videoBean);
                }
            }
        });
        ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only priced, unbought items react; a purchased row or a row with an empty price
                // ignores the tap.
                if (!TextUtils.isEmpty(videoBean.price) &&
                        videoBean.isBuy <= 0) {
                    // A logged-out user is sent to LoginActivity and no order screen is opened
                    // from this tap.
                    if (!UserBean.isLogin()) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // OrderActivity gets one Bundle under the "bundle" extra, holding type 2,
                        // the courseInfoId and the video id turned into a string.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("courseInfoId", videoBean.courseInfoId);
                        bundle.putString("vcid", videoBean.id + "");
                        Intent intent = new Intent(mContext, OrderActivity.class);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        return view;
    }
}
