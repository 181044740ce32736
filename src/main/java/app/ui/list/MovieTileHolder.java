/*
 * Row holder with a title and poster image, both assigned after construction, as SeasonAdapter
 * does for its tile mode.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MovieTileHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView poster;

    public MovieTileHolder(View view) {
        super(view);
    }
}
