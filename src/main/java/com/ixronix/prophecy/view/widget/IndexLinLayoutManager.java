/*
 * Adds nothing to LinearLayoutManager; the constructor passes context, orientation and the reverse
 * flag straight through.
 */
package com.ixronix.prophecy.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class IndexLinLayoutManager extends LinearLayoutManager {

    public IndexLinLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
