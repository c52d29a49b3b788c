/*
 * Shows question records with tags, course name, question text, ask time, an optional answer
 * block, an accepted badge, an accept button and a photo grid. The photo grid is built from a
 * comma-separated photos string. Tapping a photo opens PreviewPhotoActivity on the full list of
 * image URLs, starting at the tapped index. Tapping accept passes the row's position and bean to
 * the OnItemAccptClickLister. The mode set through setType is read on each bind, so rows already
 * bound keep the old button state until they are bound again.
 */
package com.velvadex.dingtiku.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.PreviewPhotoActivity;
import com.velvadex.dingtiku.bean.AnswerQuestionBean;
import com.velvadex.dingtiku.databinding.ItemAnswerQuestionRecordBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswerQuestionRecordAdapter extends BaseRecyclerViewAdapter<AnswerQuestionBean> {

    public void setOnItemAccptClickLister(OnItemAccptClickLister onItemAccptClickLister) {
        this.onItemAccptClickLister = onItemAccptClickLister;
    }

    /**
     * May be null; accept taps are then ignored.
     */
    private OnItemAccptClickLister onItemAccptClickLister;

    public interface OnItemAccptClickLister {
        void onItemAccptClick(int position, AnswerQuestionBean data);
    }

    public AnswerQuestionRecordAdapter(Context mContext, List<AnswerQuestionBean> mList) {
        super(mContext, mList);
    }

    /**
     * A value of 1 hides the accept button on every row. Any other value, including the default 0,
     * shows it only on rows not yet accepted.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_answer_question_record);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<AnswerQuestionBean, ItemAnswerQuestionRecordBinding> {
        public ViewHolder(Context mContext, ViewGroup parent, int itemViewRes) {
            super(mContext, parent, itemViewRes);
        }

        @Override
        public void onBindViewHolder(AnswerQuestionBean data, int position) {
            binding.tvTag.setText(data.tags);
            binding.tvVideoCourseName.setText(data.videoCourseName);
            binding.tvContent.setText(data.content);
            binding.tvIsAppcet.setVisibility(data.isAccept == 1 ? View.VISIBLE : View.GONE);
            binding.tvAnswerContent.setText(data.answerContent);
            binding.tvAskTime.setText(data.askTime);
            // The answer block shows only when answerContent is neither null nor empty.
            if (!TextUtils.isEmpty(data.answerContent)) {
                binding.layoutAnswerContent.setVisibility(View.VISIBLE);
            } else {
                binding.layoutAnswerContent.setVisibility(View.GONE);
            }

            if (type == 1) {
                binding.tvAppcet.setVisibility(View.GONE);
            } else {
                // The badge and the button are exclusive here: isAccept == 1 shows the badge (set
                // above) and hides the button, and any other value does the reverse.
                binding.tvAppcet.setVisibility(data.isAccept == 1 ? View.GONE : View.VISIBLE);
            }

            if (!TextUtils.isEmpty(data.photos)) {
                binding.mgvPhoto.setVisibility(View.VISIBLE);
                List<String> photos = Arrays.asList(data.photos.split(","));
                // split can return no entries even for a non-empty string, since trailing empty
                // strings are dropped; "," yields zero photos and the grid is hidden.
                binding.mgvPhoto.setVisibility(photos.size() > 0 ? View.VISIBLE : View.GONE);

                // A new adapter is created on each bind, so a recycled row never shows the
                // previous row's photos.
                ShowPhotoAdapter mgvAdapter = new ShowPhotoAdapter(mContext, photos);
                binding.mgvPhoto.setAdapter(mgvAdapter);
                binding.mgvPhoto.setOnItemClickListener((parent1, view, position1, id) -> {
                    ArrayList<String> models = new ArrayList<>();
                    for (String s : photos) {
                        if (!s.startsWith("http://") && !s.startsWith("https://")) {
                            s = HttpUtils.getImageUrl(s);
                        }
                        models.add(s);
                    }
                    // The cast requires the adapter to be built with an Activity context; any
                    // other Context throws ClassCastException on the first photo tap.
                    PreviewPhotoActivity.start((Activity) mContext, models, position1);
                });
            } else {
                binding.mgvPhoto.setVisibility(View.GONE);
            }


            // The callback gets the position captured at bind time, so a caller that later shifts
            // items should look up the row by the bean.
            binding.tvAppcet.setOnClickListener(v -> {
                if (onItemAccptClickLister != null) {
                    onItemAccptClickLister.onItemAccptClick(position, data);
                }
            });
        }
    }
}
