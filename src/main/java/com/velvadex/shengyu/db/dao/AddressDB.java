/*
 * Reads province, city and district rows from a bundled SQLite file, which the constructor copies
 * into app storage when the single instance is first created. Each query method calls open on the
 * shared static handle, runs one query against common_address_new, and maps rows to CityDBBean or
 * City objects. It then calls close, so the handle lives only for one call. City results also get
 * a pinyin spelling from Cn2Spell and are sorted by the first letter of that spelling.
 */
package com.velvadex.shengyu.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvadex.shengyu.citypicker.model.City;
import com.velvadex.shengyu.db.CityDBBean;
import com.velvadex.shengyu.db.DBCopyUtils;
import com.velvadex.shengyu.db.MySqliteHelper;
import com.velvadex.shengyu.utils.Cn2Spell;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 查询城市数据库
 */

public class AddressDB extends MySqliteHelper {
    private String DATABASE_NAME = "china_city.db";

    private String TABLE_NAME = "common_address_new";

    /**
     * Column order requested by query(); values are still read by name through getColumnIndex, so
     * this order does not affect the mapping.
     */
    private String[] COLUMNS = {"id", "code", "p_code", "name", "level", "abbreviation"};

    private static AddressDB dbAddress = null;

    /**
     * Static and shared by every query; it is null between calls because each method closes it
     * when done.
     */
    private static SQLiteDatabase db;

