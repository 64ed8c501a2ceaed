package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    @Test
    public void theWorkRunsOnAWorkerAndItsErrorReachesTheCallbackOnTheMainThread() {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> callbackThread = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        TaskScheduler.submit(new Task() {
            @Override
            public void execute() throws IOException {
                worker.set(Thread.currentThread());
                throw new IOException("disk full");
            }

            @Override
            public void callback(Exception e) {
                callbackThread.set(Thread.currentThread());
                error.set(e);
            }
        });

        settle(1000);

        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper().getThread(), callbackThread.get());
        assertEquals("disk full", error.get().getMessage());
    }

    @Test
    public void theCallbackWaitsForItsDelay() {
        boolean[] ran = {false};
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception e) {
                ran[0] = true;
            }
        }, 0, 500);

        settle(400);
        assertFalse(ran[0]);
        settle(1000);
        assertTrue(ran[0]);
    }
}
