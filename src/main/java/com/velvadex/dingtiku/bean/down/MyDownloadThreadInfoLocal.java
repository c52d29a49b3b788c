/*
 * ORMLite row for one thread's share of a download in the table MyDownloadThreadInfoLocal.
 * downloadInfoId links it to a MyDownloadInfLocal id, and uri repeats that download's address.
 * start and end bound the range this thread fetches, and progress records how far it has got.
 */
package com.velvadex.dingtiku.bean.down;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "MyDownloadThreadInfoLocal")
public class MyDownloadThreadInfoLocal implements Serializable {

    // ID号
    @DatabaseField(id = true)
    private int id;

    // 在下载数据库中的下载文件的id
    @DatabaseField
    private int downloadInfoId;

    // 下载地址
    @DatabaseField
    private String uri;

    // 线程id
    @DatabaseField
    private int threadId;

    // 线程下载的起始位置
    @DatabaseField
    private long start;

    // 线程下载的结束位置
    @DatabaseField
    private long end;

    // 下载进度
    @DatabaseField
    private long progress;

    public int getDownloadInfoId() {
        return downloadInfoId;
    }

    public long getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public long getProgress() {
        return progress;
    }

    public long getStart() {
        return start;
    }

    public int getThreadId() {
        return threadId;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Must equal the parent MyDownloadInfLocal id for the threads to be grouped under that
     * download; nothing here checks it.
     */
    public void setDownloadInfoId(int downloadInfoId) {
        this.downloadInfoId = downloadInfoId;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    /**
     * The primary key is set by the caller, because id = true does not generate values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
