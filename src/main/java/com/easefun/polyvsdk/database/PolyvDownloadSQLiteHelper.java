/*
 * Keeps the download tasks in one SQLite table behind a single shared helper, with a row matched
 * by vid, bitrate and file type. Every public read and write is synchronized on that instance.
 * keyOf builds the key arguments that delete, update and isAdd(info) share. The FINISHED clause
 * separates the finished tasks, which the two course queries return, from the rest. query maps
 * each column back onto a new PolyvDownloadInfo, and the check flag, having no column, comes back
 * false.
 */
package com.easefun.polyvsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.velvadex.dingtiku.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The download list: one row per task (vid + bitrate + fileType) with its course and progress. A
 * task is finished when total > 0 and percent (downloaded bytes) has reached total.
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "downloadlist.db";
    /**
     * Raising this value runs onUpgrade, which drops the table and every stored task.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "downloadlist";
    /**
     * Shared by the two course queries. A task with total 0, never reported, is never finished,
     * whatever its percent.
     */
    private static final String FINISHED = "total > 0 AND percent >= total";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built helper to
     * other threads.
     */
    private static volatile PolyvDownloadSQLiteHelper instance;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PolyvDownloadSQLiteHelper.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity alive.
                    instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, vid TEXT, duration TEXT, filesize INTEGER, "
                + "bitrate INTEGER, title TEXT, fileType INTEGER, percent INTEGER DEFAULT 0, "
                + "total INTEGER DEFAULT 0, courseName TEXT, coursePic TEXT, orders INTEGER, "
                + "itemOrders INTEGER, itemTitle TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration: every stored task is lost and the table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public synchronized void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("title", info.getTitle());
        values.put("fileType", info.getFileType());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        values.put("courseName", info.getCourseName());
        values.put("coursePic", info.getCoursePic());
        values.put("orders", info.getOrders());
        values.put("itemOrders", info.getItemOrders());
        values.put("itemTitle", info.getItemTile());
        // Adds a row even when the key is already stored. isAdd(info) lets a caller check first;
        // otherwise delete and update act on every duplicate.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid = ? AND bitrate = ? AND fileType = ?", keyOf(info));
    }

    /**
     * Stores the progress of the task (downloaded bytes and total bytes) and copies it into info.
     */
    public synchronized void update(PolyvDownloadInfo info, long percent, long total) {
        // info is changed first, so the in-memory task has the new counts even when no stored row
        // matches the key.
        info.setPercent(percent);
        info.setTotal(total);
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        getWritableDatabase().update(TABLE, values, "vid = ? AND bitrate = ? AND fileType = ?", keyOf(info));
    }

    /** Whether this task (same vid, bitrate and file type) is in the list. */
    public synchronized boolean isAdd(PolyvDownloadInfo info) {
        return exists("vid = ? AND bitrate = ? AND fileType = ?", keyOf(info));
    }

    /** Whether any task of this vid is in the list. */
    public synchronized boolean isAdd(String vid) {
        // A null vid is matched as an empty string, because selection arguments cannot be null.
        return exists("vid = ?", new String[]{vid == null ? "" : vid});
    }

    /** Every task, in the order they were added. */
    public synchronized List<PolyvDownloadInfo> getAll() {
        return query(null, null, "id");
    }

    /** The finished tasks of a course, by chapter (itemOrders) and lesson (orders). */
    public synchronized List<PolyvDownloadInfo> getDownInfoByCouseName(String courseName) {
        // Example: chapter 2 lesson 1, chapter 1 lesson 3 and chapter 1 lesson 1 come back as 1-1,
        // 1-3, 2-1; ties fall back to insertion order by id.
        return query("courseName = ? AND " + FINISHED, new String[]{courseName == null ? "" : courseName},
                "itemOrders, orders, id");
    }

    /** The courses with at least one finished task (name and image), in the order first added. */
    public synchronized List<CourseBean> getDownLoadFinshAllCourseBean() {
        List<CourseBean> courses = new ArrayList<>();
        // One entry per course name among the finished rows, ordered by the earliest id in each
        // group. Rows 1 (course A), 2 (B) and 3 (A) give A, then B.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT courseName, coursePic FROM " + TABLE
                + " WHERE " + FINISHED + " GROUP BY courseName ORDER BY MIN(id)", null);
        try {
            while (cursor.moveToNext()) {
                CourseBean course = new CourseBean();
                course.name = cursor.getString(0);
                course.image = cursor.getString(1);
                courses.add(course);
            }
        } finally {
            cursor.close();
        }
        return courses;
    }

    private static String[] keyOf(PolyvDownloadInfo info) {
        // A null vid becomes an empty string, because selection arguments must not be null.
        // Bitrate and file type are passed as their text form.
        return new String[]{info.getVid() == null ? "" : info.getVid(), String.valueOf(info.getBitrate()),
                String.valueOf(info.getFileType())};
    }

    private boolean exists(String selection, String[] args) {
        // Fetches at most one id, which is enough to say whether any row matches.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, selection, args, null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private List<PolyvDownloadInfo> query(String selection, String[] args, String orderBy) {
        List<PolyvDownloadInfo> infos = new ArrayList<>();
        // A null selection with null arguments returns every row; getAll relies on this.
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so their order in CREATE TABLE does not matter; a
                // missing column throws.
                PolyvDownloadInfo info = new PolyvDownloadInfo(
                        cursor.getString(cursor.getColumnIndexOrThrow("vid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("duration")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("filesize")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("bitrate")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")));
                info.setFileType(cursor.getInt(cursor.getColumnIndexOrThrow("fileType")));
                info.setPercent(cursor.getLong(cursor.getColumnIndexOrThrow("percent")));
                info.setTotal(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
                info.setCourseName(cursor.getString(cursor.getColumnIndexOrThrow("courseName")));
                info.setCoursePic(cursor.getString(cursor.getColumnIndexOrThrow("coursePic")));
                info.setOrders(cursor.getInt(cursor.getColumnIndexOrThrow("orders")));
                info.setItemOrders(cursor.getInt(cursor.getColumnIndexOrThrow("itemOrders")));
                info.setItemTile(cursor.getString(cursor.getColumnIndexOrThrow("itemTitle")));
                infos.add(info);
            }
        } finally {
            cursor.close();
        }
        return infos;
    }
}
