/*
 * Video file item that adds a size text, a duration and a media group id to BaseItem. Its refresh
 * hands the item to MediaFileScanner.fillVideoMetadata, which fills metadata through the title,
 * duration and MIME type setters.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class FormattedItem extends BaseItem implements VideoItem {
    private String sizeText;
    private String duration;
    private int groupId;

    public FormattedItem(String name, long size, long time, String path, int type, String typeName) {
        super(name, path, typeName, size);

        this.time = time;
        // Writes the inherited type field; BaseItem.getType reads type2, which this constructor
        // leaves at 0.
        this.type = type;
        // sizeText starts as SizeFormatter's text for the time argument until setSizeText replaces
        // it.
        this.sizeText = SizeFormatter.format(this.time);
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    /** The media bucket the video belongs to. */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public void setTitle(String title) {
        this.name = title;
    }

    @Override
    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public void setMimeType(String mimeType) {
        this.typeName = mimeType;
    }

    @Override
    public void refresh() {
        MediaFileScanner.fillVideoMetadata(this);
    }

}
