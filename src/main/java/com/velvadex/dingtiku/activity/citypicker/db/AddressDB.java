/*
 * Reads city records from a prebuilt SQLite file, which the private constructor first copies from
 * assets through DBCopyUtils, and hands out one shared instance. Every query method calls open to
 * set the static db handle, then queries the common_address_new table. It maps each row to a City
 * or CityDBBean and finally calls close, so the handle is null between calls. Lists of City are
 * sorted by the first letter of their pinyin through CityComparator.
 */
package com.velvadex.dingtiku.activity.citypicker.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvadex.dingtiku.activity.citypicker.model.City;
import com.velvadex.dingtiku.activity.citypicker.model.CityDBBean;
import com.velvadex.dingtiku.activity.citypicker.utils.Cn2Spell;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddressDB extends MySqliteHelper {

    /**
     * Created on the first getInstance call with the context given then and reused afterwards, so
     * contexts passed in later calls are ignored.
     */
    private static AddressDB dbAddress;
    /**
     * Shared by all queries: open sets it and close clears it, so each query opens the file anew.
     */
    private static SQLiteDatabase db;


    private String DATABASE_NAME = "china_city.db";
    private String TABLE_NAME = "common_address_new";
    /**
     * Projection for the queries; rows are read by column name through getColumnIndex, so this
     * order does not affect the mapping code.
     */
    private String COLUMNS[] = {"id", "code", "p_code", "name", "level", "abbreviation"};

    private AddressDB(Context context) {
        super(context);
        // The copy finishes before any query can call open. An IOException is only printed, while
        // failures inside copyDBToSystem arrive as an Error, which this catch does not handle.
        try {
            DBCopyUtils.copyDBToSystem(mContext, DATABASE_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AddressDB getInstance(Context context) {

        if (dbAddress == null) {

            dbAddress = new AddressDB(context);
        }

        return dbAddress;
    }

    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
            // Clearing the field makes the next open create a fresh handle instead of using a
            // closed one.
            db = null;

        }
    }

    public List<City> getCityByLevel(int level) {
        List<City> cityList = new ArrayList<City>();
        Cursor cursor = null;
        try {
            open();
            // level becomes text via level + "" so it can be a bound argument; for example, 2
            // becomes "2".
            cursor = db.query(TABLE_NAME, COLUMNS, " level=? ",
                    new String[]{level + ""}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor
                            .getColumnIndex("name"));
                    String pinyin = Cn2Spell.getPinYin(name);

                    cityList.add(new City(name, pinyin));

                }
            }
        } catch (Exception e) {
            // Any exception ends the loop early, and the method returns the rows read so far,
            // still sorted.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs in finally so the handle is released even when the query throws.
            close();
        }
        //对cityList的集合按照拼音首字母排序
        Collections.sort(cityList, new CityComparator());
        // Collections.sort is stable, so cities sharing a first pinyin letter keep the order in
        // which the query returned them.
        return cityList;
    }

    @Override
    public synchronized void open() {
        if (db == null) {
            // openDatabase is static, so calling it through the still-null db field works.
            // CREATE_IF_NECESSARY makes an empty file if the copied one is absent.
            db = db.openDatabase(
                    DBCopyUtils.getDBFilePath(mContext, DATABASE_NAME), null,
                    SQLiteDatabase.CREATE_IF_NECESSARY);
        }
    }

    /**
     * 通过城市名查询城市信息
     *
     * @param name
     * @return
     */
    public CityDBBean getCityInfoByCityName(String name) {
        CityDBBean cityInfo = null;
        Cursor cursor = null;
        try {
            open();
            cursor = db.query(TABLE_NAME, COLUMNS, "name=? ",
                    new String[]{name + ""}, null, null, null);
            // Only the first matching row is mapped; with no match, or on any exception, null is
            // returned.
            if (cursor != null && cursor.moveToFirst()) {

                cityInfo = new CityDBBean();

                cityInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                // code is read as an int and turned into decimal text, so a stored 110000 becomes
                // "110000".
                cityInfo.setCode(cursor.getInt(cursor.getColumnIndex("code")) + "");
                cityInfo.setpCode(cursor.getInt(cursor.getColumnIndex("p_code")));
                cityInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                cityInfo.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                cityInfo.setAbbreviation(cursor.getString(cursor.getColumnIndex("abbreviation")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return cityInfo;
    }

    /**
     * 通过上级code查询城市信息
     *
     * @param pCode
     * @return
     */
    public List<CityDBBean> getCityInfoByPcode(String pCode) {
        List<CityDBBean> cityList = new ArrayList<CityDBBean>();
        Cursor cursor = null;
        CityDBBean cityInfo = null;
        try {
            open();
            cursor = db.query(TABLE_NAME, COLUMNS, "p_code=? ",
                    new String[]{pCode + ""}, null, null, null);
            if (cursor == null) {
                // The finally block still runs after this return and closes the handle. A null
                // result differs from an empty list, which means no row had this parent code.
                return null;
            }
            while (cursor.moveToNext()) {
                cityInfo = new CityDBBean();
                cityInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                cityInfo.setCode(cursor.getInt(cursor.getColumnIndex("code")) + "");
                cityInfo.setpCode(cursor.getInt(cursor.getColumnIndex("p_code")));
                cityInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                cityInfo.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                cityInfo.setAbbreviation(cursor.getString(cursor.getColumnIndex("abbreviation")));
                cityList.add(cityInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return cityList;
    }

    /**
     * 通过级别查询城市信息
     *
     * @param level 级别
     * @return
     */
    public List<CityDBBean> getCityInfoByLevel(int level) {
        List<CityDBBean> cityList = new ArrayList<CityDBBean>();
        Cursor cursor = null;
        CityDBBean cityInfo = null;
        try {
            open();
            // Uses the same row mapping as getCityInfoByPcode, filtered by level instead of parent
            // code.
            cursor = db.query(TABLE_NAME, COLUMNS, " level=? ",
                    new String[]{level + ""}, null, null, null);
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                cityInfo = new CityDBBean();
                cityInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                cityInfo.setCode(cursor.getInt(cursor.getColumnIndex("code")) + "");
                cityInfo.setpCode(cursor.getInt(cursor.getColumnIndex("p_code")));
                cityInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                cityInfo.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                cityInfo.setAbbreviation(cursor.getString(cursor.getColumnIndex("abbreviation")));
                cityList.add(cityInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return cityList;
    }

    /**
     * 根据输入的字符串与城市名称进行模糊搜索
     *
     * @param keyword 获取到的关键字字符串
     * @return 包含所有匹配到的 City 对象的集合
     */
    public List<City> searchCity(String keyword) {
        // Wrapping in % makes LIKE match the keyword anywhere in the name; for example, "州"
        // becomes "%州%". Any % or _ in the keyword also acts as a wildcard, and a null keyword
        // becomes the pattern "%null%".
        keyword = "%" + keyword + "%";
        open();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where name like ?", new String[]{keyword});
        List<City> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            String displayName = cursor.getString(cursor.getColumnIndex("name"));
            String pinyin = Cn2Spell.getPinYin(displayName);

            result.add(new City(displayName, pinyin));
        }
        cursor.close();
        close();

        Collections.sort(result, new CityComparator());
        return result;
    }

    /**
     * Compares only the first character of each pinyin. With pinyin values beijing and baoding the
     * result is 0 (both "b"), while beijing sorts before shanghai.
     */
    public class CityComparator implements Comparator<City> {

        /**
         * Private, yet the enclosing AddressDB can still call it. Being a non-static inner class,
         * each instance belongs to an AddressDB.
         */
        private CityComparator() {
        }

        @Override
        public int compare(City lhs, City rhs) {
            return ((City) lhs).getPinyin().substring(0, 1).compareTo(((City) rhs).getPinyin().substring(0, 1));

        }

    }
}
