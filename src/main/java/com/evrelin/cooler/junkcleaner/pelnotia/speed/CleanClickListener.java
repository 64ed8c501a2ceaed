/*
 * Drives the clean of one app row. A tap disables the button and starts clearing that app's
 * caches. CleanCountdownCallback then reports progress and, one second after finishing, calls
 * animateRemove to slide the card out and start collapsing it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.OvershootInterpolator;

class CleanClickListener implements View.OnClickListener {
  final AppListAdapter adapter;

  final AppJunkViewHolder holder;
  final int position;
  final AppJunkInfo group;

  CleanClickListener(AppListAdapter adapter, AppJunkViewHolder holder, int position, AppJunkInfo group) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.group = group;
  }

  @Override
  public void onClick(View v) {
    holder.cleanButton.setText(holder.cleanButton.getContext().getResources().getString(R.string.cleaner_cleaning));
    holder.cleanButton.setEnabled(false);
    // The caches are looked up by the stored position in the adapter's list; progress and
    // completion come back through CleanCountdownCallback.
    PelnoTiaManager.INSTANCE.get().cleanCacheFiles(adapter.items.get(position).getCaches(), new CleanCountdownCallback(this));
  }

  final void animateRemove() {
    ObjectAnimator tranAnim = ObjectAnimator.ofFloat(holder.animatedContent, "translationX", new float[] {0.0f, -1000.0f});
    tranAnim.setInterpolator(new OvershootInterpolator());

    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(holder.animatedContent, "alpha", new float[] {1.0f, 0.0f});
    AnimatorSet set = new AnimatorSet();
    set.playTogether(tranAnim, alphaAnim);
    set.setDuration(2000L);
    set.start();

    // Both height fields are set before the collapse starts one second later, while the two-second
    // slide is still running.
    adapter.remainingHeight = holder.contentLayout.getHeight();
    adapter.initialHeight = holder.contentLayout.getHeight();
    adapter.handler.postDelayed(new CollapseRunnable(this), 1000L);
  }
}
