/*
 * Metadata extraction contract: set a file path, read values by integer key, then release.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.IOException;

public interface MetadataRetriever {
    String extractMetadata(int metadataKey);

    void release() throws IOException;

    void setDataSource(String dataPath);
}
