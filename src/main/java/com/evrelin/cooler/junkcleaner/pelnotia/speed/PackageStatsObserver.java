/*
 * Receives size answers from the reflective getPackageSizeInfo call used below API 26. Each answer
 * counts toward receivedCount, even a failed one; a success stores data plus code plus cache size
 * on the app found in appsByPackage by package name.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.annotation.SuppressLint;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

class PackageStatsObserver extends IPackageStatsObserver.Stub {
   final AppMoveFragment fragment;

   PackageStatsObserver(AppMoveFragment fragment) {
      this.fragment = fragment;
   }

   @SuppressLint({"NewApi"})
   public void onGetStatsCompleted(PackageStats stats, boolean succeed) {
      AppMoveFragment fragment = this.fragment;
      ++fragment.receivedCount;
      if(succeed) {
         JunkFileInfo appInfo = this.fragment.appsByPackage.get(stats.packageName);
         appInfo.setCacheSize(stats.dataSize + stats.codeSize + stats.cacheSize);
      }

      // The last expected answer triggers refreshAdapters.
      if(this.fragment.receivedCount == this.fragment.expectedCount || this.fragment.allStatsLoaded) {
         this.fragment.refreshAdapters();
      }

   }

   public void setExpectedCount(int count) {
      this.fragment.expectedCount = count;
   }
}
