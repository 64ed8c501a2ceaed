/*
 * Cursor-backed adapter for a multi-choice dialog list. Each row's label and checked state come
 * from two cursor columns named in the dialog params. The checked state is written into the list
 * view's own selection, not kept in the row view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController;

class CheckedCursorAdapter extends CursorAdapter {
    final DialogParams outer;

    private final int titleColumn;
    private final int checkedColumn;
    final AlertController.RecycleListView listView;
    final AlertController controller;

    CheckedCursorAdapter(DialogParams params, Context context, Cursor cursor, boolean autoRequery, AlertController.RecycleListView recycleListView, AlertController alertController) {
        super(context, cursor, autoRequery);
        this.outer = params;
        listView = recycleListView;
        controller = alertController;
        Cursor current = getCursor();
        // Column indices are resolved once. getColumnIndexOrThrow throws IllegalArgumentException
        // for a missing column, so a bad column name fails here rather than during binding.
        titleColumn = current.getColumnIndexOrThrow(params.labelColumn);
        checkedColumn = current.getColumnIndexOrThrow(params.isCheckedColumn);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(titleColumn));
        // Only a stored value of exactly 1 counts as checked; any other integer unchecks the row
        // at the cursor's current position.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(checkedColumn) == 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Rows are inflated with the dialog params' inflater and are not attached to the parent,
        // because the list adds them itself.
        return outer.inflater.inflate(controller.m, viewGroup, false);
    }
}
