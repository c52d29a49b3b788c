/*
 * Lists TeacherBean lecturers in item_course_teacher rows, each with a photo, a name and an
 * introduction. Each bind turns the bean's headPic into a full address with HttpUtils.getImageUrl
 * and passes it to ImageLoaderUtil with the photo display option, then sets the two text views.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.TeacherBean;
import com.velvadex.dingtiku.databinding.ItemCourseTeacherBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class CourseTeacherAdapter extends BaseRecyclerViewAdapter<TeacherBean> {

    public CourseTeacherAdapter(Context mContext, List<TeacherBean> list) {
        super(mContext, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(mContext, parent, R.layout.item_course_teacher);

        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<TeacherBean, ItemCourseTeacherBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TeacherBean account, int position) {

            // The image request is issued again on every bind, so a recycled row gets a request
            // for this teacher's picture rather than only the previous one.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(account.headPic), ImageLoaderUtil.getPhotoImageOption());
            binding.tvName.setText(account.lecturer);
            binding.tvContent.setText(account.lecturerIntroduce);

        }
    }
}
