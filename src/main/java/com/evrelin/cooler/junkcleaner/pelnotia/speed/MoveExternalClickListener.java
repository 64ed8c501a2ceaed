/*
 * Handles the secondary button: it gathers the selected fixedApps and, if there are any, replaces
 * moveQueue with them and starts processMoveQueue, which opens each app's details screen in turn.
 * With none selected, nothing happens.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MoveExternalClickListener implements View.OnClickListener {
   final AppMoveFragment fragment;

   MoveExternalClickListener(AppMoveFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      List pendingApps = new ArrayList();
      Iterator iterator = this.fragment.fixedApps.iterator();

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
   }
}
