/*
 * Feeds an expandable list of cleanup results: each group row is a CleanGroup, each child row is a
 * CleanItem, and a child may carry its own nested JunkItem3 entries shown through a
 * JunkChildAdapter. setData replaces two index-aligned lists, where groups.get(i) and
 * children.get(i) describe the same section. getGroupView and getChildView bind rows through a
 * shared JunkChildHolder that records the row's positions and item, and click listeners later read
 * those positions back from view tags. onClick picks a path from the group's count: a
 * confirmation, a dialog, an authorization check or an immediate removal. Removals edit the lists
 * in place, refreshCheckViews redraws check icons on visible rows, and removeChild or
 * removeScanItem also hand work to a background CleanTask or the record databases.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ApkCacheAdapter extends BaseExpandableAdapter implements View.OnClickListener {
    /**
     * Owned by the adapter and filled only by setData; the removal helpers delete entries by
     * holder position.
     */
    List<CleanGroup> groups = new ArrayList<>(8);
    /**
     * Parallel to groups: children.get(i) holds the rows of groups.get(i), and dropChild removes
     * from both at the same index so the pairing survives a group disappearing.
     */
    List<List<CleanItem>> children = new ArrayList<>(8);
    Context context;
    /**
     * In flat mode groups report zero children, hide their size, ignore check clicks and show a
     * spinner or a dirty icon instead of a check state.
     */
    boolean flatMode = false;

    private boolean initialized = false;
    private LinkedList<Integer> pendingPositions = new LinkedList<>();

    /**
     * Set in the APK dialog's onOpen to the row view whose package was launched.
     */
    View lastClickedView;
    ChangeListener changeListener;
    private AuthCallback authCallback;

    /**
     * Read once in the constructor; a MEMORY row gets the comparison tip when its path sits at
     * index 0 of this list and the first tip otherwise.
     */
    private List<String> primaryPaths = new ArrayList<>();
    private SelectListener selectListener;

    public ApkCacheAdapter(Context context, ChangeListener listener) {
        super();
        this.context = context;
        this.changeListener = listener;
        // Replaces the empty list assigned at the field, so later MEMORY rows compare against this
        // snapshot.
        primaryPaths = ItemStore.listPrimaryPaths();

    }

    public void setAuthCallback(AuthCallback authCallback){
        this.authCallback = authCallback;
    }

    /**
     * Clears and refills the adapter's own lists, so the caller's lists are not held. A null
     * argument leaves that side empty; passing groups without matching children makes getGroupView
     * fail when it reads the child count.
     */
    public void setData(boolean flatMode, List<CleanGroup> groups, List<List<CleanItem>> children) {
        this.flatMode = flatMode;

        this.groups.clear();
        this.children.clear();

        if (null != groups) {
            this.groups.addAll(groups);
        }

        if (null != children) {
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
        // Returning 0 in flat mode keeps groups from expanding even though the children lists are
        // still used for the count text.
        return !flatMode ? children.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups != null ? groups.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return !flatMode ? children.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a group's id changes when an earlier group is removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; only the position inside its group is used.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        JunkChildHolder holder;
        // Standard view-holder reuse: a fresh view gets a holder in its tag, and a recycled view
        // returns the holder created for it.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apk_group, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (JunkChildHolder) convertView.getTag();
        }

        // A position beyond the list returns the view without binding, leaving whatever a recycled
        // view last showed.
        if (groupPosition >= groups.size()) {
            return convertView;
        }

        CleanGroup group = groups.get(groupPosition);
        holder.groupPos = groupPosition;

        TextView tvItemNum = (TextView) convertView.findViewById(R.id.disk_clean_num);
        if (tvItemNum != null) {
            // The count text comes from the matching children list, so it shows the number of rows
            // even in flat mode.
            tvItemNum.setText(context.getString(R.string.boost_arrow_divider, "" + children.get(groupPosition).size()));
        }
        holder.nameView.setText(group.getTitle());
        holder.item = group;

        if (flatMode) {
            // INVISIBLE keeps the size view's space, so the title does not shift between modes.
            holder.sizeView.setVisibility(View.INVISIBLE);
            holder.checkView.setOnClickListener(null);
        } else {
            holder.sizeView.setVisibility(View.VISIBLE);
            holder.sizeView.setText(SizeFormatter.format(group.getSize().longValue()));
            holder.checkView.setOnClickListener(this);
        }

        holder.updateCheckIcon(group.isSelected(), group.isExpanded(), flatMode);
        holder.checkView.setTag(holder);

        // Clearing first stops a spinner started on a recycled view from continuing on a row that
        // no longer needs it.
        holder.checkView.clearAnimation();
        if (flatMode) {
            // A group that is not partial gets an empty image with the rotating loading animation;
            // a partial one gets the dirty icon and no animation.
            if (!group.isPartial()) {
                holder.checkView.setImageResource(R.drawable.empty);
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
                holder.checkView.setAnimation(anim);
                anim.startNow();
            } else {
                holder.checkView.setImageResource(R.drawable.app_status_dirty_full);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        JunkChildHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_launch_activity, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (JunkChildHolder) convertView.getTag();
            // Different row types attach different listeners below, so a recycled view drops the
            // old ones and gets its background reset before rebinding.
            holder.contentView.setOnClickListener(null);
            holder.contentView.setOnLongClickListener(null);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.apps_card_bg));
        }

        // Both bounds checks return the view unbound rather than reading past the lists.
        if (groupPosition >= children.size()) {
            return convertView;
        }

        if (childPosition >= children.get(groupPosition).size()) {
            return convertView;
        }

        // Clearing the bitmap keeps a recycled row from showing the previous row's icon while a
        // new one loads.
        holder.icon.setImageBitmap(null);
        convertView.findViewById(R.id.disk_clean_line).setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);

        CleanItem item = children.get(groupPosition).get(childPosition);
        if (item == null) {
            return convertView;
        }
        holder.groupPos = groupPosition;
        holder.childPos = childPosition;
        holder.item = item;

        // The nested list is emptied and hidden for every row; only setupChildList makes it
        // visible again for cache rows that have entries.
        holder.listView.removeAllViewsInLayout();
        holder.listView.setVisibility(View.GONE);
        ListViewHelper.adjustHeight(context, holder.listView);
        // Hidden here and shown again only by the APKFILE and MEMORY branches, which fill it.
        holder.indicatorView.setVisibility(View.GONE);

        convertView.findViewById(R.id.back_view).setTag(holder);
        holder.contentView.setTag(holder);
        // A no-op listener makes the row body take clicks by default; the APKFILE, REMANENT,
        // BIGFILE and cache branches replace it with their own handler.
        convertView.findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consumes the click without further action.
            }
        });

        holder.icon.setImageDrawable(item.getIcon());
        holder.nameView.setText(item.getName2());
        holder.sizeView.setText(SizeFormatter.format(item.getSize2().longValue()));
        holder.updateCheckIcon(item.isSelected(), item.isChecked(), flatMode);
        holder.checkView.setOnClickListener(this);
        holder.checkView.setTag(holder);
        boolean clickable = true;
        // Each case chooses long-click, row-click and extra text for one CleanType; unlisted types
        // keep only the common binding above.
        switch (item.getType()) {
            case CACHE_SYSTEM:
                // The same expression appears in all three cache cases, so only CACHE_SYSTEM rows
                // get a nested list whose entries cannot be clicked.
                clickable = item.getType() == CleanType.CACHE_SYSTEM ? false : clickable;
                setupChildList(item, holder, convertView, clickable);
                break;
            case CACHE_SD:
                holder.contentView.setOnLongClickListener(new GroupLongClickListener(this));
                clickable = item.getType() == CleanType.CACHE_SYSTEM ? false : clickable;
                setupChildList(item, holder, convertView, clickable);
                break;
            case CACHE_AD:
                // Ad cache rows show the item's title in place of getName2.
                holder.nameView.setText(item.getTitle());
                clickable = item.getType() == CleanType.CACHE_SYSTEM ? false : clickable;
                setupChildList(item, holder, convertView, clickable);
                break;
            case APKFILE:
                holder.contentView.setOnLongClickListener(new ChildLongClickListener(this));
                setupApkStatus(item, holder, convertView);
                break;
            case REMANENT:
                holder.contentView.setOnLongClickListener(new HeaderLongClickListener(this));
                // The row body goes to this adapter's onClick, which finds the holder through the
                // back_view tag set above.
                convertView.findViewById(R.id.back_view).setOnClickListener(this);
                break;
            case BIGFILE: {
                // The row title becomes the name plus a space and the message, with only the
                // message part recoloured and shrunk.
                String unusful_media = context.getResources().getString(R.string.junk_junkfile_not_open_msg);
                String content = item.getName2() + " " + unusful_media;
                SpannableString span = new SpannableString(content);
                span.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.apps_text_secondary)),
                        content.indexOf(unusful_media), content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The message is drawn 4 pixels smaller than the title; for a 42 px title it
                // becomes 38 px.
                span.setSpan(new AbsoluteSizeSpan((int) (holder.nameView.getTextSize() - 4)), content.indexOf(unusful_media), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(span);
                convertView.findViewById(R.id.back_view).setOnClickListener(new LargeFileClickListener(this));
                break;
            }
            case MEMORY:
                holder.contentView.setOnLongClickListener(new FooterLongClickListener(this));

                ((TextView)holder.indicatorView.findViewById(R.id.disk_clean_more_info_1)).setTextColor(context.getResources().getColor(R.color.apps_apk_status_done));
                ((TextView)holder.indicatorView.findViewById(R.id.disk_clean_more_info_2)).setText("");
                holder.indicatorView.setVisibility(View.VISIBLE);

                // indexOf returns -1 when the path is not listed, which also takes the first-tip
                // branch; only index 0 gets the comparison tip.
                int idx = primaryPaths.indexOf(item.getFilePath());
                if (idx != 0) {
                    ((TextView)holder.indicatorView.findViewById(R.id.disk_clean_more_info_1)).setText(R.string.cpu_comparison_first_tip);
                } else {
                    ((TextView)holder.indicatorView.findViewById(R.id.disk_clean_more_info_1)).setText(R.string.cpu_comparison_tips);
                }
                break;
            default:
                break;
        }
        // Set again after the switch, so the row's icon is applied last.
        holder.icon.setImageDrawable(item.getIcon());

        // The load tag lives on the ImageView itself, so a recycled row reuses its tag and only
        // the position fields below change.
        ImageLoadTag2 tag = (ImageLoadTag2) holder.icon.getTag();
        if (null == tag) {
            tag = new ImageLoadTag2();
            tag.imageView = holder.icon;
            tag.imageView.setTag(tag);
        }

        // Packs both positions into one key: group 3, child 12 gives 30012. Keys stay distinct
        // only while child positions stay below 10000.
        tag.position = holder.groupPos * 10000 + holder.childPos;
        tag.key = String.valueOf(tag.position);
        // These are 0 until the view has been laid out, so the first bind of a row passes zero
        // dimensions to the loader.
        tag.width = tag.imageView.getWidth();
        tag.height = tag.imageView.getHeight();

        // Items that already carry an icon skip the loader; the callback receives the same tag so
        // it can match the result to the row.
        if (item.getIcon() == null) {
            ImageLoader2.getInstance().load(tag, item, new ImageLoadCallback(tag));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void setupChildList(CleanItem item, JunkChildHolder holder, View convertView, boolean clickable) {
        // Rows with no nested entries keep the hidden list set by getChildView.
        if (item.getChildren() == null || item.getChildren().size() == 0) {
            return;
        }
        if (holder.listView == null) {
            return;
        }
        // The nested adapter gets this row's positions so clicks inside it can find their parent
        // row.
        JunkChildAdapter adapter = new JunkChildAdapter(this, item.getChildren(), holder.groupPos, holder.childPos, clickable);
        holder.listView.setAdapter(adapter);

        ListViewHelper.adjustHeight(context, holder.listView);

        // A deletable item keeps its nested list collapsed; otherwise the list is shown at the
        // height just computed.
        holder.listView.setVisibility(item.isDeletable() ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.back_view).setOnClickListener(new ExpandClickListener(this));

        // Row clicks inside the list are wired only when clickable, which getChildView makes false
        // for CACHE_SYSTEM rows.
        if (clickable) {
            holder.listView.setOnItemClickListener(new ListClickListener(this));
        } else {
            holder.listView.setOnItemClickListener(null);
        }
        // Only CACHE_SD nested entries get long-click handling; other types clear any listener
        // left from a recycled view.
        if (item.getType() == CleanType.CACHE_SD) {
            holder.listView.setOnItemLongClickListener(new ListLongClickListener(this));
        } else {
            holder.listView.setOnItemLongClickListener(null);
        }
    }

    /**
     * Redraws check icons on the rows currently on screen without rebuilding the list, so it does
     * not reach rows scrolled out of view.
     */
    public void refreshCheckViews() {
        int i = 0;
        while (i < getListView().getChildCount()) {
            refreshCheckView(getListView().getChildAt(i));
            i++;
        }
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public View getHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        // A header reuses the normal group binding with the list's expansion state, then stretches
        // to full width.
        View view = getGroupView(groupPosition, getListView().isGroupExpanded(groupPosition), convertView, parent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void onClick(final View view) {
        // The tag is the holder set in getGroupView or getChildView, so positions come from the
        // row's last binding.
        JunkChildHolder holder = (JunkChildHolder) view.getTag();
        if (holder.groupPos >= groups.size()) {
            return;
        }
        // The group's count picks the path: 2 asks for confirmation, 7 opens a file dialog, 0 goes
        // through deleteWithCheck, and anything else removes at once.
        int type = groups.get(holder.groupPos).getCount();

        // Counts 2 and 7 prompt only when the row is not yet selected; a selected row falls
        // through to the later branches.
        if (type == 2 && !((Selectable) holder.item).isSelected()) {
            showDeleteConfirm(view);
        } else if (type == 7 && !((Selectable) holder.item).isSelected()) {
            FileActionDialog fragment = new FileActionDialog();
            fragment.setListener(new DialogListener() {
                @Override
                public void onConfirm() {
                    // Both buttons report to analytics, and only the confirm path removes the row.
                    UiAnalyticsReporter.reportBigFileConfirm(context, true, false);
                    deleteItem(view);
                }

                @Override
                public void onCancel() {
                    UiAnalyticsReporter.reportBigFileConfirm(context, false, false);
                }
            });
            Bundle params = new Bundle();
                // The item is passed to the dialog as a serialized string, with a label added only
                // for CleanItem rows.
                params.putString("key",
                        AppContext.serialize(holder.item));
            if (holder.item instanceof CleanItem) {
                params.putString("label",((CleanItem)holder.item).getName2());
            }
            fragment.setArguments(params);
            // Assumes the adapter's context is a BaseMediaActivity; any other context throws a
            // ClassCastException.
            fragment.show(((BaseMediaActivity) context).getSupportFragmentManager(), "UI.ApkManageAdapter");
        } else if (type == 0) {
            deleteWithCheck(view);
        } else {
            deleteItem(view);
        }
    }

    private void showDeleteConfirm(final View view) {
        JunkChildHolder holder = (JunkChildHolder) view.getTag();
        // Title, button and second message come from fixed resource ids.
        String title = context.getResources().getString(2131558727);
        Object msg = null;
        if (holder.item instanceof CleanGroup) {
            msg = context.getResources().getString(2131558770);
        } else if (holder.item instanceof CleanItem) {
            CleanItem item = (CleanItem) holder.item;
            String name = item.getName2();
            String content = context.getResources().getString(2131558771, item.getName2());
            HighlightedText span = new HighlightedText(content);
            // Highlights the item name inside the formatted message in the accent colour, locating
            // it with indexOf.
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.apps_accent)),
                    content.indexOf(name), content.indexOf(name) + name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msg = span;
        }

        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteItem(view);
            }

            @Override
            public void onCancel() {
            }
        });
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("btn1", context.getResources().getString(2131558689));
        // The message is a plain String for groups, a HighlightedText for items, or null when the
        // row holds neither.
        params.putSerializable("msg", (Serializable) msg);
        params.putString("msg_2", context.getResources().getString(2131558772));
        params.putBoolean("isOKGreen", true);
        fragment.setArguments(params);
        fragment.show(((BaseMediaActivity) context).getSupportFragmentManager(), "UI.ApkManageAdapter");
    }

    private void deleteItem(View view) {
        JunkChildHolder holder = (JunkChildHolder) view.getTag();

        // GroupHelper removes by the positions stored in the holder, so the holder must still
        // match the current lists.
        GroupHelper.removeItem(holder.item, groups, children, holder.groupPos, holder.childPos);

        // Only the check icons of visible rows are redrawn here.
        refreshCheckViews();

        if(holder.item instanceof CleanItem) {
            CleanItem item = (CleanItem) holder.item;
            // Only MEMORY items are reported, with their selection state after the removal.
            if(item.getType() == CleanType.MEMORY) {
                UiAnalyticsReporter.reportMemoryItemCheck(context, item.getFilePath(), item.getName2(), item.isSelected());
            }
        }
    }

    private void setupApkStatus(CleanItem item, JunkChildHolder holder, View convertView) {
        if (holder == null) {
            return;
        }
        // Defaults apply to any status not listed; NEW_VERSION changes only the text, while the
        // other three listed statuses change the text and switch to the done colour.
        int statusTextResId = 2131558722;
        int statusTextColorResId = 2131034238;
        switch (item.getApkStatus()) {
            case APK_STATUS_NEW_VERSION:
                statusTextResId = 2131558723;
                break;
            case APK_STATUS_OLD_VERSION:
                statusTextColorResId = R.color.apps_apk_status_done;
                statusTextResId = 2131558721;
                break;
            case APK_STATUS_INSTALLED:
                statusTextColorResId = R.color.apps_apk_status_done;
                statusTextResId = 2131558720;
                break;
            case APK_STATUS_DAMAGED:
                statusTextColorResId = R.color.apps_apk_status_done;
                statusTextResId = 2131558719;
                break;
            default:
                break;
        }
        TextView tv = (TextView) holder.indicatorView.findViewById(R.id.disk_clean_more_info_1);
        Drawable drawable = null;
        // The hook icon and its 3 px padding appear only for available items.
        if (item.isAvailable()) {
            drawable = context.getResources().getDrawable(R.drawable.ico_junk_hook);
            tv.setCompoundDrawablePadding(3);
        }
        // Setting a null drawable for other items clears the hook left on a recycled row.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setText(context.getResources().getString(statusTextResId));
        tv.setTextColor(context.getResources().getColor(statusTextColorResId));
        ((TextView) holder.indicatorView.findViewById(R.id.disk_clean_more_info_2)).setText(item.getTitle());
        holder.indicatorView.setVisibility(View.VISIBLE);
        // A tap on an APK row opens the info dialog defined below.
        convertView.findViewById(R.id.back_view).setOnClickListener(apkInfoListener);
    }

    private View.OnClickListener apkInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final JunkChildHolder holder = (JunkChildHolder) view.getTag();
            final CleanItem item = (CleanItem) holder.item;
            final Bundle bundle = new Bundle();
            bundle.putString("scanItem",
                    AppContext.serialize(holder.item));
            // Only NEW_VERSION or an unlisted status lets the dialog offer viewing; DAMAGED,
            // OLD_VERSION and INSTALLED do not.
            bundle.putBoolean("isViewAble",
                    !(item.getApkStatus() == ApkStatus.APK_STATUS_DAMAGED ||
                            item.getApkStatus() == ApkStatus.APK_STATUS_OLD_VERSION ||
                            item.getApkStatus() == ApkStatus.APK_STATUS_INSTALLED));

            ApkInfoDialogFragment fragment = new ApkInfoDialogFragment();
            fragment.setCallback(new ApkInfoDialogCallback() {
                @Override
                public void onOpen() {
                    // The listener is told before the launch, then the row view is remembered for
                    // later use.
                    if (changeListener != null) {
                        changeListener.onChange(item);
                    }
                    AppLauncher.launch(context, item.getPath2());
                    lastClickedView = view;
                }

                @Override
                public void onDelete() {
                    // Removes the row without starting a CleanTask, unlike onRefresh, which goes
                    // through removeChild.
                    dropChild(holder);
                    refreshCheckViews();
                    notifyDataSetChanged();
                }

                // After its package is uninstalled the row is removed, and the check icons and the
                // list are redrawn.
                @Override
                public void onRefresh() {
                    removeChild(holder);
                    refreshCheckViews();
                    notifyDataSetChanged();
                }
            });
            fragment.setArguments(bundle);
            fragment.show(((BaseMediaActivity) context).getSupportFragmentManager(), "ApkInfoDialogFragment");
        }
    };

    /**
     * Routes a removal through authorization when the item reports itself available.
     */
    final void deleteWithCheck(View view) {
        if(view.getTag() == null) {
            return;
        }
        JunkChildHolder holder = (JunkChildHolder)view.getTag();
        Object item = holder.item;
        try {
            boolean isProtected = ((Checkable)item).isAvailable();
            // Trace: an available item with an activity context is removed only when requestAuth
            // returns false; an available item with any other context is kept; an unavailable item
            // is removed.
            if (isProtected && context instanceof BaseMediaActivity
                    ? !AuthPrompt.requestAuth((BaseMediaActivity) context, authCallback)
                    : !isProtected) {
                deleteItem(view);
            }
        }
        catch(ClassCastException e) {
            deleteItem(view);
        }
    }

    private void refreshCheckView(View view) {
        JunkChildHolder holder = (JunkChildHolder) view.getTag();
        // Group rows show selection and expansion; JunkItem3 rows show selection with the second
        // flag always false.
        if (holder.item instanceof CleanGroup) {
            CleanGroup group = (CleanGroup) holder.item;
            holder.updateCheckIcon(group.isSelected(), group.isExpanded(), flatMode);
        } else if (holder.item instanceof CleanItem) {
            CleanItem item = (CleanItem) holder.item;
            holder.updateCheckIcon(item.isSelected(), item.isChecked(), flatMode);
        } else if (holder.item instanceof JunkItem3) {
            holder.updateCheckIcon(((JunkItem3) holder.item).isSelected(), false, flatMode);
        }

        // Recurses into a row's nested list so its entries' check icons update too.
        if (holder.listView != null && holder.listView.getChildCount() > 0) {
            int i = 0;
            while (i < holder.listView.getChildCount()) {
                refreshCheckView(holder.listView.getChildAt(i));
                i++;
            }
        }
    }

    final JunkChildHolder createHolder(View view) {
        // The same holder type serves both layouts; a view absent from a layout leaves its field
        // null, which is why setupChildList checks listView.
        JunkChildHolder holder = new JunkChildHolder(this);
        holder.icon = (ImageView) view.findViewById(R.id.disk_clean_icon);
        holder.nameView = (TextView) view.findViewById(R.id.disk_clean_title);
        holder.sizeView = (TextView) view.findViewById(R.id.disk_clean_size);
        holder.checkView = (ImageView) view.findViewById(R.id.disk_clean_status);
        holder.contentView = view.findViewById(R.id.back_view);
        holder.listView = (ListView) view.findViewById(R.id.disk_clean_content);
        // The indicator view is found by a raw id instead of an R.id constant.
        holder.indicatorView = view.findViewById(2131231144);
        return holder;
    }

    final void showFileInfo(View view) {
        JunkChildHolder holder = (JunkChildHolder) view.getTag();
        if (holder.item instanceof CleanItem) {
            // For a CleanItem the row is read again from the lists by position instead of using
            // holder.item.
            CleanItem item = children.get(holder.groupPos).get(holder.childPos);
            // Passes the name as label, the file path in the package-name slot and getPath2 as the
            // file path; the JunkItem3 branch passes label, package name and file path.
            showFileInfoDialog(view, item.getName2(), item.getFilePath(), item.getPath2());
        } else if (holder.item instanceof JunkItem3) {
            JunkItem3 item = (JunkItem3) holder.item;
            showFileInfoDialog(view, item.getLabel(), item.getPackageName(), item.getFilePath());
        }
    }

    private void showFileInfoDialog(final View view, String label, String packageName, String filePath) {
        FileInfoDialogFragment fragment = new FileInfoDialogFragment();
        fragment.setCallback(new ActionCallback() {
            @Override
            public void onAction() {
                removeAndRefresh(view);
            }
        });
        Bundle params = new Bundle();
        params.putString("label",label);
        params.putString("pkgName", packageName);
        params.putString("filePath", filePath);
        fragment.setArguments(params);
        fragment.show(((BaseMediaActivity) context).getSupportFragmentManager(), "UI.ApkManageAdapter");
    }

    final void removeAndRefresh(View view) {
        JunkChildHolder holder = (JunkChildHolder) view.getTag();
        // CleanItem rows go through removeChild; JunkItem3 entries nested inside a row go through
        // removeScanItem.
        if (holder.item instanceof CleanItem) {
            removeChild(holder);
        } else if (holder.item instanceof JunkItem3) {
            removeScanItem(holder);
        }
        refreshCheckViews();
        // After the lists change, notifyDataSetChanged rebuilds every row so positions stored in
        // holders match again.
        notifyDataSetChanged();
    }

    private void removeScanItem(final JunkChildHolder holder) {
        List<CleanItem> childList = children.get(holder.groupPos);
        JunkItem3 item = (JunkItem3) holder.item;
        CleanItem childItem = childList.get(holder.childPos);
        // When the entry is its parent's only nested item, the whole parent row is removed; with
        // more nested items only the entry is taken out and the sizes are recomputed.
        if (childItem.getChildren().size() == 1 && childItem.getChildren().contains(item)) {
            removeChild(holder);
        } else if (childItem.getChildren().size() > 1 && childItem.getChildren().contains(item)) {
            childItem.getChildren().remove(item);
            childItem.setChildren(childItem.getChildren());
            // The group size is summed again from its rows after the nested entry is gone.
            groups.get(holder.groupPos).setSize(GroupHelper.sumItems(childList));
            GroupHelper.refreshItem(childItem);
            GroupHelper.refreshGroup(groups.get(holder.groupPos), childList);
        }

        // Records the entry under the "cache_sd" type; addCleanRecord skips it if the converted
        // path is already stored.
        CleanRecord cleanRecord = new CleanRecord(item.getPackageName(), item.getLabel(), DeleteItemConverter.convertPath(item.getFilePath()), "cache_sd");
        addCleanRecord(cleanRecord);

        SQLiteDatabase db = null;
        try {
            // Database 0 is opened for the delete, and the finally block closes it only if opening
            // returned a database.
            db = CacheDbManager.getInstance(context).open(0);
            CacheCleaner.getInstance().deleteRecord(db, item.getFilePath());
            UiAnalyticsReporter.reportCacheWhitelist(context, item.getPackageName(), item.getFilePath(), item.getLabel());
        } catch (Exception e) {
        } finally {
            if (db != null) {
                CacheDbManager.getInstance(context).close(0);
            }
        }
    }

    private void removeChild(final JunkChildHolder holder) {
        // The row leaves the lists first, then a CleanTask is queued on the scheduler with the
        // removed item.
        CleanItem item = dropChild(holder);
        TaskScheduler.submit(new CleanTask(this, item));
    }

    /**
     * Takes the holder's row out of the lists (and the group with its last row) without putting
     * it on the ignore list.
     */
    private CleanItem dropChild(final JunkChildHolder holder) {
        List<CleanItem> childList = children.get(holder.groupPos);
        CleanItem item = childList.get(holder.childPos);
        if(selectListener != null) {
            selectListener.onSelect(item);
        }
        // The last row of a group takes the group and its children list with it, at the same
        // index, keeping both lists aligned.
        if (childList.size() == 1 && childList.contains(item)) {
            childList.remove(holder.childPos);
            groups.remove(holder.groupPos);
            children.remove(holder.groupPos);
        } else if (childList.size() > 1 && childList.contains(item)) {
            childList.remove(holder.childPos);
            // Otherwise the group's size is summed again from the remaining rows before both are
            // refreshed.
            groups.get(holder.groupPos).setSize(GroupHelper.sumItems(childList));
            GroupHelper.refreshItem(item);
            GroupHelper.refreshGroup(groups.get(holder.groupPos), childList);
        }
        return item;
    }

    void addCleanRecord(CleanRecord record) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance(context).open();
            // Inserts only when the path is not yet recorded, so the same path is never stored
            // twice; errors are printed and the insert is skipped.
            if (CleanRecordDao.exists(db, record.getPath())) {

            } else {
                CleanRecordDao.insert(db, record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing runs in finally even when open threw, with db still null.
            DatabaseManager.getInstance(context).close();
        }
    }

    void addMemoryRecord(MemoryRecord record) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance(context).open();
            // Same rule as addCleanRecord, keyed by package name instead of path.
            if (WhiteListDao.exists(db, record.getPackageName())) {
            } else {
                WhiteListDao.insert(db, record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.getInstance(context).close();
        }
    }

}
