/*
 * Caches one expandable-list row's views, together with the group position, child position and
 * data it shows, so the adapter can refresh the row without looking views up again; setCheckState
 * maps the three selection states to checkbox images.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Item子项的缓存Holder
 */
public class CleanRowHolder {

    ImageView icon; //图标
    ImageView checkMark; // 选中checkbox
    int groupPosition; // 父项位置
    int childPosition; // 子项位置
    TextView title; // 标题
    TextView sizeText; // 大小
    ListView expandView; // 展开视图
    View clickArea; // 点击区域
    View divider; // 分割线
    Object data; // 数据
    /**
     * The adapter that created the holder, set once in the constructor.
     */
    final CleanAdapter adapter;

    /**
     * setting the checkbox's state (checked, unchecked or partial)
     *
     * @param checked whether the item is checked
     * @param partial whether the item is partly checked
     * @param noIcon  leaves the checkbox image unchanged when true
     */
    public void setCheckState(boolean checked, boolean partial, boolean noIcon) {
        // Rows with no checkbox are skipped.
        if (this.checkMark == null) {
            return;
        }

        // Checked wins over partial when both flags are true.
        if (noIcon) {
            // checkbox image is left as it is
        } else if (checked) {
            this.checkMark.setImageResource(R.drawable.checkbox_selected);

        } else if (partial) {
            this.checkMark.setImageResource(R.drawable.checkbox_partial);
        } else {
            this.checkMark.setImageResource(R.drawable.checkbox_unselected);
        }

    }

    /**
     * Every view field stays null and each position stays zero until the adapter fills them in.
     */
    public CleanRowHolder(CleanAdapter adapter) {
        this.adapter = adapter;
    }
}
