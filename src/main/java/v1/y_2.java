package v1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the name the optimizer gave it: the app's adapters implement and call
 * its members by those names (GUIDE "Names and the floor"). Each member hands on to the real one.
 * The adapters that use the library's own names extend it through recycler.RecyclerAdapter,
 * v1.RecyclerAdapter or v1.Adapter (the same library class under its other names), which override
 * getItemCount and onCreateViewHolder.
 */
public abstract class y_2 extends RecyclerView.Adapter<X_2> {

    /** getItemCount. */
    public abstract int a();

    /** onBindViewHolder. */
    public abstract void g(X_2 holder, int position);

    /** onCreateViewHolder. */
    public abstract X_2 h(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(X_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public X_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    /** notifyDataSetChanged. */
    public final void d() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged. */
    public final void e(int position) {
        notifyItemChanged(position);
    }
}
