/*
 * Deletes the files behind a list of media CleanItems as a BackgroundTask, skipping null items,
 * empty paths and files already gone. It then marks the manager as cleaned, so the next scan
 * rescans instead of reusing results.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.List;

 class DeleteMediaTask extends BackgroundTask {
    final PelnoTiaManager manager;
    final List items;

            DeleteMediaTask(PelnoTiaManager pelnoTiaManager, List list) {

                manager = pelnoTiaManager;
                items = list;

            }

            @Override
            public void execute() {

                for (Object item : items) {
                    CleanItem cleanItem = (CleanItem)item;


                    if (cleanItem != null && !TextUtils.isEmpty(cleanItem.getPath2())) {

                        AdData2 adData2 = AdData2.of(cleanItem.getPath2());
                        if (adData2.exists()) {

                            adData2.delete();
                        }
                    }
                }
            }

            @Override
            public void callback(Exception exc) {
                // Runs without checking exc, so cleaned is set even when deletion stopped part
                // way.
                manager.cleaned = true;
                Logger.log("PelnoTiaManager", "clean media finished");
            }
        }
