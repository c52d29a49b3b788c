/*
 * Makes sure a SQLite file named after an asset exists in the app's databases folder. If the file
 * cannot be opened read-only, the folder is created, any old file is deleted and the asset is
 * streamed into place. getDBFilePath builds the paths used both here and by AddressDB.
 */
package com.velvadex.dingtiku.activity.citypicker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBCopyUtils {

	// 判断数据库是否已经存在
	private static boolean checkDataBase(String dbFilePath) {
		SQLiteDatabase checkDatabase = null;
		try {
			// Openability is the test: a missing or unreadable file throws SQLiteException and
			// leaves the handle null, which yields false. A successful open is closed at once and
			// yields true.
			checkDatabase = SQLiteDatabase.openDatabase(dbFilePath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		if (checkDatabase != null)
			checkDatabase.close();
		return checkDatabase == null ? false : true;
	}

	public static void copyDBToSystem(Context mContext, String dbFileName)
			throws IOException {
		if (!checkDataBase(getDBFilePath(mContext, dbFileName))) {
			try {
				// 获取application的data下的package下创建databases文件夹
				File databasePathFile = new File(getDBFilePath(mContext));
				// 检测有没有相应的文件夹，没有就创建
				if (!databasePathFile.exists()) {
					databasePathFile.mkdirs();
				}

				// 如果已存在数据库文件则删除
				File dbFile = new File(getDBFilePath(mContext, dbFileName));
				if (dbFile.exists()) {
					dbFile.delete();
				}
				// 拷贝数据库文件
				SQLiteDatabase.openOrCreateDatabase(dbFile, null);
				// The file that openOrCreateDatabase just created is overwritten here by the
				// asset's bytes.
				copyDataBase(mContext, dbFileName);
			} catch (Exception ex) {
				// Any failure in these steps, including an IOException from the copy, is rethrown
				// as an Error with a fixed message rather than as the declared IOException.
				throw new Error("数据库创建失败");
			}
		}

	}

	private static void copyDataBase(Context mContext, String dbFileName)
			throws IOException {
		InputStream mInputStream = mContext.getAssets().open(dbFileName);
		String outFileName = getDBFilePath(mContext, dbFileName);

		OutputStream mOutputStream = new FileOutputStream(outFileName);
		// The asset is copied in 1024-byte chunks until read returns -1 at its end.
		byte[] buffer = new byte[1024];
		int length;
		while ((length = mInputStream.read(buffer)) > 0) {
			mOutputStream.write(buffer, 0, length);
		}

		mOutputStream.flush();
		mOutputStream.close();
		mInputStream.close();
	}

	// 获得数据库路径
	public static String getDBFilePath(Context mContext, String dbFileName) {
		// With data directory "/data" and package com.velvadex.dingtiku, this gives
		// /data/data/com.velvadex.dingtiku/databases/china_city.db.
		return "/data" + Environment.getDataDirectory().getAbsolutePath()
				+ File.separator + mContext.getPackageName() + File.separator
				+ "databases" + File.separator + dbFileName;
	}

	public static String getDBFilePath(Context mContext) {
		// The same path as the two-argument form without the file name: the folder that
		// copyDBToSystem creates.
		return "/data" + Environment.getDataDirectory().getAbsolutePath()
				+ File.separator + mContext.getPackageName() + File.separator
				+ "databases";
	}
}
