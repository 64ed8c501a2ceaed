/*
 * Lists apps with junk, one card per AppJunkInfo, showing the app icon, total size, a cache
 * section with a clean button and up to four media-type summaries. bindHolder derives every
 * visible part from the item at that position and resets views that a recycled holder may still
 * hold. The clean button hands off to CleanClickListener, which runs the clean and then animates
 * the card away using the shared height fields and handler defined here. The detail button reports
 * the position to the AppListCallback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerAdapter<BaseHolder> {

  List<AppJunkInfo> items = new ArrayList<>();

  /**
   * Collapse state shared by every row: animateRemove writes the measured content height into both
   * fields, and CollapseRunnable lowers remainingHeight and divides it by initialHeight to get the
   * alpha.
   */
  int remainingHeight = 400;
  float initialHeight = 400F;
  /**
   * Created with no Looper argument, so it posts to the thread that built the adapter; the
   * clean-finish delay and every collapse step run through it.
   */
  Handler handler = new Handler();
  AppListCallback listener;


  private Context context;

  public AppListAdapter(Context context) {
    this.context = context;
  }

  /**
   * Appends rather than replaces, so calling this twice with the same list shows each app twice.
   */
  public void addItems(List<AppJunkInfo> items) {
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public AppJunkViewHolder buildHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View root = inflater.inflate(R.layout.item_app_cleaner, parent, false);
    return new AppJunkViewHolder(this, root);
  }

  public void bindHolder(final AppJunkViewHolder holder, final int position) {
    final AppJunkInfo info = items.get(position);
    if (position == 0) {
      holder.topDivider.setVisibility(View.GONE);
    } else {
      holder.topDivider.setVisibility(View.VISIBLE);
    }
    // Clearing first keeps a recycled row from showing the previous app's icon until the new load
    // completes.
    holder.icon.setImageDrawable(null);
    // One ImageLoadTag lives on each ImageView; it is created on the first bind and reused
    // afterwards with only its position updated.
    ImageLoadTag tag = (ImageLoadTag) holder.icon.getTag();
    if (tag == null) {
      tag = new ImageLoadTag();
      tag.imageView = holder.icon;
      tag.imageView.setTag(tag);
    }
    tag.position = position;
    ImageLoader.getInstance().load(tag, info.getPackageName(), null, new ImageLoadCallback(tag));
    holder.titleText.setText(info.getAppName());
    holder.subtitleText.setText(FileSizeFormatter.formatSize(info.getTotalSize()));
    // The cache section appears only for a positive cache total; a zero or negative sum hides it.
    if (info.sumSize(info.getCaches()) > 0L) {
      holder.contentLayout.setVisibility(View.VISIBLE);
      long cacheSize = info.sumSize(info.getCaches());
      holder.sizeText.setText(FileSizeFormatter.formatSize(cacheSize));
    } else {
      holder.contentLayout.setVisibility(View.GONE);
    }
    // Apps outside the four matched packages keep these empty strings, which also clears text left
    // by a recycled row.
    String header = "";
    String desc = "";
    String hint = "";
    if ("com.whatsapp".equals(info.getPackageName())) {
      header = context.getResources().getString(R.string.cleaner_media_caches);
      desc = context.getResources().getString(R.string.cleaner_clean_caches);
      hint = context.getResources().getString(R.string.cleaner_big_app_memory_cache);

    } else if ("com.facebook.katana".equals(info.getPackageName())) {
      header = context.getResources().getString(R.string.cleaner_user_caches);
      desc = context.getResources().getString(R.string.cleaner_takes_up_TB);
      hint = context.getResources().getString(R.string.cleaner_delete_fb_caches);
    } else if ("com.facebook.orca".equals(info.getPackageName())) {
      header = context.getResources().getString(R.string.cleaner_media_caches);
      desc = context.getResources().getString(R.string.cleaner_takes_up_TB);
      hint = context.getResources().getString(R.string.cleaner_delete_fb_caches);
    } else if ("com.instagram.android".equals(info.getPackageName())) {
      header = context.getResources().getString(R.string.cleaner_user_caches);
      desc = context.getResources().getString(R.string.cleaner_takes_up_TB);
      hint = context.getResources().getString(R.string.cleaner_delete_fb_caches);
    }

    holder.headerText.setText(header);
    holder.descriptionText.setText(desc);
    holder.hintText.setText(hint);

    List<CleanItem> videos = info.getVideos();
    List<CleanItem> thumbs = info.getThumbs();
    List<CleanItem> audios = info.getAudios();
    List<CleanItem> docs = info.getDocs();
    // Each non-empty list adds one summary in the fixed order videos, thumbnails, audio, other.
    // For example, an app with only thumbnails and other files gets two summaries: thumbnails in
    // the first row and other files in the second.
    List<List<CleanItem>> videoGroup = new ArrayList<>();
    List<SubItemInfo> hotItems = new ArrayList<>();
    if (videos.size() > 0) {
      videoGroup.add(videos);
      SubItemInfo item = new SubItemInfo(this);
      Drawable drawable = context.getResources().getDrawable(R.drawable.file_mp4);
      item.setIcon(drawable);
      item.setSize(info.sumSize(info.getVideos()));
      item.setName(context.getResources().getString(R.string.cleaner_videos));
      hotItems.add(item);
    }

    if (thumbs.size() > 0) {
      videoGroup.add(thumbs);
      SubItemInfo item = new SubItemInfo(this);
      Drawable drawable = context.getResources().getDrawable(R.drawable.file_jpg);
      item.setIcon(drawable);
      item.setSize(info.sumSize(info.getThumbs()));
      item.setName(context.getResources().getString(R.string.cleaner_thumbnail));
      hotItems.add(item);
    }

    if (audios.size() > 0) {
      videoGroup.add(audios);
      SubItemInfo item = new SubItemInfo(this);
      Drawable drawable = context.getResources().getDrawable(R.drawable.file_mp3);
      item.setIcon(drawable);
      item.setSize(info.sumSize(info.getAudios()));
      item.setName(context.getResources().getString(R.string.cleaner_audios));
      hotItems.add(item);
    }
    if (docs.size() > 0) {
      videoGroup.add(docs);
      SubItemInfo item = new SubItemInfo(this);
      Drawable drawable = context.getResources().getDrawable(R.drawable.file_json);
      item.setIcon(drawable);
      item.setSize(info.sumSize(info.getDocs()));
      item.setName(context.getResources().getString(R.string.cleaner_other_files));
      hotItems.add(item);
    }
    if (videoGroup.size() > 0) {
      holder.sectionContainer.setVisibility(View.VISIBLE);
      // Rows two to four are hidden up front so a recycled holder drops rows the new app lacks;
      // the first row needs no reset because every case reaches it.
      holder.secondRow.setVisibility(View.GONE);
      holder.thirdRow.setVisibility(View.GONE);
      holder.fourthRow.setVisibility(View.GONE);

      // each case also fills every row below it
      switch (videoGroup.size()) {
        case 4:
          holder.fourthRow.setVisibility(View.VISIBLE);
          holder.fourthIcon.setImageDrawable(hotItems.get(3).getIcon());
          holder.fourthSizeText.setText(FileSizeFormatter.formatSize(hotItems.get(3).getSize()));
          holder.fourthNameText.setText(hotItems.get(3).getName());
        case 3:
          holder.thirdRow.setVisibility(View.VISIBLE);
          holder.thirdIcon.setImageDrawable(hotItems.get(2).getIcon());
          holder.thirdSizeText.setText(FileSizeFormatter.formatSize(hotItems.get(2).getSize()));
          holder.thirdNameText.setText(hotItems.get(2).getName());
        case 2:
          holder.secondRow.setVisibility(View.VISIBLE);
          holder.secondIcon.setImageDrawable(hotItems.get(1).getIcon());
          holder.secondSizeText.setText(FileSizeFormatter.formatSize(hotItems.get(1).getSize()));
          holder.secondNameText.setText(hotItems.get(1).getName());

        case 1:
          holder.firstRow.setVisibility(View.VISIBLE);
          holder.firstIcon.setImageDrawable(hotItems.get(0).getIcon());
          holder.firstSizeText.setText(FileSizeFormatter.formatSize(hotItems.get(0).getSize()));
          holder.firstNameText.setText(hotItems.get(0).getName());
      }
    } else {
      holder.sectionContainer.setVisibility(View.GONE);
    }

    // The listeners capture position and info at bind time and are replaced on each bind.
    bindClickListeners(holder, position, info);
  }

  private void bindClickListeners(AppJunkViewHolder holder, int position, AppJunkInfo info) {
    // Re-enabled here because CleanClickListener disables the button during a clean.
    holder.cleanButton.setEnabled(true);
    holder.cleanButton.setOnClickListener(new CleanClickListener(this, holder, position, info));
    holder.detailButton.setOnClickListener(new GroupDetailClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return buildHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(BaseHolder holder, int position) {
    // The cast holds because buildHolder creates only AppJunkViewHolder.
    bindHolder((AppJunkViewHolder) holder, position);
  }


  public void setListener(AppListCallback listener) {
    this.listener = listener;
  }

}
