package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SD-card grant's store: what AuthPrompt writes through the clean SDK's proxy is what
 * DocumentFileUtils reads back from the SDK's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthStoreTest {

    @Test
    public void grantedTreeUriIsReadBackWhereTheFileToolsLookForIt() {
        assertEquals("", DocumentFileUtils.getAuthUri());
        String uri = "content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A";
        AuthPrompt.recordAuthExtra(uri);
        assertEquals(uri, DocumentFileUtils.getAuthUri());
        assertEquals(uri, CleanPrefs2.getString(JunkTestSupport.context(), "auth_extra_rui", null));
    }
}
