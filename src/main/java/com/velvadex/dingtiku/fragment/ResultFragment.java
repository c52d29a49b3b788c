/*
 * Shows the result summary of an answered test: a dial with score or accuracy, answer counts,
 * elapsed and end time, and a grouped list of the questions. The screen is driven by the testInfo
 * bean, which comes from newInstance or setBean, and it is redrawn when a code 8 message arrives
 * on RxBus channel 0. Its buttons open ZuotiActivity to review wrong or all questions, or to start
 * again. Before each launch, the bean the next screen needs is stored on MyApplication. Starting a
 * new exam attempt goes through resitExam; when the server answers with state 4, finishExam
 * submits an empty answer set and then calls resitExam again.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.adapter.ResultGroupItemsAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.MyApplication;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.databinding.FragmentResultBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.DateUtil;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.mymodule.base.BaseApplication;
import com.velvadex.mymodule.utils.CommonUtils;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 功能说明 ：作答分页统计结果
 */
@SuppressLint("ValidFragment")
public class ResultFragment extends BaseFragment<FragmentResultBinding> {

    /**
     * Read by every method here; when it is null, onActivityCreated skips all view setup.
     */
    public TestInfoBean testInfo;
    /**
     * Built in onActivityCreated; the RxBus handler refreshes it.
     */
    public ResultGroupItemsAdapter adapter;

    /**
     * The bean is kept in a field, not in the fragment's arguments Bundle.
     */
    public static ResultFragment newInstance(TestInfoBean testInfo) {
        ResultFragment resultFragment = new ResultFragment();
        resultFragment.testInfo = testInfo;
        return resultFragment;
    }


    /**
     * Ends the attempt with this id by posting an empty questions list, then asks resitExam for a
     * fresh attempt once the server accepts it.
     */
    private void finishExam(String id) {
        Map<String, Object> body = new HashMap<>();

        body.put("eid", id);
        body.put("questions", new ArrayList<>());

        RequestBody requestBody = RequestBody.create(HttpClient.mediaType,
                GsonUtils.GsonString(body));
        HttpClient.Builder.getZkdsBuilder().finsh(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<String>>(getActivity(), true) {
            @Override
            public void onHandleSuccess(int state, String msg, BaseObjBean<String> stringBaseObjBean) {
                resitExam(id);


            }

            @Override
            public void onHandleError(int state, String msg, BaseObjBean<String> stringBaseObjBean, Throwable error) {
                ToastUtil.showToast(msg);

            }
        });
    }

