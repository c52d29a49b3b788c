/*
 * ORMLite-mapped row for one downloaded file in the table MyDownloadInfLocal, with a plain getter
 * and setter for each field. The id column is the primary key. Because it is marked id = true
 * rather than as a generated id, the caller must assign it. downloadThreadInfos has no
 * DatabaseField, so the per-thread records are not stored in this row; MyDownloadThreadInfoLocal
 * rows point back through their downloadInfoId.
 */
package com.velvadex.dingtiku.bean.down;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "MyDownloadInfLocal")
public class MyDownloadInfLocal {

    // 下载文件的id，下载前需要数据库查询获取
    @DatabaseField(id = true)
    private int id;

    // 下载地址
    @DatabaseField
    private String uri;

    // 下载文件保存路径
    @DatabaseField
    private String path;

    // 下载状态
    @DatabaseField
    private int status;

    // 文件总大小
    @DatabaseField
    private long size;

    // 下载进度
    @DatabaseField
    private long progress;

    // 是否支持断点续传
    @DatabaseField
    private int supportRanges;

    // 创建时间
    @DatabaseField
    private long createAt;

    // 多线程下载管理信息
    private List<MyDownloadThreadInfoLocal> downloadThreadInfos;

    public long getCreateAt() {
        return createAt;
    }

    public List<MyDownloadThreadInfoLocal> getDownloadThreadInfos() {
        return downloadThreadInfos;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getProgress() {
        return progress;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getSupportRanges() {
        return supportRanges;
    }

    public String getUri() {
        return uri;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    /**
     * The list is kept only in memory; ORMLite does not persist it, so it is null on a freshly
     * loaded row until it is set again from the thread table.
     */
    public void setDownloadThreadInfos(List<MyDownloadThreadInfoLocal> downloadThreadInfos) {
        this.downloadThreadInfos = downloadThreadInfos;
    }

    /**
     * The id is the primary key, so set it before saving; two objects with the same id map to the
     * same row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportRanges(int supportRanges) {
        this.supportRanges = supportRanges;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
