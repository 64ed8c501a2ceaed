/*
 * Relays download callbacks for one VideoDownloadTask: each progress report or successful result
 * updates the task's completed length, marks it updated, then forwards the figures to the
 * manager's reportProgress, while start events and failed results change nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class DownloadProgressListener implements DownloadListener {
    final VideoDownloadManager manager;
    final VideoDownloadTask task;

    DownloadProgressListener(VideoDownloadManager manager, VideoDownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onStart(String url, long startLength, long totalLength) {
    }

    @Override
    public void onResult(String url, boolean succeeded) {
        LogUtil.debug("Video", "onResult  succeeded : " + succeeded);
        if (!succeeded) {
            return;
        } else {
            // On success the completed length is forced to the task's stored total, so progress
            // reads complete even if the last onProgress call reported less.
            task.setCompletedLength(task.getTotalLength());
            task.markUpdated();
            manager.reportProgress(task, task.getTotalLength(), task.getTotalLength());
            return;
        }
    }

    @Override
    public void onProgress(String url, long completedLength, long totalLength) {
        task.setCompletedLength(completedLength);
        task.markUpdated();
        manager.reportProgress(task, totalLength, completedLength);
    }
}
