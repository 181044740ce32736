package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under another name; onAttach and onDetach are onAttachedToRecyclerView and
 * onDetachedFromRecyclerView without the unused view.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        onAttach();
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        onDetach();
    }
}
