/*
 * Backs an expandable list of scan results: each CleanGroup row has its CleanItem rows at the same
 * index in a parallel list, and updateData swaps both lists in together. While the scanning flag
 * is set, groups show pulsing or partial check marks and report no children. Once scanning ends,
 * sizes, dividers and per-type click handlers appear. Check-mark taps go through onClick, which
 * picks by group type between a confirm dialog, an auth-gated toggle and a direct hand-off to
 * dataManager, then refreshes check marks on the visible rows. Removals edit both lists in place
 * and persist records, and group-removal animations run one at a time through the pendingRemovals
 * queue and the animating flag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotia.evrelin.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CleanAdapter extends BaseExpandableAdapter implements View.OnClickListener {
    /**
     * Parallel to children: children.get(i) holds the rows of groups.get(i), so every insert or
     * removal must touch both lists at the same index.
     */
    List<CleanGroup> groups = new ArrayList(8);
    Context context;
    /**
     * Group picked by startRemoveAnimation for the running removal animation; when several groups
     * share the type, the last one in list order wins.
     */
    CleanGroup pendingGroup;
    /**
     * Told the affected group position through onHeightChange after each toggle or removal.
     */
    HeightCallback resultCallback;
    HeightCallback groupRemovedListener;
    private GroupHelper dataManager;
    /**
     * Paths from ItemStore, passed to WhitelistChecker to choose the whitelist wording on MEMORY
     * rows.
     */
    private List<String> primaryPaths = new ArrayList();
    private View.OnClickListener apkClickListener = new ApkInfoClickListener3(this);
    private View.OnClickListener largeFileClickListener = new LargeFileClickListener2(this);
    /**
     * Group types waiting for their removal animation; queueRemoval takes the head only when no
     * animation is running.
     */
    LinkedList<Integer> pendingRemovals = new LinkedList();
    /**
     * Row whose APK install state confirmPendingInstall rechecks; that method clears it after each
     * check.
     */
    View pendingApkView;
    private PackageManager packageManager;
    /**
     * Set by queueRemoval when it starts an animation; while true, further types only wait in
     * pendingRemovals.
     */
    boolean animating = false;
    List<List<CleanItem>> children = new ArrayList(8);
    /**
     * While true, every group reports no children, getChild returns null, and group rows show scan
     * check marks instead of sizes.
     */
    boolean scanning = false;
    private AuthCallback selectListener;

    public CleanAdapter(Context context, GroupHelper dataManager, HeightCallback resultCallback) {
        this.context = context;
        this.dataManager = dataManager;
        this.resultCallback = resultCallback;
        this.primaryPaths = ItemStore.listPrimaryPaths();
        // Cached for the label lookups in getChildView.
        this.packageManager = context.getPackageManager();
    }

    /**
     * Clears and refills the existing lists rather than replacing them; a null argument leaves
     * that list empty, for example updateData(true, list, null) shows groups with no children.
     */
    public void updateData(boolean scanning, List<CleanGroup> groups, List<List<CleanItem>> children) {
        this.scanning = scanning;
        this.groups.clear();
        this.children.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        if (children != null) {
            this.children.addAll(children);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Out-of-range positions give 0 instead of throwing.
        if (groupPosition < 0 || children.size() <= groupPosition) {
            return 0;
        }
        return !scanning ? (children.get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition < 0 || groups.size() <= groupPosition) {
            return null;
        }
        return groups != null ? groups.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group bound is checked against groups but the rows are read from children, so this
        // relies on both lists having equal length.
        if (groupPosition < 0 || groups.size() <= groupPosition
                || childPosition < 0 || children.get(groupPosition).size() <= childPosition) {
            return null;
        }
        return !scanning ? (children.get(groupPosition)).get(childPosition) : null;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CleanRowHolder holder;
        // A layout is inflated only for a fresh view; recycled views keep their holder in the view
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_group, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CleanRowHolder) convertView.getTag();
        }
        // Positions that are stale after a removal return the recycled view unchanged instead of
        // throwing.
        if (groupPosition >= groups.size()) {
            return convertView;
        }
        CleanGroup group = groups.get(groupPosition);
        holder.groupPosition = groupPosition;
        holder.title.setText(group.getTitle());
        holder.icon.setImageDrawable(group.getIcon());
        holder.data = group;
        // During a scan the check mark takes no clicks and the size is hidden; afterwards the size
        // is formatted from the group's byte count and taps go to onClick.
        if (scanning) {
            holder.sizeText.setVisibility(View.INVISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.checkMark.setOnClickListener(null);
            convertView.findViewById(R.id.group_divider).setVisibility(View.GONE);
        } else {
            holder.sizeText.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
            holder.sizeText.setText(SizeFormatter.format(group.getSize().longValue()));
            holder.checkMark.setOnClickListener(this);
            convertView.findViewById(R.id.group_divider).setVisibility(View.VISIBLE);
        }
        holder.setCheckState(group.isSelected(), group.isExpanded(), scanning);
        // The tag lets onClick and refreshCheckState reach the holder and its group position from
        // the tapped view.
        holder.checkMark.setTag(holder);
        // A recycled view may still carry another group's pulse, so any animation is stopped
        // before one is maybe restarted.
        holder.checkMark.clearAnimation();
        if (scanning) {
            // Groups flagged partial, which markTypeCleaned sets, keep the partial image with no
            // animation; the others pulse the selected image.
            if (!group.isPartial()) {
                holder.checkMark.setImageResource(R.drawable.scan_result_item_selected);
                Animation checkAnim = AnimationUtils.loadAnimation(context, R.anim.junk_check_pulse);
                holder.checkMark.setAnimation(checkAnim);
                checkAnim.startNow();
            } else {
                holder.checkMark.setImageResource(R.drawable.scan_result_item_partialselected);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CleanRowHolder holder;
        if (convertView == null) {
            // Each type below sets only its own listeners, so on reuse the old click and
            // long-click listeners are dropped and the background is reset.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_child, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CleanRowHolder) convertView.getTag();
            holder.clickArea.setOnClickListener(null);
            holder.clickArea.setOnLongClickListener(null);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.scan_result_apk_clicked_actived));
        }
        // Positions made stale by a removal return the view without rebinding.
        if (groupPosition >= children.size() || childPosition >= children.get(groupPosition).size()) {
            return convertView;
        }
        // Clears the previous item's bitmap so a recycled row does not show it while the new icon
        // loads.
        holder.icon.setImageBitmap(null);
        convertView.findViewById(R.id.child_divider).setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);
        CleanItem item = children.get(groupPosition).get(childPosition);
        if (item == null) {
            return convertView;
        }
        // The file path is looked up as a package name; if it names an installed package, that
        // app's label becomes the title, and otherwise pi stays null and the item's own name is
        // used.
        PackageInfo pi = null;
        try {
            pi = packageManager.getPackageInfo(item.getFilePath(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        holder.data = item;
        holder.expandView.removeAllViewsInLayout();
        // Sub-item lists stay hidden until bindSubItems fills one for an item that is not deletable.
        holder.expandView.setVisibility(View.GONE);
        ListViewHelper.fitListHeight(context, holder.expandView);
        holder.divider.setVisibility(View.GONE);
        convertView.findViewById(R.id.triangle).setTag(holder);
        holder.clickArea.setTag(holder);
        convertView.findViewById(R.id.triangle).setOnClickListener(null);
        // Always true here, so CACHE_SD and CACHE_AD rows get tappable sub-items and CACHE_SYSTEM
        // rows do not.
        boolean enableExpand = true;
        holder.icon.setImageDrawable(item.getIcon());
        if (pi != null && item.getType() == CleanType.CACHE_SD) {
            // A CACHE_SD row for an installed package shows the app label inside the
            // only_clear_cache_name text.
            holder.title.setText(context.getString(R.string.only_clear_cache_name, new Object[]{pi.applicationInfo.loadLabel(packageManager).toString()}));
        } else if (pi != null) {
            holder.title.setText(pi.applicationInfo.loadLabel(packageManager).toString());
        } else {
            holder.title.setText(item.getName2());
        }
        holder.sizeText.setText(SizeFormatter.format(item.getSize2().longValue()));
        holder.setCheckState(item.isSelected(), item.isChecked(), scanning);
        holder.checkMark.setOnClickListener(this);
        holder.checkMark.setTag(holder);
        switch (item.getType()) {
            case CACHE_SYSTEM:
                // system cache entries cannot be toggled one by one
                bindSubItems(item, holder, convertView, false);
                break;
            case CACHE_SD:
                // A long press opens the item details dialog through showItemInfo.
                holder.clickArea.setOnLongClickListener(new ItemInfoLongClickListener(this));
                bindSubItems(item, holder, convertView, enableExpand);
                break;
            case CACHE_AD:
                // Replaces the title set above with the item's subtitle.
                holder.title.setText(item.getSubtitle());
                bindSubItems(item, holder, convertView, enableExpand);
                break;
            case APKFILE:
                holder.clickArea.setOnLongClickListener(new GroupLongClickListener2(this));
                // Fills the divider header with the APK status text and gives the row tap to
                // apkClickListener.
                bindMemoryItem(item, holder, convertView);
                break;
            case REMANENT:
                holder.clickArea.setOnLongClickListener(new ChildLongClickListener2(this));
                // The triangle view is also clickArea, and its tag is the holder, so a tap here
                // runs onClick for this row.
                convertView.findViewById(R.id.triangle).setOnClickListener(this);
                break;
            case BIGFILE:
                // The name is shortened to fit the title's text size, and a tap opens the
                // large-file handler.
                holder.title.setText(TextEllipsizer.ellipsize(context, item.getName2(),
                        holder.title.getTextSize()));
                holder.clickArea.setOnClickListener(largeFileClickListener);
                break;
            case MEMORY:
                holder.clickArea.setOnLongClickListener(new HeaderLongClickListener2(this));
                ((TextView) holder.divider.findViewById(R.id.header_suggestion)).setTextColor(context.getResources().getColor(R.color.white));
                ((TextView) holder.divider.findViewById(R.id.header_title)).setText("");
                holder.divider.setVisibility(View.VISIBLE);
                // A nonzero result from checkWhitelist counts as the path being in the whitelist
                // and picks the add-description text.
                boolean inWhiteList = WhitelistChecker.checkWhitelist(item.getFilePath(), new List[]{this.primaryPaths}) != 0;
                if (inWhiteList) {
                    ((TextView) holder.divider.findViewById(R.id.header_suggestion)).setText(R.string.memory_whitelist_add_desc);
                    break;
                } else {
                    ((TextView) holder.divider.findViewById(R.id.header_suggestion)).setText(R.string.memory_whitelist_desc);
                    break;
                }
        }
        // The load tag is created once per ImageView and stored in its tag, so recycled views
        // reuse and overwrite it.
        ImageLoadTag2 tag = (ImageLoadTag2) holder.icon.getTag();
        if (tag == null) {
            tag = new ImageLoadTag2();
            tag.imageView = holder.icon;
            tag.imageView.setTag(tag);
        }
        // unique id per (group, child) position for the icon request
        tag.position = (10000 * holder.groupPosition) + holder.childPosition;
        // For example group 2, child 5 gives position 20005 and key "20005"; positions stay
        // distinct only while a group has fewer than 10000 children.
        tag.key = String.valueOf(tag.position);
        // Before layout, getWidth and getHeight return 0, so a row bound before it is measured
        // passes a 0 by 0 size.
        tag.width = tag.imageView.getWidth();
        tag.height = tag.imageView.getHeight();
        // Only items with no icon start a load; the callback holds this same tag object, whose
        // position and key are overwritten when the view is recycled.
        if (item.getIcon() == null) {
            ImageLoader2.getInstance().load(tag, item, new ImageLoadCallback(tag));
        }
        return convertView;
    }

    private void bindSubItems(CleanItem item, CleanRowHolder holder, View convertView, boolean isChild) {
        // With no sub-items the list stays hidden as getChildView left it and no triangle listener
        // is set.
        if (item.getChildren() == null || item.getChildren().size() == 0 || holder.expandView == null) {
            return;
        }
        // The sub-adapter is given the owning row's group and child positions, and isChild decides
        // whether its rows can be toggled.
        JunkItemAdapter2 adapter = new JunkItemAdapter2(this, item.getChildren(), holder.groupPosition, holder.childPosition, isChild);
        holder.expandView.setAdapter(adapter);
        ListViewHelper.fitListHeight(context, holder.expandView);
        // Sub-items are shown only for items that are not deletable.
        holder.expandView.setVisibility(item.isDeletable() ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.triangle).setOnClickListener(new ExpandToggleClickListener(this));
        // Sub-item taps are wired only when isChild is true, and long presses only for CACHE_SD.
        if (isChild) {
            holder.expandView.setOnItemClickListener(new SubItemClickListener(this));
        } else {
            holder.expandView.setOnItemClickListener(null);
        }
        if (item.getType() == CleanType.CACHE_SD) {
            holder.expandView.setOnItemLongClickListener(new SubItemLongClickListener(this));
        } else {
            holder.expandView.setOnItemLongClickListener(null);
        }
    }

    public void setScanListener(HeightCallback listener) {
        this.groupRemovedListener = listener;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setSelectListener(AuthCallback selectListener) {
        this.selectListener = selectListener;
    }

    public void markTypeCleaned(boolean flag, int type) {
        // Does nothing when flag is true or there are no groups.
        if (flag || groups == null || groups.size() == 0) {
            return;
        }
        // Marks every group of the type partial, so getGroupView draws the partial image when it
        // rebinds them during a scan.
        for (CleanGroup g : groups) {
            if (g.getType() == type) {
                g.setPartial(true);
            }
        }
        // Visible rows are updated directly, stopping the pulse and showing the partial image
        // without a full rebind; rows off screen are left to getGroupView.
        for (int i = 0; i < getListView().getChildCount(); i++) {
            View view = getListView().getChildAt(i);
            CleanRowHolder holder = (CleanRowHolder) view.getTag();
            if (holder != null && holder.data != null && (holder.data instanceof CleanGroup) &&
                    ((CleanGroup) holder.data).getType() == type) {
                holder.checkMark.clearAnimation();
                holder.checkMark.setImageResource(R.drawable.scan_result_item_partialselected);
            }
        }
    }

    /**
     * Reapplies check states on the visible rows in place, without notifyDataSetChanged.
     */
    public void refreshCheckStates() {
        for (int i = 0; i < getListView().getChildCount(); i++) {
            refreshCheckState(getListView().getChildAt(i));
        }
    }

    public void queueRemoval(int type) {
        // For example queueRemoval(3) followed by queueRemoval(5) while 3 is still animating
        // leaves 5 in the queue; only the call that finds animating false starts an animation.
        pendingRemovals.add(type);
        if (!animating) {
            animating = true;
            Integer index = null;
            try {
                index = pendingRemovals.remove();
            } catch (Exception e) {
            }
            if (null != index) {
                startRemoveAnimation(index);
            }
        }
    }

    public void refreshUi() {
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        CleanRowHolder holder = (CleanRowHolder) v.getTag();
        // Taps on a row whose group was already removed are ignored.
        if (holder.groupPosition >= groups.size()) {
            return;
        }
        int type = (groups.get(holder.groupPosition)).getType();
        boolean selected = ((Selectable) holder.data).isSelected();
        // An unselected type 2 row asks for confirmation, an unselected type 7 row does nothing,
        // and an unselected type 0 row goes through handleItemClick. Every other tap, including
        // any tap on a selected row, goes straight to removeItem; for example a tap on a selected
        // type 2 row skips the dialog.
        if (type == 2 && !selected) {
            showConfirmDialog(v);
        } else if (type != 7 || selected) {
            if (type == 0 && !selected) {
                handleItemClick(v);
            } else {
                removeItem(v);
            }
        }
    }

    public void confirmPendingInstall() {
        // If the row's path is now an installed package, it is marked installed and redrawn;
        // pendingApkView is cleared either way, so a second call does nothing.
        if (pendingApkView != null) {
            CleanRowHolder holder = (CleanRowHolder) pendingApkView.getTag();
            CleanItem item = (CleanItem) holder.data;
            if (item.getFilePath() != null && PackageUtils.isInstalled(context, item.getFilePath())) {
                item.setApkStatus(ApkStatus.APK_STATUS_INSTALLED);
                ApkFileManager.getInstance(context).refreshApkInfo(item);
                notifyDataSetChanged();
            }
            pendingApkView = null;
        }
    }

    private void showConfirmDialog(View view) {
        CleanRowHolder holder = (CleanRowHolder) view.getTag();
        String title = context.getResources().getString(R.string.stuckdialog_title_delete);
        // Declared Serializable so that both the plain String and the HighlightedText can go
        // through putSerializable.
        Serializable msg = null;
        if ((holder.data instanceof CleanGroup)) {
            msg = context.getResources().getString(R.string.selected_all_apk);
        } else if ((holder.data instanceof CleanItem)) {
            CleanItem item = (CleanItem) holder.data;
            String name = item.getName2();
            // The name is formatted into the message, and its first occurrence in the message is
            // the range that gets colored.
            String allStr = context.getResources().getString(R.string.selected_single_apk, new Object[]{item.getName2()});
            HighlightedText highlighted = new HighlightedText(allStr);
            // Colors the item name within the message.
            highlighted.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange)),
                    allStr.indexOf(name),
                    allStr.indexOf(name) + name.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            msg = highlighted;
        }
        ConfirmDialogFragment2 dialog = new ConfirmDialogFragment2();
        // The callback is handed the tapped view so it can act on the same row when the dialog is
        // confirmed.
        dialog.setCallback(new ClickAnimationCallback(this, view));
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("btn1", context.getResources().getString(R.string.alert_stuck_delete_button));
        arguments.putSerializable("msg", msg);
        arguments.putString("msg_2", context.getResources().getString(R.string.apk_file_clean_button_tip));
        arguments.putBoolean("isOKGreen", true);
        dialog.setArguments(arguments);
        // context must be a BaseMediaActivity, or this cast throws.
        dialog.show(((BaseMediaActivity) context).getSupportFragmentManager(), "UI.ScanResultExpandAdapter");
    }

    @Override
    public View createGroupView(int position, View convertView, ViewGroup parent) {
        // Builds the row with the list's current expansion state, then forces full width and
        // wrap-content height for a LinearLayout parent.
        View view = getGroupView(position, getListView().isGroupExpanded(position), convertView, parent);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void removeItem(View view) {
        CleanRowHolder holder = (CleanRowHolder) view.getTag();
        // The row's data and positions go to dataManager. Visible check marks are then refreshed
        // and the group position is reported.
        dataManager.removeItem(holder.data, holder.groupPosition, holder.childPosition);
        refreshCheckStates();
        if (resultCallback != null) {
            resultCallback.onHeightChange(holder.groupPosition);
        }
        if (holder.data instanceof CleanItem) {
            CleanItem item = (CleanItem) holder.data;
            // MEMORY items also report their path, name and selection state as it stands after the
            // dataManager call.
            if (item.getType() == CleanType.MEMORY) {
                UiAnalyticsReporter.reportMemoryItemCheck(context,
                        item.getFilePath(), item.getName2(), item.isSelected());
            }
        }
    }

    private void bindMemoryItem(CleanItem item, CleanRowHolder holder, View convertView) {
        if (holder == null) {
            return;
        }
        // The default text uses the sk_cool_usage color. Installed, old-version and damaged APKs
        // use white text, and new-version APKs keep the default color.
        int msgId = R.string.apk_file_clean_status;
        int color = R.color.sk_cool_usage;
        switch (item.getApkStatus()) {
            case APK_STATUS_INSTALLED:
                msgId = R.string.apk_file_installed;
                color = R.color.white;
                break;
            case APK_STATUS_OLD_VERSION:
                msgId = R.string.apk_file_old_version;
                color = R.color.white;
                break;
            case APK_STATUS_NEW_VERSION:
                msgId = R.string.apk_file_new_version;
                break;
            case APK_STATUS_DAMAGED:
                msgId = R.string.apk_file_damaged;
                color = R.color.white;
                break;
        }
        TextView suggestion = (TextView) holder.divider.findViewById(R.id.header_suggestion);
        Drawable drawable = null;
        // Available items get the installed icon at the left. Other rows get a null drawable,
        // which also clears an icon left on a recycled view.
        if (item.isAvailable()) {
            drawable = context.getResources().getDrawable(R.drawable.ic_installed);
            suggestion.setCompoundDrawablePadding(3);
        }
        suggestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        suggestion.setText(context.getResources().getString(msgId));
        suggestion.setTextColor(context.getResources().getColor(color));
        ((TextView) holder.divider.findViewById(R.id.header_title)).setText(item.getTitle());
        holder.divider.setVisibility(View.VISIBLE);
        holder.clickArea.setOnClickListener(apkClickListener);
    }

    private void refreshCheckState(View view) {
        CleanRowHolder holder = (CleanRowHolder) view.getTag();
        // Group rows pass their expansion state, item rows their checked state, and sub-item rows
        // false.
        if ((holder.data instanceof CleanGroup)) {
            CleanGroup g = (CleanGroup) holder.data;
            holder.setCheckState(g.isSelected(), g.isExpanded(), scanning);
        } else if ((holder.data instanceof CleanItem)) {
            CleanItem item = (CleanItem) holder.data;
            holder.setCheckState(item.isSelected(), item.isChecked(), scanning);
        } else if ((holder.data instanceof JunkItem3)) {
            holder.setCheckState(((JunkItem3) holder.data).isSelected(), false, scanning);
        }
        // Recurses into the sub-item list so nested rows are refreshed too.
        if (holder.expandView != null && holder.expandView.getChildCount() > 0) {
            for (int i = 0; i < holder.expandView.getChildCount(); i++) {
                refreshCheckState(holder.expandView.getChildAt(i));
            }
        }
    }

    void startRemoveAnimation(int type) {
        // Stops the pulse and marks the type partial before the group is animated out.
        markTypeCleaned(false, type);
        for (CleanGroup g : groups) {
            if (g.getType() == type) {
                pendingGroup = g;
            }
        }
        if (pendingGroup == null) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.junk_group_remove);
        RemoveAnimationListener listener = new RemoveAnimationListener(this, type);
        anim.setAnimationListener(listener);
        // The group's flat list position is mapped to the on-screen child index. A group with no
        // view on screen is removed at once, so the queue still moves on.
        int flatPosition = getListView().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groups.indexOf(pendingGroup)));
        // The flat position minus the first visible position gives the index among the list's
        // child views; for example flat 7 with first visible 4 gives child 3.
        View childView = getListView().getChildAt(flatPosition - getListView().getFirstVisiblePosition());
        if (childView != null) {
            childView.startAnimation(anim);
        } else {
            listener.onAnimationEnd(anim);
        }
    }

    final CleanRowHolder createHolder(View v) {
        // clickArea is the R.id.triangle view, the same view getChildView gives triangle listeners
        // to, so a listener set under either name replaces the other.
        CleanRowHolder holder = new CleanRowHolder(this);
        holder.icon = (ImageView) v.findViewById(R.id.icon);
        holder.title = (TextView) v.findViewById(R.id.title);
        holder.sizeText = (TextView) v.findViewById(R.id.size);
        holder.checkMark = (ImageView) v.findViewById(R.id.checkbox);
        holder.clickArea = v.findViewById(R.id.triangle);
        holder.expandView = (ListView) v.findViewById(R.id.expand);
        holder.divider = v.findViewById(R.id.divider);
        return holder;
    }

    final void showItemInfo(View view) {
        CleanRowHolder holder = (CleanRowHolder) view.getTag();
        if ((holder.data instanceof CleanItem)) {
            CleanItem item = (CleanItem) holder.data;
            // For a CleanItem, the file path is passed as the package name, matching its use as a
            // package name in getChildView.
            showResultDialog(view, item.getName2(), item.getFilePath(), item.getPath2());
        } else if ((holder.data instanceof JunkItem3)) {
            JunkItem3 item2 = (JunkItem3) holder.data;
            showResultDialog(view, item2.getLabel(), item2.getPackageName(), item2.getFilePath());
        }
    }

    private void showResultDialog(View view, String label, String packageName, String filePath) {
        ResultDialogFragment dialog = new ResultDialogFragment();
        // On confirm, the callback runs removeAndRefresh for this view.
        dialog.setCallback(new DeleteConfirmCallback(this, view));
        Bundle arguments = new Bundle();
        arguments.putString("label", label);
        arguments.putString("pkgName", packageName);
        arguments.putString("filePath", filePath);
        dialog.setArguments(arguments);
        // Uses the same fragment tag as the confirm dialog; context must be a BaseMediaActivity.
        dialog.show(((BaseMediaActivity) context)
                        .getSupportFragmentManager(),
                "UI.ScanResultExpandAdapter");
    }

    final void removeAndRefresh(View view) {
        CleanRowHolder holder = (CleanRowHolder) view.getTag();
        // Item rows and sub-item rows take different removal paths; data of any other type removes
        // nothing but still triggers the refresh.
        if ((holder.data instanceof CleanItem)) {
            removeChildItem(holder);
        } else if ((holder.data instanceof JunkItem3)) {
            removeApkItem(holder);
        }

        refreshCheckStates();
        // resultCallback must be set here, since this path does not check it for null as
        // removeItem does.
        resultCallback.onHeightChange(holder.groupPosition);
        notifyDataSetChanged();
    }

    private void removeApkItem(CleanRowHolder holder) {
        List<CleanItem> data = children.get(holder.groupPosition);
        JunkItem3 item = (JunkItem3) holder.data;
        // holder.data is a sub-item of the CleanItem at holder.childPosition.
        CleanItem parent = data.get(holder.childPosition);
        // If it is the only sub-item, the whole row is removed through removeChildItem. If there
        // are more, only the sub-item goes, and the group's size is recomputed and its files are
        // deleted. If it is not in the list, neither branch runs.
        if (parent.getChildren().size() == 1 && parent.getChildren().contains(item)) {
            removeChildItem(holder);
        } else if (parent.getChildren().size() > 1 && parent.getChildren().contains(item)) {
            parent.getChildren().remove(item);
            parent.setChildren(parent.getChildren());
            (groups.get(holder.groupPosition)).setSize(Long.valueOf(dataManager.computeTypeSize((groups.get(holder.groupPosition)).getType())));
            GroupHelper.deleteFiles(parent);
            GroupHelper.refreshGroup(groups.get(holder.groupPosition), data);
        }
        // A clean record and the cache database removal happen whatever branch ran above.
        saveCleanRecord(new CleanRecord(item.getPackageName(), item.getLabel(),
                DeleteItemConverter.convert(item.getFilePath()), "cache_sd"));
        // The cache database is closed only when opening it succeeded; exceptions from the removal
        // or the report are ignored.
        SQLiteDatabase db = null;
        try {
            db = CacheDbManager.getInstance(context).openDatabase(0);
            CacheCleaner.getInstance().removeCacheFile(db, item.getFilePath());
            UiAnalyticsReporter.reportCacheWhitelist(context, item.getPackageName(),
                    item.getFilePath(), item.getLabel());
        } catch (Exception e) {
        } finally {
            if (db != null) {
                CacheDbManager.getInstance(context).closeDatabase(0);
            }

        }
    }

    void removeChildItem(CleanRowHolder holder) {
        List<CleanItem> data = children.get(holder.groupPosition);
        CleanItem item = data.get(holder.childPosition);
        // Removing a group's last row also removes the group and its row list at the same index,
        // so the parallel lists stay aligned.
        if (data.size() == 1 && data.contains(item)) {
            data.remove(holder.childPosition);
            groups.remove(holder.groupPosition);
            children.remove(holder.groupPosition);
        } else if (data.size() > 1 && data.contains(item)) {
            data.remove(holder.childPosition);
            (groups.get(holder.groupPosition)).setSize(Long.valueOf(dataManager.computeTypeSize((groups.get(holder.groupPosition)).getType())));
            GroupHelper.deleteFiles(item);
            GroupHelper.refreshGroup(groups.get(holder.groupPosition), data);
        }
        // The cleaning task is queued in every case with the removed item.
        TaskScheduler.submit(new CacheCleanTask(this, item));

    }

    void saveCleanRecord(CleanRecord record) {
        try {
            SQLiteDatabase mainDb = DatabaseManager.getInstance(context).openDatabase();
            // Inserts only when no record with that key exists, so repeated cleans add nothing.
            if (!CleanRecordDao.exists(mainDb, record.getKey())) {
                CleanRecordDao.insert(mainDb, record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The database is closed in finally, even when openDatabase threw.
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    void saveMemoryRecord(MemoryRecord record) {
        try {
            SQLiteDatabase mainDb = DatabaseManager.getInstance(context).openDatabase();
            // Inserts only when the key is not already in the whitelist table, so repeated adds
            // are ignored.
            if (!WhiteListDao.exists(mainDb, record.getKey())) {
                WhiteListDao.insert(mainDb, record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    final void handleItemClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        Object data = ((CleanRowHolder) view.getTag()).data;
        try {
            // Data that is not both Checkable and Selectable throws here and falls to the catch
            // below.
            Checkable checkable = (Checkable) data;
            Selectable s = (Selectable) data;
            boolean isSpecial = checkable.isAvailable();
            // An available item with an activity context proceeds only if requestAuth returns
            // false. An available item with any other context never proceeds, and an item that is
            // not available always proceeds; proceeding toggles through removeItem only when the
            // item is not yet selected.
            if ((isSpecial && (context instanceof BaseMediaActivity)) ?
                    !AuthPrompt.requestAuth((BaseMediaActivity) context, selectListener) : !isSpecial) {
                if (!s.isSelected()) {
                    removeItem(view);
                }
            }
        } catch (ClassCastException e) {
            // data without a check state is toggled directly
            removeItem(view);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts list clicks.
        return true;
    }
}
