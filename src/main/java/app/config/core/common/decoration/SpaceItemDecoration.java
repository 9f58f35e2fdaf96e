/*
 * Adds a fixed gap in pixels below every RecyclerView row, the last one included.
 */
package app.config.core.common.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given pixels under each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set; RecyclerView clears outRect before each call, so the other sides
        // stay 0.
        outRect.bottom = space;
    }
}
