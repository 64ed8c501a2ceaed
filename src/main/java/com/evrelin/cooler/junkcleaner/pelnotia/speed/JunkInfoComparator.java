/*
 * Sorts AppJunkInfo by total size, largest first; PelnoTiaManager.notifyScanFinished uses it to
 * order scan results.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Comparator;

class JunkInfoComparator implements Comparator<AppJunkInfo> {

    final PelnoTiaManager manager;

            JunkInfoComparator(PelnoTiaManager manager) {

                this.manager = manager;


            }

    @Override
    public int compare(AppJunkInfo o1, AppJunkInfo o2) {
        return compareSize(o1, o2);
    }

            /**
             * Orders by total size, largest first; equal totals compare as 0.
             */
            public int compareSize(AppJunkInfo appJunkInfo, AppJunkInfo appJunkInfo2) {
                // getTotalSize may compute and cache each total on its first call here.
                return appJunkInfo.getTotalSize() > appJunkInfo2.getTotalSize() ? -1
                        : (appJunkInfo.getTotalSize() < appJunkInfo2.getTotalSize() ? 1 : 0);
            }
        }
