/*
 * Keeps accounts in the SQLite table userlogin of tysdk_user.db through one shared helper.
 * getInstance creates the helper once, getUserLoginInfo reads every row newest first, and
 * deleteUserLoginByName removes rows by name. username is unique, so a name is stored at most
 * once.
 */
package com.sdk.tysdk.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sdk.tysdk.db.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已登录账号的数据库
 */
public class UserLoginInfodao extends SQLiteOpenHelper {
    public static final String TABLE = "userlogin";
    /**
     * Created lazily inside the synchronized getInstance, so callers on several threads get one
     * helper.
     */
    private static UserLoginInfodao sInstance;

    private UserLoginInfodao(Context context) {
        // Schema version 1; onUpgrade is empty, so raising the version leaves the table as it is.
        super(context, "tysdk_user.db", null, 1);
    }

    public static synchronized UserLoginInfodao getInstance(Context context) {
        if (sInstance == null) {
            // The application context lets the long-lived singleton avoid holding an Activity.
            sInstance = new UserLoginInfodao(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, username text unique, password text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<UserInfo> getUserLoginInfo() {
        List<UserInfo> list = new ArrayList<>();
        // Autoincrement ids grow with each insert, so "_id desc" puts the latest inserted account
        // first.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"username", "password"}, null, null, null, null, "_id desc");
        while (cursor.moveToNext()) {
            UserInfo info = new UserInfo();
            info.username = cursor.getString(0);
            info.password = cursor.getString(1);
            list.add(info);
        }
        cursor.close();
        return list;
    }

    public void deleteUserLoginByName(String username) {
        // A name that is not stored deletes nothing; with unique names at most one row goes.
        getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
    }
}
