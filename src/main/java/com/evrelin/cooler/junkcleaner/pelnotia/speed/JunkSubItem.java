/*
 * Junk entry that adds a category, a modification time and a label, and reports isAvailable as
 * false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.Serializable;

public class JunkSubItem extends JunkItem2 implements Checkable, Serializable {
    public CleanType category;
    public long lastModified;
    public String label;


    @Override
    public boolean isAvailable() {
        return false;
    }
}
