/*
 * Group that holds typed sub-groups in children2 and keeps the id it was built with in the
 * inherited type field. addChild creates the list on first use and keeps one entry per equal
 * child. toString prints the group's fields and, when present, its sub-groups.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup<T extends BaseItem> extends JunkGroup {
    /**
     * null until the first addChild, so getChildren2 and getSubGroups may return null.
     */
    public List<JunkGroup<T>> children2;

    public ItemGroup(final int type, String title) {
        this.type = type;
        this.name = title;
    }

    /**
     * The id the group was made with (a media bucket id for the media scanners), kept as its type.
     */
    public int getId() {
        return this.type;
    }

    public List<JunkGroup<T>> getChildren2() {
        return this.children2;
    }

    public List<JunkGroup<T>> getSubGroups() {
        return this.children2;
    }

    public void addChild(JunkGroup<T> child) {
        if (this.children2 == null) {
            this.children2 = new ArrayList<JunkGroup<T>>();
        }
        // Removing first keeps one copy per equal child and moves a re-added one to the end:
        // adding A to [A, B] gives [B, A].
        this.children2.remove(child);
        this.children2.add(child);
    }

    @Override
    public String toString() {
        // fileSize is taken as seconds and multiplied by 1000 for DateFormatUtil, e.g. 1700
        // becomes 1700000 ms.
        String text = "Group [N=" + this.name + ", " + typeToString(this.count) + ", p=" + this.description + ", s=" + this.cacheSize + ", tm="
                + DateFormatUtil.formatMillis(this.fileSize * 1000L);
        if (this.children2 != null) {
            text += ", Child len=" + this.children2.size() + ", "
                    + this.children2.toString();
        }
        return text;
    }
}
