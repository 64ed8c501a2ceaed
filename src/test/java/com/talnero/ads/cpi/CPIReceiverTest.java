package com.talnero.ads.cpi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The app's start registers the install-report receiver for added and removed packages.
 */
@RunWith(RobolectricTestRunner.class)
public class CPIReceiverTest {

    @Test
    public void theAppRegistersItForAddedAndRemovedPackages() {
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof CPIReceiver
                    && wrapper.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED)
                    && wrapper.intentFilter.hasAction(Intent.ACTION_PACKAGE_REMOVED)
                    && wrapper.intentFilter.hasDataScheme("package");
        }
        assertTrue(registered);
    }
}
