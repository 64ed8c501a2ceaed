/*
 * Opens LargeFileChooseActivity for a tapped large-file row. It passes the group's type, the row's
 * group and child positions, and an AppContext key to the child object. The result returns to the
 * adapter's context, which must be an Activity, under request code 0.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.LargeFileChooseActivity;

import java.util.List;

class LargeFileClickListener2 implements View.OnClickListener {
    final CleanAdapter adapter;

    LargeFileClickListener2(CleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CleanRowHolder holder = (CleanRowHolder) view.getTag();
        // Negative group positions and those at or past getGroupCount are ignored. The child
        // position is not range-checked.
        if (holder.groupPosition < 0) {
            return;
        }
        if (adapter.getGroupCount() <= holder.groupPosition) {
            return;
        }
        Intent intent = new Intent(adapter.context, LargeFileChooseActivity.class);
        intent.putExtra("type", adapter.groups.get(holder.groupPosition).getType());
        intent.putExtra("group", holder.groupPosition);
        intent.putExtra("child", holder.childPosition);
        intent.putExtra("datakey", AppContext.putObject(((List) adapter.children.get(holder.groupPosition))
                .get(holder.childPosition)));
        ((Activity) adapter.context).startActivityForResult(intent, 0);
    }
}
