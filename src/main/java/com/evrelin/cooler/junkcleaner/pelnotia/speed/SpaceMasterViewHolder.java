/*
 * The constructor wires the four row click listeners once per holder, each with a fixed type
 * number. bind fills the eight text views from the item cast to CardStats; any other CardItem
 * throws ClassCastException.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;

/**
 * The space-master card: how many photos, videos, audio files and documents the scans found and
 * their sizes; a tap on a row opens the file manager on that type.
 */
public class SpaceMasterViewHolder extends BaseViewHolder {

    private final TextView photoNum;
    private final TextView photoSize;
    private final TextView videoNum;
    private final TextView videoSize;
    private final TextView audioNum;
    private final TextView audioSize;
    private final TextView docNum;
    private final TextView docSize;

    public SpaceMasterViewHolder(View itemView) {
        super(itemView);
        photoNum = itemView.findViewById(R.id.space_master_photo_num);
        photoSize = itemView.findViewById(R.id.space_master_photo_size);
        videoNum = itemView.findViewById(R.id.space_master_video_num);
        videoSize = itemView.findViewById(R.id.space_master_video_size);
        audioNum = itemView.findViewById(R.id.space_master_audio_num);
        audioSize = itemView.findViewById(R.id.space_master_audio_size);
        docNum = itemView.findViewById(R.id.space_master_doc_num);
        docSize = itemView.findViewById(R.id.space_master_doc_size);
        bindRow(R.id.space_master_photo, 7);
        bindRow(R.id.space_master_video, 8);
        bindRow(R.id.space_master_audio, 11);
        bindRow(R.id.space_master_doc, 10);
    }

    public static View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_space_master, parent, false);
    }

    /**
     * The lambda reads the holder's current item and placement when the row is tapped, so a holder
     * rebound to another card reports that card.
     */
    private void bindRow(int rowId, final int fileType) {
        itemView.findViewById(rowId).setOnClickListener(v -> {
            // The card click is reported to FeedCardRegistry before the activity starts.
            FeedCardRegistry.getRegistry().onCardClicked(item, placement, getAdapterPosition());
            Intent intent = new Intent(v.getContext(), FileManageActivity.class);
            // The number passed to bindRow reaches FileManageActivity as the int extra "type".
            intent.putExtra("type", fileType);
            // FLAG_ACTIVITY_NEW_TASK lets the view's context start the activity even when that
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        CardStats stats = (CardStats) item;
        // Counts show as plain numbers and sizes go through SizeFormatter.format, so 5242880 shows
        // as "5.0 MB".
        photoNum.setText(String.valueOf(stats.getDismissCount()));
        photoSize.setText(SizeFormatter.format(stats.getFirstClickTime()));
        videoNum.setText(String.valueOf(stats.getShowCount()));
        videoSize.setText(SizeFormatter.format(stats.getFirstShownTime()));
        audioNum.setText(String.valueOf(stats.getClickCount()));
        audioSize.setText(SizeFormatter.format(stats.getLastShownTime()));
        docNum.setText(String.valueOf(stats.getRetryCount()));
        docSize.setText(SizeFormatter.format(stats.getLastClickTime()));
    }
}
