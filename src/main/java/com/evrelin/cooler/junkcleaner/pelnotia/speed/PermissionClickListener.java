/*
 * Opens the auth prompt from the hosting activity, which must be a BaseMediaActivity, passing the
 * fragment's authCallback and the argument 2.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class PermissionClickListener implements View.OnClickListener {
   final CleanResultFragment fragment;

   PermissionClickListener(CleanResultFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      AuthPrompt.showAuthPrompt((BaseMediaActivity) this.fragment.getActivity(), this.fragment.authCallback, 2);
   }
}
