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
}
