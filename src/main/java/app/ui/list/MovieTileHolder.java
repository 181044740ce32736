package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.X_2;

public final class MovieTileHolder extends X_2 {
    public TextView title;
    public ImageView poster;

    public MovieTileHolder(View view) {
        super(view);
    }
}
