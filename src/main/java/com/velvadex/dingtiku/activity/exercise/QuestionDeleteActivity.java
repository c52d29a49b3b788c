/*
 * Loads the questions of one test for one kind of list chosen by the "type" extra (1 wrong
 * answers, 2 collected, 3 notes) and lets the user delete several at once. The toolbar button
 * toggles edit mode on the adapter. Selection lives in each bean's isCheck field, and the
 * select-all button mirrors whether anything is checked. Deleting gathers the checked beans into
 * selectedQuestions and sends their ids, comma-joined, to the endpoint for the type. On success it
 * removes them locally and sets RESULT_OK.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.DeleteQuestionAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityQuestionDeleteBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDeleteActivity extends BaseActivity<ActivityQuestionDeleteBinding> {
    /**
     * Read from the "bundle" extra; every load sends it so the server returns the questions of
     * this one test.
     */
    public String testId;
    public List<QuestionsBean> questionList = new ArrayList<>();
    public DeleteQuestionAdapter adapter;
    //错题=1；收藏=2；笔记=3
    public int type;
    /**
     * Filled by the delete button just before deleteSelected runs; the success callback also uses
     * it to drop those beans from questionList.
     */
    public List<QuestionsBean> selectedQuestions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_delete);
        setTitle("批量删除");

        Bundle bundle = getIntent().getBundleExtra("bundle");
        testId = bundle.getString("testId");
        //错题=1；收藏=2；笔记=3
        type = bundle.getInt("type", 0);
        // The adapter shares questionList, so changing that list and then calling
        // notifyDataSetChanged is how the screen updates.
        adapter = new DeleteQuestionAdapter(this, questionList);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvList.setAdapter(adapter);

        setToolbarRight("批量删除", view -> {
            // Each tap flips edit mode and relabels this button; the delete bar is visible only
            // while editing.
            adapter.setEdit(!adapter.isEdit());
            setToolbarRight(adapter.isEdit() ? "取消" : "批量删除");
            bindingView.layoutDelete.setVisibility(adapter.isEdit() ? View.VISIBLE : View.GONE);

            // Leaving edit mode unchecks every bean and resets the select-all button, so the next
            // edit session starts with nothing checked.
            if (!adapter.isEdit()) {
                selectAll(false);
                bindingView.tvCheck.setSelected(false);
                bindingView.tvCheck.setText("全选");
            }
        });

        //点击选中
        adapter.setOnItemClickListener((v, bean, position) -> {
            // Taps outside edit mode do nothing.
            if (adapter.isEdit()) {
                bean.isCheck = !bean.isCheck;
                adapter.notifyDataSetChanged();
                // The select-all button turns selected as soon as one bean is checked, not only
                // when all are: checking 1 of 5 already shows "取消".
                boolean hasCheck = false;
                for (QuestionsBean questionsBean : questionList) {
                    if (questionsBean.isCheck) {
                        hasCheck = true;
                        break;
                    }
                }

                if (hasCheck) {
                    bindingView.tvCheck.setSelected(true);
                    bindingView.tvCheck.setText("取消");
                } else {
                    bindingView.tvCheck.setSelected(false);
                    bindingView.tvCheck.setText("全选");
                }
            }
        });

        //删除
        bindingView.tvDelete.setOnClickListener(view -> {
            selectedQuestions = new ArrayList<>();
            for (QuestionsBean questionsBean : questionList) {
                if (questionsBean.isCheck) {
                    selectedQuestions.add(questionsBean);
                }
            }

            // Nothing checked: shows a toast and sends no request.
            if (selectedQuestions.size() == 0) {
                ToastUtil.showToast("请选择需要删除的数据");
                return;
            }

            deleteSelected();
        });

        //全选
        bindingView.tvCheck.setOnClickListener(view -> {
            // Flips its own selected state first and then applies it to every bean, so one tap
            // checks all and the next unchecks all.
            bindingView.tvCheck.setSelected(!bindingView.tvCheck.isSelected());
            selectAll(bindingView.tvCheck.isSelected());
            bindingView.tvCheck.setText(bindingView.tvCheck.isSelected() ? "取消" : "全选");
        });

        loadByType();
    }

    /**
     * 全选或取消全选
     */
    public final void selectAll(boolean select) {
        // Overwrites isCheck on every loaded bean; with an empty list it only refreshes the
        // adapter.
        for (QuestionsBean questionsBean : questionList) {
            questionsBean.isCheck = select;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public final void deleteSelected() {
        // Joins the ids with commas and trims the last one: ids a, b and c become "a,b,c". The
        // delete button reaches here only with at least one selected bean.
        StringBuffer sb = new StringBuffer();
        for (QuestionsBean questionsBean : selectedQuestions) {
            sb.append(questionsBean.id).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        Observable<BaseBean> observable = null;
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserBean.getUserId());
        map.put("ids[]", sb.toString());
        // The endpoint follows type: 1 deletes wrong-answer records, 2 cancels collections, and 3
        // deletes notes.
        if (type == 1) {
            observable = HttpClient.Builder.getZkdsBuilder().batchDeleteError(map);
        } else if (type == 2) {
            observable = HttpClient.Builder.getZkdsBuilder().batchCancelCollect(map);
        } else if (type == 3) {
            observable = HttpClient.Builder.getZkdsBuilder().batchDeleteNote(map);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver<BaseBean>(QuestionDeleteActivity.this, true) {
                    @Override
                    public void onHandleSuccess(int size, String msg, BaseBean bean) {
                        // Beans are removed locally only on success; on error the list and the
                        // checks stay as they were.
                        QuestionDeleteActivity.this.setResult(RESULT_OK);
                        questionList.removeAll(selectedQuestions);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int size, String msg, BaseBean bean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Requests this user's wrong-answer questions for the test, with "0" as the third argument.
     */
    private void loadErrorQuestions() {
        HttpClient.Builder.getZkdsBuilder().listError(UserBean.getUserId(), testId, "0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver<BaseObjBean<List<QuestionsBean>>>(this, true) {
                    @Override
                    public void onHandleSuccess(int size, String msg, BaseObjBean<List<QuestionsBean>> bean) {
                        // Each load replaces the whole list. Errors leave the list as it was and
                        // show the message.
                        questionList.clear();
                        questionList.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int size, String msg, BaseObjBean<List<QuestionsBean>> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Collected questions of this test; the success and error handling match loadErrorQuestions.
     */
    public final void loadCollectedQuestions() {
        HttpClient.Builder.getZkdsBuilder().listCollect(UserBean.getUserId(), testId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver<BaseObjBean<List<QuestionsBean>>>(this, true) {
                    @Override
                    public void onHandleSuccess(int size, String msg, BaseObjBean<List<QuestionsBean>> bean) {
                        questionList.clear();
                        questionList.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int size, String msg, BaseObjBean<List<QuestionsBean>> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Questions of this test that carry notes; the handling is the same as in the other two
     * loaders.
     */
    public final void loadTestNotes() {
        HttpClient.Builder.getZkdsBuilder().listTestNotes(UserBean.getUserId(), testId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver<BaseObjBean<List<QuestionsBean>>>(this, true) {
                    @Override
                    public void onHandleSuccess(int size, String msg, BaseObjBean<List<QuestionsBean>> bean) {
                        questionList.clear();
                        questionList.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int size, String msg, BaseObjBean<List<QuestionsBean>> bean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Picks the loader from type; a type outside 1 to 3, including the default 0, loads nothing.
     */
    public final void loadByType() {
        if (type == 1) {
            loadErrorQuestions();
        } else if (type == 2) {
            loadCollectedQuestions();
        } else if (type == 3) {
            loadTestNotes();
        }
    }
}
