/*
 * Shows a course's chapter and lesson tree and decides which lesson plays. onCreate reads the page
 * type, then onActivityCreated builds the adapter and observes the activity-scoped CouseDetailVM.
 * Each course emission refills chapters, picks a resume lesson (lastVideo if it sits in the tree,
 * else the first lesson of the first chapter), loads its handouts and refreshes the adapter.
 * Lesson taps go through playCourse, which checks purchase and trial rules, publishes the lesson
 * to the view model and either opens a web page or calls the host activity's player. RxBus code 18
 * progress events update the watched seconds of the matching lesson, and onDestroy sends a last
 * view log.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.woblog.android.downloader.callback.DownloadManager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.PloyWebViewActivity;
import com.velvadex.dingtiku.activity.study.CouseDetailActivity;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.adapter.StudyCatalougueTitleAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FragmentStudyCatalogueBinding;
import com.velvadex.dingtiku.db.DBController;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.viewmodel.CouseDetailVM;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Instances are meant to come from newInstance, which passes type through the arguments bundle
 * rather than a constructor.
 */
@SuppressLint("ValidFragment")
public class StudyCatalogueFragment extends BaseFragment<FragmentStudyCatalogueBinding> {

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    public static final String ARG_TYPE = "arg_type";
    /**
     * 章节数据
     */
    public List<CourseBean> chapters = new ArrayList<>();
    /**
     * When 1, playCourse only lets through live lessons (source 5) or trial lessons and casts the
     * host to CouseDetailActivity; any other value casts the host to MyCouseDetailActivity.
     */
    public int type;
    /**
     * Static, so it outlives this instance; playCourse sets it and onDestroy clears it.
     */
    public static CourseBean palyCourseBean;//准备播放的课程
    public DownloadManager downloadManager;
    public static PolyvDownloadSQLiteHelper downloadHelper;
    public StudyCatalougueTitleAdapter titleAdapter;
    /**
     * Set by the course observer when choosing the resume lesson and by playCourse; the progress
     * subscription, view logs and auto-scroll all read it.
     */
    public CourseBean currentCourseBean; //当前播放课程
    public CouseDetailVM detailViewModel;
    public DBController dbController;

    /**
     * Lets the anonymous observer in getHandOuts reach the enclosing fragment's view model.
     */
    public static CouseDetailVM viewModelOf(StudyCatalogueFragment instance) {
        return instance.detailViewModel;
    }

