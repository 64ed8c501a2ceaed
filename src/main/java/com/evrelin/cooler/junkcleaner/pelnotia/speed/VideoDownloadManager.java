/*
 * Runs video downloads as tasks: the constructor registers this object as its own task handler,
 * and execute accepts only VideoDownloadTask. Each download streams into a sibling .tmp file and
 * reports progress through a DownloadProgressListener. Once the downloader reports completion, the
 * temporary file is moved onto the task's cache file by rename or, if that fails, by copy.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class VideoDownloadManager extends DownloadTaskExecutor implements TaskHandler {
    public VideoDownloadManager() {
        super("VideoLoadMananger.download");
        setTaskHandler(((TaskHandler) (this)));
        setScheduler(new TaskScheduler());
    }

    @Override
    public void execute(DownloadTask downloadtask) throws TaskException {
        Assertions.check(downloadtask instanceof VideoDownloadTask);
        download((VideoDownloadTask) downloadtask);
    }

    private void download(VideoDownloadTask task) throws TaskException {
        AdData2 cache_local_file = null;
        try {
            // Any failure creating or checking the temporary file becomes TaskException code 12.
            cache_local_file = AdData2.create(task.getCacheFile().getAbsolutePath() + ".tmp");
            if (!cache_local_file.exists()) {
                cache_local_file.createFile();
            }
        } catch (Exception e) {
            throw new TaskException(12, "create cache file failed!");
        }


        LogUtil.debug("Video", "Target file name : " + cache_local_file.getName() + " cache exit : " + cache_local_file.exists());

        DownloadHttpClient httpClient = new DownloadHttpClient(15000, 15000);
        FileDownloader downloader = new FileDownloader(task.getUrl(), cache_local_file, true);
        // Seeds the task's progress with the length the downloader reports as already on disk,
        // before any callbacks arrive.
        task.setCompletedLength(downloader.getDownloadedLength());
        try {
            downloader.start(httpClient, null, new DownloadProgressListener(this, task));
        } catch (Exception e) {
            // Transfer errors are only logged, and the finally block still decides the outcome
            // from isCompleted.
            LogUtil.warn("Video", "downloader error : " + e.getMessage());
        } finally {
            // Move the finished temporary file into place, falling back to a copy.
            if (downloader.isCompleted()) {
                if (!cache_local_file.renameTo(task.getCacheFile())) {
                    LogUtil.warn("Video", "rename cache to " + task.getCacheFile() + " failed!");

                    try {
                        FileUtils2.copyFile(cache_local_file, task.getCacheFile());
                    } catch (Exception e) {
                    }
                }
                // Whether rename or copy was used, the target's existence is the one check that
                // counts, and its absence raises code 12.
                if (!task.getCacheFile().exists()) {
                    LogUtil.warn("Video", task.getCacheFile().getAbsolutePath() + " is not exist!");
                    throw new TaskException(12, "rename or copy failed!", "rename or copy failed!");
                }
            }
            try {
                httpClient.close();
            } catch (Exception e) {
            }
        }
    }

}
