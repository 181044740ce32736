package v1;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under another name the optimizer gave it (the same class as y_2). Its
 * subclasses use the library's own member names over v1.ViewHolder.
 */
public abstract class Adapter extends y_2 {

    @Override
    public abstract int getItemCount();

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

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
}
