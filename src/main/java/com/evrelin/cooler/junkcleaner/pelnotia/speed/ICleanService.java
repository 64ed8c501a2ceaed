/*
 * Defines the ten calls a client can make on the clean service, and each call can throw
 * RemoteException when the binder call fails. CleanServiceStub implements the receiving side and
 * CleanServiceProxy2 the sending side.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;
import android.os.RemoteException;

import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.List;

public interface ICleanService extends IInterface {

    public void setTestMode(boolean testMode) throws RemoteException;

    public void startClean() throws RemoteException;

    /**
     * The callback is sent to the service as a binder, together with the list and the two flags.
     */
    public void deleteItems(boolean selectChildOnly, boolean appendRubbish, List<DeleteItem> selectedItems, CleanResultCallback resultCallback) throws RemoteException;

    public void cancel() throws RemoteException;

    public void setProgressCallback(CleanProgressCallback progressCallback) throws RemoteException;

    public CleanProgressCallback getProgressCallback() throws RemoteException;

    public void setResultCallback(CleanResultCallback resultCallback) throws RemoteException;

    public CleanResultCallback getResultCallback() throws RemoteException;

    public boolean checkPermission(String clientPackage, String permission) throws RemoteException;

    public String queryConfig(String oldVersion, String newVersion) throws RemoteException;
}
