package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view with Glide, at the given size, with placeholder and error
 * drawables.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, ImageView view, String url, int placeholder, int error, int width, int height) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).override(width, height).into(view);
    }

    /** The same with the corners rounded by {@code radius} pixels. */
    public static void load(Context context, ImageView view, String url, int placeholder, int error, int width, int height, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).override(width, height)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)).into(view);
    }

    /** Fits the whole image (a channel logo) into the given size. */
    public static void loadSized(Context context, ImageView view, String url, int placeholder, int error, int width, int height) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).override(width, height).fitCenter().into(view);
    }
}
