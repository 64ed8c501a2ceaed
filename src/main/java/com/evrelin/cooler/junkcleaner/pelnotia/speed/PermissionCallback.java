/*
 * Tracks which permissions of one request still await a result and turns results into onAllGranted
 * or onDenied calls posted on the main looper. The manager first fills the pending set with
 * addPending, then feeds results through onPermissionResult or notifyResult. These methods are
 * synchronized on the instance, and each one reports whether this callback is finished.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionCallback
{
    private static final String TAG;
    /**
     * Permissions not yet answered; a result for a permission not in this set is ignored and
     * returns false.
     */
    private final Set<String> pendingPermissions;
    private Looper looper;
    
    public abstract void onAllGranted();
    
    public abstract void onDenied(final String permission);
    
    /**
     * By default an unknown permission is accepted (true) and counts toward all-granted. An
     * override returning false reports it through onDenied instead.
     */
    public synchronized boolean onPermissionNotFound(final String permission) {
        LogUtil.debug(TAG, "Permission not found: "+ permission);
        return true;
    }
    
    /**
     * Any grant result other than PERMISSION_GRANTED counts as a denial.
     */
    protected final synchronized boolean onPermissionResult(final String permission, final int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            return this.notifyResult(permission, PermissionResult.GRANTED);
        }
        return this.notifyResult(permission, PermissionResult.DENIED);
    }
    
    /**
     * Returns true when this result finishes the callback. Example: pending {A, B}; A granted
     * returns false; B granted empties the set, posts GrantedRunnable and returns true. Callbacks
     * are posted, not run inline, so they run later even when called on the looper thread.
     */
    protected final synchronized boolean notifyResult(final String permission, final PermissionResult result) {
        if (!this.pendingPermissions.contains(permission)) {
            return false;
        }
        // The permission is removed before deciding, so a repeated result for it returns false.
        this.pendingPermissions.remove(permission);
        final boolean isTerminal = false;
        boolean isComplete = isTerminal;
        if (result == PermissionResult.GRANTED) {
            isComplete = isTerminal;
            if (this.pendingPermissions.isEmpty()) {
                new Handler(this.looper).post(new GrantedRunnable(this));
                isComplete = true;
            }
        }
        else if (result == PermissionResult.DENIED) {
            // A denial finishes the callback at once, even if other permissions are still pending.
            new Handler(this.looper).post(new DeniedRunnable(this, permission));
            isComplete = true;
        }
        else if (result == PermissionResult.NOT_FOUND) {
            if (!this.onPermissionNotFound(permission)) {
                new Handler(this.looper).post(new NotFoundRunnable(this, permission));
                isComplete = true;
            }
            else if (this.pendingPermissions.isEmpty()) {
                new Handler(this.looper).post(new AllGrantedRunnable(this));
                isComplete = true;
            }
        }
        return isComplete;
    }
    
    protected final synchronized void addPending(final String[] permissions) {
        Collections.addAll(this.pendingPermissions, permissions);
    }
    
    static {
        TAG = "lic";
    }
    
    public PermissionCallback() {
        this.pendingPermissions = new HashSet<String>(1);
        this.looper = Looper.getMainLooper();
    }
}
