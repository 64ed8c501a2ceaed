/*
 * Finds files of at least 10 MB and groups the document-type ones by parent directory.
 * scanMediaFiles fills junkList from two sources: first the MediaStore files table when
 * MediaAccess reports it available, then the clean_media_bigfile table of ApkDatabase. Both
 * sources skip paths already listed, excluded directories, and files that are missing or empty.
 * groupByExtension then moves each document-type entry into a per-directory ItemGroup from
 * findOrCreateGroup, rebuilds totalSize from those entries, clears junkList and stores the total
 * on the internal root.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LargeFileScanner extends BaseJunkScanner {

	/**
	 * Minimum size in bytes, passed as a query argument: 10 * 1024 * 1024 = 10485760.
	 */
	private static final String minFileSize = String.valueOf((10 * (1024 * 1024)));

	private static String[] documentExtensions = new String[] { ".doc", ".docx", ".ppt", ".pptx", ".txt", ".rar",
			".zip", ".xls" };
	/**
	 * Each suffix becomes a "%suffix" NOT LIKE condition in queryMediaFiles, so these files are
	 * kept out of the MediaStore results.
	 */
	private static String[] mediaExtensions = new String[] { ".apk", ".APK", ".rmvb", ".rm", ".avi", ".mp4", ".flv" };

	public LargeFileScanner(ExtendedScanCallback callback) {
		super(7, callback);
	}

	@Override
    public void scan() {
		scanMediaFiles();
		groupByExtension();
	}

	@Override
    protected void reset() {
	}

	private void scanMediaFiles() {
		junkList.clear();
		// Reset here because both sources below add to the same total.
		totalSize = 0L;
		Cursor c = null;
		try {
			if (MediaAccess.isAvailable()) {
				Cursor mediaCursor = queryMediaFiles();
				if (mediaCursor != null) {
					int titleIndex = mediaCursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
					int pathIndex = mediaCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
					int typeIndex = mediaCursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
					while (mediaCursor.moveToNext() && !isCancelled()) {
						final String title = mediaCursor.getString(titleIndex);
						final String path = mediaCursor.getString(pathIndex);
						final String mime = mediaCursor.getString(typeIndex);
						// Lets the second source skip paths the first one already added; the check
						// walks all of junkList, so its cost grows with the list.
						if (containsPath(path)) {
							continue;
						}
						if (DeleteItemConverter.isExcludedDir(path)) {
							continue;
						}
						File file = new File(path);
						if (file.exists() && file.length() > 0) {
							DocumentItem docItem = new DocumentItem(title, path, mime);
							docItem.setTime(file.lastModified());
							junkList.add(docItem);
							totalSize += file.length();
							sendScanProgress(path);
						}
					}
				}

				if (mediaCursor != null) {
					mediaCursor.close();
				}

            }
            // Runs whether or not media access was available.
            c = ApkDatabase.getInstance(context).query("clean_media_bigfile");
            if (c != null) {
            	final int titleIndex = c.getColumnIndex("title");
				final int pathIndex = c.getColumnIndex("path");
				final int typeIndex = c.getColumnIndex("type");
				// Cancelling ends this loop early; the entries already added stay in junkList for
				// grouping.
				while (c.moveToNext() && !isCancelled()) {
					final String title = c.getString(titleIndex);
					final String path = c.getString(pathIndex);
					final String mime = c.getString(typeIndex);
					if (containsPath(path)) {
						continue;
					}
					if (DeleteItemConverter.isExcludedDir(path)) {
						continue;
					}
					File file = new File(path);
					if (file.exists() && file.length() > 0) {
						DocumentItem docItem = new DocumentItem(title, path, mime);
						docItem.setTime(file.lastModified());
						junkList.add(docItem);
						totalSize += file.length();
						sendScanProgress(path);
					}
				}
            }
		} catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("cleansdk", e.getMessage(), e);
		} finally {
            if (c != null) {
            	c.close();
            }
		}
	}

	private void groupByExtension() {

		final Map<String, ItemGroup<BaseItem>> map = new HashMap<String, ItemGroup<BaseItem>>();
		final Locale defLocale = Locale.getDefault();

		if (junkList == null || junkList.size() == 0) {
			return;
		}

		// The root's size, as its siblings', is that of the documents kept below.
		totalSize = 0L;
		for (JunkItem2 junk : junkList) {
			if (isCancelled()) {
				break;
			}
			DocumentItem document = (DocumentItem) junk;
			final String path = document.getPath();
			// The extension is lowercased with the default locale and given a leading dot before
			// the document-type check.
			final String extension = "." + FileUtils.getExtension(path).toLowerCase(defLocale);

			if (MediaFileScanner.isDocumentType(extension)) {
				// The map is keyed by parent directory, the same string findOrCreateGroup stores
				// as the description, so later files in that directory reuse the group without
				// another search, e.g. two zips in one folder share one group.
				ItemGroup<BaseItem> category = map.get(MediaFileScanner.getParentDirectory(path));
				if (category == null) {
					category = findOrCreateGroup(path);
					// The group's file size slot receives the modification time of the first
					// document found in that directory.
					category.setFileSize(document.getTime());
					map.put(category.getDescription(), category);
				}
				document.setType(category.getType());
				category.children.add(document);
				// Only documents that pass the type check count toward the new total; all other
				// entries are dropped by the clear below.
				totalSize += document.getSize();
			}
		}
		junkList.clear();
		internalRoot.setCacheSize(totalSize);
	}

	/**
	 * Looks for a group whose description equals the parent directory, first under the internal
	 * root and then under the external root; if none matches, it creates one keyed by the
	 * directory's hash code and named after the last path segment, e.g. "/sdcard/Download" becomes
	 * "Download".
	 */
	private ItemGroup findOrCreateGroup(String path) {
		ItemGroup cateItem = null;
		String dir = MediaFileScanner.getParentDirectory(path);
		List list = this.internalRoot.getChildren2();

		if (list != null) {
			for (ItemGroup category : (List<ItemGroup>) list) {
				if (TextUtils.equals(category.getDescription(), dir)) {
					return category;
				}
			}
		}

		list = this.externalRoot.getChildren2();
		if (list != null) {
			for (ItemGroup item : (List<ItemGroup>) list) {
				if (TextUtils.equals(item.getDescription(), dir)) {
					return item;
				}
			}
		}

		// If dir contains no slash, lastIndexOf returns -1, so the whole string becomes the name.
		final String name = dir.substring((dir.lastIndexOf("/") + 1), dir.length());
		cateItem = new ItemGroup(dir.hashCode(), name);
		cateItem.setCount(7);
		cateItem.setName(name);
		cateItem.setDescription(dir);
		cateItem.children = new ArrayList<>();

		addCategory(cateItem);

		return cateItem;
	}

	private boolean containsPath(String path) {
		for (JunkItem2 item : junkList) {
			if (path.equals(item.getPath())) {
				return true;
			}
		}
		return false;
	}

	private Cursor queryMediaFiles() {
		final ContentResolver resolver = context.getContentResolver();
		final Uri uri = Uri.parse("content://media/external/file");
		final String[] projection = new String[] { MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE,
				MediaStore.MediaColumns.MIME_TYPE };
		final List<String> params = new ArrayList<String>();

		// Builds "( _size >= ? and _data not like ? ... )" with one placeholder per media suffix,
		// so params line up in order: the size first, then each "%suffix".
		String selection = "( " + MediaStore.MediaColumns.SIZE + "  >= ?";
		params.add(minFileSize);

		// Skip media and package files by extension
		for (String s : mediaExtensions) {
			selection += " and  " + MediaStore.MediaColumns.DATA + "  not like ?";
			params.add("%" + s);
		}
		selection += ")";

		return resolver.query(uri, projection, selection, params.toArray(new String[0]),
				MediaStore.MediaColumns.DATE_MODIFIED + " desc");
	}

}
