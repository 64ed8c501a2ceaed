package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class FormattedItem extends BaseItem {
    private String sizeText;

    public FormattedItem(String name, long size, long time, String path, int type, String typeName) {
        super(name, path, typeName, size);

        this.time = time;
        this.type = type;
        // The size text is formatted from time, not size.
        this.sizeText = ByteSizeFormatter.format(this.time);
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    @Override
    public void refresh() {
        MediaFileScanner.fillVideoMetadata(this);
    }

}
