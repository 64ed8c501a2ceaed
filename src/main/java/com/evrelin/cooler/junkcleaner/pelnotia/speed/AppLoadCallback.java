/*
 * Runs once app sizes are in: stops the loading spinner, swaps the loading view for the result
 * view, and gives both AppMoveFragment lists a fresh CacheItemAdapter over its movableApps and
 * fixedApps.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class AppLoadCallback extends AsyncCallback {
   final AppMoveFragment fragment;

   AppLoadCallback(AppMoveFragment fragment) {
      this.fragment = fragment;
   }

   public void callback(Exception e) {
      this.fragment.loadingIcon.clearAnimation();
      this.fragment.loadingView.setVisibility(View.GONE);
      this.fragment.resultView.setVisibility(View.VISIBLE);
      this.fragment.movableList.setAdapter(new CacheItemAdapter(this.fragment.getActivity(), this.fragment.movableApps));
      this.fragment.fixedList.setAdapter(new CacheItemAdapter(this.fragment.getActivity(), this.fragment.fixedApps));
   }
}