    /**
     * The message object carries the playback position in milliseconds; the handler converts it to
     * whole seconds before comparing with the lesson's stored durations.
     */
    private void subscribePlayProgress() {
        addSubscription(RxBus.getDefault().toObservable(18, RxBusBaseMessage.class)
                .subscribe(message -> {
                    // Nothing is updated until a lesson has been chosen, so events arriving before
                    // the first course emission are dropped.
                    if (message.getCode() != 18
                            || message.getObject() == null
                            || currentCourseBean == null) {
                        return;
                    }
                    int millposition = (int) message.getObject();

                    // Only the purchased-course host records view logs; the preview page never
                    // does.
                    if (getActivity() instanceof MyCouseDetailActivity) {
                        detailViewModel.addViewLog(getActivity(),currentCourseBean.id, (int) message.getObject(), currentCourseBean.videoCourseId);
                    }

                    // Stored progress only moves forward: with playDuration 90, a position of
                    // 95000 ms gives 95 and updates, while 60000 ms gives 60 and is ignored, so
                    // rewinding does not lower it.
                    if (currentCourseBean.playDuration <= millposition / 1000) {

                        // currentCourseBean may be a separate object from the adapter's item (for
                        // example the server's lastVideo), so the matching tree item is found by
                        // url and both copies are updated.
                        for (int i = 0; i < chapters.size(); i++) {
                            List<CourseBean> children = chapters.get(i).children;
                            if (children != null) {
                                for (CourseBean item : children) {
                                    if (item.url.equals(currentCourseBean.url)) {
                                        currentCourseBean.playDuration = millposition / 1000;
                                        // maxPlayDuration is a high-water mark and only ever
                                        // rises.
                                        if (currentCourseBean.maxPlayDuration <= millposition / 1000) {
                                            currentCourseBean.maxPlayDuration = millposition / 1000;
                                        }
                                        item.playDuration = millposition / 1000;
                                        if (item.maxPlayDuration <= millposition / 1000) {
                                            item.maxPlayDuration = millposition / 1000;
                                        }
                                        titleAdapter.notifyDataSetChanged();
                                        // Stops at the first lesson with this url; later lessons
                                        // sharing the url are left as they were.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Putting type in the arguments lets it be restored when the system re-creates the fragment.
     */
    public static StudyCatalogueFragment newInstance(int type) {
        StudyCatalogueFragment fragment = new StudyCatalogueFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_study_catalogue;
    }

    /**
     * Publishes the lesson's handouts to getCourseNotes: a handoutsPdf already on the lesson is
     * used directly, otherwise they are requested by lesson id.
     */
    public void getHandOuts(String courseId, String handoutsPdf) {

        if (!TextUtils.isEmpty(handoutsPdf)) {
            detailViewModel.getCourseNotes().setValue(handoutsPdf);
        } else {
            //获取讲义
            Map<String, String> params = new HashMap<>();
            params.put("id", courseId);

            // The request runs on the IO scheduler and results are observed on the main thread,
            // which LiveData.setValue requires.
            HttpClient.Builder.getZkdsBuilder().getVideoHandouts(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseObjBean<String>>(getActivity(), false) {
                        // Null or empty data publishes "" so observers drop the previous lesson's
                        // notes instead of keeping them.
                        @Override
                        public void onHandleSuccess(int code, String msg, BaseObjBean<String> stringBaseObjBean) {
                            if (stringBaseObjBean != null && !TextUtils.isEmpty(stringBaseObjBean.data)) {
                                viewModelOf(StudyCatalogueFragment.this).getCourseNotes().setValue(stringBaseObjBean.data);
                            } else {
                                viewModelOf(StudyCatalogueFragment.this).getCourseNotes().setValue("");
                            }
                        }

                        // On failure the notes LiveData keeps its previous value and only the
                        // server message is shown.
                        @Override
                        public void onHandleError(int code, String msg, BaseObjBean<String> t, Throwable e) {
                            ToastUtil.showToast(msg);
                        }
                    });
        }
    }

    /**
     * Replaced on every course emission; playCourse reads isBuy, id and courseInfoId from it, so
     * it must have been set before any lesson is played.
     */
    public CourseBean courseDetail;

    /**
     * True only when lastVideo's id equals the id of some lesson under videoInfos, for example
     * lastVideo id "7" with a chapter holding children "5" and "7"; chapters with null or empty
     * children are skipped, and a missing tree or missing lastVideo gives false.
     */
    public final boolean containsLastVideo(CourseBean course) {
        if (course.lastVideo != null) {
            if (course.videoInfos == null) {
                return false;
            }

            for (CourseBean videoInfo : course.videoInfos) {
                if (videoInfo.children == null || videoInfo.children.size() <= 0) {
                    continue;
                }
                for (CourseBean child : videoInfo.children) {
                    // Objects.equals treats two null ids as equal.
                    if (Objects.equals(course.lastVideo.id, child.id)) {
                        return true;
                    }
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Chapter positions present in the map are expanded; the adapter holds this same map through
     * setSpreadMap, so changes here show after notifyDataSetChanged.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();

    /**
     * Order matters: the purchase and preview gates run before the lesson becomes current, so a
     * rejected tap leaves the previous lesson, highlight and handouts untouched.
     */
    public final void playCourse(CourseBean item) {
        // Unbought courses only play lessons marked allowTry "是"; on the purchased-course page the
        // user is sent to order confirmation with this course's ids and type 2.
        if (courseDetail.isBuy <= 0 && !"是".equals(item.allowTry)) {
            ToastUtil.showToast("请先购买课程");
            if (getActivity() instanceof MyCouseDetailActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("vcid", courseDetail.id);
                bundle.putString("courseInfoId", courseDetail.courseInfoId);
                bundle.putInt("type", 2);
                changeView(OrderConfirmActivity.class, bundle);
            }
            return;
        }
        // On the preview page only live lessons and trial lessons pass; others ask the user to use
        // the study button instead.
        if (type == 1 && item.source != 5 && !"是".equals(item.allowTry)) {
            ToastUtil.showToast("请点击右下角【前往学习】");
            return;
        }
        currentCourseBean = item;
        palyCourseBean = currentCourseBean;
        // postValue delivers the lesson to observers asynchronously on the main thread.
        detailViewModel.getVideoCourse().postValue(currentCourseBean);

        // Live lessons (source 5) open a web page built from the lesson url and skip the player,
        // highlight and handouts steps below.
        if (currentCourseBean.source == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://live.torlevo.cn/watch/" + currentCourseBean.url);
            changeView(PloyWebViewActivity.class, bundle);
        } else {
            if (type == 1) {
                if ("是".equals(item.allowTry)) {
                    ((CouseDetailActivity) getActivity()).play(currentCourseBean.url, PolyvBitRate.ziDong.getNum(), true, false);
                } else {
                    ToastUtil.showToast("请点击右下角【前往学习】");
                }
            } else {
                ((MyCouseDetailActivity) getActivity()).play(currentCourseBean.url, PolyvBitRate.ziDong.getNum(), true, false);
            }
            // Clearing lastVideo stops the adapter marking the old resume point once a new lesson
            // is chosen.
            titleAdapter.setLastVideo(null);
            titleAdapter.setPlayUrl(currentCourseBean.url);
            titleAdapter.notifyDataSetChanged();

            getHandOuts(item.id, item.handoutsPdf);
        }
    }


    /**
     * rvList has nested scrolling disabled inside the NestedScrollView newSv, so reaching a lesson
     * means finding its on-screen position and scrolling newSv; missing view holders are handled
     * by scrolling the relevant list and retrying on the next layout pass.
     */
    public final void scrollToItem(int groupPos, int childPosition) {
        // 获取第一级分组项的 ViewHolder
        RecyclerView.ViewHolder groupHolder = bindingView.rvList.findViewHolderForAdapterPosition(groupPos);
        // The chapter row is not yet bound, so it is scrolled toward and the lookup repeats after
        // layout.
        if (groupHolder == null) {
            bindingView.rvList.smoothScrollToPosition(groupPos);
            bindingView.rvList.post(() -> scrollToItem(groupPos, childPosition));
            return;
        }

        // 从 ViewHolder 中获取二级 RecyclerView
        RecyclerView childRv = groupHolder.itemView.findViewById(R.id.rv_list);
        // Without an inner list in the chapter row there is nothing to scroll to.
        if (childRv == null) {
            return;
        }

        // 获取二级 RecyclerView 的子项 ViewHolder
        RecyclerView.ViewHolder childHolder = childRv.findViewHolderForAdapterPosition(childPosition);
        if (childHolder == null) {
            childRv.scrollToPosition(childPosition);
            // 延迟获取，等待布局完成
            childRv.post(() -> scrollToItem(groupPos, childPosition));
            return;
        }

        // 计算二级 RecyclerView 子项在窗口的位置
        View childView = childHolder.itemView;
        int[] position = new int[2];
        int[] parentRv = new int[2];
        // Both window positions are in pixels, e.g. lesson at y 900, rvList at y 300 and newSv
        // already scrolled 200 give targetY 600 + 200 = 800; negative results are clamped to 0.
        childView.getLocationInWindow(position);
        bindingView.rvList.getLocationInWindow(parentRv);

        // 计算相对于 NestedScrollView 的坐标
        int targetY = position[1] - parentRv[1] + bindingView.newSv.getScrollY();

        // 滚动 NestedScrollView
        bindingView.newSv.smoothScrollTo(0, Math.max(0, targetY));
    }

    /**
     * Only expanded chapters (isExpand above 0) are searched, the first lesson whose url matches
     * is scrolled to, and no match does nothing.
     */
    public final void scrollToUrl(String url) {
        for (int i = 0; i < chapters.size(); i++) {
            CourseBean item = chapters.get(i);
            if (item.isExpand <= 0 || item.children == null) {
                continue;
            }
            for (int y = 0; y < item.children.size(); y++) {
                String childUrl = item.children.get(y).url;
                if (childUrl != null && childUrl.equals(url)) {
                    scrollToItem(i, y);
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();

        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(getActivity());

        titleAdapter = new StudyCatalougueTitleAdapter(getActivity(), chapters);
        titleAdapter.setType(type);
        titleAdapter.setSpreadMap(spreadMap);

        // Disabled so the enclosing NestedScrollView does the scrolling, which is why scrollToItem
        // scrolls newSv.
        bindingView.rvList.setNestedScrollingEnabled(false);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.rvList.setAdapter(titleAdapter);

        // Tapping a chapter toggles its expanded state by adding or removing its position.
        titleAdapter.setOnItemClickListener((view, item, position) -> {
            if (spreadMap.get(position) != null) {
                spreadMap.remove(position);
            } else {
                spreadMap.put(position, true);
            }
            titleAdapter.notifyDataSetChanged();
        });

        // Scoped to the activity, so the host activity and its other fragments share this view
        // model and its LiveData.
        detailViewModel = ViewModelProviders.of(getActivity()).get(CouseDetailVM.class);
        detailViewModel.getCourseLive().observe(this, detail -> {
            courseDetail = detail;
            // The list is cleared and refilled in place because the adapter holds this same list
            // instance.
            this.chapters.clear();

            if (detail.videoInfos != null && detail.videoInfos.size() > 0) {

                this.chapters.addAll(detail.videoInfos);

                // Resume on lastVideo only when it exists in the current tree; otherwise fall back
                // to the first lesson of the first chapter.
                if (courseDetail.lastVideo != null && containsLastVideo(detail)) {
                    currentCourseBean = courseDetail.lastVideo;

                    getHandOuts(currentCourseBean.id, currentCourseBean.handoutsPdf);
                    //视频可播放
                } else {
                    // Dropping lastVideo here keeps later steps from highlighting or auto-playing
                    // a lesson that is not in the tree.
                    courseDetail.lastVideo = null;
                    //选择第一课播放
                    CourseBean chapter = this.chapters.get(0);
                    if (chapter.children != null && chapter.children.size() > 0) {
                        CourseBean first = chapter.children.get(0);
                        currentCourseBean = first;

                        getHandOuts(currentCourseBean.id, currentCourseBean.handoutsPdf);
                        //获取讲义
                    }
                }

                // Chapters the server marks expanded are added to spreadMap; entries are never
                // removed here, so positions expanded earlier stay expanded across emissions.
                for (int i = 0; i < this.chapters.size(); i++) {
                    CourseBean chapter = this.chapters.get(i);
                    if (chapter.isExpand > 0) {
                        spreadMap.put(i, true);
                    }
                }
            } else {
                courseDetail.lastVideo = null;
            }

            if (courseDetail != null && courseDetail.lastVideo != null) {
                titleAdapter.setLastVideo(courseDetail.lastVideo);
            }
            if (currentCourseBean != null) {
                titleAdapter.setPlayUrl(currentCourseBean.url);
            }
            titleAdapter.setIsBuy(detail.isBuy);
            titleAdapter.notifyDataSetChanged();

            // Auto-play happens only on the purchased-course page with a valid lastVideo;
            // playCourse then makes it the current lesson.
            if (courseDetail.isBuy > 0 && getActivity() instanceof MyCouseDetailActivity) {
                if (courseDetail.lastVideo != null) {
                    playCourse(courseDetail.lastVideo);

                    if (!TextUtils.isEmpty(currentCourseBean.url)) {
                        // Posted so the scroll runs after the adapter has laid out the refreshed
                        // rows.
                        bindingView.rvList.post(() -> scrollToUrl(currentCourseBean.url));
                    }
                }

            }
        });

        // Lesson taps require login; before switching, the current lesson's position is logged and
        // its playDuration saved in seconds, e.g. 125400 ms gives 125.
        titleAdapter.setOnClickTwoItemListener((v, view, item, pos, subPos) -> {
            if (!UserBean.isLogin()) {
                SYConfigUtils.toLogin(getActivity());
                return;
            }

            if (getActivity() instanceof MyCouseDetailActivity
                    && currentCourseBean != null
                    && currentCourseBean.source != 5 && ((MyCouseDetailActivity) getActivity()).getVideoView().getCurrentPosition() > 0) {

                if (getActivity() instanceof MyCouseDetailActivity) {
                    detailViewModel.addViewLog(getActivity(),currentCourseBean.id, ((MyCouseDetailActivity) getActivity()).getVideoView().getCurrentPosition(), currentCourseBean.videoCourseId);
                }

                currentCourseBean.playDuration = ((MyCouseDetailActivity) getActivity()).getVideoView().getCurrentPosition() / 1000;

            }

            playCourse(item);
        });
        subscribePlayProgress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getActivity() instanceof MyCouseDetailActivity) {

            if (currentCourseBean != null
                    && currentCourseBean.source != 5 && ((MyCouseDetailActivity) getActivity()).getVideoView().getCurrentPosition() > 0
                    && getActivity() instanceof MyCouseDetailActivity) {

                detailViewModel.addViewLog(getActivity(),currentCourseBean.id, ((MyCouseDetailActivity) getActivity()).getVideoView().getCurrentPosition(), currentCourseBean.videoCourseId);

            }
        }
        if (palyCourseBean != null) {
            palyCourseBean = null;
        }
    }
}
