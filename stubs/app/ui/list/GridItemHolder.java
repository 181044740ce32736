// Stand-in for a card holder of the app's card grid that is not in the source: named only by
// FocusChangeHandler's kinds for GridAdapter (see GridAdapter); no job reaches it.
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemHolder extends RecyclerView.ViewHolder {

    public View card;

    public GridItemHolder(View itemView) {
        super(itemView);
    }
}
