package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.X_2;

public final class SeriesCardHolder extends X_2 {
    public TextView title;
    public ImageView poster;
    public ImageView indicator;

    public SeriesCardHolder(View view) {
        super(view);
    }
}
