/*
 * Works out a storage root path once, when it is constructed from a ScanSchema, and then filters
 * source paths by that prefix. For Internal or External, when SAF is supported, the first volume
 * whose isInternal flag fits the schema gives the path. For All, when SAF is unsupported, or when
 * no volume fits, the path stays empty and isPathInScope accepts every path.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ScanPathResolver {
    private ScanSchema schema;
    private String path;
    
    public ScanPathResolver(ScanSchema schema) {
        this.schema = schema;
        resolvePath();
    }

    public ScanSchema getSchema() {
        return schema;
    }

    public String getPath() {
        return path;
    }

    private void resolvePath() {
        long start = System.currentTimeMillis();
        this.path = "";
        // Each branch leaves the path empty, and an empty path means no filtering later.
        if (this.schema != ScanSchema.All && DocumentFileUtils.isSafSupported()) {
            Context context = AppContext.get();
            List<StorageVolume> dots = AppsRepository.getVolumes(context);
            // The first matching volume wins; any later volume of the same kind is ignored.
            for (StorageVolume vol : dots) {
                if (vol.isInternal && schema == ScanSchema.Internal) {
                    path = vol.path;
                    break;
                }
                if (!vol.isInternal && schema == ScanSchema.External) {
                    path = vol.path;
                    break;
                }
            }

        } else {
            this.path = "";
        }       
        Logger.debug("ScanSchema", "—————————— ScanSchema="+schema+", mPath="+path+", time="+(System.currentTimeMillis() - start));
    }

    public boolean isPathInScope(String sourcePath) {
        if (this.schema == ScanSchema.All || TextUtils.isEmpty(this.path)) {
            return true;
        }

        // This is a plain prefix test: with path "/storage/emulated/0", the path
        // "/storage/emulated/0/Download/a" is in scope and "/storage/sdcard1/a" is not.
        return sourcePath.startsWith(this.path);
    }
}
