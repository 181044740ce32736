package app.focus;

import android.view.View;
import android.widget.ImageView;

import v1.X_2;

public final class PosterViewHolder extends X_2 {
    public ImageView imageView;

    public PosterViewHolder(View view) {
        super(view);
    }
}
