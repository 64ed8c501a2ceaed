/*
 * Finds and removes junk for four messaging and social apps. scan registers a listener and either
 * reuses the last results or starts a ScanAppTask. That task fills scannedPackages and appResults
 * by walking each app's fixed folders under external storage and the cache paths from PathScanner.
 * notifyScanFinished then sorts the results largest first and calls every waiting listener once.
 * cleanCacheFiles and cleanMediaFiles start deletions whose completion sets cleaned, which forces
 * the next scan to rescan.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PelnoTiaManager {

    /**
     * Built through PelnoTiaManagerFactory, which calls reset on the new instance.
     */
    public static final SingletonHolder<PelnoTiaManager> INSTANCE = new SingletonHolder<>(new PelnoTiaManagerFactory());

    /**
     * Folder lists relative to the external storage root, one per supported app; buildAppResult
     * picks one by package name.
     */
    private static final String[] facebookPhotoPaths = new String[]{"Pictures/Facebook", "DCIM/Facebook"};
    private static final String[] whatsappMediaPaths = new String[]{"WhatsApp/Media"};
    private static final String[] instagramPaths = new String[]{"Movies/instagram", "Pictures/instagram"};
    private static final String[] messengerPaths = new String[]{"Movies/Messenger", "Pictures/Messenger"};
    /**
     * This order sets both the scan order and the preference order of findFirstInstalledPackage.
     */
    public static final String[] supportedPackages = new String[]{"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.facebook.orca"};
    /**
     * Holds the subset of supportedPackages switched on by cloud config. loadCleanablePackages
     * replaces it as a whole, and ScanAppTask reads it on its worker.
     */
    public static volatile List<String> cleanablePackages = new ArrayList();

    Context context;
    /**
     * Listeners waiting for the current scan; the list is cleared after each notify, so each
     * listener is called once.
     */
    private List<ScanListener> scanListeners = new ArrayList();
    List<AppJunkInfo> appResults = new ArrayList();
    List<String> scannedPackages = new ArrayList();
    private boolean scanning = false;
    /**
     * Set by the delete tasks and CacheCleanListener; while true, scan does not reuse results.
     */
    boolean cleaned = false;
    /**
     * Time of the last notify; results younger than ten minutes from it can be reused.
     */
    private long lastScanTime = 0L;
    private long scanStartTime = 0L;
    private String selectedPackage = "";
    private String excludedPackage = "";
    private Comparator<AppJunkInfo> sortComparator = new JunkInfoComparator(this);

    public PelnoTiaManager(Context context) {
        // Keeps the application context, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Leaves excludedPackage and cleanablePackages as they are.
     */
    public void reset() {
        scanning = false;
        cleaned = false;
        lastScanTime = 0L;
        scanStartTime = 0L;
        selectedPackage = "";
        scanListeners.clear();
        appResults.clear();
        scannedPackages.clear();
    }

    public void scan(ScanListener scanListener) {
        // Added before the scanning check, so a caller arriving mid-scan is notified when that
        // scan ends.
        scanListeners.add(scanListener);
        if (scanning) {
            return;
        }

        // Reuses results only when nothing was cleaned, the last scan ended under 600000 ms (ten
        // minutes) ago, and results are non-empty. For example, a scan five minutes old with two
        // apps and no clean returns those two at once. Anything else rescans.
        if (!(!cleaned && System.currentTimeMillis() - lastScanTime < 600000 && !isResultsEmpty())) {
            loadCleanablePackages();
            Logger.log("PelnoTiaManager", "startScanAppFiles start scan");
            scanStartTime = System.currentTimeMillis();
            scanning = true;
            cleaned = false;
            // Both lists are cleared here because ScanAppTask only appends to them.
            appResults.clear();
            scannedPackages.clear();
            TaskScheduler.submit(new ScanAppTask(this));
        } else {
            notifyScanFinished();
        }
    }

    /**
     * An app is cleanable only when its switch equals 1; the new list is built first and then
     * assigned in one step.
     */
    private void loadCleanablePackages() {
        List<String> packages = new ArrayList();
        if (1 == AppCloudConfigs.getAppCleanerSwitchWhatsapp()) {
            packages.add("com.whatsapp");
        }
        if (1 == AppCloudConfigs.getAppCleanerSwitchFacebook()) {
            packages.add("com.facebook.katana");
        }
        if (1 == AppCloudConfigs.getAppCleanerSwitchMessenger()) {
            packages.add("com.facebook.orca");
        }
        if (1 == AppCloudConfigs.getAppCleanerSwitchInstagram()) {
            packages.add("com.instagram.android");
        }
        cleanablePackages = packages;
    }

    /**
     * Returns an empty string when the package is not installed.
     */
    public String getAppLabel(String packageName) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (applicationInfo != null) {
            return applicationInfo.loadLabel(context.getPackageManager()).toString();
        }
        return "";
    }

    /**
     * Sorts the files under the package's folder list into video, audio, thumb and doc lists;
     * ScanAppTask sets caches and the app name afterwards.
     */
    final AppJunkInfo buildAppResult(String packageName) {
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        AppJunkInfo result = new AppJunkInfo(packageName);
        ArrayList videos = new ArrayList();
        ArrayList audios = new ArrayList();
        ArrayList thumbs = new ArrayList();
        ArrayList docs = new ArrayList();

        String[] scanPaths = null;
        if ("com.facebook.katana".equals(packageName)) {
            scanPaths = facebookPhotoPaths;
        } else if ("com.whatsapp".equals(packageName)) {
            scanPaths = whatsappMediaPaths;
        } else if ("com.instagram.android".equals(packageName)) {
            scanPaths = instagramPaths;
        } else if ("com.facebook.orca".equals(packageName)) {
            scanPaths = messengerPaths;
        }

        for (int i = 0; i < scanPaths.length; i++) {
            String pathItem = scanPaths[i];
            if (pathItem == null) {
            } else {
                Log.i("PelnoTiaManager", "packageName = " + packageName + "   path == " + pathItem);
                String fullPath = rootDir + "/" + pathItem;

                collectFiles(videos, audios, thumbs, docs, fullPath);
            }
        }


        result.setVideos(videos);
        result.setAudios(audios);
        result.setThumbs(thumbs);
        result.setDocs(docs);

        return result;
    }

    /**
     * Walks a directory tree depth first, skipping .nomedia entries and classifying each file by
     * name through AppLauncher. A file that is not video, audio or thumb is filed as a doc.
     * Missing or empty directories add nothing.
     */
    private void collectFiles(List<CleanItem> videoList, List<CleanItem> audioList, List<CleanItem> thumbList, List<CleanItem> docList, String directoryPath) {
        AdData2 adData2 = AdData2.of(directoryPath);
        if (adData2.exists() && adData2.getChildren().length > 0) {
            for (AdData2 child : adData2.getChildren()) {
                if (!".nomedia".equals(child.getName())) {
                    if (!child.isDirectory()) {
                        CleanItem cleanInfo;
                        if (AppLauncher.isVideo(child.getName())) {
                            cleanInfo = new CleanItem(child.getName(), child.getSize(), CleanType.VIDEOFILE, null, "", child.getPath());
                            // The item's totalSize field receives the last-modified time, which
                            // KosDateComparator later sorts on.
                            cleanInfo.setTotalSize(child.getLastModified());
                            videoList.add(cleanInfo);
                        } else if (AppLauncher.isAudio(child.getName())) {
                            cleanInfo = new CleanItem(child.getName(), child.getSize(), CleanType.AUDIOFILE, null, "", child.getPath());
                            cleanInfo.setTotalSize(child.getLastModified());
                            audioList.add(cleanInfo);
                        } else if (AppLauncher.isThumb(child.getName())) {
                            cleanInfo = new CleanItem(child.getName(), child.getSize(), CleanType.THUMB_FILE, null, "", child.getPath());
                            cleanInfo.setTotalSize(child.getLastModified());
                            thumbList.add(cleanInfo);
                        } else {
                            cleanInfo = new CleanItem(child.getName(), child.getSize(), CleanType.DOCFILE, null, "", child.getPath());
                            cleanInfo.setTotalSize(child.getLastModified());
                            docList.add(cleanInfo);
                        }
                        Log.i("PelnoTiaManager", "getFIlePath =  " + child.getName());

                    } else {
                        String subDirPath = directoryPath + "/" + child.getName();

                        collectFiles(videoList, audioList, thumbList, docList, subDirPath);
                    }
                }
            }

        }
    }

    /**
     * Collects files under each PathScanner path whose deepness is not 1, resolved against the
     * external storage root; a null scan result gives an empty list.
     */
    final List<CleanItem> collectCacheFiles(String packageName) {
        PathScanner pathScanner = new PathScanner();
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();

        ArrayList<CleanPathInfo> cachePathInfos = pathScanner.scanPaths(context, packageName, 2);
        List<CleanItem> result = new ArrayList();

        if (cachePathInfos == null) {
            return result;
        }

        for (CleanPathInfo pathInfo : cachePathInfos) {
            if (pathInfo.getDeepness() == 1) {

            } else {
                AdData2 adData2 = AdData2.of(rootDir + "/" + pathInfo.getPathName());

                if (adData2.exists() && adData2.getChildren().length > 0) {
                    List<CleanItem> cacheItems = collectCacheEntries(adData2);

                    result.addAll(cacheItems);
                }
            }
        }

        return result;
    }

    /**
     * Recurses into non-empty subdirectories and keeps only files larger than 0, typed CACHE_SD; a
     * null or missing directory gives an empty list.
     */
    private List<CleanItem> collectCacheEntries(AdData2 adData2) {
        List<CleanItem> result = new ArrayList();
        if (adData2 == null || !adData2.exists()) {
            return result;
        }
        for (AdData2 child : adData2.getChildren()) {
            CleanItem cacheItem;
            if (child.isDirectory() && child.getChildren().length > 0) {

                List<CleanItem> childCaches = collectCacheEntries(child);
                result.addAll(childCaches);
            } else if (!child.isDirectory() && child.getSize() > 0) {
                cacheItem = new CleanItem(child.getName(), child.getSize(), CleanType.CACHE_SD, null, "", child.getPath());
                result.add(cacheItem);
            }
        }
        return result;
    }

    /**
     * Called directly from scan on reuse, or from ScanAppTask.callback after a scan; the timestamp
     * starts the next ten-minute reuse window.
     */
    final void notifyScanFinished() {
        Collections.sort(appResults, sortComparator);
        scanning = false;
        lastScanTime = System.currentTimeMillis();
        Logger.log("PelnoTiaManager", "notifyScanFinished cost time " + (lastScanTime - scanStartTime));
        for (ScanListener scanListener : scanListeners) {
            scanListener.onScanFinished(appResults);
        }
        scanListeners.clear();
    }

    /**
     * Refreshes cleanablePackages, then returns the first entry of supportedPackages that is both
     * installed and enabled, or an empty string if none is.
     */
    public String findFirstInstalledPackage() {
        loadCleanablePackages();
        for (String pkg : supportedPackages) {
            if (PackageUtils.isInstalled(context, pkg)) {
                for (String cleanablePkg : cleanablePackages) {
                    if (cleanablePkg.equals(pkg)) {
                        return pkg;
                    }
                }
            }
        }
        return "";
    }

    public List<AppJunkInfo> getResults() {
        return appResults;
    }

    /**
     * Results are sorted largest first, so this returns the largest app unless it is
     * excludedPackage. Example: with WhatsApp then Instagram and WhatsApp excluded, Instagram is
     * returned. Only the first entry is compared with the exclusion.
     */
    public String getOtherPackage() {
        if (appResults.size() == 0) {
            return "";
        }
        if (appResults.size() == 1) {
            if (excludedPackage.equals(appResults.get(0).getPackageName())) {
                return "";
            }
            return appResults.get(0).getPackageName();
        }
        if (excludedPackage.equals(appResults.get(0).getPackageName())) {
            return appResults.get(1).getPackageName();
        }
        return appResults.get(0).getPackageName();
    }

    /**
     * Every item is marked selected before the GroupHelper clean, and CacheCleanListener carries
     * the list on to DeleteCacheTask. A null or empty list returns without calling the callback.
     */
    public void cleanCacheFiles(List<CleanItem> cacheItems, CleanCallback2 callback) {
        if (cacheItems == null || cacheItems.isEmpty()) {
            return;
        }
        for (CleanItem item : cacheItems) {
            item.setSelected(true);
        }

        GroupHelper.INSTANCE.get().clean(1, cacheItems, new CacheCleanListener(this, callback, cacheItems));
    }

    /**
     * A null or empty list starts no task, so cleaned is not set.
     */
    public void cleanMediaFiles(List<CleanItem> mediaItems) {
        if (mediaItems == null || mediaItems.isEmpty()) {
            return;
        }
        TaskScheduler.submit(new DeleteMediaTask(this, mediaItems));
    }

    public String getSelectedPackage() {
        return selectedPackage;
    }

    public void setSelectedPackage(String selectedPackage) {
        this.selectedPackage = selectedPackage;
    }

    public void setExcludedPackage(String pkg) {
        this.excludedPackage = pkg;
    }

    private boolean isResultsEmpty() {
        return appResults == null || appResults.isEmpty();
    }

    /**
     * Unknown packages fall back to the WhatsApp icon.
     */
    public int getAppIconRes(String pkg) {
        if ("com.whatsapp".equals(pkg)) {
            return R.drawable.appsicon_whatsapp_64pt;
        } else if ("com.instagram.android".equals(pkg)) {
            return R.drawable.appsicon_instagram_64pt;
        } else if ("com.facebook.orca".equals(pkg)) {
            return R.drawable.appsicon_messenger_64pt;
        } else if ("com.facebook.katana".equals(pkg)) {
            return R.drawable.appsicon_facebook_64pt;
        } else {
            return R.drawable.appsicon_whatsapp_64pt;
        }
    }
}
