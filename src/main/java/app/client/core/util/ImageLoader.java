/*
 * Loads images with Glide through one shared instance. Every overload ends in the five-argument
 * loadImage, which builds the request, adds a placeholder or error image only when its id is
 * non-zero, and starts the load into the view. The shorter overloads take the context from the
 * view.
 */
package app.client.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Loads a url's image into an ImageView through Glide; a resource id of 0 means none.
 */
public class ImageLoader {
    public static ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, ImageView view, String url, int placeholder, int error) {
        // Glide.with ties the request to the lifecycle of the given context.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            // The builder is changed in place, so the returned value needs no reassignment.
            request.placeholder(placeholder);
        }
        if (error != 0) {
            request.error(error);
        }
        request.into(view);
    }

    public void loadImage(Context context, ImageView view, String url) {
        loadImage(context, view, url, 0, 0);
    }

    public void loadImage(ImageView view, String url, int placeholder) {
        loadImage(view.getContext(), view, url, placeholder, 0);
    }

    public void loadImage(ImageView view, String url) {
        loadImage(view.getContext(), view, url);
    }

    /**
     * loadIcon, displayImage and display all load with no placeholder and no error image.
     */
    public void loadIcon(ImageView view, String url) {
        loadImage(view, url);
    }

    public void displayImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public void display(ImageView view, String url) {
        loadImage(view, url);
    }
}
