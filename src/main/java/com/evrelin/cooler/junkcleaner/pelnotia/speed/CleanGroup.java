/*
 * Group row in a clean list, selected by default, with expanded, partial and hidden flags, an icon
 * and a count. The title is stored in the inherited name field and the size in the inherited
 * cacheSize.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.drawable.Drawable;

public class CleanGroup extends JunkGroup implements Selectable, Checkable
{
    private Drawable icon;
    private boolean selected = true;
    private boolean partial = false;
    private boolean hidden = false;

    private boolean expanded;

    public CleanGroup()
    {
        // A group made without a count starts at 1.
        this(1);
    }

    public CleanGroup(int count)
    {
        this.count = count;
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void toggleSelected()
    {
        // Goes through setSelected, so an override of it also sees toggles.
        setSelected(!selected);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public void setCount(int count)
    {
        this.count = count;
    }

    public String getTitle()
    {
        return this.name;
    }

    public void setTitle(String title)
    {
        this.name = title;
    }

    /**
     * The scanners name their category through its subtitle, which is the title shown.
     */
    public void setSubtitle(String subtitle)
    {
        // Writes the same name field as setTitle, so whichever of the two is called last sets the
        // title.
        this.name = subtitle;
    }

    public Long getSize()
    {
        return this.cacheSize;
    }

    public void setSize(Long size)
    {
        this.cacheSize = size;
    }

    public Drawable getIcon()
    {
        return icon;
    }

    public void setIcon(Drawable icon)
    {
        this.icon = icon;
    }

    public boolean isPartial()
    {
        return partial;
    }

    public void setPartial(boolean partial)
    {
        this.partial = partial;
    }

    public void setHidden(boolean hide)
    {
        this.hidden = hide;
    }

    @Override
    public boolean isAvailable()
    {
        // Returns the flag set by setHidden: false until setHidden(true) is called.
        return this.hidden;
    }

    @Override
    public String toString()
    {
        // count is what typeToString formats, and cacheSize is printed through FileSizeFormatter.
        return "Group [N=" + typeToString(count)
                + ", S=" + FileSizeFormatter.formatSize(cacheSize) + "]";
    }
}
