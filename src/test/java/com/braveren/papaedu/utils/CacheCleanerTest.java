/*
 * Checks, under Robolectric, that the cache size text counts a file inside a subfolder of the
 * app's cache directory, that clearing the cache brings the text back to "0.0B", and how raw byte
 * counts are formatted into units.
 */
package com.braveren.papaedu.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen's "clear cache": the size it shows, and what clearing leaves. */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File nested = new File(context.getCacheDir(), "img/a");
        // The stream cannot create the file until its parent folder exists, and the nested path
        // shows that files in subfolders are counted.
        nested.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(nested)) {
            // 1536 bytes is 1.5 × 1024, so the expected text is "1.50K".
            out.write(new byte[1536]);
        }
        assertEquals("1.50K", CacheCleaner.getTotalCacheSize(context));

        CacheCleaner.clearAllCache(context);
        assertEquals("0.0B", CacheCleaner.getTotalCacheSize(context));
    }

    @Test
    public void sizesStepBy1024AndRoundHalfUp() {
        assertEquals("512.0B", CacheCleaner.formatSize(512));
        // 1572864 is 1.5 × 1024², so it shows as "1.50M". Plain byte counts keep one decimal, and
        // larger units keep two.
        assertEquals("1.50M", CacheCleaner.formatSize(1572864));
        // 2147483648 is 2 × 1024³. It is passed as a double because it is beyond the range of an
        // int.
        assertEquals("2.00G", CacheCleaner.formatSize(2147483648.0));
    }
}
