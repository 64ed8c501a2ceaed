/*
 * Wraps a Play services API client so that work can be queued until the client connects. execute
 * runs a task at once if connected and then disconnects; otherwise it queues the task and starts a
 * connection. onConnected drains the queue in order, reconnecting if the link drops, and
 * disconnects when the queue is empty. Availability comes from a Play services check in the
 * constructor, and any connection failure clears it, after which execute drops tasks. Subclasses
 * build the client and react to success or failure.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class GmsConnectionManager<T extends PlayApiClient> implements PlayConnectionCallbacks, PlayConnectionFailedListener {
    /**
     * Set to false by a failed availability check or connection failure; no code here sets it back
     * to true.
     */
    private boolean available;
    private T client;
    /**
     * FIFO queue of tasks waiting for a connection, drained by onConnected.
     */
    private final Deque<Runnable> pendingTasks;

    protected abstract T createClient();

    protected abstract void onClientConnected(Bundle bundle);

    protected abstract void onClientConnectionFailed(ConnectionResult connectionResult);

    @Override
    public void onConnectionSuspended(int i) {
    }

    public GmsConnectionManager() {
        // The subclass overrides of createClient, and possibly onClientConnectionFailed, run here,
        // before the subclass's own field initializers.
        this.client = createClient();
        this.available = true;
        this.pendingTasks = new ArrayDeque();
        int isGooglePlayServicesAvailable = PlayServicesAvailability.getInstance().isPlayServicesAvailable(AppContext.get());
        // A nonzero status means services cannot be used; the status is wrapped in a
        // ConnectionResult for the subclass.
        if (isGooglePlayServicesAvailable != 0) {
            this.available = false;
            onClientConnectionFailed(new ConnectionResult(isGooglePlayServicesAvailable, null));
            LogUtil.warn("SZ.GPService", "Google play services not available!");
        }
    }

    public void execute(GmsTask task) {
        LogUtil.warn("SZ.GPService", "Google play services execute : " + task.name + ", isAvailable = " + isAvailable() + ", isConnected = " + isConnected());
        if (!isAvailable()) {
            return;
        }
        if (isConnected()) {
            task.run();
            // A task run on an already connected client is followed by a disconnect, so the next
            // execute queues and reconnects.
            getClient().disconnect();
            return;
        }
        this.pendingTasks.add(task);
        connectClient();
    }

    public T getClient() {
        return this.client;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public boolean isConnected() {
        return this.client.isConnected();
    }

    @Override
    public void onConnected(Bundle bundle) {
        LogUtil.info("SZ.GPService", "Google play services connect success : bundle = " + bundle + ", isConnected = " + isConnected());
        onClientConnected(bundle);
        // Runs queued tasks one by one until the queue is empty or the client is found
        // disconnected.
        while (true) {
            Runnable poll = this.pendingTasks.poll();
            if (poll != null) {
                if (!isConnected()) {
                    LogUtil.info("SZ.GPService", "I'm not connected, something is wrong... let's try to reconnect :)");
                    // The task goes back to the head of the queue so order is kept when the next
                    // onConnected resumes draining.
                    this.pendingTasks.addFirst(poll);
                    connectClient();
                    return;
                }
                poll.run();
            } else {
                // Queue empty: the client is disconnected once every queued task has run.
                this.client.disconnect();
                return;
            }
        }
    }

    private void connectClient() {
        // Skips connect while a connection is already in progress or after availability was lost.
        if (!this.client.isConnecting() && this.available) {
            this.client.connect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtil.info("SZ.GPService", "Google play services connect failed : connectionResult = " + connectionResult);
        // Any failure disables the manager for good, so later execute calls return without running
        // or queuing.
        this.available = false;
        onClientConnectionFailed(connectionResult);
    }
}
