package v1;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under another name the optimizer gave it (the same class as y_2). Its
 * subclasses use the library's own member names over SeriesItemHolder.
 */
public abstract class RecyclerAdapter extends y_2 {

    @Override
    public abstract int getItemCount();

    public abstract void onBindViewHolder(SeriesItemHolder holder, int position);

    @Override
    public abstract SeriesItemHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void g(X_2 holder, int position) {
        onBindViewHolder((SeriesItemHolder) holder, position);
    }

    @Override
    public final X_2 h(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
