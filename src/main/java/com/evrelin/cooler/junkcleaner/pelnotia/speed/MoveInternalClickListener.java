/*
 * Handles the primary button: it gathers the selected movableApps, replaces moveQueue with them,
 * starts processMoveQueue and records the current time as the last clean time. With none selected,
 * it returns before any of that.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MoveInternalClickListener implements View.OnClickListener {
   final AppMoveFragment fragment;

   MoveInternalClickListener(AppMoveFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      List pendingApps = new ArrayList();
      Iterator iterator = this.fragment.movableApps.iterator();

      while(iterator.hasNext()) {
         JunkFileInfo app = (JunkFileInfo)iterator.next();
         if(app.isSelected()) {
            pendingApps.add(app);
         }
      }

      if(pendingApps.size() == 0) {
         return;
      }

      this.fragment.moveQueue.clear();
      this.fragment.moveQueue.addAll(pendingApps);
      this.fragment.processMoveQueue();
      CleanPrefs.setLastCleanTime(System.currentTimeMillis());
   }
}
