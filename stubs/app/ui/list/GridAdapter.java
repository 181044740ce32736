// Stand-in for a card-grid adapter of the app that is not in the source: named only by kinds 1 and 2
// of FocusChangeHandler, whose grid no screen of the app shows; no job reaches it.
package app.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onItemSelected(Object item, int position, Boolean clicked);
    }

    public Listener listener;

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }
}
