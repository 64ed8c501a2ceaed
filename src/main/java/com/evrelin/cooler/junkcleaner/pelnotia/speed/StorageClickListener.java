/*
 * Routes clicks from a storage row by view id. Two ids open DiskCleanActivity with the holder's
 * context, a third asks for authorization through AuthPrompt, and any other id is ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.DeviceInfoActivity;

class StorageClickListener implements View.OnClickListener {
    final StorageViewHolder holder;

    StorageClickListener(StorageViewHolder storageViewHolder)
    {
        holder = storageViewHolder;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;

            case 2131231689:
            case 2131231063:
                Intent intent = new Intent(holder.context, DiskCleanActivity.class);
                // The new-task flag is needed when the context may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.context.startActivity(intent);
                return;

            case 2131231084:
                // Casts the holder's context to DeviceInfoActivity, so this id works only when the
                // row is shown inside that activity.
                AuthPrompt.requestAuth((BaseMediaActivity) (DeviceInfoActivity)holder.context, null);
                break;
        }
    }
}
