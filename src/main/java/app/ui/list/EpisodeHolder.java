/*
 * Row holder for an episode with title, code, selection indicator, poster, duration and progress
 * views; each field starts null and is assigned by the creating adapter.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeHolder extends RecyclerView.ViewHolder {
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
