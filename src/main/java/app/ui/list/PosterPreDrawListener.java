/*
 * Waits to load an episode poster until the poster view has a size, then loads the image at that
 * measured width and height. It removes itself on its first call so it runs once, and skips
 * loading when either dimension is zero. Returning true lets the pending draw go ahead.
 */
package app.ui.list;

import android.view.ViewTreeObserver;

import app.image.ImageLoader;

public final class PosterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EpisodeListAdapter adapter;
    public final EpisodeHolder holder;
    public final String url;

    public PosterPreDrawListener(EpisodeListAdapter adapter, EpisodeHolder holder, String url) {
        this.adapter = adapter;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final boolean onPreDraw() {
        EpisodeHolder holder = this.holder;
        holder.poster.getViewTreeObserver().removeOnPreDrawListener(this);
        if (holder.poster.getWidth() > 0 && holder.poster.getHeight() > 0) {
            ImageLoader.load(adapter.context, holder.poster, url, 2131230924, 2131230924, holder.poster.getWidth(), holder.poster.getHeight(), 12);
        }
        return true;
    }
}
