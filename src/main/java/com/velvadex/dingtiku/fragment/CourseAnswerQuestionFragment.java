/*
 * Lists answer-and-question records for the course held in the activity-scoped CouseDetailVM,
 * letting the user add a new one or open the full list. The course arrives through LiveData; each
 * delivery stores it, resets the inherited page counter to 1 and reloads. Loads request 10 rows
 * per page, replace the list on page 1 and append on later pages, into the list the adapter wraps.
 * Returning from AnswerQuestionsActivity with RESULT_OK reloads the first page. The course field
 * is only set once the LiveData delivers, and the click handlers and loader read its id.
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
import com.velvadex.dingtiku.activity.study.AnswerQuestionsActivity;
import com.velvadex.dingtiku.activity.study.CourseAnswerQuestionListActivity;
import com.velvadex.dingtiku.adapter.AnswerQuestionRecordAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.AnswerQuestionBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FragmentCourseAnswerQuestionBinding;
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

public class CourseAnswerQuestionFragment extends BaseFragment<FragmentCourseAnswerQuestionBinding> {

    public List<AnswerQuestionBean> answerQuestions = new ArrayList<>();
    public AnswerQuestionRecordAdapter adapter;
    public CourseBean course;
    public CouseDetailVM viewModel;

    @Override
    public int setContent() {
        return R.layout.fragment_course_answer_question;
    }

    /**
     * Builds a paged request for the current course, using the page counter inherited from
     * BaseFragment.
     */
    private void loadAnswerQuestions(){
        Map<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("rows",String.valueOf(10));
        params.put("uid", UserBean.getUserId());
        params.put("videoCourseId",course.id);

        HttpClient.Builder.getZkdsBuilder()
                .listByVideoCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<AnswerQuestionBean>>>(getActivity()) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<AnswerQuestionBean>> baseObjBean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<AnswerQuestionBean>> baseObjBean) {
                        // On page 1 the old records are dropped, so a reload replaces them. On
                        // page 2 the new 10 rows are appended after the first 10.
                        if (page ==1){
                            answerQuestions.clear();
                        }
                        // A null root adds nothing, but the adapter is still notified, so a
                        // cleared first page shows as empty.
                        if (baseObjBean.data.root!=null){
                            answerQuestions.addAll(baseObjBean.data.root);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Opens the add screen with request code 200, the code onActivityResult checks before
     * reloading.
     */
    public void addAnswerQuestions(){
        Bundle bundle = new Bundle();
        bundle.putString("id",course.id);
        changeViewForResult(AnswerQuestionsActivity.class,bundle,200);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnswerQuestionRecordAdapter(getActivity(),answerQuestions);
        bindingView.rvTeacher.setAdapter(adapter);
        adapter.setType(1);

        // Scoped to the host activity, so this fragment receives the same course instance as the
        // other course fragments in that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        // The observer is bound to this fragment's lifecycle, so it gets the current course when
        // it becomes active and again on every later change.
        viewModel.getCourseLive().observe(this, courseBean -> {
            course = courseBean;
            bindingView.ivAdd.setVisibility(View.GONE);
            page = 1;
            loadAnswerQuestions();
        });

        bindingView.ivAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",course.id);
            changeViewForResult(AnswerQuestionsActivity.class,bundle,200);
        });
        bindingView.tvLookAll.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",course.id);
            changeView(CourseAnswerQuestionListActivity.class,bundle);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the request-code-200 screen reloads; a cancelled screen
        // leaves the list as it was.
        if (requestCode==200 && Activity.RESULT_OK==resultCode){
            page =1;
            loadAnswerQuestions();
        }
    }
}
