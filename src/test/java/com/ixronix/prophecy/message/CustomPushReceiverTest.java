/*
 * Drives the push receiver through the broadcast action it listens for. notice sends jump_url and
 * progress, runs the main looper so the receiver handles it, and returns the activity it started,
 * or null. An update notice installs update.apk from the files folder only at progress 100 and
 * only when that file exists. Other URLs either launch MainActivity or open the named screen,
 * depending on the running tasks.
 */
package com.ixronix.prophecy.message;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;

import com.ixronix.prophecy.MainActivity;
import com.ixronix.prophecy.splash.manager.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomPushReceiverTest {
    Application app = RuntimeEnvironment.getApplication();

    Intent notice(String url, int progress) {
        app.sendBroadcast(new Intent("com.lelezhuan.action.notice.main").putExtra("jump_url", url).putExtra("progress", progress));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void updateInstallsTheDownloadedApkAtFullProgress() throws Exception {
        // With this on, a file Uri handed to another app throws, so a pass means the install
        // intent uses a content Uri.
        StrictMode.enableDeathOnFileUriExposure(); // as Android does for apps targeting API 24+
        // No update.apk has been written yet, so even full progress starts nothing.
        assertNull(notice("update", 100));
        byte[] apk = {'P', 'K', 3, 4};
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "update.apk"))) {
            out.write(apk);
        }
        assertNull(notice("update", 50));
        Intent install = notice("update", 100);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.denim.figurative.glower.fileprovider", uri.getAuthority());
        // Reading through the content resolver must return the written bytes, which shows the
        // provider Uri points at that file.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    @Test
    public void urlOpensTheAppInBackgroundOrItsScreenInForeground() {
        String url = "glower://task?id=7";
        Intent launch = notice(url, 0);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(url, launch.getStringExtra("jump_url"));
        assertEquals(url, AppManager.getInstance().jumpUrl);

        // Faking a task whose base activity is MainActivity switches the receiver from launching
        // the app to opening the named screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        url = "glower://navigation?page=withdraw";
        Intent open = notice(url, 0);
        // The URL's host becomes the intent extra and its page parameter the page extra. jump_url
        // is left off, yet AppManager still records the URL.
        assertEquals("withdraw", open.getStringExtra("page"));
        assertEquals("navigation", open.getStringExtra("intent"));
        assertNull(open.getStringExtra("jump_url"));
        assertEquals(url, AppManager.getInstance().jumpUrl);
    }
}
