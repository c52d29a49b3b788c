/*
 * Binds the lessons inside one catalog chapter: each row shows the lesson title, a lock or trial
 * label, a line with duration, live time or learned percentage, a play-state icon and a
 * last-watched marker. Display depends on four fields set from outside before binding: type
 * chooses between two label and progress rules, isBuy unlocks lessons, playUrl marks the lesson
 * now playing and lastVideo marks the one last watched. The setters do not refresh the list, so
 * callers set them before the adapter is attached or refresh afterwards.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.databinding.ItemStudyCatalougueContentBinding;
import com.velvadex.dingtiku.utils.CalculationUtil;
import com.velvadex.dingtiku.utils.SpanUtils;
import com.velvadex.dingtiku.utils.TimeUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class StudyCatalougueContentAdapter extends BaseRecyclerViewAdapter<CourseBean> {
    /**
     * 1 selects the simpler rule with no learned percentage; any other value uses purchase state
     * and play progress.
     */
    public int type;
    /**
     * Greater than 0 hides the lock label for every lesson when type is not 1.
     */
    public int isBuy;
    public String playUrl;//当前播放地址，用于判断哪个小节正在播放
    public CourseBean lastVideo;

    public int getType() {
        return type;
    }

    public StudyCatalougueContentAdapter(Context mContext, List<CourseBean> mData) {
        super(mContext, mData);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setLastVideo(CourseBean lastVideo) {
        this.lastVideo = lastVideo;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_study_catalougue_content);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<CourseBean, ItemStudyCatalougueContentBinding> {
        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(CourseBean item, int positon) {
            if (type == 1) {
                // allowTry must be non-null, since equals is called on it; the value 是 marks a
                // trial lesson.
                if (item.allowTry.equals("是")) {
                    binding.tvLock.setText("试听");
                    binding.tvLock.setVisibility(View.VISIBLE);
                    binding.tvLock.setTextColor(Color.parseColor("#3c7bfe"));
                } else {
                    binding.tvLock.setTextColor(Color.parseColor("#fc3d07"));
                    binding.tvLock.setVisibility(View.VISIBLE);
                    binding.tvLock.setText("");
                }
                if(item.source ==5){
                    binding.tvStudyProess.setText("直播时间:"+item.liveStartTime);
                }else{
                    // duration is multiplied by 1000 before formatting, so it is held in seconds
                    // while the formatter takes milliseconds.
                    binding.tvStudyProess.setText(TimeUtils.getCountTimeByLong1(item.duration * 1000));
                }
            } else {
                if (isBuy > 0) {
                    // INVISIBLE rather than GONE keeps the label's space in the row.
                    binding.tvLock.setVisibility(View.INVISIBLE);
                } else {
                    if (item.allowTry.equals("是")) {
                        binding.tvLock.setText("试听");
                        binding.tvLock.setVisibility(View.VISIBLE);
                        binding.tvLock.setTextColor(Color.parseColor("#3c7bfe"));
                    } else {
                        binding.tvLock.setTextColor(Color.parseColor("#fc3d07"));
                        binding.tvLock.setVisibility(View.VISIBLE);
                        binding.tvLock.setText("未解锁");
                    }
                }
                // The progress line starts with the formatted duration; a learned percentage may
                // be appended below.
                SpanUtils spanUtils = new SpanUtils()
                        .append(TimeUtils.getCountTimeByLong1(item.duration * 1000));
                if(item.source ==5){
                    binding.tvStudyProess.setText("直播时间:"+item.liveStartTime);
                }else{
                    if (item.maxPlayDuration > 0 || item.playDuration > 0) {
                        // Uses the larger of current and maximum played time. Example:
                        // playDuration 90, maxPlayDuration 120, duration 300 gives 120 / 300 =
                        // 0.4, times 100 is 40, shown as the duration followed by 已学习40%.
                        long plauDuration = item.playDuration > item.maxPlayDuration ? item.playDuration
                                : item.maxPlayDuration;
                        double o = CalculationUtil.mul(CalculationUtil
                                .div(plauDuration * 1.0, item.duration, 2), 100);
                        // Played time can exceed duration, so the percentage is capped at 100
                        // before being truncated to an int.
                        if(o >100){
                            o = 100;
                        }
                        int reat = (int)o;
                        Log.i("catalog",item.maxPlayDuration+"---------"+item.duration);
                        spanUtils.append("  ");
                        spanUtils.append("已学习" + reat + "%");
                        binding.tvStudyProess.setText(spanUtils.create());
                    } else {
                        // With neither played value above zero, a row whose playDuration is
                        // exactly 0 shows only the duration.
                        if (item.playDuration == 0) {
                            binding.tvStudyProess.setText(spanUtils.create());
                        }
                    }
                }

            }

            binding.tvContent.setText(item.title);
            // A row is highlighted when its url equals the current play address; an empty playUrl
            // highlights nothing. source 5 picks the live-stream icons instead of the video icons.
            if (!TextUtils.isEmpty(playUrl) && playUrl.equals(item.url)) {
                binding.tvStudyProess.setTextColor(Color.parseColor("#3c7bfe"));
                binding.tvContent.setTextColor(Color.parseColor("#3c7bfe"));
                Resources resources = mContext.getResources();
                Drawable on_play;
                if(item.source == 5){
                    on_play = resources.getDrawable(R.mipmap.icon_on_zhibo);
                }else{
                    on_play = resources.getDrawable(R.mipmap.icon_on_play);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; with the default empty bounds the icon would not appear.
                on_play.setBounds(0, 0, on_play.getMinimumWidth(), on_play.getMinimumHeight());
                binding.tvContent.setCompoundDrawables(on_play, null, null, null);
            } else {
                // Both branches set colors and icon because a recycled holder may still carry the
                // highlighted style from another lesson.
                binding.tvContent.setTextColor(Color.parseColor("#333333"));
                binding.tvStudyProess.setTextColor(Color.parseColor("#666666"));
                Resources resources = mContext.getResources();
                Drawable off_play;
                if(item.source==5){
                    off_play = resources.getDrawable(R.mipmap.icon_off_zhibo);
                }else{
                    off_play = resources.getDrawable(R.mipmap.icon_off_play);
                }
                off_play.setBounds(0, 0, off_play.getMinimumWidth(), off_play.getMinimumHeight());
                binding.tvContent.setCompoundDrawables(off_play, null, null, null);
            }

            // The last-watched marker shows only when lastVideo and both urls are non-empty and
            // equal; every other case hides it so a reused row does not keep it.
            if(lastVideo==null || TextUtils.isEmpty(lastVideo.url) || TextUtils.isEmpty(item.url)){
                binding.tvLastVideo.setVisibility(View.GONE);
            }else if(lastVideo.url.equals(item.url)){
                binding.tvLastVideo.setVisibility(View.VISIBLE);
            }else{
                binding.tvLastVideo.setVisibility(View.GONE);
            }
        }
    }


}
