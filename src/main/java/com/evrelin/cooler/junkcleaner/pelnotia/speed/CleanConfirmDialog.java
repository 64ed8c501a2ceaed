/*
 * Builds the confirmation view from the fragment arguments. The title shows the formatted total
 * size, and each media row shows its list's item count, hidden when that count is zero. A button
 * click closes the dialog first, then tells the callback given through setCallback which button
 * was pressed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * Asks before an app's checked media is deleted: shows the total size and how many videos, photos,
 * audios and docs go (arguments data_*_list and data_total_size), and answers the CleanCallback.
 */
public class CleanConfirmDialog extends DialogFragment implements View.OnClickListener {
    private CleanCallback callback;

    public void setCallback(CleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_app_cleaner_confirm, container, false);
        // The arguments must be set before the view is created. A missing data_total_size reads as
        // 0.
        Bundle args = getArguments();
        long totalSize = args.getLong("data_total_size");
        ((TextView) root.findViewById(R.id.app_cleaner_confirm_title))
                .setText(getString(R.string.apps_confirm_title, SizeFormatter.format(totalSize)));
        showCount(root, args, "data_video_list", R.id.app_cleaner_confirm_video_root,
                R.id.app_cleaner_confirm_video_text, R.string.apps_confirm_videos);
        showCount(root, args, "data_photo_list", R.id.app_cleaner_confirm_photo_root,
                R.id.app_cleaner_confirm_photo_text, R.string.apps_confirm_photos);
        showCount(root, args, "data_audio_list", R.id.app_cleaner_confirm_music_root,
                R.id.app_cleaner_confirm_music_text, R.string.apps_confirm_audios);
        showCount(root, args, "data_doc_list", R.id.app_cleaner_confirm_doc_root,
                R.id.app_cleaner_confirm_doc_text, R.string.apps_confirm_docs);
        root.findViewById(R.id.btn_ok).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return root;
    }

    private void showCount(View root, Bundle args, String key, int rowId, int textId, int formatId) {
        List<?> items = (List<?>) args.getSerializable(key);
        // A missing list counts as 0; for example, with no data_doc_list the doc row is hidden.
        // Its text is still set.
        int count = items == null ? 0 : items.size();
        root.findViewById(rowId).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ((TextView) root.findViewById(textId)).setText(getString(formatId, count));
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the callback runs. With no callback set, a click only
        // closes the dialog.
        dismiss();
        if (callback == null) {
            return;
        }
        if (view.getId() == R.id.btn_ok) {
            callback.onCleanFinished();
        } else {
            callback.onCleanCancelled();
        }
    }
}
