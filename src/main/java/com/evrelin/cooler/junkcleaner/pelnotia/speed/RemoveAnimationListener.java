/*
 * Chains group-removal animations one at a time. When one ends, it drops the adapter's pending
 * group, tells the removal listener this position, and starts the next queued position. Once the
 * queue is empty it clears the animating flag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.animation.Animation;

class RemoveAnimationListener implements Animation.AnimationListener {
    final int position;
    final CleanAdapter adapter;

    RemoveAnimationListener(CleanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (adapter.pendingGroup != null) {
            adapter.groups.remove(adapter.pendingGroup);
            adapter.notifyDataSetChanged();
        }
        if (adapter.groupRemovedListener != null) {
            adapter.groupRemovedListener.onHeightChange(this.position);
        }
        if (adapter.pendingRemovals.size() > 0) {
            Integer next = null;
            // If remove throws, next stays null and no further animation starts. The animating
            // flag is left unchanged in that case.
            try {
                next = adapter.pendingRemovals.remove();
            } catch (Exception ex) {
            }
            if (next != null) {
                adapter.startRemoveAnimation(next);
            }
        } else {
            adapter.animating = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
