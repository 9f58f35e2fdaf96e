/*
 * Reads screen width and converts dp from the system display metrics, and sizes a dialog's window
 * to the screen width less a margin.
 */
package app.client.core.util;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

public class DimenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp(float dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The dialog's window is as wide as the screen less the margin, which is the whole horizontal
     * margin: the centred window leaves half of it on each side.
     */
    public static void setDialogMargin(Dialog dialog, int margin) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getScreenWidth() - margin;
        // setAttributes makes the window apply the new width.
        window.setAttributes(params);
    }
}
