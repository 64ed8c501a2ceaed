/*
 * Builds a VideoDecodersJsonWriter from decoder names listed in configuration, mapping each name
 * to its CodecProperties. The writer gets an empty map when the list is null or empty, or when the
 * device SDK level is below the configured minimum.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.Callable;

final class DecoderPropertiesCallable implements Callable {
    /**
     * Instance
     */
    static final Callable instance = new DecoderPropertiesCallable();

    private DecoderPropertiesCallable() {
    }

    @Override
    public final Object call() {
        HashMap hashMap = new HashMap();
        ConfigFlag decodersFlag = ConfigFlags.VIDEO_DECODERS;
        String decoderNames = (String) ConfigRegistry.flagValues().getValue(decodersFlag);
        if (decoderNames != null && !decoderNames.isEmpty()) {
            int i = Build.VERSION.SDK_INT;
            ConfigFlag minSdkFlag = ConfigFlags.VIDEO_DECODERS_MIN_SDK;
            if (i >= ((Integer) ConfigRegistry.flagValues().getValue(minSdkFlag)).intValue()) {
                // The limit -1 keeps trailing empty pieces, so "a,b," yields a, b and an empty
                // name; a repeated name overwrites its earlier map entry.
                for (String decoderName : decoderNames.split(",", -1)) {
                    hashMap.put(decoderName, CodecProperties.forDecoder(decoderName));
                }
            }
        }
        return new VideoDecodersJsonWriter(hashMap);
    }
}
