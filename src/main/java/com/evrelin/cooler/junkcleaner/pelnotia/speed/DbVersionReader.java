/*
 * Reads the dbversion property from the same raw properties resource that CleanConfig loads and
 * returns it as an int, or 0 when the resource cannot be opened or the value cannot be parsed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DbVersionReader {
    /** 读取raw目录下数据库版本号[dbversion] */
    public static int getDbVersion(Context context) {
        Properties prop = new Properties();
        InputStream in = null;
        int iDbVersion = 0;
        try {
            in = context.getResources().openRawResource(ResourceLoader.getResourceId(context, "raw", "url"));
            prop.load(in);
            // A missing key passes null to parseInt, which throws NumberFormatException; the catch
            // below leaves iDbVersion at 0.
            iDbVersion = Integer.parseInt(prop.getProperty("dbversion"));
        } catch (Exception e) {
            Logger.e("cleansdk", "e = " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // Callers compare this against the stored version, so 0 means an existing database is not
        // recopied.
        return iDbVersion;
    }

}
