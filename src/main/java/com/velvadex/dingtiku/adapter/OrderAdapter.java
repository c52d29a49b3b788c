/*
 * Binds OrderBean orders into item_order rows showing the price, names and order time, plus Pay or
 * Study actions chosen by the order's status. For status 1 it computes an expiry moment from
 * beginDate plus packagePeriod months. Study appears only when canStudy is 1 and that moment has
 * not passed. Taps on the action views go to an IOptionsLister set through setiOptionsLister. The
 * adapter also holds a SparseArray of CountDownTimer that cancelAllTimers walks, and an
 * ICountDownTimer listener slot.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.OrderBean;
import com.velvadex.dingtiku.databinding.ItemOrderBinding;
import com.velvadex.dingtiku.utils.DateUtil;
import com.velvadex.dingtiku.utils.SpanUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends BaseRecyclerViewAdapter<OrderBean> {

    /**
     * Timers are keyed by int; cancelAllTimers reaches them by index through keyAt.
     */
    public SparseArray<CountDownTimer> timers = new SparseArray<>();

    public OrderAdapter(Context context, List<OrderBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_order);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<OrderBean, ItemOrderBinding> {

        public CountDownTimer countDownTimer;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(OrderBean bean, int position) {
            long times = bean.payLeftSecs;
            // Each bind first resets the countdown, Study and Pay views, because holders are
            // recycled. Without this, a status other than 0 or 1 would keep the previous row's
            // state.
            binding.tvCountTime.setVisibility(View.GONE);
            double price = 0;
            // orderNumberType 2 or 5 shows a price of 0 whatever actualPrice holds.
            if (bean.orderNumberType == 2 || bean.orderNumberType == 5) {
                price = 0;
            } else {
                price = bean.actualPrice;
            }
            // The currency sign is drawn at size 16 and the amount at 20. price + "" uses Java's
            // double formatting, so 99 shows as "99.0".
            SpannableStringBuilder spannable = new SpanUtils().append("¥").setFontSize(16, true).append(price + "").setFontSize(20, true).create();
            binding.tvPrice.setText(spannable);
            binding.tvName.setText(bean.classifySubName);
            binding.tvClassifySubName.setText(bean.name);
            // Each newline followed by two tabs in createTime is replaced with a space, so the
            // time stays on one line.
            binding.tvValidity.setText("订单时间: " + bean.createTime.replaceAll("\\n\\t\\t", " "));
            binding.tvStudy.setVisibility(View.INVISIBLE);
            binding.tvPay.setVisibility(View.GONE);
            if (bean.status == 0) {
                binding.tvCountTime.setVisibility(View.VISIBLE);
                binding.tvPay.setVisibility(View.VISIBLE);
            } else if (bean.status == 1) {
                binding.tvCountTime.setVisibility(View.GONE);
                // Validity starts at the last second of beginDate. packagePeriod 3 moves the
                // expiry three calendar months past that second, and the int cast drops any
                // fraction of packagePeriod.
                Date date = DateUtil.StringToDate(bean.beginDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, (int) bean.packagePeriod);
                Date mDate2 = calendar.getTime();
                long expDate = mDate2.getTime();
                if (bean.canStudy == 1) {
                    // Study stays visible while the current time is at or before the expiry, up to
                    // and including the exact expiry millisecond.
                    if (System.currentTimeMillis() - expDate <= 0) {
                        binding.tvStudy.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvStudy.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvStudy.setVisibility(View.GONE);
                }
            }
            // Listeners are set again on every bind, so a recycled row reports the bean it shows
            // now. With no listener set, taps do nothing.
            binding.tvStudy.setOnClickListener(v->{
                if (optionsListener != null) {
                    optionsListener.toStudyLister(bean);
                }
            });
            binding.tvPay.setOnClickListener(v->{
                if (optionsListener != null) {
                    optionsListener.toPayLister(bean);
                }
            });
        }
    }

    /**
     * Reads the size once, then cancels each non-null timer by key. The entries stay in the array
     * afterwards.
     */
    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }
        int position = timers.size();
        for (int i = 0; i < position; i++) {
            CountDownTimer cTimer = timers.get(timers.keyAt(i));
            if (cTimer != null) {
                cTimer.cancel();
            }
        }
    }

    public ICountDownTimer countDownListener;

    public interface ICountDownTimer {
        void onFinish(OrderBean bean);
    }

    public void setiCountDownTimer(ICountDownTimer countDownListener) {
        this.countDownListener = countDownListener;
    }

    public IOptionsLister optionsListener;

    /**
     * Implemented by the hosting screen to handle Pay and Study taps for one order.
     */
    public interface IOptionsLister {
        void toPayLister(OrderBean bean);

        void toStudyLister(OrderBean bean);
    }

    public void setiOptionsLister(IOptionsLister optionsListener) {
        this.optionsListener = optionsListener;
    }
}
