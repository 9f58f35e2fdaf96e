/*
 * main runs launch through JUnitCore, so the class works as a plain program whose exit code is 0
 * on success and 1 otherwise. launch reads and writes paths relative to the working directory.
 */
package com.ixronix.prophecy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.message.view.CustomMineMessageView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendStub;

/**
 * The start command: the backend stand-in with stubs/backend/data.json, then the app launched as
 * the home screen launches it; prints the first screen's texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Makes Robolectric instrument the Android jars at run time instead of using
        // pre-instrumented ones. It must be set before runClasses.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), "UTF-8");
        BackendStub backend = new BackendStub(data, Uri.parse(app.getString(R.string.backend_url)).getPort());
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class comes from the launch intent the package manager resolves, so the screen
            // shown is whichever activity the manifest marks as launcher.
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            CustomMineMessageView entry = activity.findViewById(R.id.mine_message);
            // The dot and texts are final only once the message entry's request has ended.
            Await.until(() -> !entry.presenter.isRequesting());
            System.out.println("Screen " + screen.getName() + ":");
            print(activity.getWindow().getDecorView());
            System.out.println("new-message dot: " + (entry.findViewById(R.id.view_new_msg).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream creates no folders, so target must already exist.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        } finally {
            // Stopping in finally frees the port even when a step above throws.
            backend.stop();
        }
    }

    public static void print(View view) {
        // A depth-first walk that prints, in layout order, only the TextViews that are shown,
        // meaning they and all their ancestors are visible.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