    private AddressDB(Context context) {
        super(context);
        // If the copy fails, the stack trace is printed and construction still finishes.
        try {
            //将数据库文件拷贝到程序目录下
            DBCopyUtils.copyDBToSystem(mContext, DATABASE_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AddressDB getInstance(Context context)

    {

        // Lazily creates the one instance on first call; later calls return it regardless of the
        // context passed.
        if (dbAddress == null) {
            dbAddress = new AddressDB(context);
        }
        return dbAddress;
    }


    /**
     * 根据pCode 查询一组区市管数据
     */
    public List<CityDBBean> getCityInfoByPcode(String pCode) {

        // Returns every row whose p_code equals pCode, as CityDBBean objects.
        Cursor cursor = null;
        List<CityDBBean> cities = new ArrayList<CityDBBean>();
        try {

            open();

            // String concatenation turns a null pCode into the text "null" rather than a null
            // argument.
            cursor = db.query(TABLE_NAME, COLUMNS, "p_code=? ", new String[]{pCode + ""}, null, null,
                    null);
            // A null cursor yields null to the caller, while no matching rows or a caught
            // exception yields an empty list; the finally block still closes the handle.
            if (cursor == null) {

                return null;
            }

            while (cursor.moveToNext()) {
                CityDBBean bean = new CityDBBean();
                bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                // The code column is read as an integer and turned into decimal text, so 110000
                // becomes "110000".
                bean.setCode(cursor.getInt(cursor.getColumnIndex("code")) + "");
                bean.setpCode(cursor.getInt(cursor.getColumnIndex("p_code")));
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                bean.setAbbreviation(cursor.getString(cursor.getColumnIndex("abbreviation")));
                cities.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            // Closing here resets db to null, so the next open() reopens the file.
            close();
        }
        return cities;
    }

    /**
     * 通过城市名称查询具体单条数据
     */
    public CityDBBean getCityInfoByCityName(String cityName) {
        // Looks up a single row by exact name and returns null when nothing matches or an
        // exception is caught.
        Cursor cursor = null;
        CityDBBean city = null;
        try {
            open();

            cursor = db.query(TABLE_NAME, COLUMNS, "name=? ", new String[]{cityName + ""}, null, null,
                    null);
            if (cursor == null) {
                return null;
            }

            // Only the first row is mapped when several rows share the same name.
            if (cursor.moveToFirst()) {
                city = new CityDBBean();

                city.setId(cursor.getInt(cursor.getColumnIndex("id")));
                city.setCode(cursor.getInt(cursor.getColumnIndex("code")) + "");
                city.setpCode(cursor.getInt(cursor.getColumnIndex("p_code")));
                city.setName(cursor.getString(cursor.getColumnIndex("name")));
                city.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                city.setAbbreviation(cursor.getString(cursor.getColumnIndex("abbreviation")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            close();
        }
        return city;
    }


    /**
     * 搜索列表
     */
    public List<City> searchCity(String keyword) {
        // Unlike the other queries, there is no try/finally here, so an exception skips close().
        open();
        // The keyword is wrapped in %, so "州" matches any name containing that character. Any % or
        // _ inside the keyword also acts as a wildcard.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where name like ?",
                new String[]{"%" + keyword + "%"});

        List<City> result = new ArrayList<City>();
        City city = null;
        while (cursor.moveToNext()) {
            String cityName = cursor.getString(cursor.getColumnIndex("name"));
            String pinyin = Cn2Spell.getPinYin(cityName);
            city = new City(cityName, pinyin);
            result.add(city);
        }
        cursor.close();
        close();
        // Sorting happens after the database is closed. Collections.sort is stable, so names that
        // share a first letter stay in query order.
        Collections.sort(result, new CityComparator());
        return result;
    }


    /**
     * 根据level 查询一组区市管数据
     */
    public List<CityDBBean> getCityInfoByLevel(int level) {

        // Same row mapping as getCityInfoByPcode, filtered by the level column instead.
        Cursor cursor = null;
        List<CityDBBean> cities = new ArrayList<CityDBBean>();
        try {

            open();

            cursor = db.query(TABLE_NAME, COLUMNS, " level=? ", new String[]{level + ""}, null, null,
                    null);
            if (cursor == null) {

                return null;
            }

            while (cursor.moveToNext()) {
                CityDBBean bean = new CityDBBean();
                bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                bean.setCode(cursor.getInt(cursor.getColumnIndex("code")) + "");
                bean.setpCode(cursor.getInt(cursor.getColumnIndex("p_code")));
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                bean.setAbbreviation(cursor.getString(cursor.getColumnIndex("abbreviation")));
                cities.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            close();
        }
        return cities;
    }

    /**
     * 根据level 查询一组城市, 按拼音首字母排序
     */
    public List<City> getCityByLevel(int level) {

        // Builds City objects with pinyin for one level and returns them sorted like searchCity.
        Cursor cursor = null;
        List<City> cities = new ArrayList<City>();
        try {

            open();

            cursor = db.query(TABLE_NAME, COLUMNS, " level=? ", new String[]{level + ""}, null, null,
                    null);
            if (cursor == null) {

                return null;
            }

            while (cursor.moveToNext()) {
                String cityName = cursor.getString(cursor.getColumnIndex("name"));
                String pinyin = Cn2Spell.getPinYin(cityName);
                City city = new City(cityName, pinyin);
                cities.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            close();
        }
        Collections.sort(cities, new CityComparator());
        return cities;
    }

    @Override
    public synchronized void close() {
        // Nulling the field after closing is what lets open() detect that it must reopen.
        if (db != null) {
            db.close();
            db = null;
        }
    }

    @Override
    public synchronized void open() {
        if (db == null) {
            // The path comes from DBCopyUtils for the same file name the constructor copied.
            db = SQLiteDatabase.openDatabase(
                    DBCopyUtils.getDBFilePath(mContext, DATABASE_NAME), null, SQLiteDatabase.CREATE_IF_NECESSARY);
        }
    }


    /**
     * Orders cities by the first character of their pinyin only.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City o1, City o2) {
            String all1 = o1.getPinyin();
            String all2 = o2.getPinyin();

            // "beijing" and "baoding" both compare "b" to "b" and count as equal, while "shanghai"
            // sorts after both.
            return all1.substring(0, 1).compareTo(all2.substring(0, 1));
        }
    }

}
