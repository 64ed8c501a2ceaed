/*
 * Ties a background scan to a ListView: onCreateView starts the subclass's scanner with this
 * fragment as callback, and results are moved to the main thread through a Handler before touching
 * the list. Select-all choices made mid-scan are applied to later arrivals, and deletion removes
 * only files whose delete succeeded.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One file-manager tab: runs its media scanner, lists every file the scan found (internal and
 * external storage) with name, path, size and a check mark, checks or clears them all at once, and
 * deletes the checked ones.
 */
public abstract class FileListFragment extends Fragment implements ExtendedScanCallback {
    private final List<JunkItem2> files = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileAdapter adapter;
    private View emptyView;
    private View loadingView;
    /**
     * Once any selectAll call happens, files added later take selectAllValue instead of their own
     * state; nothing here clears it.
     */
    private boolean selectAllPending;
    private boolean selectAllValue;

    /** The scanner that finds this tab's files, reporting to the given callback. */
    protected abstract BaseJunkScanner createScanner(ExtendedScanCallback callback);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_file_list, container, false);
        ListView listView = root.findViewById(R.id.listview);
        emptyView = root.findViewById(R.id.common_list_load_no_result_content);
        loadingView = root.findViewById(R.id.common_list_load_loading_content);
        adapter = new FileAdapter();
        listView.setAdapter(adapter);
        root.findViewById(R.id.main_button).setOnClickListener(view -> deleteSelected());
        // Results come back through onScanDone and onScanFinished on the scanner's side.
        TaskScheduler.execute(createScanner(this));
        return root;
    }

    /**
     * Checks (true) or clears (false) every listed file; before the scan ends, the choice is kept
     * for the files it finds.
     */
    public void selectAll(boolean select) {
        // Set before the loop so files still waiting in posted runnables also pick up this choice
        // when they land.
        selectAllPending = true;
        selectAllValue = select;
        for (JunkItem2 file : files) {
            file.setSelected(select);
        }
        // Before onCreateView there is no adapter, so only the list state changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Deletes the checked files from storage and drops them from the list. */
    private void deleteSelected() {
        for (Iterator<JunkItem2> iterator = files.iterator(); iterator.hasNext(); ) {
            JunkItem2 file = iterator.next();
            // Removed only when checked and the delete returned true, so a failed delete leaves
            // the row in place, still checked.
            if (file.isSelected() && new File(file.getPath()).delete()) {
                iterator.remove();
            }
        }
        showFiles();
    }

    @Override
    public boolean isCancelled() {
        // The scan is told to stop once the fragment is detached from its activity.
        return getActivity() == null;
    }

    @Override
    public void onScanInfo(ScanInfo scanInfo) {
    }

    @Override
    public void onScanDone(JunkGroup junkGroup) {
        // Partial results are added without redrawing; the view refreshes when the scan finishes
        // or on user action.
        addFiles(junkGroup);
    }

    @Override
    public void onScanFinished(JunkGroup junkGroup) {
        addFiles(junkGroup);
        // Posted after addFiles' own post on the same main queue, so the final files are in the
        // list before it is shown.
        mainHandler.post(this::showFiles);
    }

    private void addFiles(JunkGroup root) {
        // Collected off the main thread into a local list; the shared list is only changed inside
        // the post below.
        final List<JunkItem2> found = new ArrayList<>();
        // Expects a root whose children are groups of JunkItem2; anything else adds nothing, and
        // null child lists are skipped.
        if (root instanceof ItemGroup && ((ItemGroup) root).getChildren2() != null) {
            for (Object group : ((ItemGroup) root).getChildren2()) {
                List<?> children = ((JunkGroup) group).getChildren();
                if (children == null) {
                    continue;
                }
                for (Object child : children) {
                    found.add((JunkItem2) child);
                }
            }
        }
        mainHandler.post(() -> {
            for (JunkItem2 file : found) {
                if (selectAllPending) {
                    file.setSelected(selectAllValue);
                }
                files.add(file);
            }
        });
    }

    private void showFiles() {
        if (adapter == null) {
            return;
        }
        // loadingView and emptyView are set together with adapter in onCreateView, so they exist
        // here.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows of the tab's list; tapping a row checks or clears that file.
     */
    private class FileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // Recycled rows are reused; every field and the click listener are rebound below, so
            // nothing from another file remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_file_manage, parent, false);
            }
            final JunkItem2 file = files.get(position);
            ((TextView) convertView.findViewById(R.id.file_manage_child_title)).setText(file.getName());
            ((TextView) convertView.findViewById(R.id.file_manage_child_info1)).setText(file.getPath());
            ((TextView) convertView.findViewById(R.id.file_manage_child_size))
                    .setText(SizeFormatter.format(new File(file.getPath()).length()));
            ((ImageView) convertView.findViewById(R.id.file_manage_child_status)).setImageResource(
                    file.isSelected() ? R.drawable.btn_check_on_holo_light : R.drawable.btn_check_off_holo_light);
            // Toggles this row's file and redraws all rows so its check mark updates.
            convertView.setOnClickListener(view -> {
                file.toggleSelected();
                notifyDataSetChanged();
            });
            return convertView;
        }
    }
}
