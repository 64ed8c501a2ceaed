/*
 * Backs an expandable list of scan results: each CleanGroup row has a list of CleanItem rows at
 * the same index in children, and some CleanItem rows hold a nested list of JunkItem3 entries
 * shown through ChildItemAdapter. updateData replaces both lists and sets the cleaning flag. While
 * cleaning, children are hidden and group rows show an animated or static action icon. Clicks on
 * an action icon reach onClick, which may show a confirm dialog before confirmRemove hands the
 * change to GroupHelper and redraws the on-screen rows. Group removals are run one at a time
 * through the pendingRemovals queue, guarded by the animating flag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ScanResultExpandAdapter extends BaseExpandableAdapter implements View.OnClickListener {
    /**
     * Told the group type after each group-removal animation ends.
     */
    ScanResultListener scanResultListener;
    Context context;
    /**
     * Parallel to children: children.get(i) holds the rows shown under groups.get(i), and
     * removeChildFromData drops both at the same index to keep them aligned.
     */
    List<CleanGroup> groups = new ArrayList<>(8);
    List<List<CleanItem>> children = new ArrayList<>(8);
    ScanActionCallback actionCallback;
    /**
     * The group being animated out; onAnimationEnd removes it from groups.
     */
    CleanGroup pendingGroup;
    View pendingView;
    /**
     * When true, getChildrenCount returns 0 and getChild returns null, so every group shows
     * collapsed, and group rows switch to the cleaning icons.
     */
    boolean cleaning = false;

    /**
     * Removes one JunkItem3 from the nested list of the CleanItem at the holder's positions. If it
     * was the only entry, the whole child goes through removeChildFromData. Otherwise, the group
     * size and state are recomputed. In every case, it then stores a "cache_sd" clean record and
     * removes the file's cache entry.
     */
    private void removeSubItemFromData(ScanResultItemHolder tag) {
        List<CleanItem> items = this.children.get(tag.groupPosition);
        JunkItem3 junkItem = (JunkItem3) tag.data;
        CleanItem cleanItem = items.get(tag.childPosition);
        // A single remaining entry means the parent row would be empty, so the parent row is
        // removed instead. That can also drop the group if it was the group's last child.
        if (cleanItem.getChildren().size() == 1 && cleanItem.getChildren().contains(junkItem)) {
            this.removeChildFromData(tag);
        } else if (cleanItem.getChildren().size() > 1 && cleanItem.getChildren().contains(junkItem)) {
            cleanItem.getChildren().remove(junkItem);
            cleanItem.setChildren(cleanItem.getChildren());
            // The group total is rebuilt by GroupHelper.sumSize from the group type and the
            // current lists, after the entry has been taken out.
            this.groups.get(tag.groupPosition).setSize(Long.valueOf(GroupHelper.sumSize(this.groups.get(tag.groupPosition).getType(), this.groups, this.children)));
            GroupHelper.refreshChild(cleanItem);
            GroupHelper.refreshGroup(this.groups.get(tag.groupPosition), items);
        }

        // Runs even when neither branch above matched, so the record and the cache removal still
        // happen for an entry not found in the list.
        CleanRecord cr = new CleanRecord(junkItem.getPkgName(), junkItem.getLabel(), DeleteItemConverter.convert(junkItem.getFilePath()), "cache_sd");
        this.saveCleanRecord(cr);
        SQLiteDatabase db = null;

        // Any exception from the open, the removal or the report is swallowed, and the analytics
        // report is skipped when the removal throws.
        try {
            db = CacheDbManager.getInstance(this.context).open(0);
            CacheCleaner cacheCleaner = CacheCleaner.getInstance();
            cacheCleaner.removeCacheFile(db, junkItem.getFilePath());
            UiAnalyticsReporter.reportCacheWhitelist(this.context, junkItem.getPkgName(), junkItem.getFilePath(), junkItem.getLabel());
        } catch (Exception e) {
        } finally {
            // Slot 0 is closed only when the open returned a database, which pairs each close with
            // a successful open.
            if (db != null) {
                CacheDbManager.getInstance(this.context).close(0);
            }

        }

    }

    /**
     * Paths given to WhitelistChecker when binding MEMORY rows; loaded once in the constructor.
     */
    private List<String> primaryPaths = new ArrayList<>();

    public ScanResultExpandAdapter(Context context, ScanActionCallback actionCallback) {
        this.context = context;
        this.actionCallback = actionCallback;
        this.primaryPaths = ItemStore.listPrimaryPaths();
    }

    /**
     * The outer lists are copied with addAll, so later changes to the caller's outer lists have no
     * effect here, but the inner child lists are the same objects the caller passed. A null
     * argument leaves that list empty.
     */
    public void updateData(boolean cleaning, List<CleanGroup> newGroups, List<List<CleanItem>> newChildren) {
        this.cleaning = cleaning;
        this.groups.clear();
        this.children.clear();
        if (newGroups != null) {
            this.groups.addAll(newGroups);
        }

        if (newChildren != null) {
            this.children.addAll(newChildren);
        }

        // Rebinds every visible row, so the cleaning flag takes effect on group and child views.
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return this.groups != null ? this.groups.size() : 0;
    }

    public int getChildrenCount(int groupPosition) {
        // Hides all children while cleaning. This matches getChild, which returns null in that
        // state.
        return !this.cleaning ? this.children.get(groupPosition).size() : 0;
    }

    public Object getGroup(int groupPosition) {
        return this.groups != null ? this.groups.get(groupPosition) : null;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return !this.cleaning ? this.children.get(groupPosition).get(childPosition) : null;
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child index alone. For example, the third child of every group has id 2.
        return (long) childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Reuses the holder stored as the row's tag, or builds one for a new row. The holder records
     * groupPosition and data, which onClick and refreshItemState read later.
     */
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ScanResultItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2131361966, null);
            holder = this.createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScanResultItemHolder) convertView.getTag();
        }

        // Positions past the end return the row without binding. This can be reached through
        // getHeaderView with a stale position.
        if (groupPosition >= this.groups.size()) {
            return convertView;
        } else {
            final CleanGroup group = this.groups.get(groupPosition);
            holder.groupPosition = groupPosition;
            holder.title.setText(group.getTitle());
            TextView sizeTotal = (TextView) convertView.findViewById(2131231147);
            holder.data = group;
            // While cleaning, the size text is hidden with INVISIBLE, so it keeps its layout
            // space, and the action icon stops taking clicks.
            if (this.cleaning) {
                // As the existing comment above says, INVISIBLE keeps the size text's layout
                // space. Removing the click listener stops group actions while cleaning.
                holder.sizeText.setVisibility(View.INVISIBLE);
                holder.actionView.setOnClickListener(null);
                convertView.findViewById(2131231137).setVisibility(View.GONE);
            } else {
                holder.sizeText.setVisibility(View.VISIBLE);
                holder.sizeText.setText(SizeFormatter.format(group.getSize().longValue()));
                holder.actionView.setOnClickListener(this);
                convertView.findViewById(2131231137).setVisibility(View.VISIBLE);
            }

            holder.bindState(group.isSelected(), group.isExpanded(), this.cleaning);
            holder.actionView.setTag(holder);
            // A recycled row may still carry another group's pulse, so any animation is cleared
            // before a new one is chosen.
            holder.actionView.clearAnimation();
            // While cleaning, a group not yet marked partial gets the pulsing icon. Once
            // setGroupChecked marks it partial, it gets the static icon instead.
            if (this.cleaning) {
                Animation anim;
                if (!group.isPartial()) {
                    holder.actionView.setImageResource(2131165500);
                    anim = AnimationUtils.loadAnimation(this.context, com.pelnotia.evrelin.R.anim.junk_check_pulse);
                    holder.actionView.setAnimation(anim);
                    anim.startNow();
                } else {
                    holder.actionView.setImageResource(2131165499);
                }

                if (sizeTotal != null) {
                    sizeTotal.setText("");
                }
            } else if (sizeTotal != null) {
                // Shows the child count for this position from children, formatted into a string
                // resource.
                sizeTotal.setText(this.context.getString(2131558465, "" + this.children.get(groupPosition).size()));
            }

            return convertView;
        }
    }

    /**
     * Binds a CleanItem row. Shared parts (icon, title, size, selection state and action click)
     * are set first. The switch on the item's type then adds type-specific click handling, status
     * text or a sub-list. A background icon load is queued when the item has no icon.
     */
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ScanResultItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2131361893, null);
            holder = this.createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScanResultItemHolder) convertView.getTag();
            // A recycled row may hold another type's listeners and background, so they are reset
            // before it is rebound.
            holder.clickView.setOnClickListener(null);
            holder.clickView.setOnLongClickListener(null);
            convertView.setBackgroundColor(this.context.getResources().getColor(2131034233));
        }

        // Out-of-range positions return the row unbound instead of throwing.
        if (groupPosition < this.children.size() && childPosition < this.children.get(groupPosition).size()) {
            holder.icon.setImageBitmap(null);
            // The divider is hidden under the last child of a group.
            convertView.findViewById(2131231140).setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);
            final CleanItem child = this.children.get(groupPosition).get(childPosition);
            if (child == null) {
                return convertView;
            } else {
                holder.groupPosition = groupPosition;
                holder.childPosition = childPosition;
                holder.data = child;
                // The sub-list is emptied and hidden here. setupSubItemList shows it again only
                // for rows with nested entries.
                holder.subList.removeAllViewsInLayout();
                holder.subList.setVisibility(View.GONE);
                ListViewHelper.setupListView(this.context, holder.subList);
                holder.memoryView.setVisibility(View.GONE);
                convertView.findViewById(2131231138).setTag(holder);
                holder.clickView.setTag(holder);
                // The view with this id is the same one held as holder.clickView. This no-op
                // listener is replaced below for APKFILE, REMANENT and BIGFILE rows, and for cache
                // rows with nested entries.
                convertView.findViewById(2131231138).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                    }
                });
                holder.icon.setImageDrawable(child.getIcon());
                holder.title.setText(child.getName2());
                holder.sizeText.setText(SizeFormatter.format(child.getSize2().longValue()));
                holder.bindState(child.isSelected(), child.isChecked(), this.cleaning);
                holder.actionView.setOnClickListener(this);
                holder.actionView.setTag(holder);
                boolean clickable = true;
                switch (child.getType()) {
                    case MEMORY:
                        holder.clickView.setOnLongClickListener(new ViewLongClickListener(this));
                        ((TextView) holder.memoryView.findViewById(2131231145)).setTextColor(this.context.getResources().getColor(2131034237));
                        ((TextView) holder.memoryView.findViewById(2131231146)).setText("");
                        holder.memoryView.setVisibility(View.VISIBLE);
                        // A nonzero result from WhitelistChecker selects the first status string;
                        // zero selects the other.
                        if (WhitelistChecker.checkWhitelist(child.getFilePath(), new List[]{this.primaryPaths}) != 0) {
                            ((TextView) holder.memoryView.findViewById(2131231145)).setText(2131558762);
                        } else {
                            ((TextView) holder.memoryView.findViewById(2131231145)).setText(2131558761);
                        }
                        break;
                    case CACHE_SYSTEM:
                        // The ternary yields false only for CACHE_SYSTEM, so system-cache entries
                        // take no item clicks, while CACHE_SD and CACHE_AD entries do.
                        this.setupSubItemList(child, holder, convertView, child.getType() == CleanType.CACHE_SYSTEM ? false : clickable);
                        break;
                    case CACHE_SD:
                        holder.clickView.setOnLongClickListener(new ViewLongClickListener2(this));
                        this.setupSubItemList(child, holder, convertView, child.getType() == CleanType.CACHE_SYSTEM ? false : clickable);
                        break;
                    case CACHE_AD:
                        // CACHE_AD rows show the subtitle in place of the name set above.
                        holder.title.setText(child.getSubtitle());
                        this.setupSubItemList(child, holder, convertView, child.getType() == CleanType.CACHE_SYSTEM ? false : clickable);
                        break;
                    case APKFILE:
                        holder.clickView.setOnLongClickListener(new ViewLongClickListener3(this));
                        this.showApkStatus(child, holder, convertView);
                        break;
                    case REMANENT:
                        holder.clickView.setOnLongClickListener(new ViewLongClickListener4(this));
                        convertView.findViewById(2131231138).setOnClickListener(this);
                        break;
                    case BIGFILE:
                        // BIGFILE titles get a resource suffix after a space, which is styled
                        // orange and smaller.
                        String size = this.context.getResources().getString(2131558731);
                        String newFileName = child.getName2() + " " + size;
                        SpannableString styledText = new SpannableString(newFileName);
                        // The span runs from where the suffix starts to the end. For example,
                        // "video.mp4 " plus a 5-char suffix covers indices 10 to 15. If the name
                        // itself contains the suffix text, indexOf finds that earlier match, and
                        // the span starts there.
                        styledText.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(com.pelnotia.evrelin.R.color.theme_orange)), newFileName.indexOf(size), newFileName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // getTextSize is in pixels, and AbsoluteSizeSpan(int) takes pixels, so a
                        // 42 px title gives a 38 px suffix.
                        styledText.setSpan(new AbsoluteSizeSpan((int) (holder.title.getTextSize() - 4.0F)), newFileName.indexOf(size), newFileName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.title.setText(styledText);
                        convertView.findViewById(2131231138).setOnClickListener(new BigFileClickListener(this));
                        break;
                    default:
                        break;
                }

                // One ImageLoadTag2 lives on each icon view and is reused across rebinds. Here it
                // is created once and linked back to the view through its tag.
                ImageLoadTag2 tag2 = (ImageLoadTag2) holder.icon.getTag();
                if (tag2 == null) {
                    tag2 = new ImageLoadTag2();
                    tag2.imageView = holder.icon;
                    tag2.imageView.setTag(tag2);
                }

                // Packs both positions into one key: group 2, child 15 gives 20015. Keys stay
                // distinct only while a group has fewer than 10000 children.
                tag2.position = holder.groupPosition * 10000 + holder.childPosition;
                tag2.key = String.valueOf(tag2.position);
                // On a row that has not been laid out yet, getWidth and getHeight return 0.
                tag2.width = tag2.imageView.getWidth();
                tag2.height = tag2.imageView.getHeight();
                // Only items with no icon start a load. ImageLoadCallback receives the tag to
                // match the result to this row.
                if (child.getIcon() == null) {
                    ImageLoader2.getInstance().load(tag2, child, new ImageLoadCallback(tag2));
                }

                return convertView;
            }
        } else {
            return convertView;
        }
    }

    /**
     * Attaches a ChildItemAdapter for the item's nested entries, passing the holder's positions so
     * sub-rows can find their parent. The clickable flag decides whether entries take item clicks.
     * Long-press handling is added only for CACHE_SD.
     */
    private void setupSubItemList(CleanItem child, ScanResultItemHolder holder, View convertView, boolean clickable) {
        // Children that are null or empty get no adapter, so the list stays hidden as getChildView
        // left it.
        if (child.getChildren() != null && child.getChildren().size() != 0 && holder.subList != null) {
            ChildItemAdapter adapter = new ChildItemAdapter(this, child.getChildren(), holder.groupPosition, holder.childPosition, clickable);
            holder.subList.setAdapter(adapter);
            ListViewHelper.setupListView(this.context, holder.subList);
            // Deletable items keep the sub-list collapsed. ToggleClickListener on the row is wired
            // in either case.
            holder.subList.setVisibility(child.isDeletable() ? View.GONE : View.VISIBLE);
            convertView.findViewById(2131231138).setOnClickListener(new ToggleClickListener(this));
            if (clickable) {
                holder.subList.setOnItemClickListener(new ItemClickListener(this));
            } else {
                holder.subList.setOnItemClickListener(null);
            }

            // Long-click is cleared for other types so a recycled list does not keep a CACHE_SD
            // handler.
            if (child.getType() == CleanType.CACHE_SD) {
                holder.subList.setOnItemLongClickListener(new ItemLongClickListener(this));
            } else {
                holder.subList.setOnItemLongClickListener(null);
            }

        }
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setScanResultListener(ScanResultListener listener) {
        this.scanResultListener = listener;
    }

    /**
     * Acts only when isExpanded is false. Every group of the given type is marked partial, and any
     * of those group rows on screen loses its pulse and shows the static icon. Child rows are
     * skipped by the instanceof CleanGroup check.
     */
    public void setGroupChecked(boolean isExpanded, int groupType) {
        if (!isExpanded && this.groups != null && this.groups.size() != 0) {
            for (CleanGroup group : this.groups) {
                if (group.getType() == groupType) {
                    group.setPartial(true);
                }
            }

            for (int i = 0; i < this.getListView().getChildCount(); ++i) {
                View parent = this.getListView().getChildAt(i);
                ScanResultItemHolder holder = (ScanResultItemHolder) parent.getTag();
                if (holder != null && holder.data != null && holder.data instanceof CleanGroup && ((CleanGroup) holder.data).getType() == groupType) {
                    holder.actionView.clearAnimation();
                    holder.actionView.setImageResource(2131165499);
                }
            }

        }
    }

    /**
     * Only rows currently attached to the list are refreshed. Off-screen rows pick up state when
     * next bound.
     */
    public void refreshAllItems() {
        for (int i = 0; i < this.getListView().getChildCount(); ++i) {
            View itemView = this.getListView().getChildAt(i);
            this.refreshItemState(itemView);
        }

    }

    /**
     * Queues a group type for animated removal. If no animation is running, it takes the head of
     * the queue and starts it. Otherwise, the running animation's end handler takes the next type.
     */
    public void enqueueGroupRemoval(final int groupType) {
        this.pendingRemovals.add(groupType);
        if (!this.animating) {
            this.animating = true;
            Integer group = null;

            try {
                // The queue cannot be empty here because an item was just added. The catch only
                // guards the removal.
                group = this.pendingRemovals.remove();
            } catch (Exception e) {
            }

            if (group != null) {
                this.startGroupRemoveAnimation(group);
            }

        }
    }

    /**
     * Marks the type partial, picks the group to remove, and animates its row if it is on screen.
     * When the loop finds several groups of the type, the last one wins.
     */
    private void startGroupRemoveAnimation(final int groupType) {
        this.setGroupChecked(false, groupType);
        for (CleanGroup group : this.groups) {
            if (group.getType() == groupType) {
                this.pendingGroup = group;
            }
        }

        if (this.pendingGroup == null) {
            return;
        }

        Animation anim = AnimationUtils.loadAnimation(this.context, com.pelnotia.evrelin.R.anim.junk_group_remove);
        final Animation.AnimationListener listener = new Animation.AnimationListener() {
            // Removes the animated group, rebinds the list, reports the type, and then either
            // starts the next queued type or clears animating so enqueueGroupRemoval can start a
            // new run.
            public void onAnimationEnd(Animation animation) {
                if (ScanResultExpandAdapter.this.pendingGroup != null) {
                    ScanResultExpandAdapter.this.groups.remove(ScanResultExpandAdapter.this.pendingGroup);
                    ScanResultExpandAdapter.this.notifyDataSetChanged();
                }

                if (ScanResultExpandAdapter.this.scanResultListener != null) {
                    ScanResultExpandAdapter.this.scanResultListener.onGroupRemoved(groupType);
                }

                if (ScanResultExpandAdapter.this.pendingRemovals.size() > 0) {
                    Integer nextType = null;

                    try {
                        nextType = ScanResultExpandAdapter.this.pendingRemovals.remove();
                    } catch (Exception e) {
                    }

                    if (nextType != null) {
                        ScanResultExpandAdapter.this.startGroupRemoveAnimation(nextType.intValue());
                    }
                } else {
                    ScanResultExpandAdapter.this.animating = false;
                }

            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        anim.setAnimationListener(listener);
        // The group's flat list position is mapped to the on-screen child index. If the row is not
        // visible, nothing animates and the end handling runs at once so the queue keeps moving.
        int flatPosition = this.getListView().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(this.groups.indexOf(this.pendingGroup)));
        View view = this.getListView().getChildAt(flatPosition - this.getListView().getFirstVisiblePosition());
        if (view != null) {
            view.startAnimation(anim);
        } else {
            // Calling the end handler directly means off-screen groups are removed at once, and
            // the next queued type starts within the same call.
            listener.onAnimationEnd(anim);
        }

    }

    boolean animating = false;
    LinkedList<Integer> pendingRemovals = new LinkedList<>();

    /**
     * Handles action-icon clicks on group and child rows; the clicked view's tag must be a holder
     * whose data implements Selectable. For an unselected item in a group of type 2 or 7, a dialog
     * is shown first; every other case goes straight to confirmRemove.
     */
    public void onClick(final View view) {
        final ScanResultItemHolder tag = (ScanResultItemHolder) view.getTag();
        if (tag.groupPosition >= this.groups.size()) {
            return;
        }

        if (this.groups.get(tag.groupPosition).getType() == 2 && !((Selectable) tag.data).isSelected()) {
            this.showDeleteConfirm(view);
        } else if (this.groups.get(tag.groupPosition).getType() == 7 && !((Selectable) tag.data).isSelected()) {
            FileActionDialog fragment = new FileActionDialog();
            fragment.setCallback(new DialogListener() {
                @Override
                public void onConfirm() {
                    // The two flags report a confirm (true) or a cancel (false) for the big-file
                    // dialog.
                    UiAnalyticsReporter.reportBigFileConfirm(context, Boolean.valueOf(true), Boolean.valueOf(false));
                    ScanResultExpandAdapter.this.confirmRemove(view);
                }

                @Override
                public void onCancel() {
                    UiAnalyticsReporter.reportBigFileConfirm(context, Boolean.valueOf(false), Boolean.valueOf(false));
                }
            });
            Bundle bundle = new Bundle();
            // The dialog gets the serialized item under "key". A label is added only for CleanItem
            // data.
            bundle.putString("key", AppContext.serialize(tag.data));
            if (tag.data instanceof CleanItem) {
                bundle.putString("label", ((CleanItem) tag.data).getName2());
            }

            fragment.setArguments(bundle);
            // The context must be a BaseMediaActivity, because the dialog is shown through its
            // support fragment manager.
            fragment.show(((BaseMediaActivity) this.context).getSupportFragmentManager(), "UI.ScanResultExpandAdapter");
        } else {
            this.confirmRemove(view);
        }

    }

    /**
     * Builds a confirm dialog. Group data gets a plain message, and CleanItem data gets a message
     * with the item name colored. For any other data, the message is null.
     */
    private void showDeleteConfirm(final View view) {
        final ScanResultItemHolder tag = (ScanResultItemHolder) view.getTag();
        final String title = this.context.getResources().getString(2131558727);
        Serializable message = null;
        if (tag.data instanceof CleanGroup) {
            message = this.context.getResources().getString(2131558770);
        } else if (tag.data instanceof CleanItem) {
            CleanItem fAdCacheApk = (CleanItem) tag.data;
            String appName = fAdCacheApk.getName2();
            String msg = this.context.getResources().getString(2131558771, fAdCacheApk.getName2());
            MessageSpannable textMsg = new MessageSpannable(msg);
            // Colors the first match of the name in the formatted message. For example, if msg
            // were "Delete Maps data" and appName "Maps", the span would cover indices 7 to 11.
            textMsg.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(2131034333)), msg.indexOf(appName), msg.indexOf(appName) + appName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message = textMsg;
        }

        ConfirmDialogFragment2 fragment = new ConfirmDialogFragment2();
        fragment.setCallback(new CompletionListener() {
            @Override
            public void onConfirm() {
                ScanResultExpandAdapter.this.confirmRemove(view);
            }

            @Override
            public void onCancel() {
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("btn1", this.context.getResources().getString(2131558689));
        bundle.putSerializable("msg", message);
        bundle.putString("msg_2", this.context.getResources().getString(2131558772));
        bundle.putBoolean("isOKGreen", true);
        fragment.setArguments(bundle);
        fragment.show(((BaseMediaActivity) this.context).getSupportFragmentManager(), "UI.ScanResultExpandAdapter");
    }

    @Override
    public View getHeaderView(int groupPosition, View convertView, ViewGroup layoutManagerContainer) {
        View v = this.getGroupView(groupPosition, this.getListView().isGroupExpanded(groupPosition), convertView, layoutManagerContainer);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Hands the clicked row's data and positions to GroupHelper.removeItem. It then rebinds only
     * the state of on-screen rows, with no notifyDataSetChanged, and tells the callback which
     * group changed.
     */
    private void confirmRemove(View view) {
        ScanResultItemHolder tag = (ScanResultItemHolder) view.getTag();
        GroupHelper.removeItem(tag.data, this.groups, this.children, tag.groupPosition, tag.childPosition);
        this.refreshAllItems();
        if (this.actionCallback != null) {
            this.actionCallback.onItemRemoved(tag.groupPosition);
        }

        if (tag.data instanceof CleanItem) {
            CleanItem item = (CleanItem) tag.data;
            // isSelected is read after GroupHelper.removeItem has run, so the report shows the
            // state it left.
            if (item.getType() == CleanType.MEMORY) {
                UiAnalyticsReporter.reportMemoryItemCheck(this.context, item.getFilePath(), item.getName2(), item.isSelected());
            }
        }

    }

    /**
     * Picks a status string and color from the APK status and shows them with the item's title in
     * the status view. It wires a click that opens ApkInfoDialogFragment, whose callbacks can
     * launch, toggle or delete the item.
     */
    private void showApkStatus(CleanItem child, ScanResultItemHolder holder, final View convertView) {
        if (holder != null) {
            // Defaults apply to statuses not listed below. APK_STATUS_NEW_VERSION changes only the
            // text and keeps the default color.
            int color = 2131034238;
            int textId = 2131558722;
            switch (child.getApkStatus()) {
                case APK_STATUS_INSTALLED:
                    color = 2131034237;
                    textId = 2131558720;
                    break;
                case APK_STATUS_NEW_VERSION:
                    textId = 2131558723;
                    break;
                case APK_STATUS_OLD_VERSION:
                    color = 2131034237;
                    textId = 2131558721;
                    break;
                case APK_STATUS_DAMAGED:
                    color = 2131034237;
                    textId = 2131558719;
                    break;
                default:
                    break;
            }

            TextView statusView = (TextView) holder.memoryView.findViewById(2131231145);
            statusView.setText(textId);
            statusView.setTextColor(this.context.getResources().getColor(color));
            ((TextView) holder.memoryView.findViewById(2131231146)).setText(child.getTitle());
            holder.memoryView.setVisibility(View.VISIBLE);
            convertView.findViewById(2131231138).setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    final ScanResultItemHolder viewHolder = (ScanResultItemHolder) view.getTag();
                    final CleanItem child = (CleanItem) viewHolder.data;
                    Bundle bundle = new Bundle();
                    bundle.putString("scanItem", AppContext.serialize(viewHolder.data));
                    // True only for statuses other than damaged, old version and installed, such
                    // as APK_STATUS_NEW_VERSION or any unlisted status.
                    bundle.putBoolean("isViewAble", child.getApkStatus() != ApkStatus.APK_STATUS_DAMAGED && child.getApkStatus() != ApkStatus.APK_STATUS_OLD_VERSION && child.getApkStatus() != ApkStatus.APK_STATUS_INSTALLED);
                    ApkInfoDialogFragment fragment = new ApkInfoDialogFragment();
                    fragment.setCallback(new ApkInfoDialogCallback() {
                        @Override
                        public void onOpen() {
                            AppLauncher.launch(context, child.getPath2());
                            // Stores the clicked view after launching the file's path.
                            pendingView = view;
                        }

                        @Override
                        public void onRefresh() {
                            // Only an unselected item is passed to confirmRemove; a selected one
                            // is left as it is.
                            if (!child.isSelected()) {
                                ScanResultExpandAdapter.this.confirmRemove(view);
                            }

                        }

                        @Override
                        public void onDelete() {
                            // Removes the row from data, refreshes visible state, reports the
                            // group, and rebinds the whole list.
                            removeChildFromData(viewHolder);
                            refreshAllItems();
                            actionCallback.onItemRemoved(viewHolder.groupPosition);
                            notifyDataSetChanged();
                        }
                    });
                    fragment.setArguments(bundle);
                    fragment.show(((BaseMediaActivity) context).getSupportFragmentManager(), "ApkInfoDialogFragment");
                }
            });
        }
    }

    /**
     * Rebinds one row's state from its data, then goes into any visible sub-list rows. Each view
     * must carry an ScanResultItemHolder tag.
     */
    private void refreshItemState(View itemView) {
        ScanResultItemHolder holder = (ScanResultItemHolder) itemView.getTag();
        int i;
        if (holder.data instanceof CleanGroup) {
            CleanGroup child = (CleanGroup) holder.data;
            holder.bindState(child.isSelected(), child.isExpanded(), this.cleaning);
        } else if (holder.data instanceof CleanItem) {
            CleanItem child1 = (CleanItem) holder.data;
            holder.bindState(child1.isSelected(), child1.isChecked(), this.cleaning);
        } else if (holder.data instanceof JunkItem3) {
            // JunkItem3 has no expanded or checked state, so false is passed for it.
            holder.bindState(((JunkItem3) holder.data).isSelected(), false, this.cleaning);
        }

        // Nested list rows are walked recursively, so each of them must also carry a holder tag.
        if (holder.subList != null && holder.subList.getChildCount() > 0) {
            for (i = 0; i < holder.subList.getChildCount(); ++i) {
                this.refreshItemState(holder.subList.getChildAt(i));
            }
        }

    }

    /**
     * The same ids are looked up for both group and child layouts. A view missing from a layout is
     * null in the holder, which is why code elsewhere checks subList and sizeTotal before use.
     */
    final ScanResultItemHolder createViewHolder(View view) {
        ScanResultItemHolder holder = new ScanResultItemHolder(this);
        holder.icon = (ImageView) view.findViewById(2131231139);
        holder.title = (TextView) view.findViewById(2131231161);
        holder.sizeText = (TextView) view.findViewById(2131231156);
        holder.actionView = (ImageView) view.findViewById(2131231159);
        holder.clickView = view.findViewById(2131231138);
        holder.subList = (ListView) view.findViewById(2131231136);
        holder.memoryView = view.findViewById(2131231144);
        return holder;
    }

    /**
     * Opens the info dialog for a CleanItem or JunkItem3. For a CleanItem, the dialog's pkgName
     * slot gets getFilePath and its filePath slot gets getPath2.
     */
    final void showItemInfo(View view) {
        ScanResultItemHolder holder = (ScanResultItemHolder) view.getTag();
        if (holder.data instanceof CleanItem) {
            CleanItem child = (CleanItem) holder.data;
            this.showFileInfoDialog(view, child.getName2(), child.getFilePath(), child.getPath2());
        } else if (holder.data instanceof JunkItem3) {
            JunkItem3 sub = (JunkItem3) holder.data;
            this.showFileInfoDialog(view, sub.getLabel(), sub.getPkgName(), sub.getFilePath());
        }

    }

    /**
     * The dialog's action deletes the row through deleteItem, using the view captured here.
     */
    private void showFileInfoDialog(final View view, String label, String pkgName, String filePath) {
        ResultDialogFragment fragment = new ResultDialogFragment();
        fragment.setCallback(new ActionCallback() {
            @Override
            public void onAction() {
                ScanResultExpandAdapter.this.deleteItem(view);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("pkgName", pkgName);
        bundle.putString("filePath", filePath);
        fragment.setArguments(bundle);
        fragment.show(((BaseMediaActivity) this.context).getSupportFragmentManager(), "UI.ScanResultExpandAdapter");
    }

    /**
     * Sends CleanItem data to removeChildFromData and JunkItem3 data to removeSubItemFromData. It
     * then refreshes visible rows, calls actionCallback, which must be set, and rebinds the list.
     */
    final void deleteItem(View view) {
        ScanResultItemHolder holder = (ScanResultItemHolder) view.getTag();
        if (holder.data instanceof CleanItem) {
            this.removeChildFromData(holder);
        } else if (holder.data instanceof JunkItem3) {
            this.removeSubItemFromData(holder);
        }

        this.refreshAllItems();
        this.actionCallback.onItemRemoved(holder.groupPosition);
        this.notifyDataSetChanged();
    }

    /**
     * Removes the child at the holder's positions. If it is the group's last child, the group and
     * its child list are dropped at the same index so the two lists stay aligned. Otherwise, the
     * group's size and state are recomputed. The file deletion itself runs later, as a DeleteTask
     * on TaskScheduler.
     */
    private void removeChildFromData(ScanResultItemHolder holder) {
        List<CleanItem> items = this.children.get(holder.groupPosition);
        CleanItem cleanItem = items.get(holder.childPosition);
        if (items.size() == 1 && items.contains(cleanItem)) {
            items.remove(holder.childPosition);
            this.groups.remove(holder.groupPosition);
            this.children.remove(holder.groupPosition);
        } else if (items.size() > 1 && items.contains(cleanItem)) {
            items.remove(holder.childPosition);
            this.groups.get(holder.groupPosition).setSize(Long.valueOf(GroupHelper.sumSize(this.groups.get(holder.groupPosition).getType(), this.groups, this.children)));
            GroupHelper.refreshChild(cleanItem);
            GroupHelper.refreshGroup(this.groups.get(holder.groupPosition), items);
        }

        // Scheduled on every call, including when neither branch above changed the lists.
        TaskScheduler.execute(new DeleteTask(this, cleanItem));
    }

    /**
     * Inserts the record only when no record with the same file path exists, so repeated calls for
     * one path store it once. Errors are printed, and the database is closed in finally even if
     * the open failed.
     */
    void saveCleanRecord(CleanRecord cleanRecord) {
        SQLiteDatabase db = null;

        try {
            db = DatabaseManager.getInstance(this.context).openDatabase();
            boolean exists = CleanRecordDao.exists(db, cleanRecord.getFilePath());
            if (!exists) {
                CleanRecordDao.insert(db, cleanRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance(this.context).closeDatabase();
        }

    }

    /**
     * Adds a whitelist row keyed by package name, skipping a package that is already present. It
     * uses the same open, close and error handling as saveCleanRecord.
     */
    void saveMemoryRecord(MemoryRecord memoryRecord) {
        SQLiteDatabase db = null;

        try {
            db = DatabaseManager.getInstance(this.context).openDatabase();
            boolean exists = WhiteListDao.exists(db, memoryRecord.getPkgName());
            if (!exists) {
                WhiteListDao.insert(db, memoryRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance(this.context).closeDatabase();
        }

    }
}
