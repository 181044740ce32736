package adapters;

import android.content.Context;

import app.adapters.ListAdapter;
import app.focus.ActionHandler;

import io.realm.RealmResults;

/**
 * The live channel list: ListAdapter's channel kind (2) under the name the live screen's code
 * gives it, where setData is called updateItems.
 */
public final class ChannelListAdapter extends ListAdapter {

    public ChannelListAdapter(Context context, RealmResults items, int selectedPosition, ActionHandler listener) {
        super(context, items, selectedPosition, listener);
    }

    /** Shows a new channel list with the given row marked as playing. */
    public final void updateItems(int selectedPosition, RealmResults items) {
        setData(selectedPosition, items);
    }

    /** The same, under the other name the live screen's code gives it. */
    public final void update(int selectedPosition, RealmResults items) {
        setData(selectedPosition, items);
    }

    /** notifyItemChanged under the name the live screen's code gives it. */
    public final void notifyPosition(int position) {
        notifyItemChanged(position);
    }
}
