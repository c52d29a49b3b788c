/*
 * Holds course-detail state for a screen and reaches the server through HttpClient's Zkds builder.
 * loadData requests the video-course details for an id and the current user id, runs the request
 * on the IO scheduler, and delivers the result on the main thread. The returned data is published
 * into courseLive, and failures show the server message as a toast. addViewLog reports watch time
 * for a video in the same way but ignores a successful result.
 */
package com.velvadex.dingtiku.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.DebugUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CouseDetailVM extends ViewModel {

    public MutableLiveData<CourseBean> courseLive=new MutableLiveData<>();
    public MutableLiveData<CourseBean> videoCourse=new MutableLiveData<>();
    public MutableLiveData<String> courseNotes=new MutableLiveData<>();

    /**
     * Exposes courseLive as read-only LiveData, while the other two getters hand out the mutable
     * objects.
     */
    public LiveData<CourseBean> getCourseLive() {
        return courseLive;
    }

    public MutableLiveData<CourseBean> getVideoCourse() {
        return videoCourse;
    }

    public MutableLiveData<String> getCourseNotes() {
        return courseNotes;
    }

    public void loadData(Context context,String id) {
        HttpClient.Builder.getZkdsBuilder().getVideoCourseDetails(id, UserBean.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<CourseBean>>(context, false) {
                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<CourseBean> bean, Throwable e) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<CourseBean> bean) {
                        // postValue queues the update for the next main-thread dispatch rather
                        // than setting it immediately, so observers of courseLive see it slightly
                        // later.
                        courseLive.postValue(bean.data);
                    }
                });
    }

    public void addViewLog(Context context,String videoId, int time, String id) {
        // Values go in with mixed types: time is turned into a String while the other values are
        // stored as given.
        Map<String, Object> map = new HashMap<>();
        map.put("uid",       UserBean.getUserId());
        map.put("vid",videoId);
        map.put("videoCourseId",id);
        // time is divided by 1000 with integer division before being sent as a string, so 65400
        // becomes "65" and 999 becomes "0".
        map.put("time", String.valueOf(time/1000));
        HttpClient.Builder.getZkdsBuilder().addVideoLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(context, false) {
                    @Override
                    public void onHandleError(int code, String message, BaseBean bean, Throwable e) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onHandleSuccess(int code, String message, BaseBean bean) {
                    }
                });

    }

    @Override
    public void onCleared() {
        super.onCleared();
        DebugUtil.debug("CouseDetailVM被销毁");
    }
}
