package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Runnable that calls show() on the given ListPopupWindow when it runs. It can be posted to a handler
 * or view to defer that call.
 */
public class ListPopupShower implements Runnable {
    final ListPopupWindow window;

    public ListPopupShower(ListPopupWindow listPopupWindow) {
        this.window = listPopupWindow;
    }

    @Override
    public void run() {
        window.show();
    }
}
