// Stand-in for the mobile-ads SDK's video codec properties reader (zzbar) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the device's decoders of a video MIME type.
 */
public final class CodecProperties {
    private CodecProperties() {
    }

    /** The names of the decoders of the given MIME type. */
    public static Object forDecoder(String mimeType) {
        List<String> decoders = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    decoders.add(info.getName());
                }
            }
        }
        return decoders;
    }
}
