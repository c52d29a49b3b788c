/*
 * Shows the study materials of the course held by the activity-scoped CouseDetailVM. Each time
 * that course LiveData emits, the course is stored and the classification tree is fetched. The
 * matching sub-classification id is then used to request the material list, which replaces the
 * contents of `materials`. `materials` is the same list object handed to the adapter, so each
 * update clears or refills it and then calls notifyDataSetChanged. A tap on a material opens its
 * URL in an external browser, but only for a logged-in user whose course has isBuy > 0.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.CouseDetailActivity;
import com.velvadex.dingtiku.adapter.CouseDataAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.MaterialBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FragmentCouseDataBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouseDataFragment extends BaseFragment<FragmentCouseDataBinding> {

    public CouseDataAdapter adapter;
    /**
     * Handed by reference to the adapter in onActivityCreated, so it must be mutated in place
     * (clear/addAll) rather than reassigned, or the adapter would keep showing the old list.
     */
    public List<MaterialBean> materials = new ArrayList<>();
    public CouseDetailVM viewModel;
    public CourseBean course;
    /**
     * Set only by loadClassifyId before it calls loadMaterials, which sends it as the
     * classifySubId parameter.
     */
    public String classifySubId;

    @Override
    public int setContent() {
        return R.layout.fragment_couse_data;
    }

    /**
     * Requires `course` to be non-null and `classifySubId` already resolved, so it is only reached
     * from loadClassifyId. page 1 with rows 9999999 asks for everything in a single page.
     */
    public final void loadMaterials() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        map.put("rows", String.valueOf(9999999));
        map.put("uid", UserBean.getUserId());
        map.put("classifySubId", classifySubId);
        //课程id
        map.put("courseInfoId", course.courseInfoId);
        //子课程id
        map.put("videoCourseId", course.id);

        HttpClient.Builder.getZkdsBuilder().listMaterial(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<MaterialBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<MaterialBean>> register) {
                        // Any null level in the response skips the update, so the previous
                        // materials stay on screen.
                        if (register != null && register.data != null && register.data.rows != null) {
                            materials.clear();
                            materials.addAll(register.data.rows);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<MaterialBean>> register, Throwable throwable) {

                    }
                });

    }

    //打开浏览器
    public final void openUrl(Context context, String URL) {
        // The Uri is parsed as given. If no activity can handle ACTION_VIEW for it, a toast is
        // shown instead of the chooser.
        Log.i("CouseDataFragment", "url" + URL);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(URL);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtil.d("resolved = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    public final void loadClassifyId() {
        HttpClient.Builder.getZkdsBuilder().selectClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ClassifyBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ClassifyBean> classifyBeanList) {
                        // Walks three levels of the tree. A third-level id equal to
                        // course.courseInfoId makes its second-level parent's id the
                        // classifySubId. The first match wins. If nothing matches, loadMaterials
                        // is never called and the list is emptied.
                        for (int i = 0; i < classifyBeanList.size(); i++) {
                            for (int j = 0; j < classifyBeanList.get(i).children.size(); j++) {
                                for (int k = 0; k < classifyBeanList.get(i).children.get(j).children.size(); k++) {
                                    if (classifyBeanList.get(i).children.get(j).children.get(k).id.equals(course.courseInfoId)) {
                                        classifySubId = classifyBeanList.get(i).children.get(j).id;
                                        loadMaterials();
                                        return;
                                    }
                                }
                            }
                        }
                        materials.clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is assigned inside the setAdapter call. The listener below and both load
        // callbacks rely on this field being non-null.
        bindingView.rvList.setAdapter(adapter = new CouseDataAdapter(getActivity(), materials));
        viewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        // Observing with the fragment as lifecycle owner means every new course value re-runs the
        // whole chain: classification lookup, then material load.
        viewModel.getCourseLive().observe(this, it -> {
            course = it;
            loadClassifyId();
        });

        // The checks run in order: login first, then purchase. With isBuy 0, a logged-in user gets
        // the "buy first" toast. A material with an empty url does nothing even when bought.
        // Otherwise fullName is appended as "&name=…" to the url.
        adapter.setOnItemClickListener((holder, data, pos) -> {
            if (!UserBean.isLogin()) {
                SYConfigUtils.toLogin(getActivity());
                return;
            }
            if (course.isBuy > 0) {
                if (!TextUtils.isEmpty(data.url)) {
                    openUrl(getActivity(), data.url + "&name=" + data.fullName);
                }
            } else {
                ToastUtil.showToast("请先购买课程");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK reloads the host. The cast assumes the host
        // activity is CouseDetailActivity.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            ((CouseDetailActivity) getActivity()).loadData();
        }
    }
}
