/*
 * On a long press, passes the bound channel and its position to the owning ListAdapter's listener,
 * which must be an ActionHandler, with the flags false and true.
 */
package app.ui.list;

import android.view.View;

import app.focus.ActionHandler;
import ib.player.models.EPGChannel;
import adapters.ListAdapter;

public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final ListAdapter owner;
    public final EPGChannel channel;
    public final int position;

    public ChannelLongClickListener(ListAdapter owner, EPGChannel channel, int position) {
        this.owner = owner;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        ((ActionHandler) owner.listener).handle(channel, position, false, true);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
