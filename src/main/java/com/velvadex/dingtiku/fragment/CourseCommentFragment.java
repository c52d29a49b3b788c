/*
 * Shows paged course evaluations for the course published by the activity-wide CouseDetailVM, with
 * entry points to write a comment or view all of them. Each course delivered through LiveData is
 * stored, resets the inherited page counter to 1 and starts loadComments. Results fill the
 * evaluates list the adapter displays: page 1 replaces it and later pages append. A successful
 * return from CommentCourseActivity, request code 200, reloads from page 1.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.CommentCourseActivity;
import com.velvadex.dingtiku.activity.study.CommentListActivity;
import com.velvadex.dingtiku.adapter.CourseCommentAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.EvaluateBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FragmentCourseCommentBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCommentFragment extends BaseFragment<FragmentCourseCommentBinding> {

    public List<EvaluateBean> evaluates = new ArrayList<>();
    public CourseCommentAdapter adapter;
    public CourseBean course;
    public CouseDetailVM viewModel;

    @Override
    public int setContent() {
        return R.layout.fragment_course_comment;
    }

    /**
     * Requests 10 evaluations for the stored course. The course must already be set, since its id
     * is read here.
     */
    private void loadComments(){
        Map<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("rows",String.valueOf(10));
        params.put("uid", UserBean.getUserId());
        params.put("videoCourseId",course.id);

        HttpClient.Builder.getZkdsBuilder()
                .listEvaluate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<EvaluateBean>>>(getActivity()) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<EvaluateBean>> baseObjBean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<EvaluateBean>> baseObjBean) {
                        // For example, a reload after posting a comment arrives with page 1, so
                        // the stale entries are cleared before the fresh first page goes in.
                        if (page==1){
                            evaluates.clear();
                        }
                        // A reply with a null root leaves the list untouched apart from any
                        // clearing done above.
                        if (baseObjBean.data.root!=null){
                            evaluates.addAll(baseObjBean.data.root);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Uses request code 200 so that onActivityResult can recognise the comment screen's result and
     * refresh.
     */
    public void addComment(){
        Bundle bundle = new Bundle();
        bundle.putString("id",course.id);
        changeViewForResult(CommentCourseActivity.class,bundle,200);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CourseCommentAdapter(getActivity(),evaluates);
        bindingView.rvList.setAdapter(adapter);

        // Using the activity rather than this fragment as the owner shares one ViewModel, and so
        // one course, across sibling fragments.
        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        // Fires for the current value when the fragment becomes active and again on each new
        // course, so every change reloads from page 1.
        viewModel.getCourseLive().observe(this, courseBean -> {
            course = courseBean;
            bindingView.ivAdd.setVisibility(View.GONE);
            page =1;
            loadComments();
        });

        bindingView.ivAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",course.id);
            changeViewForResult(CommentCourseActivity.class,bundle,200);
        });
        bindingView.tvLookAll.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",course.id);
            changeView(CommentListActivity.class,bundle);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, is ignored.
        if (requestCode==200 && Activity.RESULT_OK==resultCode){
            page=1;
            loadComments();
        }
    }
}
