package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.DeleteItem;

class DeleteItemTask extends Task {
    final CleanRequest request;
    final DeleteItem deleteItem;

    DeleteItemTask(CleanRequest request, DeleteItem deleteItem) {
        this.request = request;
        this.deleteItem = deleteItem;
    }

    @Override
    public void execute() {
        // Deletion is delegated to the shared CleanManager instance, tagged for this call site and
        // keyed by the request owner.
        CleanManager.instance.forTag("OKCT.doInBackground").delete(this.request.owner, this.deleteItem);
    }

    /**
     * Failures are ignored here, so a failed deletion reports nothing back to the request.
     */
    @Override
    public void callback(Exception e) {

    }

}
