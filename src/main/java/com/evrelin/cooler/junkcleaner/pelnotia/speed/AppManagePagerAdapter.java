/*
 * Supplies the activity's pager with pages from AppManageActivity's fragment list. The list is
 * read on every call, so its current size and order decide the page count and which fragment sits
 * at each index.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;

public class AppManagePagerAdapter extends FragmentPagerAdapter {

  final AppManageActivity activity;

  public AppManagePagerAdapter(AppManageActivity activity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override public int getCount() {
    return AppManageActivity.getFragments(activity).size();
  }

  @Override public Fragment getItem(int index) {
    return (Fragment)AppManageActivity.getFragments(activity).get(index);
  }
}
