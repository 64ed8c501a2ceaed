/*
 * load and loadBitmap first check an LRU cache by key. On a miss they schedule a BackgroundTask
 * that decodes on a worker through decode, caches the result, and delivers it in callback unless
 * cancelAll changed the generation in the meantime. The static load overloads are separate: they
 * hand a URL straight to Picasso and use neither the cache nor the generation. The short methods
 * at the end only forward to load, cancelAll or clearCache.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Locale;

/**
 * Loads the icons and thumbnails of the app's lists off the main thread: an installed app's icon
 * by package name, else the icon of an APK file or a thumbnail of a video or image file. Results
 * are cached by key and handed to the listener on the main thread with the row position the tag
 * had when the load was asked for; cancelAll drops the answers still pending. Remote images
 * (ads) go through Picasso.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Without a sizeOf override, LruCache counts entries, so this holds up to 120 bitmaps whatever
     * their size. Entries are keyed by key alone, so the first size decoded for a key is reused
     * for later requests of other sizes.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(120);
    /**
     * A counter that each request copies and each delivery compares. It is volatile so a change
     * made on one thread is seen on another.
     */
    private volatile int generation;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Shows the image at the url in the view, with the placeholder until it arrives. */
    public static void load(Context context, String url, ImageView view, int placeholderRes) {
        Picasso.with(context).load(url).placeholder(placeholderRes).into(view);
    }

    /** As load, with no placeholder. */
    public static void load(Context context, String url, ImageView view) {
        Picasso.with(context).load(url).into(view);
    }

    /** As load, with no placeholder; the callback hears when the image is in the view. */
    public static void load(Context context, String url, ImageView view, Callback callback) {
        Picasso.with(context).load(url).into(view, callback);
    }

    /** As load; the callback hears when the image is in the view. */
    public static void load(Context context, String url, ImageView view, int placeholderRes, Callback callback) {
        Picasso.with(context).load(url).placeholder(placeholderRes).into(view, callback);
    }

    /**
     * Loads the image for key (a package name or a file path); iconPath, when set, is an image
     * file to use for a package that is not installed.
     */
    public void load(ImageLoadTag tag, String key, String iconPath, ImageLoadListener listener) {
        loadBitmap(tag, key, iconPath, listener);
    }

    /** As load, and returns the cached image at once when there is one, else null. */
    protected Bitmap loadBitmap(ImageLoadTag tag, final String key, final String iconPath, final ImageLoadListener listener) {
        final int position = tag.getPosition();
        // A null key skips the cache but still schedules a task, which decodes nothing, so the
        // listener is never called.
        Bitmap cached = key == null ? null : cache.get(key);
        if (cached != null) {
            // On a hit the listener is called at once on the caller's thread, before this method
            // returns.
            listener.onImageLoaded(position, cached);
            return cached;
        }
        final int width = tag.getWidth();
        final int height = tag.getHeight();
        // For example, a request that sees 4 is dropped when cancelAll has raised the counter to 5
        // by the time callback runs. The decoded image is still cached in execute.
        final int requestGeneration = generation;
        TaskScheduler.execute(new BackgroundTask() {
            private Bitmap bitmap;

            @Override
            public void execute() {
                bitmap = decode(key, iconPath, width, height);
                if (bitmap != null) {
                    // LruCache rejects null keys, but decode returns null when key is null, so
                    // this line only runs with a key.
                    cache.put(key, bitmap);
                }
            }

            @Override
            public void callback(Exception error) {
                if (bitmap != null && requestGeneration == generation) {
                    listener.onImageLoaded(position, bitmap);
                }
            }
        });
        // On a miss the image arrives only through the listener.
        return null;
    }

    private static Bitmap decode(String key, String iconPath, int width, int height) {
        if (key == null) {
            return null;
        }
        Context context = AppContext.get();
        try {
            // An installed package's icon wins over any file with the same key.
            return AppIconLoader.loadIcon(context, key);
        } catch (IconLoadException notInstalled) {
            // not a package: a file
        }
        // iconPath, when given, replaces key as the file to read.
        String path = iconPath != null ? iconPath : key;
        if (!new File(path).isFile()) {
            return null;
        }
        // Lower-casing with Locale.US matches upper-case extensions such as ".APK" and is not
        // altered by the device locale.
        String lower = path.toLowerCase(Locale.US);
        if (lower.endsWith(".apk")) {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, 0);
            if (info == null || info.applicationInfo == null) {
                return null;
            }
            // The archive's paths are filled in so loadIcon can read the icon from the APK's own
            // resources.
            info.applicationInfo.sourceDir = path;
            info.applicationInfo.publicSourceDir = path;
            return BitmapUtils.toBitmap(info.applicationInfo.loadIcon(pm));
        }
        if (lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv") || lower.endsWith(".avi")
                || lower.endsWith(".webm") || lower.endsWith(".mov")) {
            // Video files are recognised only by the six extensions above and get a mini thumbnail
            // at its own size, not the requested one.
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        // Any other regular file is decoded as an image at the requested width and height.
        return BitmapUtils.decodeFile(path, width, height);
    }

    /** Drops the answers of the loads still running. */
    public void cancelAll() {
        // Deliveries of tasks already running are dropped, but their decoding still runs to the
        // end.
        generation++;
    }

    /** Drops the pending answers and the cached images. */
    public void clearCache() {
        // Pending answers are dropped before the cache is emptied.
        cancelAll();
        cache.evictAll();
    }

    public void display(ImageLoadTag tag, String key, String iconPath, ImageLoadListener listener) { load(tag, key, iconPath, listener); }

    public void loadAppIcon(ImageLoadTag tag, String packageName, String iconPath, ImageLoadListener listener) { load(tag, packageName, iconPath, listener); }

    public void cancelPending() { cancelAll(); }

    public void release() { clearCache(); }

    public void clear() { clearCache(); }
}
