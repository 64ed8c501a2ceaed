/*
 * Finds audio files through the Android MediaStore and through the "clean_media_audio" table of
 * ApkDatabase, then groups them into folder categories by parent directory. scan runs two passes
 * in a fixed order: scanAudioFiles fills the inherited junkItems list and totalSize, then
 * groupItems moves every item into an ItemGroup and empties junkItems. Categories are looked up
 * in, or added to, the internalRoot and externalRoot trees that BaseJunkScanner.init creates, so
 * init must have run before scan.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioJunkScanner extends BaseJunkScanner {

    public AudioJunkScanner(ExtendedScanCallback extendedScanCallback) {
        // The base constructor receives scanner type 10, which the base class also uses for its
        // root groups and progress info.
        super(10, extendedScanCallback);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void scan() {
        scanAudioFiles();
        groupItems();
    }

    private void scanAudioFiles() {
        // Resetting the size and list first keeps a repeated scan from adding onto the previous
        // totals.
        totalSize = 0;
        this.junkItems.clear();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor mediaCursor = null;
        try {
            // With no selection clause, every audio row on external storage is returned, and each
            // row's file is checked on disk below.
            mediaCursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"title", "artist", "_data", "mime_type", "duration"}, null, null, null);
            if (mediaCursor != null) {
                int titleIndex = mediaCursor.getColumnIndex("title");
                int artistIndex = mediaCursor.getColumnIndex("artist");
                int dataIndex = mediaCursor.getColumnIndex("_data");
                int mimeTypeIndex = mediaCursor.getColumnIndex("mime_type");
                int durationIndex = mediaCursor.getColumnIndex("duration");
                while (mediaCursor.moveToNext()) {
                    String title = mediaCursor.getString(titleIndex);
                    String artist = mediaCursor.getString(artistIndex);
                    String path = mediaCursor.getString(dataIndex);
                    String mimeType = mediaCursor.getString(mimeTypeIndex);
                    long duration = mediaCursor.getLong(durationIndex);
                    // Very short clips and files under 510 KB are ignored
                    if (duration >= 30) {
                        File file = new File(path);
                        if (file.exists()) {
                            long length = file.length();
                            if (length >= 522240) {
                                ScanItem scanItem = new ScanItem(title, length, artist, path, mimeType);
                                scanItem.setLastModified(duration);
                                this.junkItems.add(scanItem);
                                totalSize += length;
                                sendScanProgress(path);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failed MediaStore query is only logged, and the scan still goes on to the database
            // source below.
            LogUtil.e(tag, e.getMessage());
        } finally {
            if (mediaCursor != null) {
                mediaCursor.close();
            }
        }
        Cursor cursor = null;
        try {
            // Rows from this table have no duration check and only need a non-empty file, unlike
            // the 510 KB minimum used for MediaStore rows.
            cursor = ApkDatabase.getInstance(context).queryTable("clean_media_audio");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String artist = cursor.getString(cursor.getColumnIndex("artist"));
                    String path = cursor.getString(cursor.getColumnIndex("path"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    // Files already found through MediaStore are not added twice
                    if (!hasPath(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            long length = file.length();
                            if (length > 0) {
                                // An empty title falls back to the file name, e.g.
                                // "/sdcard/Music/a.mp3" gives "a.mp3".
                                if (title == null || title.equals("")) {
                                    title = file.getName();
                                }
                                this.junkItems.add(new ScanItem(title, length, artist, path, type));
                                totalSize += length;
                                sendScanProgress(path);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(tag, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // totalSize now covers both sources, yet it is recorded only on the internal root.
        internalRoot.setCacheSize(totalSize);
    }

    /**
     * Linear search with exact, case-sensitive string equality, so each database row costs one
     * pass over the items found so far.
     */
    private boolean hasPath(String path) {
        int size = this.junkItems.size();
        for (int i = 0; i < size; i++) {
            if (this.junkItems.get(i).getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves items into per-directory groups, using a map keyed by parent directory so that each
     * folder is looked up once.
     */
    private void groupItems() {
        if (this.junkItems != null && this.junkItems.size() != 0) {
            HashMap hashMap = new HashMap();
            for (JunkItem2 junkItem2 : this.junkItems) {
                // On cancellation the loop stops, but junkItems is still cleared below, so items
                // not yet grouped are dropped.
                if (isCancelled()) {
                    break;
                }
                ScanItem scanItem = (ScanItem) junkItem2;
                String key = scanItem.getPath();
                ItemGroup itemGroup = (ItemGroup) hashMap.get(MediaFileScanner.getParentDirectory(key));
                if (itemGroup == null) {
                    itemGroup = findOrCreateCategory(key);
                    // The key equals the parent directory, because a group is only returned when
                    // its description matches that directory or was just set to it.
                    hashMap.put(itemGroup.getDescription(), itemGroup);
                }
                scanItem.setType(itemGroup.getType());
                itemGroup.children.add(scanItem);
            }
            // After grouping, items live only in their groups' children lists.
            this.junkItems.clear();
        }
    }

    /**
     * Returns the group whose description equals the path's parent directory, searching internal
     * groups first and then external ones, and otherwise creates and registers a new one.
     */
    private ItemGroup findOrCreateCategory(String path) {
        String parentDir = MediaFileScanner.getParentDirectory(path);
        List groups = this.internalRoot.getChildren2();
        if (groups != null) {
            for (ItemGroup itemGroup : (List<ItemGroup>) groups) {
                if (TextUtils.equals(itemGroup.getDescription(), parentDir)) {
                    return itemGroup;
                }
            }
        }
        groups = this.externalRoot.getChildren2();
        if (groups != null) {
            for (ItemGroup itemGroup : (List<ItemGroup>) groups) {
                if (TextUtils.equals(itemGroup.getDescription(), parentDir)) {
                    return itemGroup;
                }
            }
        }
        // The folder name is the last path segment: "/storage/emulated/0/Music" gives "Music", and
        // a path with no slash is used whole because lastIndexOf returns -1.
        String folderName = parentDir.substring(parentDir.lastIndexOf("/") + 1, parentDir.length());
        ItemGroup category = new ItemGroup(parentDir.hashCode(), folderName);
        category.setCount(10);
        category.setName(folderName);
        category.setDescription(parentDir);
        // groupItems adds to children straight away, so a new group needs its own list.
        category.children = new ArrayList();
        // addCategory attaches the group to the internal or external root according to the
        // internal storage scope.
        addCategory(category);
        return category;
    }

    @Override
    protected void onFinish() {
    }
}
