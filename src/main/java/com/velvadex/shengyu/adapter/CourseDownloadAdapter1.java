/*
 * Lists the download tasks held by a DownLoadManager in a RecyclerView, with name, progress,
 * downloaded and total size in megabytes, and a downloading or paused label. The constructor takes
 * the manager's task list and registers a listener on all tasks. That listener finds the matching
 * TaskInfo by task ID and refreshes its row on progress and error, or drops it on success. Tapping
 * a row toggles start and stop through the manager, and the swipe delete button removes the task
 * after confirmation.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.download.DownLoadListener;
import com.velvadex.shengyu.download.DownLoadManager;
import com.velvadex.shengyu.download.TaskInfo;
import com.velvadex.shengyu.download.dbcontrol.bean.SQLDownLoadInfo;
import com.velvadex.shengyu.utils.MathUtil;
import com.velvadex.shengyu.wight.SwipeItemLayout;

import java.util.ArrayList;

public class CourseDownloadAdapter1 extends RecyclerView.Adapter<CourseDownloadAdapter1.CourseDownloadViewHolder> {
    private Context mContext;
    private ArrayList<TaskInfo> listdata = new ArrayList<>();
    private DownLoadManager downLoadManager;

    public CourseDownloadAdapter1(Context mContext, DownLoadManager downLoadManager) {

        this.mContext=mContext;
        // Replaces the empty default list; every later lookup and removal works on what getAllTask
        // returned.
        this.listdata=downLoadManager.getAllTask();
        this.downLoadManager = downLoadManager;
        this.downLoadManager.setAllTaskListener(new DownloadManagerListener());
    }

    @Override
    public int getItemCount(){
        return listdata.size();
    }

    @Override
    public CourseDownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Log.e("wlf", "onCreateViewHolder,viewType(==position):"+viewType);
        if(parent==null){
            return null;
        }

        CourseDownloadViewHolder holder=null;
        View theView=View.inflate(parent.getContext(), R.layout.item_video_down,null);
        // View.inflate with a null root keeps no layout params from the XML, so full width and
        // wrapped height are set by hand.
        theView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder=new CourseDownloadViewHolder(theView);

        return holder;
    }

    @Override
    public void onBindViewHolder(CourseDownloadViewHolder holder,final int position){
        final TaskInfo task=listdata.get(position);
        holder.mTvFileName.setText(task.getFileName());
        holder.mPbProgress.setProgress(listdata.get(position).getProgress());

        if(listdata.get(position).isOnDownloading()){
            holder.mTvText.setText("正在下载");
        }else{
            holder.mTvText.setText("暂停下载");
        }

        // Sizes are bytes divided by 1024 twice, e.g. 5242880 bytes gives 5.0, shown with M as the
        // unit.
        double progres=task.getDownFileSize()/1024f/1024f;
        double total=task.getFileSize()/1024f/1024f;
        holder.mTvDownloadSize.setText(MathUtil.formatNumber(progres)+"M/");
        holder.mTvTotalSize.setText(MathUtil.formatNumber(total)+"M");

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                changStatus(position, task);

            }
        });

        //移除
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                UIAlertView.showAlertView(mContext, "温馨提示", "删除视频", new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                    @Override
                    public void OnAlertViewClick(int which) {
                        // Index 1 is the second button, the confirm choice; any other index only
                        // dismisses the dialog.
                        if (which == 1) {

                            downLoadManager.deleteTask(task.getTaskID());
                            // Removes by the position captured when this row was bound;
                            // notifyDataSetChanged then rebinds all rows so the captured positions
                            // match the list again.
                            listdata.remove(position);
                            notifyDataSetChanged();

                        }
                        UIAlertView.dissmiss();

                    }
                });

            }
        });

    }

    /**
     * Flips the task's flag before telling the manager, then rebinds the row. With no
     * payload-aware bind override, the payload call falls back to a full onBindViewHolder, which
     * refreshes the status label.
     */
    private void changStatus(int position,TaskInfo task){
        if(!task.isOnDownloading()){
            task.setOnDownloading(true);
            downLoadManager.startTask(task.getTaskID());
        }else{
            task.setOnDownloading(false);
            downLoadManager.stopTask(task.getTaskID());
        }
        notifyItemChanged(position, task);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView cannot reuse a holder across
        // positions and creates one per position, as the log line records.
        return position;
    }

    public static final class CourseDownloadViewHolder extends RecyclerView.ViewHolder{
        private TextView mTvFileName;
        private ProgressBar mPbProgress;
        private TextView mTvDownloadSize;
        private TextView mTvTotalSize;
        private TextView mTvText;
        private LinearLayout main;
        private Button btnDelete;
        private SwipeItemLayout stl;

        public CourseDownloadViewHolder(View itemView) {
            super(itemView);
             mTvFileName = (TextView) itemView.findViewById(R.id.tvFileName);
            mPbProgress =  (ProgressBar) itemView.findViewById(R.id.pbProgress);
            mTvDownloadSize = (TextView) itemView.findViewById(R.id.tvDownloadSize);
            mTvTotalSize =(TextView) itemView.findViewById(R.id.tvTotalSize);
            mTvText =  (TextView) itemView.findViewById(R.id.tvText);
            main=(LinearLayout)itemView.findViewById(R.id.main);
            btnDelete=(Button)itemView.findViewById(R.id.btnDelete);
        }
    }

    private class DownloadManagerListener implements DownLoadListener {

        @Override
        public void onStart(SQLDownLoadInfo task) {

        }

        @Override
        public void onProgress(SQLDownLoadInfo task, boolean complete) {
            // i tracks the index of the current element so only the matching row is notified.
            int i=0;
            for (TaskInfo taskInfo : listdata) {
                if (taskInfo.getTaskID().equals(task.getTaskID())) {
                    // Both sizes are copied so the next bind recomputes the megabyte figures.
                    taskInfo.setDownFileSize(task.getDownloadSize());
                    taskInfo.setFileSize(task.getFileSize());
                    notifyItemChanged(i, taskInfo);
                    break;
                }
                i++;
            }
        }

        @Override
        public void onStop(SQLDownLoadInfo task, boolean complete) {

        }

        @Override
        public void onSuccess(SQLDownLoadInfo task) {
            int i=0;
            for (TaskInfo taskInfo : listdata) {
                if (taskInfo.getTaskID().equals(task.getTaskID())) {
                    // Removing inside the for-each is followed at once by break, so the iterator
                    // is never advanced after the change and no ConcurrentModificationException
                    // occurs.
                    listdata.remove(taskInfo);
                    notifyDataSetChanged();
                    break;
                }
                i++;
            }
        }

        @Override
        public void onError(SQLDownLoadInfo task) {
            int i=0;
            for (TaskInfo taskInfo : listdata) {
                if (taskInfo.getTaskID().equals(task.getTaskID())) {
                    // A failed task is marked as not downloading, so its row shows the paused
                    // label and the next tap restarts it.
                    taskInfo.setOnDownloading(false);
                    notifyItemChanged(i,taskInfo);
                    break;
                }
                i++;
            }
        }
    }

}
