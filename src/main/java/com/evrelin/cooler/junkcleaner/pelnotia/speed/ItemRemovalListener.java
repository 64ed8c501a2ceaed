/*
 * Removes the reported item from CleanResultFragment.foundItems; the view is not redrawn here.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ItemRemovalListener implements SelectListener {
   final CleanResultFragment fragment;

   ItemRemovalListener(CleanResultFragment fragment) {
      this.fragment = fragment;
   }

   public void onSelect(CleanItem content) {
      this.fragment.foundItems.remove(content);
   }
}