    /**
     * Only code 8 is handled: the header is always redrawn, and the list is refreshed only when
     * the message carries a non-null object.
     */
    private void subscribeRxBus() {

        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(rxBusBaseMessage -> {
            int code = rxBusBaseMessage.getCode();

            if (code == 8) {
                updateViews();
                if (rxBusBaseMessage.getObject() != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        }));

    }

    /**
     * Asks the server for a new attempt of exam id (second argument "1"). On success it stores the
     * returned bean for the next screen, opens ZuotiActivity in model 3 and closes the current
     * host activity.
     */
    private void resitExam(String id) {
        HttpClient.Builder.getZkdsBuilder().resitExam(id, String.valueOf(1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<TestInfoBean>>(getActivity(), true) {
            @Override
            public void onHandleSuccess(int state, String msg, BaseObjBean<TestInfoBean> stringBaseObjBean) {

                TestInfoBean testInfoBean = stringBaseObjBean.data;
                // The branch depends on the current testInfo, not the returned bean; both paths
                // use Integer.parseInt, which throws on a non-numeric value.
                if (testInfo.isKaoshi) {
                    testInfoBean.testId = Integer.parseInt(String.valueOf(testInfoBean.examId));
                } else {
                    testInfoBean.testId = Integer.parseInt(testInfoBean.id);
                }
                // These flags make the next screen show a score and treat the test as an exam that
                // has not started.
                testInfoBean.isShowScore = true;
                testInfoBean.isStart = false;
                testInfoBean.isKaoshi = true;
                ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfoBean);

                Bundle bundle = new Bundle();
                bundle.putInt("modelQusetion", 1);
                // The Bundle gets the returned id string, while testId above may come from examId.
                bundle.putString("testId", stringBaseObjBean.data.id);
                bundle.putInt("model", 3);
                changeView(ZuotiActivity.class, bundle);
                getActivity().finish();
            }

            @Override
            public void onHandleError(int state, String msg, BaseObjBean<TestInfoBean> stringBaseObjBean, Throwable error) {

                // State 4 is the only state that leads to finishExam and a retry; it reads the id
                // from the error response's data.
                if (state == 4) {
                    finishExam(stringBaseObjBean.data.id);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Fills the header from testInfo, so it must run only after the binding exists and testInfo is
     * set.
     */
    private void updateViews() {


        int score = testInfo.getAccuracy();
        double totalScore = testInfo.gettotalScore();

        // Score mode shows totalScore and avgScore truncated to int. Accuracy mode shows a
        // percent, e.g. avgAccuracy 0.735 becomes (int) 73.5 = 73, shown as "73%".
        if (testInfo.isShowScore) {
            bindingView.sc.setmTxtHint1("分");
            bindingView.sc.setmTxtHint2("得分");
            bindingView.sc.setProgress(totalScore);
            bindingView.tvWangyouScore.setText(String.valueOf((int) testInfo.avgScore));
            bindingView.tvWangyouLable.setText("网友平均得分:");

        } else {
            bindingView.sc.setmTxtHint1("%");
            bindingView.sc.setmTxtHint2("已答正确率");
            bindingView.sc.setProgress(score);
            bindingView.tvWangyouScore.setText(String.format("%d%%", (int) (testInfo.avgAccuracy * 100)));
            bindingView.tvWangyouLable.setText("网友平均正确率:");

        }


        // Elapsed time runs from the parsed beginTime to now, and the shown end time is also now,
        // so both change on every redraw.
        long beginTimelong = DateUtil.StringTolong(testInfo.beginTime, "yyyy-MM-dd HH:mm:ss");
        long currentTimeLong = java.lang.System.currentTimeMillis();

        bindingView.tvTestName.setText(testInfo.name);
        bindingView.tvTotalTime.setText(DateUtil.formatDuring1(currentTimeLong - beginTimelong));


        bindingView.tvTotal.setText(String.format("%d", testInfo.questions.size()) + "题");
        bindingView.tvCorrectNumber.setText(String.valueOf(testInfo.getCorrectNumber()) + "题");
        bindingView.tvErrorNumber.setText(String.valueOf(testInfo.getErrorNumber()) + "题");
        bindingView.tvNotAnswer.setText(String.valueOf(testInfo.getNotAnswerNumber()) + "题");
        bindingView.tvFinishEnd.setText(DateUtil.DateToString(currentTimeLong, "yyyy-MM-dd HH:mm:ss"));

        // In tmode 3 the average line is hidden, and an already started test relabels the start
        // button.
        if (testInfo.tmode == 3) {

            bindingView.tvWangyouLable.setVisibility(View.GONE);
            bindingView.tvWangyouScore.setVisibility(View.GONE);

            if (testInfo.isStart) {

                bindingView.tvStart.setText("重新组卷");
            }
        }


    }


    @Override
    public int setContent() {
        return R.layout.fragment_result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // showSuccess runs before the null check, so the layout is shown even without a bean.
        showSuccess();
        if (testInfo == null) return;
        subscribeRxBus();
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The LinkedHashMap keeps group order, and keys copies that order so the adapter's group
        // titles line up with the map's entries.
        LinkedHashMap<String, List<QuestionsBean>> stringListMap = testInfo.groupByTypeName();
        List<String> keys = new ArrayList<>();
        for (String typeName : stringListMap.keySet()) {
            keys.add(typeName);
        }


        adapter = new ResultGroupItemsAdapter(getActivity(), keys, stringListMap, 2, testInfo.tmode);
        bindingView.rvList.setAdapter(adapter);

        updateViews();

        bindingView.tvErrorAnalysis.setOnClickListener(v -> {

            try {
                // The copy is filtered, so testInfo itself keeps all of its questions; any
                // exception from copying or filtering only shows a toast.
                TestInfoBean testInfoBean = CommonUtils.deepCopy(testInfo);
                TestInfoBean testInfoBeanError = testInfoBean.getTestInfoBeanError();
                // An empty filtered list opens nothing.
                if (testInfoBeanError.questions.size() > 0) {
                    ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfoBeanError);
                    Bundle bundle = new Bundle();
                    bundle.putInt("modelQusetion", 1);
                    bundle.putInt("model", 6);
                    bundle.putInt("CMODEL", testInfo.tmode);
                    bundle.putString("testId", String.valueOf(testInfo.testId));

                    changeView(ZuotiActivity.class, bundle);
                } else {
                    ToastUtil.showToast("没有错误题目");

                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("数据异常");
            }

        });
        bindingView.tvAllAnalysis.setOnClickListener(v -> {
            try {
                // Review of all questions uses a full copy so the next screen cannot change this
                // fragment's bean.
                TestInfoBean testInfoBean = CommonUtils.deepCopy(testInfo);
                ((MyApplication) BaseApplication.getInstance()).setTestInfoBean(testInfoBean);
                Bundle bundle = new Bundle();
                bundle.putInt("modelQusetion", 1);
                bundle.putInt("model", 7);
                bundle.putInt("CMODEL", testInfo.tmode);
                bundle.putString("testId", String.valueOf(testInfo.testId));

                changeView(ZuotiActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("数据异常");
            }
        });

        // Clicking a question moves the host ZuotiActivity to that question's beforeIndex; in any
        // other host it does nothing.
        adapter.setOnTwoItemClickLister((titleIndex, itemIndex, value) -> {
            if (getActivity() instanceof ZuotiActivity) {
                ((ZuotiActivity) getActivity()).setCurrentItem(value.beforeIndex);
            }
        });

        // Inside ZuotiActivity, restarting is left to whoever handles code 14. An exam in model 3
        // posts 17 and closes if it is already started, and otherwise requests a fresh attempt.
        // Any other test relaunches ZuotiActivity in redo mode.
        bindingView.tvStart.setOnClickListener(v -> {
            if (getActivity() instanceof ZuotiActivity) {
                RxBus.getDefault().post(0, new RxBusBaseMessage(14, 0));
            } else {

                if (testInfo.model == 3 && testInfo.isKaoshi) {
                    if (testInfo.isStart) {
                        RxBus.getDefault().post(0, new RxBusBaseMessage(17, 0));
                        getActivity().finish();

                    } else {
                        resitExam(String.valueOf(testInfo.testId));

                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("modelQusetion", testInfo.model);
                    // model maps 3 to 2, 2 to 8 and 1 to 1; any other model puts no "model" key.
                    if (testInfo.model == 3) {
                        bundle.putInt("model", 2);
                    } else if (testInfo.model == 2) {
                        bundle.putInt("model", 8);
                    } else if (testInfo.model == 1) {
                        bundle.putInt("model", 1);
                    }
                    bundle.putString("testId", String.valueOf(testInfo.testId));
                    // The key is spelled "isScoce" and must match the reader's spelling.
                    bundle.putBoolean("isScoce", testInfo.isShowScore);
                    bundle.putInt("isRedo", 1);
                    changeView(ZuotiActivity.class, bundle);

                    getActivity().finish();
                }
            }

        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Replaces the bean and redraws the header at once; the group list and adapter are not
     * rebuilt.
     */
    public void setBean(TestInfoBean testInfo) {
        this.testInfo = testInfo;
        updateViews();
    }
}
