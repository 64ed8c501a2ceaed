/*
 * Base for providers backed by a packaged database file: subclasses supply the file path, the raw
 * resource holding the packaged copy, and the query, insert, update, delete and URI-handling
 * methods. initDatabase copies the resource in when the file is absent, or recopies it when a
 * stored version number is below the one DbVersionReader reads. resetDatabase always deletes the
 * file and recopies it. migrateDownloadDb moves an old download.db into the database path. Every
 * copy goes through copyStream, which closes both streams itself.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库访问规范接口
 */
public abstract class DatabaseProvider {

	/**
	 * contentUriString and contentUri are built from this value once at class load, so reassigning
	 * authority later leaves both unchanged.
	 */
	public static String authority     = "com.talnero.cleansdk";
	/**
     * 操作数据库表URI的前缀
     */
    public static String contentUriString = "content://" + authority;
    /**
     * 操作数据库表URI前缀的Uri对象
     */
    public static Uri contentUri = Uri.parse(contentUriString);
	protected Context context = null;

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    protected Context getContext(){
        return context;
    }

    /** 删除现有数据库文件, 并从raw资源重新复制 */
    public void resetDatabase() {
        // The existing file is removed before recopying, so the result holds only the resource
        // contents.
        File file = new File(getDatabasePath());
        if (file.exists()) {
            file.delete();
        }
        // The parent directory must exist, or FileOutputStream in copyDatabaseFromRaw cannot
        // create the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        copyDatabaseFromRaw();
    }

    /** 迁移旧DownloadDatabase, 并删除旧数据文件download.db */
    public void migrateDownloadDb() {
        // Legacy file in the app's internal files directory; when it is absent there is nothing to
        // migrate.
        String downloadDBfile = getContext().getFilesDir().getPath() + "/download.db";
        File downloadDb = new File(downloadDBfile);
        if (!downloadDb.exists()){
            return;
        }
        // If either stream cannot be opened, the method returns and keeps the old file. copyStream
        // reports no failure, so once both streams are open the old file is deleted.
        try {
            InputStream  fs = new FileInputStream(downloadDb);
            OutputStream os = new FileOutputStream(getDatabasePath());
            copyStream(fs, os);
        } catch (Exception e) {
            return;
        }
        downloadDb.delete();
    }

    /** Init database */
    public void initDatabase() {
        File file = new File(getDatabasePath());
        // An existing file is kept unless its recorded version is outdated; otherwise the
        // directory is created and the packaged copy is written.
        if (file.exists()) {
            // Database already exists, then check DB version.
            upgradeIfOutdated();
        } else {
            if (file.getParentFile().exists() == false) {
                file.getParentFile().mkdirs();
            }
            copyDatabaseFromRaw();
        }
    }

    private void upgradeIfOutdated() {
        // A stored version below the packaged dbversion overwrites the local file, e.g. stored 3
        // and packaged 4 recopies, while equal values keep it. When DbVersionReader cannot read
        // the version it returns 0, so a recopy then happens only if the stored value is negative.
        int iLocalDbVersion = IntPrefs.getInstance(context).getInt("clean_blacklist_db_version");
        if (iLocalDbVersion < DbVersionReader.getDbVersion(context)) {
            copyDatabaseFromRaw();
        }
    }

    private void copyDatabaseFromRaw() {
        try {
            // Opening the output creates or truncates the file at getDatabasePath; if it cannot be
            // opened, the stack trace is printed and the file is left untouched.
            OutputStream os = new FileOutputStream(getDatabasePath());
            InputStream  fs = getContext().getResources().openRawResource(getRawResourceId());
            copyStream(fs, os);
            Log.i("ProviderInterface","Init database file from resource success!");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Copies in chunks of up to 4096 bytes until read returns -1 at end of stream. For example, a
     * 10,000-byte input whose reads fill the buffer is written as 4096, 4096 and 1808 bytes. Read
     * and write errors end the copy early without being reported.
     */
    private void copyStream(InputStream in, OutputStream os) {
        try {
            byte[] buffer = new byte[4096];
            int count = in.read(buffer);
            while (count > 0) {
                os.write(buffer, 0, count);
                count = in.read(buffer);
            }
            os.flush();
        } catch (Resources.NotFoundException e) {
            Log.e("ProviderInterface", String.valueOf(e.getMessage()));
        } catch (FileNotFoundException e) {
            Log.e("ProviderInterface", String.valueOf(e.getMessage()));
        } catch (IOException e) {
            // read/write failures are ignored; the streams are closed below
        } finally {
            // Both streams are closed here, so callers must not reuse them; a failure closing the
            // output is logged and the input is still closed.
            if (os != null) {
                try {
                    os.close();
                    os = null;
                } catch (IOException e) {
                    Log.e("ProviderInterface", String.valueOf(e.getMessage()));
                }
            }
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e) {
                    Log.e("ProviderInterface", String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * 初始化访问器对象时执行的操作.
     *
     * @return 访问器操作成功为true, 失败为false
     */
    public abstract boolean onCreate();

    /**
     * 查询数据库表
     *
     * @param uri           操作的数据表Uri
     * @param selectColumns 查询时返回的字段名称列表
     * @param selection     where部分的sql语句
     * @param selectionArgs where部分中占位符的值
     * @param orderBy       查询结果的排序字符串
     * @return 返回查询的结果集对象
     */
    public abstract Cursor query(Uri uri, String[] selectColumns, String selection, String[] selectionArgs, String orderBy);

    /**
     * 向数据库表插入数据
     *
     * @param uri    操作的数据表Uri
     * @param values 参数插入的键/值对集合
     * @return 返回插入的结果Uri对象
     */
    public abstract Uri insert(Uri uri, ContentValues values);

    /**
     * 更新数据库表
     *
     * @param uri         操作的数据表Uri
     * @param values      要更新的键/值对集合
     * @param whereString where部分sql语句中的字符串, 如:name=? and age=?
     * @param bindArgs    where部分sql语句中所有占位符上对应的值的集合
     * @return 返回更新操作影响记录的数量
     */
    public abstract int update(Uri uri, ContentValues values, String whereString, String[] bindArgs);

    /**
     * 删除数据
     *
     * @param uri         操作的数据表Uri
     * @param whereString where部分sql语句中的字符串, 如:name=? and age=?
     * @param bindArgs    where部分sql语句中所有占位符上对应的值的集合
     * @return 返回删除操作影响记录的数量
     */
    public abstract int delete(Uri uri, String whereString, String[] bindArgs);

    /**
     * 判断当前ContentProvider是否能处理该URI
     *
     * @return true：能处理；false：无法处理
     */
    public abstract boolean canHandle(Uri uri);

    /**
     * 根据Uri获取操作的数据表名称
     */
    public abstract String getType(Uri uri);

    /**
     * 获取内部数据库的文件绝对路径名称
     *
     * @return 返回数据库文件名称
     */
    public abstract String getDatabasePath();

    /**
     * Id of the raw resource holding the packaged database that copyDatabaseFromRaw copies into
     * getDatabasePath.
     */
    public abstract int getRawResourceId();
}
