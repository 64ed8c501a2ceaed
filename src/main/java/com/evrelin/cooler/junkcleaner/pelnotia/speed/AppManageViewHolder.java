/*
 * Shows the app-manage card: a title, a summary with the app count and total size, up to five app
 * slots and a manage button. The constructor finds all views once and builds the slot holders in
 * order, so list index equals slot position. bind fills the texts and walks the slots against the
 * item's list. It also attaches one shared click listener to both the header and the button.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppManageViewHolder extends BaseViewHolder {
    TextView titleView;
    private TextView summaryView;
    private Button manageButton;
    private View hiddenView;
    private View emptyView;
    private View headerView;

    /**
     * Slot holders in display order; bind treats the last index as the slot that turns into the
     * add tile when there are more apps than earlier slots.
     */
    private List<AppItemHolder> items = new ArrayList<>();

    private View.OnClickListener clickListener = new AppManageClickListener(this);

    public AppManageViewHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.header_title);
        summaryView = (TextView) itemView.findViewById(R.id.header_summary);
        emptyView = itemView.findViewById(R.id.block_empty);
        hiddenView = itemView.findViewById(R.id.item_container);
        manageButton = (Button) itemView.findViewById(R.id.manage_btn);
        // Initial states: manage button shown, item container gone, empty block invisible but
        // still taking space. Nothing else in this class changes the latter two.
        manageButton.setVisibility(View.VISIBLE);
        hiddenView.setVisibility(View.GONE);
        emptyView.setVisibility(View.INVISIBLE);

        headerView = itemView.findViewById(R.id.card_view);

        AppItemHolder item1 = new AppItemHolder(this);
        item1.iconView = (ImageView) itemView.findViewById(R.id.app_item_icon1);
        item1.nameView = (TextView) itemView.findViewById(R.id.app_item_name1);
        item1.badgeView = itemView.findViewById(R.id.ic_junk1);

        AppItemHolder item2 = new AppItemHolder(this);
        item2.iconView = (ImageView) itemView.findViewById(R.id.app_item_icon2);
        item2.nameView = (TextView) itemView.findViewById(R.id.app_item_name2);
        item2.badgeView = itemView.findViewById(R.id.ic_junk2);

        AppItemHolder item3 = new AppItemHolder(this);
        item3.iconView = (ImageView) itemView.findViewById(R.id.app_item_icon3);
        item3.nameView = (TextView) itemView.findViewById(R.id.app_item_name3);
        item3.badgeView = itemView.findViewById(R.id.ic_junk3);

        AppItemHolder item4 = new AppItemHolder(this);
        item4.iconView = (ImageView) itemView.findViewById(R.id.app_item_icon4);
        item4.nameView = (TextView) itemView.findViewById(R.id.app_item_name4);
        item4.badgeView = itemView.findViewById(R.id.ic_junk4);

        AppItemHolder item5 = new AppItemHolder(this);
        item5.iconView = (ImageView) itemView.findViewById(R.id.app_item_icon5);
        item5.nameView = (TextView) itemView.findViewById(R.id.app_item_name5);
        item5.badgeView = itemView.findViewById(R.id.ic_junk5);

        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
    }

    public static View inflateView(ViewGroup parent) {
        // Inflates with the parent so its layout params apply, without attaching, since the
        // adapter attaches the view itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rev_card_app_manage, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);

        AppManageCardItem manageCardItem = (AppManageCardItem) item;
        List<JunkFileInfo> junkInfos = manageCardItem.getItems();

        titleView.setText(titleView.getContext().getResources().getString(R.string.storage_card_app_manage_title));
        // The count is the raw list size, including null entries, even though at most four apps
        // are ever shown.
        summaryView.setText(titleView.getContext().getResources().getString(R.string.storage_card_app_manage_format,
                "" + junkInfos.size(), SizeFormatter.format(manageCardItem.getTotalSize())));
        manageButton.setText(titleView.getContext().getResources().getString(R.string.storage_card_app_manage_btn_manage));

        // Slot rule with n entries: slot n shows the add tile, and slots past n hide their badge.
        // When n reaches the last slot, that slot becomes the add tile and the loop ends. Example
        // n=2: slots 0-1 show apps, slot 2 adds, slots 3-4 hide badges. Example n=7: slots 0-3
        // show the first four apps and slot 4 adds.
        for (int i = 0; i < items.size(); i++) {
            AppItemHolder item1 = items.get(i);
            if (i == junkInfos.size()) {
                item1.iconView.setImageResource(R.drawable.ic_add);
                item1.nameView.setText(titleView.getContext().getResources().getString(R.string.storage_card_app_manage_add_app));
            } else if (i > junkInfos.size()) {
                // Only the badge is touched here; icon and name keep whatever the slot showed
                // before.
                item1.badgeView.setVisibility(View.INVISIBLE);
            } else if (i == items.size() - 1) {
                item1.iconView.setImageResource(R.drawable.ic_add);
                item1.nameView.setText(titleView.getContext().getResources().getString(R.string.storage_card_app_manage_add_app));
                break;
            } else {
                JunkFileInfo info = junkInfos.get(i);
                if (info == null) {
                    // A null entry leaves that slot's previous content in place.
                    continue;
                }
                // The path is shown as the name, while the title is the image key passed to the
                // loader.
                item1.nameView.setText(info.getPath());

                // A new tag each bind; the tag is not stored on the icon view, unlike
                // PelnoTiaViewHolder.
                ImageTag tag = new ImageTag();
                tag.imageView = item1.iconView;
                ImageLoader.getInstance().load(tag, info.getTitle(), null, new ImageLoadCallback(tag));
            }
        }

        // Both views share the one listener, which opens the manage screen.
        headerView.setOnClickListener(clickListener);
        manageButton.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        super.unbind();
    }
}
