/*
 * Drives SettingActivity's version row against the backend's version object. With the stored
 * version raised to 1.1, the test accepts the update dialog and finds one DownloadManager request
 * whose URI is the server's download_url. It locates that request through the id saved under the
 * downloadId preference and writes a file at its destination. After broadcasting completion, it
 * expects a view intent for an Android package through the file provider. With the version left as
 * stored, only the up-to-date toast appears and no AlertDialog.
 */
package com.braveren.papaedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.app.AlertDialog;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.SettingActivity;
import com.braveren.papaedu.utils.SharedPrefUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app-update check from SettingActivity: the server's version, the update dialog, the download and the installer. */
public class UpdateCheckTest extends ScreenTest {

    @Test
    public void newerVersionIsDownloadedAndOpensTheInstaller() throws Exception {
        logIn();
        backend.store.obj("version").addProperty("version", "1.1");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting.getWindow().getDecorView(), R.id.version_next_rl);

        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The positive button is clicked directly on the dialog, and idle then runs whatever the
        // click posted before the download manager is inspected.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        DownloadManager downloads = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Looking the request up by the preference value also proves the app saved the download id
        // before completion is reported.
        assertEquals(backend.store.obj("version").get("download_url").getAsString(),
                shadowOf(shadowOf(downloads).getRequest(SharedPrefUtils.getLong("downloadId", 0L))).getUri().toString());

        // the system's download lands the package where it was asked to, and reports it done
        long id = SharedPrefUtils.getLong("downloadId", 0L);
        File apk = new File(shadowOf(shadowOf(downloads).getRequest(id)).getDestination().getPath());
        // A single byte is enough: what matters is that a file exists at the requested destination
        // when the completion broadcast arrives.
        Files.write(apk.toPath(), new byte[] {1});
        // The broadcast carries the same id the app saved, which is how its receiver matches this
        // download to its own request.
        setting.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent installer = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer gets a content URI under the provider's downloads path plus the file name,
        // not a raw file path.
        assertEquals("content://com.braveren.papaedu.fileprovider/downloads/" + apk.getName(), installer.getData().toString());
    }

    @Test
    public void sameVersionSaysItIsLatest() {
        logIn();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting.getWindow().getDecorView(), R.id.version_next_rl);

        waitFor("the toast", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Another kind of dialog, or none, is allowed; only an AlertDialog would mean the update
        // prompt appeared.
        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }
}
