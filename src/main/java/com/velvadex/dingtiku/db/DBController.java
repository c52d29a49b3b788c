package com.velvadex.dingtiku.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.velvadex.dingtiku.bean.down.MyBusinessInfLocal;
import com.velvadex.dingtiku.bean.down.MyDownloadInfLocal;
import com.velvadex.dingtiku.bean.down.MyDownloadThreadInfoLocal;

import java.sql.SQLException;

/**
 * Download database of one user (file download_<uid>.db): the download records and, keyed by the
 * hashCode of the download url, what each download belongs to. getInstance hands out one helper
 * per user and opens a new one when the user changes.
 */
public class DBController extends OrmLiteSqliteOpenHelper {

    private static final int DB_VERSION = 1;
    private static DBController instance;
    private static String instanceUid;
    private Dao<MyBusinessInfLocal, Integer> businessDao;

    private DBController(Context context, String uid) {
        super(context, "download_" + uid + ".db", null, DB_VERSION);
    }

    public static synchronized DBController getInstance(Context context, String uid) throws SQLException {
        if (instance == null || !TextUtils.equals(instanceUid, uid)) {
            DBController controller = new DBController(context.getApplicationContext(), uid);
            controller.businessDao = controller.getDao(MyBusinessInfLocal.class);
            if (instance != null) {
                instance.close();
            }
            instance = controller;
            instanceUid = uid;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, MyDownloadInfLocal.class);
            TableUtils.createTableIfNotExists(connectionSource, MyDownloadThreadInfoLocal.class);
            TableUtils.createTableIfNotExists(connectionSource, MyBusinessInfLocal.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }

    /**
     * Returns null when there is no record with this id.
     */
    public MyBusinessInfLocal findMyDownloadInfoById(int id) throws SQLException {
        return businessDao.queryForId(id);
    }

    public void deleteMyDownloadInfo(int id) throws SQLException {
        businessDao.deleteById(id);
    }
}
