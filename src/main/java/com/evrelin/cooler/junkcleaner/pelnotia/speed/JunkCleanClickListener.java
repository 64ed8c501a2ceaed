/*
 * Opens FileManageActivity for one of the junk card's entries. It passes an int type extra chosen
 * by the id of the tapped view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;

class JunkCleanClickListener implements View.OnClickListener
{
  final JunkCleanHolder holder;
  
  JunkCleanClickListener(JunkCleanHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    // Ten is the fallback: any id not listed below, including the fourth entry that
    // JunkCleanHolder registers, sends type 10. For example, a tap on view 2131231062 sends type
    // 8.
    int i = 10;
    switch (view.getId())
    {
    default: 
      break;
    case 2131231061: 
      i = 11;
      break;
    case 2131231062: 
      i = 8;
      break;
    case 2131231059: 
      i = 7;
    }
    Intent intent = new Intent(this.holder.context, FileManageActivity.class);
    intent.putExtra("type", i);
    // FLAG_ACTIVITY_NEW_TASK is needed because the holder's context may not
    // be an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.holder.context.startActivity(intent);
  }
}
