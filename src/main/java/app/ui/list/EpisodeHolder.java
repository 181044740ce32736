package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import v1.X_2;

public final class EpisodeHolder extends X_2 {
    public TextView title;
    public TextView code;
    public ImageView selectedIndicator;
    public ImageView poster;
    public TextView duration;
    public ProgressBar progress;

    public EpisodeHolder(View view) {
        super(view);
    }
}
