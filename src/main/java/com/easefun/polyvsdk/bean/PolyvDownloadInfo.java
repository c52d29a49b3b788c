/*
 * Plain data holder for one download task, built either by its constructor for a new task or by
 * PolyvDownloadSQLiteHelper.query from a stored row. It has no equals or hashCode of its own, so a
 * list finds and removes an entry only through the same instance. The helper instead matches rows
 * by vid, bitrate and file type.
 */
package com.easefun.polyvsdk.bean;

/**
 * One download task: the video (vid, bitrate, file type) with the course it belongs to, and its
 * progress (percent = downloaded bytes, total = all bytes). isCheck is the edit-mode selection and
 * is not stored.
 */
public class PolyvDownloadInfo {
    private String vid;
    private String duration;
    private long filesize;
    private int bitrate;
    private String title;
    /**
     * Part of the key, with vid and bitrate, that the helper and the SDK downloader use. It is 0
     * until set, because the constructor does not set it.
     */
    private int fileType;
    private long percent;
    /**
     * 0 until the first progress report; until then the adapter uses filesize for display and the
     * task never counts as finished.
     */
    private long total;
    private String courseName;
    private String coursePic;
    /**
     * Lesson order within a chapter: the helper sorts a course's tasks by itemOrders, then orders.
     */
    private int orders;
    private int itemOrders;
    private String itemTitle;
    private boolean check;

    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getTitle() {
        return title;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getItemOrders() {
        return itemOrders;
    }

    public void setItemOrders(int itemOrders) {
        this.itemOrders = itemOrders;
    }

    public String getItemTile() {
        return itemTitle;
    }

    public void setItemTile(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Leaves out duration, coursePic, the two order fields and check.
     */
    @Override
    public String toString() {
        return "PolyvDownloadInfo{vid='" + vid + "', title='" + title + "', bitrate=" + bitrate
                + ", fileType=" + fileType + ", filesize=" + filesize + ", percent=" + percent
                + ", total=" + total + ", courseName='" + courseName + "', itemTitle='" + itemTitle + "'}";
    }
}
