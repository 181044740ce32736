/*
 * Holds one int and two untyped objects and reuses them for three unrelated callbacks, each of
 * which casts the fields to the types it expects. The constructor used therefore decides which
 * callback may run, and a wrong pairing fails with ClassCastException at the cast.
 */
package app.playlist.ui;

import scheduling.WorkScheduler;

import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import ib.player.base.helper.Task;
import ib.player.models.AppInfoModel;
import ib.player.pages.playlist.PlaylistActivity;

import transport.TransportContext;

import java.util.concurrent.atomic.AtomicInteger;

import listeners.ListenerEvent;

import app.dialogs.SelectionDialogFragment;

import sync.CriticalSection;

import uploads.Uploader;

public final class PlaylistActionState implements ListenerEvent, CriticalSection, Task {
    /**
     * Its meaning depends on the callback: a target count in onSuccess, a value passed on plus one
     * in execute, and the discontinuity reason in invoke.
     */
    public final int index;
    public final Object first;
    public final Object second;

    public PlaylistActionState(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i4) {
        this.index = i4;
        this.first = oldPosition;
        this.second = newPosition;
    }

    public PlaylistActionState(PlaylistActivity activity, int i4, AppInfoModel.UrlModel urlModel) {
        this.first = activity;
        this.index = i4;
        this.second = urlModel;
    }

    public PlaylistActionState(Object first, int i4, Object second) {
        this.first = first;
        this.second = second;
        this.index = i4;
    }

    @Override
    public void onSuccess() {
        final SelectionDialogFragment dialog = (SelectionDialogFragment) this.first;
        // second must be a shared AtomicInteger. Each success increments it, and only the call
        // that makes it equal to index shows the toast and dismisses the dialog. Example: with
        // index 3, the third success closes it and later calls do nothing.
        if (((AtomicInteger) this.second).incrementAndGet() == this.index) {
            Toast.makeText(
                    dialog.context,
                    dialog.words.getRecent_channels_removed(),
                    Toast.LENGTH_SHORT
            ).show();
            dialog.dismiss();
        }
    }

    @Override
    public Object execute() {
        final Uploader uploader = (Uploader) this.first;
        final TransportContext transportContext = (TransportContext) this.second;
        final WorkScheduler scheduler = (WorkScheduler) uploader.workScheduler;

        // Schedules the same transport context again with the stored number plus one, e.g. index 2
        // schedules with 3, passing false as the last argument.
        scheduler.schedule(transportContext,this.index+1,false);

        // No value is produced; the scheduling is the only effect.
        return null;
    }

    @Override
    public void invoke(Object object) {
        Player.Listener listener = (Player.Listener)object;
        // Forwards the stored old and new positions, with index as the reason, to the given
        // Player.Listener.
        listener.onPositionDiscontinuity((Player.PositionInfo)this.first,(Player.PositionInfo)this.second,this.index);
    }
}
