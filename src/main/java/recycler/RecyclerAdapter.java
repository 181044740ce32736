package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import v1.X_2;
import v1.y_2;

/**
 * RecyclerView.Adapter under another name the optimizer gave it (the same class as v1.y_2). Its
 * subclasses use the library's own member names over recycler.ViewHolder; onAttach and onDetach
 * are onAttachedToRecyclerView and onDetachedFromRecyclerView without the unused view.
 */
public abstract class RecyclerAdapter extends y_2 {

    @Override
    public abstract int getItemCount();

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public void onAttach() {
    }

    public void onDetach() {
    }

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void g(X_2 holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public final X_2 h(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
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
