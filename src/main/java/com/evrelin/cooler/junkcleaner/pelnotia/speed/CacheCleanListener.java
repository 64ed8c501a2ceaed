/*
 * Receives progress from the GroupHelper clean started by PelnoTiaManager.cleanCacheFiles. Each
 * deleted item's value from deleteItem.c() is forwarded to onSizeCleaned on the main thread. On
 * completion the listener sets the manager's cleaned flag and submits a DeleteCacheTask, which
 * removes listed paths that still exist and then reports onCleanFinished.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;

import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.List;

 class CacheCleanListener extends CleanResultCallbackStub {
      final PelnoTiaManager manager;
     final CleanCallback2 callback;
     final List items;

                CacheCleanListener(PelnoTiaManager pelnoTiaManager, CleanCallback2 cleanCallback, List list) {

                    manager = pelnoTiaManager;
                    callback = cleanCallback;
                    items = list;
                }

                @Override
                public void onItemDeleted(DeleteItem deleteItem) {
                    if (callback != null) {
                        // Items are reported on the clean worker; the row's views change on the
                        // main thread.
                        final long size = deleteItem.c();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSizeCleaned(size);
                            }
                        });
                    }
                }

                @Override
                public void onFinished() {
                    // Setting cleaned makes the next scan skip its ten-minute reuse of results.
                    manager.cleaned = true;
                    Logger.log("PelnoTiaManager", "clean cache finished");
                    TaskScheduler.submit(new DeleteCacheTask(this));
                }

            }
