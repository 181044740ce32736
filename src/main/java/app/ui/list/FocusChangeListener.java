/*
 * When its view gains focus, takes the owning ListAdapter's item at the stored position as a
 * NameIndexPair. It passes that item, the position and false to the adapter's listener, which must
 * be a ClickDispatcher. Losing focus does nothing.
 */
package app.ui.list;

import android.view.View;

import app.player.ui.ClickDispatcher;
import ib.player.base.NameIndexPair;
import adapters.ListAdapter;

import java.util.List;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ListAdapter owner;
    public final int position;

    public FocusChangeListener(ListAdapter listAdapter, int i) {
        this.owner = listAdapter;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            ListAdapter listAdapter = this.owner;
            ((ClickDispatcher) listAdapter.listener).invoke((NameIndexPair) ((List) listAdapter.items).get(this.position), this.position, Boolean.FALSE);
        }
    }
}
