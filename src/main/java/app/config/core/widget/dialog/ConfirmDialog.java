/*
 * A confirm dialog built on BaseDialog. Its constructor sets the layout, which runs initViews to
 * find the title, text and button views, so the setters work as soon as the dialog is created. Any
 * button tap dismisses the dialog, and only the confirm button then calls the listener's
 * onConfirm.
 */
package app.config.core.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.core.base.BaseDialog;
import com.denim.figurative.glower.R;

/**
 * A title, a text and a confirm button (and a cancel one when it has a word); either closes it.
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;
    public DialogListener listener;

    /**
     * This is a class, not an interface, so callers override only what they need; the default
     * onConfirm does nothing.
     */
    public static class DialogListener {
        public void onConfirm() {
        }
    }

    public ConfirmDialog(Context context) {
        super(context);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // BaseDialog's setContentView calls initViews here, so the view fields are set once the
        // constructor returns.
        setContentView(R.layout.dialog_confirm);
    }

    public static ConfirmDialog create(Activity activity) {
        return new ConfirmDialog(activity);
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        confirmView = findViewById(R.id.dialog_confirm);
        cancelView = findViewById(R.id.dialog_cancel);
        // Both buttons share this listener; onClick tells them apart by identity.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setTitleAndButtons(String title, String confirm, String cancel) {
        titleView.setText(title);
        confirmView.setText(confirm);
        cancelView.setText(cancel);
        // Null or empty cancel text hides the button, which leaves a single-button dialog.
        cancelView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setOnDialogClickListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setDismissOnBack(boolean dismiss) {
        // With false, neither the back key nor an outside touch closes the dialog.
        setCancelable(dismiss);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        setTouchOutsideCancelable(dismiss);
    }

    @Override
    public void onClick(View view) {
        // dismiss runs before onConfirm, so the dialog is already closing when the listener runs.
        dismiss();
        if (view == confirmView && listener != null) {
            listener.onConfirm();
        }
    }
}
