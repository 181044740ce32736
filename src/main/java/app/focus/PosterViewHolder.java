/*
 * View holder for one poster cell; PosterAdapter fills imageView after creating the holder.
 */
package app.focus;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public PosterViewHolder(View view) {
        super(view);
    }
}
