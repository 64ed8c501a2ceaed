/*
 * Signal source whose fetch submits the shared DecoderPropertiesCallable to the given
 * TaskExecutor, so each call runs a new computation that reads current configuration.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class DecoderPropertiesProvider implements SignalSource<VideoDecodersJsonWriter> {
    /**
     * Executor
     */
    private final TaskExecutor executor;


    public DecoderPropertiesProvider(TaskExecutor executor) {
        this.executor = executor;
    }


    @Override
    public final PendingResult<VideoDecodersJsonWriter> fetch() {
        return this.executor.submit(DecoderPropertiesCallable.instance);
    }
}
