/*
 * Image group with a cover item, a group name and a list of images kept in the inherited children
 * field, plus a total size in cacheSize.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * ImageItem is this class's own type parameter, so any element type can fill it.
 */
public class ImageGroup<ImageItem> extends ItemGroup
{
    private String groupName;
    private ImageItem cover;

    public ImageGroup() {
        // A group made without arguments gets type 11 and the title "Image".
        super(11, "Image");
    }

    public ImageGroup(int type, String title) {
        // No cover, no image list and a size of 0.
        this(type, title, null, null, 0);
    }

    public ImageGroup(int type, String title, ImageItem cover, List<ImageItem> images, long size) {
        super(type, title);

        this.cover = cover;
        this.groupName = title;
        this.children = images;
        this.cacheSize = size;
    }

    public List<ImageItem> getImages() {
        // Returns the stored list itself, so changes to it show in the group.
        return this.children;
    }

    public void setCover(ImageItem cover) {
        this.cover = cover;
    }

    public void setImages(List<ImageItem> images) {
        this.children = images;
    }

}
