/*
 * Builds video groups from the MediaStore. A first query walks the external video rows newest
 * first, and each row names a bucket. For each bucket not already present among the groups under
 * internalRoot or externalRoot, a second query fetches that bucket's videos. Videos shorter than
 * 10 ms, missing from disk or with no bytes are dropped, and buckets left without videos are
 * skipped. Each kept video adds its file length to totalSize, which is stored on internalRoot as
 * the cache size when the scan ends, including after a null cursor or an exception.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoScanner extends BaseJunkScanner {


    public VideoScanner(ExtendedScanCallback callback) {
        super(8, callback);

    }

    /**
     * Does nothing; scanVideos clears results itself when it starts.
     */
    @Override
    protected void reset() {

    }

    @Override
    protected void init() {
        super.init();

        // Replaces internalRoot with a new empty group with the id 8 and an empty name, so groups
        // from an earlier scan are no longer under it.
        internalRoot = new ItemGroup<FormattedItem>(8, "");
    }

    @Override
    public void scan() {

        scanVideos();
    }

    private void scanVideos() {

        results.clear();
        // The excluded paths are reloaded into pendingFiles before each scan.
        pendingFiles = ExcludedPaths.load(context);
        // The same base selection is built again in queryVideoFiles, where a bucket_id condition
        // is added to it.
        ScanSelection selection = buildAllSelection();

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;

        try {
            // The bucket id column is requested through a distinct(...) expression aliased back to
            // bucket_id, so getColumnIndex can still find it by name.
            String[] projection = new String[]{
                    "distinct(bucket_id) as bucket_id",

                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            };

            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection.selection,
                    selection.selectionArgs,
                    MediaStore.Video.Media.DATE_MODIFIED + " desc");

            // A null cursor ends the scan at once but still records totalSize.
            if (cursor == null) {
                internalRoot.setCacheSize(totalSize);
                return;
            }

//	        对已查询到的视频文件进行遍历处理
//	        然后通过视频的bucket分类
            int bucketIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID);
            int nameIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
            int dataIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);

            while (cursor.moveToNext()) {
                int groupId = cursor.getInt(bucketIndex);
                String groupName = cursor.getString(nameIndex);
                String videoPath = cursor.getString(dataIndex);

//	            筛选掉不需要的目录
                if (isExcludedBucket(groupId)) {
                    // A bucket whose id already appears among the groups of internalRoot or
                    // externalRoot is not queried again.
                    continue;
                }

//		        创建一个目录组
                ItemGroup<FormattedItem> group = new ItemGroup<FormattedItem>(groupId, groupName);
                group.setCount(8);
                // The description is the parent directory of this row's video path.
                group.setDescription(MediaFileScanner.getParentDirectory(videoPath));
                group.setFileSize(new File(videoPath).lastModified());

//		        扫描当前目录下的视频文件
                List<FormattedItem> children = queryVideoFiles(resolver, group);

                // A bucket with no remaining videos adds no group.
                if (children.size() < 1) {
//		             如果子级项目过少，则本来不建立
                    continue;
                }
                group.setChildren(children);
                addCategory(group);
                Logger.i(tag, "VideoScanner " + group.toString());
            }

        } catch (Exception e) {

            // Errors are logged; groups added before the failure stay, and totalSize is still
            // stored below.
            Logger.e(tag, e.getMessage());

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        internalRoot.setCacheSize(totalSize);

    }

    private List<FormattedItem> queryVideoFiles(ContentResolver resolver, ItemGroup group) {

        List<FormattedItem> files = new ArrayList<FormattedItem>();

        ScanSelection selection = buildAllSelection();
        // Copies the base selection arguments and appends the bucket id, which fills the trailing
        // bucket_id=? placeholder; for example, two base arguments become three, with the id last.
        String[] selectionArgs = new String[selection.selectionArgs.length + 1];
        System.arraycopy(selection.selectionArgs, 0, selectionArgs, 0, selection.selectionArgs.length);
        selectionArgs[selectionArgs.length - 1] = String.valueOf(group.getId());
        Cursor cursor = null;

        try {
            String[] projection = new String[]{
                    MediaStore.Video.VideoColumns._ID,
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns.TITLE,
                    MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.VideoColumns.BUCKET_ID
            };

            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection.selection + " and bucket_id=?",
                    selectionArgs,
                    MediaStore.Video.Media.DATE_MODIFIED + " desc");

            if (cursor == null) {
                return files;
            }


            while (cursor.moveToNext()) {

                // The column indexes are looked up again on every row.
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.TITLE));
                String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));

//	             视频时长小于10毫秒的，忽略不执行
                if (duration < 10) {
                    // Videos with a duration under 10 ms are skipped.
                    continue;
                }
                File videoFile = new File(videoPath);
                //	增加对文件是否存在的检查
                if (!videoFile.exists()) {
                    continue;
                }
                // The size comes from the file on disk, not from the SIZE column.
                long size = videoFile.length();
                if (size <= 0) {
//		           如果视频没有大小，则忽略
                    continue;
                }

//		        将fileItem填入group中
                FormattedItem video = new FormattedItem(title, size, duration, videoPath, id, "other");
                video.setGroupId(group.getId());
                files.add(video);
                // totalSize grows by the same on-disk length, so the kept videos of every group
                // add up to the scan total.
                this.totalSize += videoFile.length();
                sendScanProgress(video.getPath());

            }

        } catch (Exception e) {

            Logger.e(tag, e.getMessage());

        } finally {

            if (cursor != null) {
                cursor.close();
            }

        }
        return files;
    }

    //	     从图片系统中查询得到的视频文件，必须在排除的文件中过滤一遍
    private boolean isExcludedBucket(int bucketId) {

        // getChildren2 may return null, so the result is checked before each loop.
        List<ItemGroup<FormattedItem>> groups = internalRoot.getChildren2();
        if (groups != null) {
            for (ItemGroup<FormattedItem> group : groups) {
                if (group.getId() == bucketId) {
                    return true;
                }
            }
        }

        groups = externalRoot.getChildren2();
        if (groups != null) {
            for (ItemGroup<FormattedItem> group : groups) {
                if (group.getId() == bucketId) {
                    return true;
                }
            }
        }

        return false;
    }
}
