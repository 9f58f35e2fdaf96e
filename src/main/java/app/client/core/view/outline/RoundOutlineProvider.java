/*
 * Gives a view a rounded-rectangle outline of its current size and turns on clipping to it, so
 * both its content and its shadow take the rounded shape.
 */
package app.client.core.view.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the view's bounds with the radius and clips the view to them.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    public float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The view's size is read at each outline query, so the shape follows size changes when
        // the outline is invalidated.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        view.setClipToOutline(true);
    }
}
