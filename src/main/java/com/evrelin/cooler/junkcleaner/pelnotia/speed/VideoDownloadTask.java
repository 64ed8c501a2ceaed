/*
 * Describes a video download keyed by its URL, which also serves as the task id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Environment;

public class VideoDownloadTask extends DownloadTask {
	private String url;
    public VideoDownloadTask(String url) {
    	super.setId(url);
    	this.url=url;
    }

    public String getUrl() {
    	return this.url;
    }

    public AdData2 getCacheFile() {
    	AdData2 cachedir=VideoDownloadTask.getCacheDir();
    	if(!cachedir.exists()){
    		cachedir.mkdirs();
    	}
		// The file name is the URL's String.hashCode in decimal, possibly with a leading minus
		// sign, inside a cache folder that is created on demand.
		return AdData2.create(cachedir, ""+this.url.hashCode());
    }
    public static AdData2 getCacheDir() {
        return AdData2.createFolder(Environment.getExternalStorageDirectory().getAbsolutePath()+"/SHAREit/.caches/.ad");
    }
}
