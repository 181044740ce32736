package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PosterHolder extends ViewHolder {
    public final ImageView posterView;
    public final ImageView iconView;
    public final ProgressBar progressBar;

    /**
     * Views are resolved once. Only PosterGridAdapter's movie binding touches the progress bar;
     * series rows leave it as inflated.
     */
    public PosterHolder(View itemView) {
        super(itemView);
        this.posterView = (ImageView) itemView.findViewById(2131427832);
        this.iconView = (ImageView) itemView.findViewById(2131427811);
        this.progressBar = (ProgressBar) itemView.findViewById(2131428158);
    }
}
