/*
 * Under Robolectric the application object is ApplicationLoader, and this test checks what its
 * start leaves ready. The main handler must exist, a string written to PreferenceStore must read
 * back, and the download directory path must end in "SeminarMa".
 */
package com.mibera.parisanasri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mibera.parisanasri.others.tools.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLoaderTest {

    @Test
    public void appStartsWithItsStoreAndDownloadFolderReady() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationLoader);
        assertNotNull(ApplicationLoader.mainHandler);
        PreferenceStore.putString("phone", "09120000000");
        // Getting the value back shows the store was opened enabled; a closed store would return
        // the "" default.
        assertEquals("09120000000", PreferenceStore.getString("phone", ""));
        assertTrue(ApplicationLoader.getInstance().getDownloadDirectory().getPath().endsWith("SeminarMa"));
    }
}
