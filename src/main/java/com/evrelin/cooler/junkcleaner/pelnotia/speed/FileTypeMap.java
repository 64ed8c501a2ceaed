/*
 * Maps a file name extension to the string resource id of a display category: document, archive,
 * text, image, audio, video, Windows program or app. The table is one shared static HashMap,
 * filled once by the static initializer when the class is first loaded, so callers only read
 * typeByExtension with get and need no setup call. Each key is a lowercase extension that keeps
 * its leading dot. Each value is an R.string id, not the text itself, so it still has to be
 * resolved through Android resources.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.R;

import java.util.HashMap;

public class FileTypeMap {
    /**
     * Lookups are exact and case-sensitive: get(".pdf") returns the document id, but get(".PDF")
     * or get("pdf") returns null, so a caller must lowercase the extension and keep the dot. A
     * null result unboxed straight into an int throws NullPointerException, so unknown extensions
     * need a null check.
     */
    public static HashMap<String, Integer> typeByExtension = new HashMap<String, Integer>();
    static {
        // Every key in this block is unique. Because put replaces an existing value, adding an
        // extension already present in another group would silently move it to whichever category
        // is put last.
        typeByExtension.put(".ai", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".eps", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".doc", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".docx", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".xls", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".xlsx", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".ppt", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".pptx", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".pps", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".pdf", R.string.clean_sdk_filetype_doc);
        // XML is grouped with documents, not with the text and markup formats below, so ".xml" and
        // ".html" resolve to different categories.
        typeByExtension.put(".xml", R.string.clean_sdk_filetype_doc);
        typeByExtension.put(".odt", R.string.clean_sdk_filetype_doc);
        /**
         *  压缩文件
         */
        typeByExtension.put(".gz", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".tgz", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".bz", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".bz2", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".tbz", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".zip", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".rar", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".tar", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".7z", R.string.clean_sdk_filetype_rar);
        // Disk images such as ".gho" and ".iso" share the archive category with the compressed
        // formats.
        typeByExtension.put(".gho", R.string.clean_sdk_filetype_rar);
        typeByExtension.put(".iso", R.string.clean_sdk_filetype_rar);
        /**
         *  文本文件
         */
        typeByExtension.put(".txt", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".php", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".html", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".htm", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".js", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".css", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".rtf", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".rtfd", R.string.clean_sdk_filetype_txt);
        // Source and script extensions count as text, so ".py" or ".sql" files get the same label
        // as ".txt".
        typeByExtension.put(".py", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".java", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".rb", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".sh", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".pl", R.string.clean_sdk_filetype_txt);
        typeByExtension.put(".sql", R.string.clean_sdk_filetype_txt);
        /**
         *  图片文件
         */
        typeByExtension.put(".bmp", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".jpg", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".jpeg", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".gif", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".png", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".tif", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".tiff", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".tga", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".psd", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".j2k", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".jpe", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".jpz", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".pbm", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".ppm", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".xpm", R.string.clean_sdk_filetype_img);
        typeByExtension.put(".pnm", R.string.clean_sdk_filetype_img);
        /**
         *  音频文件
         */
        typeByExtension.put(".mp3", R.string.clean_sdk_filetype_audio);
        typeByExtension.put(".mid", R.string.clean_sdk_filetype_audio);
        typeByExtension.put(".ogg", R.string.clean_sdk_filetype_audio);
        // The trailing "a" matters: ".mp4a" resolves to the audio id while ".mp4" further down
        // resolves to video, since each key is matched as a whole string.
        typeByExtension.put(".mp4a", R.string.clean_sdk_filetype_audio);
        typeByExtension.put(".wav", R.string.clean_sdk_filetype_audio);
        typeByExtension.put(".wma", R.string.clean_sdk_filetype_audio);
        typeByExtension.put(".ape", R.string.clean_sdk_filetype_audio);
        typeByExtension.put(".flac", R.string.clean_sdk_filetype_audio);
        /**
         *  视频文件
         */
        typeByExtension.put(".avi", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".dv", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".mp4", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".mpe", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".mpeg", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".mpg", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".mov", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".wm", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".flv", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".m4v", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".m4u", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".3gp", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".rm", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".rmvb", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".qt", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".movie", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".wmv", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".asf", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".3gpp", R.string.clean_sdk_filetype_video);
        typeByExtension.put(".asx", R.string.clean_sdk_filetype_video);
        // This is the last video entry; a video extension not listed here, such as ".mkv", has no
        // entry and its lookup returns null.
        typeByExtension.put(".letv", R.string.clean_sdk_filetype_video);

        /**
         *  exe文件
         */

        typeByExtension.put(".exe", R.string.clean_sdk_filetype_winapp);
        /**
         *  apk文件
         */
        typeByExtension.put(".apk", R.string.clean_sdk_filetype_app);
        // Besides ".apk", the font, backup and ".irf" extensions share the app category, while
        // ".exe" alone has its own Windows program category.
        typeByExtension.put(".ttf", R.string.clean_sdk_filetype_app);
        typeByExtension.put(".bak", R.string.clean_sdk_filetype_app);
        typeByExtension.put(".irf", R.string.clean_sdk_filetype_app);
    }

}
