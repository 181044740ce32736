// Stand-in for a card-grid adapter of the app that is not in the source: named only by kinds 1 and 2
// of FocusChangeHandler, whose grid no screen of the app shows; no job reaches it.
package app.ui.list;

import android.view.ViewGroup;

import v1.X_2;
import v1.y_2;

public abstract class GridAdapter extends y_2 {

    public interface Listener {
        void onItemSelected(Object item, int position, Boolean clicked);
    }

    public Listener listener;

    @Override
    public int a() {
        return 0;
    }

    @Override
    public void g(X_2 holder, int position) {
    }

    @Override
    public X_2 h(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }
}
