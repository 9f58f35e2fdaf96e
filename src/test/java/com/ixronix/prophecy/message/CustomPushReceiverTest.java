package com.ixronix.prophecy.message;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixronix.prophecy.MainActivity;
import com.ixronix.prophecy.splash.manager.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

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
        assertNull(notice("update", 100));
        new File(app.getFilesDir(), "update.apk").createNewFile();
        assertNull(notice("update", 50));
        Intent install = notice("update", 100);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void urlOpensTheAppInBackgroundOrItsScreenInForeground() {
        String url = "glower://task?id=7";
        Intent launch = notice(url, 0);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(url, launch.getStringExtra("jump_url"));
        assertEquals(url, AppManager.getInstance().jumpUrl);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        url = "glower://navigation?page=withdraw";
        Intent open = notice(url, 0);
        assertEquals("withdraw", open.getStringExtra("page"));
        assertEquals("navigation", open.getStringExtra("intent"));
        assertNull(open.getStringExtra("jump_url"));
        assertEquals(url, AppManager.getInstance().jumpUrl);
    }
}
