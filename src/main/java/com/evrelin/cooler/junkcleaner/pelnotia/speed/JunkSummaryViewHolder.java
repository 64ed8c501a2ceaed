/*
 * Shows a card that lists up to three entries in four fixed rows, either junk records from the
 * card's items or white-listed package names, with a spare or final row used as a "more" entry.
 * The constructor looks up every view once and wires one JunkSummaryClickListener to the more
 * view, the action button and the footer. bind() sets diskMode, which that listener later reads to
 * decide where a tap leads. Row icons load through ImageLoader2, and in white-list mode the app
 * labels come from SystemInfoProvider.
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

public class JunkSummaryViewHolder extends BaseViewHolder
{

    /**
     * Package-visible so JunkSummaryClickListener can take its Context from it.
     */
    TextView titleView;
    private TextView summaryView;
    private View hintView;
    private View footerView;
    private Button actionButton;
    private View moreView;
    /**
     * Holds four rows after construction, in top-to-bottom order; bind indexes them by position.
     */
    private List<JunkRowHolder> rows      = new ArrayList<>();
    /**
     * Set on every bind from card.isDefaultMode() and read by the click listener; true selects the
     * disk-clean targets.
     */
    boolean                     diskMode  = true;
    private View.OnClickListener clickListener = new JunkSummaryClickListener(this);

    public JunkSummaryViewHolder(View itemView)
    {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.clean_title);
        summaryView = (TextView) itemView.findViewById(R.id.summary);
        hintView = itemView.findViewById(R.id.ad_hint);
        footerView = itemView.findViewById(R.id.clean_footer);
        actionButton = (Button) itemView.findViewById(R.id.action);
        moreView = itemView.findViewById(R.id.more);
        moreView.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        footerView.setOnClickListener(clickListener);

        JunkRowHolder firstRow = new JunkRowHolder(this);
        firstRow.iconView = (ImageView) itemView.findViewById(R.id.clean_row_one_icon);
        firstRow.titleView = (TextView) itemView.findViewById(R.id.clean_row_one_title);
        firstRow.rowView = itemView.findViewById(R.id.clean_row_one);
        JunkRowHolder secondRow = new JunkRowHolder(this);
        secondRow.iconView = (ImageView) itemView.findViewById(R.id.clean_row_two_icon);
        secondRow.titleView = (TextView) itemView.findViewById(R.id.clean_row_two_title);
        secondRow.rowView = itemView.findViewById(R.id.clean_row_two);
        JunkRowHolder thirdRow = new JunkRowHolder(this);
        thirdRow.iconView = (ImageView) itemView.findViewById(R.id.clean_row_three_icon);
        thirdRow.titleView = (TextView) itemView.findViewById(R.id.clean_row_three_title);
        thirdRow.rowView = itemView.findViewById(R.id.clean_row_three);
        JunkRowHolder fourthRow = new JunkRowHolder(this);
        fourthRow.iconView = (ImageView) itemView.findViewById(R.id.clean_row_four_icon);
        fourthRow.titleView = (TextView) itemView.findViewById(R.id.clean_row_four_title);
        fourthRow.rowView = itemView.findViewById(R.id.clean_row_four);
        // Appending at rows.size() keeps the rows in layout order, so index i in bind matches the
        // i-th row on screen.
        rows.add(rows.size(), firstRow);
        rows.add(rows.size(), secondRow);
        rows.add(rows.size(), thirdRow);
        rows.add(rows.size(), fourthRow);
    }

    public static View inflateView(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.card_clean_summary, parent, false);
    }

    @Override
    public void bind(CardItem cardItem)
    {
        super.bind(cardItem);
        ItemListCard card = (ItemListCard) cardItem;
        if (card.isDefaultMode())
        {
            diskMode = true;
            List<CleanRecord> items = card.getItems();
            titleView.setText(titleView.getContext().getResources().getString(R.string.card_clean_summary_title));
            summaryView.setText(titleView.getContext().getResources()
                .getString(R.string.card_clean_summary_summary));
            // With four rows, 2 items fill rows 0-1, row 2 becomes "more" and row 3 is hidden. 3
            // items fill rows 0-2, and row 3 becomes "more" through the first branch. 5 items fill
            // rows 0-2, and row 3 becomes "more" through the last-row branch, which ends the loop.
            // An empty list puts "more" in row 0 and hides the rest.
            for (int i = 0; i < rows.size(); i++)
            {
                JunkRowHolder holder = rows.get(i);
                if (i == items.size())
                {
                    holder.rowView.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(R.drawable.card_icon_more);
                    holder.titleView.setText(titleView.getContext().getResources().getString(R.string.card_clean_summary_more));
                } else if (i > items.size())
                {
                    // INVISIBLE rather than GONE keeps the space of empty rows, so the card height
                    // does not change with the item count.
                    holder.rowView.setVisibility(View.INVISIBLE);
                } else if (i == rows.size() - 1)
                {
                    // the last row is reserved for the "more" entry
                    holder.rowView.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(R.drawable.card_icon_more);
                    holder.titleView.setText(titleView.getContext().getResources().getString(R.string.card_clean_summary_more));
                    break;
                } else
                {
                    CleanRecord record = items.get(i);
                    holder.rowView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(record.getAppName());
                    // A new tag is made for every load. A recycled holder can still receive an
                    // older load for the same ImageView.
                    ImageTag imgTag = new ImageTag();
                    imgTag.imageView = holder.iconView;
                    ImageLoader2.getInstance().loadAppIcon(imgTag, record.getPackageName(), record.getIconPath(),
                        new ImageLoadCallback(imgTag));
                }
            }
        } else
        {
            diskMode = false;
            // The same row rules as the disk branch apply here, to package names instead of
            // records.
            List<String> pkgNames = card.getNames();
            titleView.setText(titleView.getContext().getResources().getString(R.string.card_memory_white_list_title));
            summaryView.setText(titleView.getContext().getResources()
                .getString(R.string.card_white_list_summary));
            hintView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            for (int i = 0; i < rows.size(); i++)
            {
                JunkRowHolder holder = rows.get(i);
                if (i == pkgNames.size())
                {
                    holder.iconView.setImageResource(R.drawable.card_icon_more);
                    holder.titleView.setText(titleView.getContext().getResources().getString(R.string.card_clean_summary_more));
                    holder.rowView.setVisibility(View.VISIBLE);
                } else if (i > pkgNames.size())
                {
                    holder.rowView.setVisibility(View.INVISIBLE);
                } else if (i == rows.size() - 1)
                {
                    holder.rowView.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(R.drawable.card_icon_more);
                    holder.titleView.setText(titleView.getContext().getResources().getString(R.string.card_clean_summary_more));
                    break;
                } else
                {
                    String pkgName = pkgNames.get(i);
                    holder.rowView.setVisibility(View.VISIBLE);
                    // The label is looked up from the package name on every bind, within this
                    // call.
                    String title = SystemInfoProvider.getAppLabel(holder.titleView.getContext(), pkgName);
                    holder.titleView.setText(title);
                    ImageTag imgTag = new ImageTag();
                    imgTag.imageView = holder.iconView;
                    // A null icon path is passed here, whereas the disk branch supplies each
                    // record's stored icon path.
                    ImageLoader2.getInstance().loadAppIcon(imgTag, pkgName, null, new ImageLoadCallback(imgTag));
                }
            }
        }
    }

    @Override
    public void recycle()
    {
        super.recycle();
    }

}
