/*
 * Caches the views of one app row inflated from item_app_cleaner so AppListAdapter can bind them
 * without repeated lookups. Each of the four numbered rows has an icon, a size text and a name
 * text, and they show up to four media summaries in the order bindHolder fills them. Other classes
 * reach into these fields during cleaning: CleanCountdownCallback rewrites sizeText and the button
 * label, CleanClickListener slides animatedContent out, and CollapseRunnable shrinks
 * contentLayout.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AppJunkViewHolder extends BaseHolder {

  final AppListAdapter adapter;

  ImageView icon;
  TextView titleText;
  TextView subtitleText;
  TextView sizeText;
  /**
   * CleanClickListener disables this button while cleaning, and every bind re-enables it.
   */
  Button cleanButton;
  /**
   * Shown only when the app has a positive cache total; after a clean, its height is copied into
   * the adapter and stepped down to zero by CollapseRunnable.
   */
  LinearLayout contentLayout;
  View animatedContent;
  /**
   * Hidden when the app has no videos, thumbnails, audio or other files.
   */
  View sectionContainer;
  /**
   * Hidden on the first adapter row only.
   */
  View topDivider;
  View firstRow;
  View secondRow;
  View thirdRow;
  View fourthRow;
  ImageView firstIcon;
  ImageView secondIcon;
  ImageView thirdIcon;
  ImageView fourthIcon;
  TextView firstSizeText;
  TextView secondSizeText;
  TextView thirdSizeText;
  TextView fourthSizeText;
  TextView firstNameText;
  TextView secondNameText;
  TextView thirdNameText;
  TextView fourthNameText;
  TextView descriptionText;
  TextView headerText;
  TextView hintText;
  Button detailButton;

  /**
   * The casts expect each ID in the inflated layout to be that widget type; buildHolder always
   * passes a view inflated from item_app_cleaner.
   */
  public AppJunkViewHolder(final AppListAdapter adapter, View itemView) {
    super(itemView);

    this.adapter = adapter;

    icon = (ImageView) itemView.findViewById(R.id.cleaner_app_icon_adv);

    titleText = (TextView) itemView.findViewById(R.id.app_title);
    subtitleText = (TextView) itemView.findViewById(R.id.app_subtitle);

    sizeText = (TextView) itemView.findViewById(R.id.tvCacheText);
    cleanButton = (Button) itemView.findViewById(R.id.cleanNowBtn);

    contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_rules_parent);
    animatedContent = itemView.findViewById(R.id.cardview_container);
    sectionContainer = itemView.findViewById(R.id.photos_video_caches_layout);
    topDivider = itemView.findViewById(R.id.horizontal_divider_10);

    firstRow = itemView.findViewById(R.id.first_recyclerlayout);
    secondRow = itemView.findViewById(R.id.second_recyclerlayout);
    thirdRow = itemView.findViewById(R.id.third_recyclerlayout);
    fourthRow = itemView.findViewById(R.id.fourth_recyclerlayout);

    firstIcon = (ImageView) itemView.findViewById(R.id.recycler_clean_item_icon);
    secondIcon = (ImageView) itemView.findViewById(R.id.second_recycler_clean_item_icon);
    thirdIcon = (ImageView) itemView.findViewById(R.id.third_recycler_clean_item_icon);
    fourthIcon = (ImageView) itemView.findViewById(R.id.fourth_recycler_clean_item_icon);

    firstSizeText = (TextView) itemView.findViewById(R.id.recycler_clean_item_result);
    secondSizeText = (TextView) itemView.findViewById(R.id.second_recycler_clean_item_result);
    thirdSizeText = (TextView) itemView.findViewById(R.id.third_recycler_clean_item_result);
    fourthSizeText = (TextView) itemView.findViewById(R.id.fourth_recycler_clean_item_result);

    firstNameText = (TextView) itemView.findViewById(R.id.recycler_clean_item_txt);
    secondNameText = (TextView) itemView.findViewById(R.id.second_recycler_clean_item_txt);
    thirdNameText = (TextView) itemView.findViewById(R.id.third_recycler_clean_item_txt);
    fourthNameText = (TextView) itemView.findViewById(R.id.fourth_recycler_clean_item_txt);

    descriptionText = (TextView) itemView.findViewById(R.id.cache_txt);
    headerText = (TextView) itemView.findViewById(R.id.cleaner_media_caches);
    hintText = (TextView) itemView.findViewById(R.id.cache_file_hint);
    detailButton = (Button) itemView.findViewById(R.id.app_schedule_details);
  }
}
