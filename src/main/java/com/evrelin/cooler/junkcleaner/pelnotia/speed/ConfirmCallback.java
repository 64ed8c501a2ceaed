/*
 * Two-outcome callback that ConfirmDialogFragment calls from its buttons and from dialog
 * cancellation.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public abstract interface ConfirmCallback {
    /**
     * 确认
     */
    void onConfirm();

    /**
     * 取消
     */
    void onCancel();
}
