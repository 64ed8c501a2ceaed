/*
 * Loads the cleaning intervals once from the properties in the raw resource "url" into a lazily
 * created singleton, keeping the built-in defaults for any value that could not be read. Only the
 * no-delete interval is exposed, converted from minutes to milliseconds, and a loaded instance
 * never rereads the file.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置属性文档读取类
 */
public class CleanConfig {
	/**
	 * Set on the first getInstance call and never cleared, so the constructor runs at most once
	 * per process.
	 */
	private static CleanConfig instance  = null;
    private int notDeleteInterval        = 120;// 非删除缓存时间间隔, 单位分钟
    //	锁屏自动清理的等待时间
    private int screenLockAutoCleanWaitTime = 1;

    /**
     * Defaults used when the properties file or a key is unavailable, e.g. 1440 minutes is one day
     * and 8 * 60 is 480 minutes.
     */
    private int fullScanInterval         = 1440;
    private int autoCleanInterval        = 60;
    private int autoManualCleanInterval  = 8 * 60;
    private int maxOperationPushToDb     = 5;

    private CleanConfig() {
        Context context = AppContext.getContext();
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(ResourceLoader.getResourceId(context, "raw", "url"));
            properties.load(in);

            // Keys are parsed in this order, and a missing key makes parseInt throw, so fields
            // assigned before it keep the loaded values and every later field keeps its default.
            notDeleteInterval = Integer.parseInt(properties.getProperty("not_delete_interval"));
            fullScanInterval  = Integer.parseInt(properties.getProperty("full_scan_interval"));
            autoCleanInterval = Integer.parseInt(properties.getProperty("auto_clean_interval"));
            autoManualCleanInterval = Integer.parseInt(properties.getProperty("auto_manual_clean_interval"));
            screenLockAutoCleanWaitTime = Integer.parseInt(properties.getProperty("screen_lock_auto_clean_wait_time"));
			maxOperationPushToDb = Integer.parseInt(properties.getProperty("max_operation_push_to_db"));
			
			Logger.d("cleansdk", "SCREEN_LOCK_AUTO_CLEAN_WAIT_TIME = " + screenLockAutoCleanWaitTime);
            Logger.d("cleansdk", "AUTO_MANUAL_CLEAN_INTERVAL = " + autoManualCleanInterval);
            Logger.d("cleansdk", "AUTO_CLEAN_INTERVAL = " + autoCleanInterval);
            Logger.d("cleansdk", "FULL_SCAN_INTERVAL = " + fullScanInterval);
            Logger.d("cleansdk", "NOT_DELETE_INTERVAL = " + notDeleteInterval);
            Logger.d("cleansdk", "MAX_OPERATION_CAPACITY = " + maxOperationPushToDb);
        } catch (Exception e) {
			// Any failure, including a missing resource or a non-numeric value, is only logged, so
			// the instance is still created and returned.
			Logger.e("cleansdk", "e = " + e);
		} finally {
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized CleanConfig getInstance() {
		if (instance == null) {
			instance = new CleanConfig();
		}

		return instance;
	}

    public long getNotDeleteIntervalMillis() {
        // Cast to long before multiplying so large minute counts cannot overflow int; the default
        // 120 gives 120 * 60 * 1000 = 7,200,000 ms.
        return (long) notDeleteInterval * 60 * 1000;// 计算出毫秒数
    }

}
