// Stand-in for realm-android-adapters' change listener of RealmRecyclerViewAdapter under the name the
// app's code gives it: when the adapter's results change it redraws the adapter's rows.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public final class S_2 implements RealmChangeListener<Object> {

    private final RecyclerView.Adapter<?> adapter;

    public S_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChange(Object results) {
        adapter.notifyDataSetChanged();
    }
}
