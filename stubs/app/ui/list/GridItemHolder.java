// Stand-in for a card holder of the app's card grid that is not in the source: named only by
// FocusChangeHandler's kinds for GridAdapter (see GridAdapter); no job reaches it.
package app.ui.list;

import android.view.View;

import v1.X_2;

public final class GridItemHolder extends X_2 {

    public View card;

    public GridItemHolder(View itemView) {
        super(itemView);
    }
}
