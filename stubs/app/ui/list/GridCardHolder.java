// Stand-in for a card holder of the app's card grid that is not in the source: named only by
// FocusChangeHandler's kinds for GridAdapter (see GridAdapter); no job reaches it.
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridCardHolder extends RecyclerView.ViewHolder {

    public View card;

    public GridCardHolder(View itemView) {
        super(itemView);
    }
}
