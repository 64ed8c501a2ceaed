/*
 * Groups the images known to MediaStore by bucket into ImageGroup categories. scanImageBuckets
 * queries the buckets newest first and skips ids already held under either root. For each
 * remaining bucket, loadImagesForBucket loads the images that exist and are non-empty, adding
 * their lengths to totalSize and reporting progress. A bucket becomes a category only if it holds
 * at least one such image, and the newest image becomes its cover. updateGroupSizes then sums each
 * category's image sizes into the category and into the internal root.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的是全盘的图片
 */
public class ImageBucketScanner extends BaseJunkScanner {

    public ImageBucketScanner(ExtendedScanCallback callback) {
        super(11, callback);
    }

    @Override
    protected void applyDisplayInfo() {
        super.applyDisplayInfo();
    }

    @Override
    public void scan() {
        scanImageBuckets();
    }

    @Override
    protected void reset() {

    }

    /**
     * Sets each category's cache size to the sum of its images' sizes and adds that sum to the
     * internal root's current size, e.g. categories of 2 MB and 3 MB raise the root by 5 MB over
     * whatever it already held.
     */
    public void updateGroupSizes() {
        List _categories = this.internalRoot.getChildren2();
        if (_categories != null) {
            for (ImageGroup category : (List<ImageGroup>) _categories) {
                long size = 0L;
                List<PhotoItem> imgs = category.getImages();

                for (PhotoItem p : imgs){
                    size += p.getSize();
                }

                category.setCacheSize(size);

                this.internalRoot.setCacheSize(size + this.internalRoot.getCacheSize());
            }
        }
    }
    private void scanImageBuckets() {
        junkList.clear();
        // Reloaded on every scan, so exclusions changed since the last scan take effect.
        pendingFiles = ExcludedPaths.load(context);
        final ScanSelection selection = buildAllSelection();
        final ContentResolver resolver = context.getContentResolver();
        Cursor c = null;
        try {
            // 获取图片文件夹列表
            final String[] projection = new String[] { "distinct(bucket_id) as bucket_id", MediaStore.MediaColumns.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
            c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    selection.selection, selection.selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " desc");

            if (c != null) {
                final int idIndex = c.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                final int nameIndex = c.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                final int pathIndex = c.getColumnIndex(MediaStore.Images.Media.DATA);

                while (c.moveToNext()) {
                    int id = c.getInt(idIndex);
                    String name = c.getString(nameIndex);
                    String path = c.getString(pathIndex);

                    // Skips a bucket whose id already equals the type of a group under the
                    // internal or the external root.
                    if (isBucketExcluded(id)) {
                        continue; // 跳过已存在的文件夹
                    }
                    // 构建图片文件夹对象
                    ImageGroup category = new ImageGroup(id, name);
                    category.setCount(11);
                    category.setDescription(MediaFileScanner.getParentDirectory(path));
                    // The modification time in milliseconds of the row's file is what goes into
                    // the category's file size slot.
                    category.setFileSize(new File(path).lastModified());
                    // 查询当前文件夹内的所有图片
                    List<PhotoItem> images = loadImagesForBucket(resolver, category);

                    // Buckets with no usable image are dropped; index 0 is the most recently
                    // modified image because the query sorts by DATE_MODIFIED descending.
                    if (images.size() >= 1) {
                        category.setCover(images.get(0));
                        category.setImages(images);
                        addCategory(category);
                        LogUtil.i(tag, "ImageScanner " + category.toString());
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.w(tag, e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }

        }
        // Runs even after an exception, since the catch only logs it.
        updateGroupSizes();
    }

    private List<PhotoItem> loadImagesForBucket(ContentResolver resolver, ImageGroup category) {
        List<PhotoItem> images = new ArrayList<PhotoItem>();
        ScanSelection query = buildAllSelection();
        // Copies the shared selection arguments and appends the bucket id last, matching the
        // "bucket_id=?" placeholder that is added at the end of the selection, e.g. two base
        // arguments become three with the id third.
        String[] selectionArgs = new String[query.selectionArgs.length + 1];
        System.arraycopy(query.selectionArgs, 0, selectionArgs, 0, query.selectionArgs.length);
        selectionArgs[selectionArgs.length - 1] = String.valueOf(category.getType());
        Cursor c = null;
        try {
            final String[] projection = new String[] { BaseColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE,
					MediaStore.MediaColumns.TITLE, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.BUCKET_ID };
            c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, query.selection + " and " + MediaStore.Images.Media.BUCKET_ID + "=?",
                    selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " desc");

            if (c == null) {
                return images;
            }

            while (c.moveToNext()) {
                PhotoItem image = new PhotoItem(c);
                image.setType(category.getType());

                File file = new File(image.getPath());
                // Files that are missing on disk or have zero length are left out, and the on-disk
                // length, not the provider's SIZE column, becomes the image size.
                if (file.exists() && file.length() > 0) {
                    image.setSize(file.length());
                    images.add(image);
                    totalSize += file.length();
                    sendScanProgress(image.getPath());
                }
            }
        } catch (Exception e) {
            LogUtil.w(tag, e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return images;
    }

    /**
     * Returns true as soon as any group under the internal root, then under the external root, has
     * a type equal to the bucket id; a null child list counts as no match.
     */
    private boolean isBucketExcluded(int id) {
        boolean res = false;
        List groups = this.internalRoot.getChildren2();
        if (groups != null) {
            for (ItemGroup group : (List<ItemGroup>) groups) {
                if (group.getType() == id) {
                    return res = true;
                }
            }
        }
        groups = this.externalRoot.getChildren2();
        if (groups != null) {
            for (ItemGroup group : (List<ItemGroup>) groups) {
                if (group.getType() == id) {
                    return res = true;
                }
            }
        }
        return res;
    }
}
