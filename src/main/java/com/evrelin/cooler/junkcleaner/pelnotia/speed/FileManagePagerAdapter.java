/*
 * Feeds the file screen's pager from the activity's fragment list: the count and the items both
 * come from that list. The pager therefore sees whatever the list holds at the time of each call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;

public class FileManagePagerAdapter extends FragmentPagerAdapter {
    final FileManageActivity activity;

    public FileManagePagerAdapter(FileManageActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return FileManageActivity.getFragments(activity).size();
    }

    @Override
    public Fragment getItem(int index) {
        // Each list entry must be a Fragment, or the cast fails.
        return (Fragment) FileManageActivity.getFragments(activity).get(index);
    }
}
