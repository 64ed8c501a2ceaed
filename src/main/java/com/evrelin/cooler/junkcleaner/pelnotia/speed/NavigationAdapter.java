/*
 * Adapter over a NavigationItem list with two row types. Main rows show an icon, a title and a
 * video-player badge. Version rows show a title with either the app version or a chevron, plus a
 * feedback red dot. Each bound row gets a listener that forwards its position and item to
 * itemClickListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NavigationAdapter extends RecyclerAdapter<BaseHolder> {
    private Context context;

    /**
     * 列表
     */
    private List<NavigationItem> items;
    /**
     * Package-private so row click listeners can read it at click time; while it is null, row
     * clicks do nothing.
     */
    OnNavigationItemClickListener itemClickListener;

    public NavigationAdapter(Context context, List<NavigationItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(OnNavigationItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field is the view type; onCreateViewHolder matches it against TYPE_MAIN
        // and TYPE_VERSION.
        return items.get(position).getType();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NavigationItem.TYPE_MAIN) {
            return new NavigationItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_navigation, parent, false));
        } else if (viewType == NavigationItem.TYPE_VERSION) {
            return new NavigationVersionViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_navigation_version, parent, false));
        }
        // Any other view type gets no holder.
        return null;

    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        NavigationItem item = items.get(position);
        //通用项
        if (holder instanceof NavigationItemViewHolder) {
            NavigationItemViewHolder itemHolder = (NavigationItemViewHolder) holder;
            itemHolder.title.setText(item.getTitleRes());
            itemHolder.icon.setImageResource(item.getIconRes());

            // The badge is reset to gone on every bind because holders are reused; only the
            // video-player row turns it back on, and only while its new flag is set.
            itemHolder.badge.setVisibility(View.GONE);
            if (NavigationItem.id_video_player.equals(item.getId())) {
                if (CleanPrefs.isVideoPlayerNew()) {
                    itemHolder.badge.setVisibility(View.VISIBLE);
                }
            }

            // A new listener per bind captures this bind's position and item.
            itemHolder.clickTarget.setOnClickListener(new NavigationItemClickListener(this, position, item));
        } else if (holder instanceof NavigationVersionViewHolder) {//版本项
            NavigationVersionViewHolder versionHolder = (NavigationVersionViewHolder) holder;
            // The divider shows only above a version row whose previous row has another type, e.g.
            // the first version row after main rows; row 0 never shows it.
            if (position != 0 && items.get(position - 1).getType() != items.get(position).getType()) {
                versionHolder.topDivider.setVisibility(View.VISIBLE);
            } else {
                versionHolder.topDivider.setVisibility(View.GONE);
            }
            versionHolder.title.setText(item.getTitleRes());
            if (NavigationItem.id_version.equals(item.getId())) {
                versionHolder.chevron.setVisibility(View.GONE);
                versionHolder.versionText.setVisibility(View.VISIBLE);
                // On NameNotFoundException the version text is left as it was.
                try {
                    versionHolder.versionText.setText(context.getPackageManager().
                            getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName);
                } catch (PackageManager.NameNotFoundException e) {

                }
            } else {
                versionHolder.versionText.setVisibility(View.GONE);
                versionHolder.chevron.setVisibility(View.VISIBLE);
            }

            // Only the feedback row can show the red dot, driven by CleanPrefs.isFeedbackNew;
            // every branch sets its visibility, so a reused holder keeps no old dot.
            if (item.getActionType() == NavigationItem.ACTION_TYPE_FEEDBACK) {
                if (CleanPrefs.isFeedbackNew()) {
                    versionHolder.redDot.setVisibility(View.VISIBLE);
                } else {
                    versionHolder.redDot.setVisibility(View.GONE);
                }
            } else {
                versionHolder.redDot.setVisibility(View.GONE);
            }
            versionHolder.clickTarget.setOnClickListener(new NavigationActionClickListener(this, position, item));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks for no positions.
        if (items == null) {
            return 0;
        }
        return items.size();
    }
}
