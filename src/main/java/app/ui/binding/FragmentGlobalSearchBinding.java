/*
 * Holds final references to nine views: an EditText, an ImageView, a title TextView and three
 * pairs of a TextView with a LiveHorizontalGridView. The constructor stores each argument in its
 * field by position and does nothing else, so a subclass must pass its views in exactly the
 * parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import ib.player.base.view.LiveHorizontalGridView;

/**
 * Data binding base of layout fragment_global_search.
 */
public abstract class FragmentGlobalSearchBinding extends e_2 {
    public final EditText searchInput;
    public final ImageView headerButton;
    public final TextView searchTitle;
    public final TextView liveTvTitle;
    public final LiveHorizontalGridView liveTvGrid;
    public final TextView moviesTitle;
    public final LiveHorizontalGridView movieGrid;
    public final TextView seriesTitle;
    public final LiveHorizontalGridView seriesGrid;

    public FragmentGlobalSearchBinding(View root, EditText searchInput, ImageView headerButton, TextView searchTitle, TextView liveTvTitle, LiveHorizontalGridView liveTvGrid, TextView moviesTitle, LiveHorizontalGridView movieGrid, TextView seriesTitle, LiveHorizontalGridView seriesGrid) {
        // The third argument is 0, and no field here is observed; the subclass's onFieldChange
        // returns false for every change.
        super(null, root, 0);
        this.searchInput = searchInput;
        this.headerButton = headerButton;
        this.searchTitle = searchTitle;
        this.liveTvTitle = liveTvTitle;
        this.liveTvGrid = liveTvGrid;
        this.moviesTitle = moviesTitle;
        this.movieGrid = movieGrid;
        this.seriesTitle = seriesTitle;
        this.seriesGrid = seriesGrid;
    }
}
