/*
 * Base file item: the constructor fills the inherited name, path and size fields and adds a type
 * name, a time and a numeric type. refresh does nothing here; subclasses override it to rebuild
 * fields from the path.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class BaseItem extends JunkItem2 {
    protected long time;
    protected String typeName;
    /**
     * getType and setType read and write this field.
     */
    protected int type2;

    public BaseItem(String title, String path, String typeName, long size) {
        this.name = title;
        this.path = path;
        this.typeName = typeName;
        this.size = size;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type2;
    }

    public void setType(int type) {
        this.type2 = type;
    }

    public void refresh() {
        // Do nothing...
    }

    @Override
    public String toString() {
        // time is printed through DateFormatUtil as milliseconds.
        return "Item [N=" + name + ", tp=" + typeName + ", tm="
                + DateFormatUtil.formatMillis(time) + ", s=" + size + ", p="
                + path + " ]\n";
    }
}
