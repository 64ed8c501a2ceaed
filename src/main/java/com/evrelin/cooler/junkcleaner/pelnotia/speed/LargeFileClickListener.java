/*
 * Click handler that opens LargeFileChooseActivity for a child row, passing the group's type, the
 * group and child positions, and the key that AppContext.stash returns for that child's data.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.LargeFileChooseActivity;

import java.util.List;

class LargeFileClickListener implements View.OnClickListener {
    final ApkCacheAdapter owner;

    LargeFileClickListener(ApkCacheAdapter apkCacheAdapter) {
        this.owner = apkCacheAdapter;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must be a JunkChildHolder whose groupPos and childPos index owner.groups
        // and owner.children.
        JunkChildHolder holder = (JunkChildHolder) view.getTag();
        // The activity is started for a result with request code 0 through the owner's context,
        // which must be an Activity for the cast below.
        Intent intent = new Intent(this.owner.context, LargeFileChooseActivity.class);
        intent.putExtra("type", this.owner.groups.get(holder.groupPos).getType());
        intent.putExtra("group", holder.groupPos);
        intent.putExtra("child", holder.childPos);
        intent.putExtra("datakey", AppContext.stash(((List) this.owner.children.get(holder.groupPos)).get(holder.childPos)));
        ((Activity) this.owner.context).startActivityForResult(intent, 0);
    }
}
