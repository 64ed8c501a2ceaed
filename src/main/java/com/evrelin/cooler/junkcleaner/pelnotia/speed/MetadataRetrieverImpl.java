/*
 * Wraps android MediaMetadataRetriever only on API level GINGERBREAD_MR1 or higher. Below that
 * retriever stays null, so every method does nothing and extractMetadata returns null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class MetadataRetrieverImpl implements MetadataRetriever{
     private MediaMetadataRetriever retriever;

     public MetadataRetrieverImpl() {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
             retriever = new MediaMetadataRetriever();
         }
     }
     @Override
     public void setDataSource(String dataSource) {
         if (retriever == null) {
             return;
         }
         retriever.setDataSource(dataSource);
     }
     @Override
     public String extractMetadata(int keyCode) {
         if (retriever == null) {
             return null;
         }
         return retriever.extractMetadata(keyCode);
     }
     @Override
     public void release() throws IOException {
         if (retriever == null) {
             return;
         }
         retriever.release();
     }
}
