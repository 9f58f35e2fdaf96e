/*
 * Opens the system installer for an update package stored under a fixed name in the app's private
 * files folder, and does nothing when the file is absent.
 */
package app.config.core.update.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class UpdateManager {
    public static UpdateManager instance = new UpdateManager();

    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * Hands the update to the system installer: the app's downloader (not part of this code) saves
     * it as update.apk in the app's files folder. The installer gets it as a content:// address from
     * the app's FileProvider (a file:// address is refused from API 24 on).
     */
    public void install(Context context) {
        // getFilesDir is private to the app, so the installer can read the file only through the
        // content address granted below.
        File apk = new File(context.getFilesDir(), "update.apk");
        if (apk.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".fileprovider". It must match a manifest
            // provider whose paths cover the files folder, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK allows the start from a non-activity context, and GRANT_READ_URI_PERMISSION
            // lets the installer read this one address.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }
}
