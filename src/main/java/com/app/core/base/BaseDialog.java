/*
 * A base for dialogs that find their views once the layout is inflated: setting a layout by id
 * runs initViews right after, so subclasses never call it themselves. It also holds a result code
 * with a callback for it, and sets up a full-screen transparent window.
 */
package com.app.core.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog whose views are read in initViews, right after its layout is set; it reports the
 * result of its buttons to dismissCallback.
 */
public abstract class BaseDialog extends Dialog {
    public int result;
    public DismissCallback dismissCallback;

    public interface DismissCallback {
        void onDismiss(int result);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public abstract void initViews();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload calls initViews; setting the content from a View object does not.
        initViews();
    }

    /**
     * The window fills the screen over a transparent background: the layout draws its own.
     */
    public void setupWindow() {
        Window window = getWindow();
        // MATCH_PARENT in both directions overrides the wrap size from the dialog theme.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTouchOutsideCancelable(boolean cancelable) {
        // Dialog also turns cancelable on when this is true, so the back key cancels as well.
        setCanceledOnTouchOutside(cancelable);
    }
}
