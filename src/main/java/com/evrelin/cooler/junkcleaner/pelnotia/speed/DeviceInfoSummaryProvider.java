/*
 * Builds the device information summary cards. The constructor registers six type keys, and
 * loadPresets maps each key to a list holding one preset option set with its own id and style.
 * createCard picks the card class by id and marks the options of each card it builds with
 * need_report. The SD storage card is produced only when more than one storage volume exists, and
 * any unmatched id, including the SD id on a single-volume device, gives null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoSummaryProvider extends BaseSummaryProvider {
    private final String deviceInfoId = "feed_device_info";
    private final String batteryInfoId = "feed_battery_info";
    private final String bigFileInfoId = "feed_bigfile_info";
    private final String localStorageId = "feed_storage_local";
    private final String sdStorageId = "feed_storage_sd";
    private final String devicePushId = "feed_device_info_push";
    private final int deviceInfoCount = 10;
    private final int batteryInfoCount = 10;
    private final int bigFileInfoCount = 10;
    private final int localStorageCount = 10;
    private final int sdStorageCount = 10;

    public DeviceInfoSummaryProvider(CategoryQuery host) {
        super(host);
        // Each key registered here has a matching presetMap entry in loadPresets.
        supportedTypes.add("device_info:device_info");
        supportedTypes.add("device_info:battery_info");
        supportedTypes.add("device_info:bigfile_info");
        supportedTypes.add("device_info:storage_local");
        supportedTypes.add("device_info:storage_sd");
        supportedTypes.add("device_info:device_info_push");
    }

    @Override
    public void loadPresets() {
        // Every list holds a single option set with a maximum count of 10; the two storage presets
        // share the storage_info style and differ only in id and type key.
        List<AdOptions> options = new ArrayList<>();
        options.add(createPresetOptions("feed_device_info", "device_info", "device_info:device_info", "device_info", 10));
        presetMap.put("device_info:device_info", options);

        options = new ArrayList<>();
        options.add(createPresetOptions("feed_battery_info", "device_info", "device_info:battery_info", "battery_info", 10));
        presetMap.put("device_info:battery_info", options);

        options = new ArrayList<>();
        options.add(createPresetOptions("feed_bigfile_info", "device_info", "device_info:bigfile_info", "bigfile_info", 10));
        presetMap.put("device_info:bigfile_info", options);

        options = new ArrayList<>();
        options.add(createPresetOptions("feed_storage_local", "device_info", "device_info:storage_local", "storage_info", 10));
        presetMap.put("device_info:storage_local", options);

        options = new ArrayList<>();
        options.add(createPresetOptions("feed_storage_sd", "device_info", "device_info:storage_sd", "storage_info", 10));
        presetMap.put("device_info:storage_sd", options);

        options = new ArrayList<>();
        options.add(createPresetOptions("feed_device_info_push", "device_info", "device_info:device_info_push", "device_info_push", 10));
        presetMap.put("device_info:device_info_push", options);
    }

    @Override
    protected CardItem createCard(AdOptions pair) {
        String id = pair.optString("id", "");
        // Looked up before the branches but read only by the SD check; for example, a device with
        // one volume gives size 1, so the SD card is skipped and null is returned.
        List<StorageVolume> volumes = AppsRepository.getVolumes(AppContext.get());
        if ("feed_device_info".equalsIgnoreCase(id)) {
            pair.putBoolean("need_report", true);
            return new PlainCard(pair);
        } else if ("feed_battery_info".equalsIgnoreCase(id)) {
            pair.putBoolean("need_report", true);
            return new BatteryCardItem(pair);
        } else if ("feed_bigfile_info".equalsIgnoreCase(id)) {
            pair.putBoolean("need_report", true);
            BigFileCard card = new BigFileCard(pair);
            // The big-file card's total size, file count and file list are copied from the host
            // when createCard runs.
            card.setTotalSize(host.getBigFileTotalSize());
            card.setFileCount(host.getBigFileCount());
            card.setFiles(host.getBigFiles());
            return card;
        } else if ("feed_storage_local".equalsIgnoreCase(id)) {
            pair.putBoolean("need_report", true);
            // Local storage uses the same ToggleCard class as the SD card but does not call
            // setEnabled.
            return new ToggleCard(pair);
        } else if ("feed_storage_sd".equalsIgnoreCase(id) && volumes.size() > 1) {
            // The SD card entry needs a second storage volume
            pair.putBoolean("need_report", true);
            ToggleCard card = new ToggleCard(pair);
            // The enabled flag is what marks this toggle card as the SD card rather than local
            // storage; StorageViewHolder reads it.
            card.setEnabled(true);
            return card;
        } else if ("feed_device_info_push".equalsIgnoreCase(id)) {
            pair.putBoolean("need_report", true);
            return new PlainCard(pair);
        }

        return null;
    }
}
