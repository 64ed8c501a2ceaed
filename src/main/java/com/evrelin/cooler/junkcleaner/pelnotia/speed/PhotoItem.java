/*
 * Photo item built from the current row of a media cursor, reading the columns _id, title, _data,
 * bucket_id, height and width. The constructor then runs refresh, which fills in a missing name,
 * the folder name, the size and the modification time from the file path.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;

public class PhotoItem extends BaseItem {
    private int mediaId;
    private int bucketId;
    private String folderName;
    private int height;
    private int width;

    /**
     * The cursor must already be positioned on a row that has these columns.
     */
    public PhotoItem(Cursor cursor) {
        super("", "", "image", 0L);

        this.mediaId = cursor.getInt(cursor.getColumnIndex("_id"));
        this.name = cursor.getString(cursor.getColumnIndex("title"));
        this.path = cursor.getString(cursor.getColumnIndex("_data"));
        this.bucketId = cursor.getInt(cursor.getColumnIndex("bucket_id"));
        this.height = cursor.getInt(cursor.getColumnIndex("height"));
        this.width = cursor.getInt(cursor.getColumnIndex("width"));
        this.refresh();
    }

    @Override
    public void refresh() {
        try {
            String[] pathArray = this.path.split("/");
            if (TextUtils.isEmpty(this.name)) {
                // An empty title falls back to the file name: "/sdcard/DCIM/Cam/a.jpg" gives
                // "a.jpg" and folder "Cam".
                this.name = pathArray[pathArray.length - 1];
            }
            // A path with fewer than two segments, or a null path, throws here; the catch then
            // leaves size at its constructor value of 0 and time unset.
            this.folderName = pathArray[pathArray.length - 2];
            this.size = 0L;
            if (!TextUtils.isEmpty(this.path)) {
                final File file = new File(this.path);
                if (file.exists()) {
                    this.size = file.length();
                }
                // Runs even when the file is missing, in which case File.lastModified returns 0.
                this.time = file.lastModified();
            }

        } catch (Exception e) {
            // Do nothing...
        }
    }

    @Override
    public String getTypeName()
    {
        // Always "image", whatever typeName holds.
        return "image";
    }
}
