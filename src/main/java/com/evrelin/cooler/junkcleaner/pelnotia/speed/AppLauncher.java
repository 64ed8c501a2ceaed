/*
 * Finds a MIME type from the path's extension and uses it for two jobs. It sorts files into video,
 * audio or image. It also fires an ACTION_VIEW intent with a FileProvider content URI and read
 * permission granted. canOpen and launch use the same lookup, so a path with no known type is
 * never launched.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Opens a file on storage with the app the system picks for its type (an APK opens the
 * installer), handing it over through the app's FileProvider; also tells file kinds apart by
 * extension.
 */
public class AppLauncher {

    /** The type of a file from its extension, or null when unknown. */
    static String mimeTypeOf(String path) {
        if (path == null) {
            return null;
        }
        // The extension is the text after the last dot, lower-cased with Locale.US so the result
        // does not change with the device language. For example, "Movie.MP4" gives "mp4".
        int dot = path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
        // APKs are answered directly, so the installer type holds whatever MimeTypeMap says.
        if (extension.equals("apk")) {
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // URLConnection's name table is the fallback when MimeTypeMap does not know the extension.
        // Null from both means the type is unknown.
        return type != null ? type : URLConnection.guessContentTypeFromName(path);
    }

    public static boolean canOpen(String path) {
        return mimeTypeOf(path) != null;
    }

    /**
     * Starts a viewer for the file; false when the file or a viewer is missing.
     */
    public static boolean launch(Context context, String path) {
        String type = mimeTypeOf(path);
        if (type == null || !new File(path).exists()) {
            return false;
        }
        // The authority is the package name plus ".junkfiles" and must match a declared
        // FileProvider. getUriForFile throws IllegalArgumentException for a file outside that
        // provider's paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".junkfiles", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void open(Context context, String path) {
        launch(context, path);
    }

    public static boolean isVideo(String name) {
        String type = mimeTypeOf(name);
        return type != null && type.startsWith("video/");
    }

    public static boolean isAudio(String name) {
        String type = mimeTypeOf(name);
        return type != null && type.startsWith("audio/");
    }

    public static boolean isThumb(String name) {
        String type = mimeTypeOf(name);
        return type != null && type.startsWith("image/");
    }
}
