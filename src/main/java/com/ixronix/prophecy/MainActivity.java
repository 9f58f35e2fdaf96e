/*
 * Shows the main layout and, on every resume, has the mine page's message entry reload its unread
 * status, so the dot updates after returning from other screens.
 */
package com.ixronix.prophecy;

import android.app.Activity;
import android.os.Bundle;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.message.view.CustomMineMessageView;

/**
 * The launcher: the mine page's message entry, whose dot follows the backend's message status.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout must hold a CustomMineMessageView with this id, or the assignment fails with
        // ClassCastException.
        final CustomMineMessageView entry = findViewById(R.id.mine_message);
        // posted: the entry shows the answer only once it is attached to the window
        entry.post(new Runnable() {
            @Override
            public void run() {
                entry.refreshUnread();
            }
        });
    }
}
