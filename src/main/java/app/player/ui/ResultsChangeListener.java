/*
 * Reacts to a change in a Realm result by loading the new rows into the live channel page's
 * channel adapter and moving the channel list back to row 0. The kind passed to the constructor
 * decides when that reset happens. Kind 0 resets only when the result is empty, and any other kind
 * resets only when it is non-empty.
 */
package app.player.ui;

import adapters.ListAdapter;

import ib.player.base.helper.DeviceUtils;
import ib.player.base.helper.AppHelper;

import io.realm.RealmChangeListener;
import io.realm.T_2;

public final class ResultsChangeListener implements RealmChangeListener<Object> {
    public final int kind;
    public final LiveChannelFragment page;

    public ResultsChangeListener(final LiveChannelFragment page, final int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final void onChange(final Object o) {
        switch (this.kind) {
            case 0: {
                final T_2 t_2 = (T_2)o;
                final LiveChannelFragment page = this.page;
                final ListAdapter channelAdapter = page.channelAdapter;
                final int[] selectedPositions = page.selectedPositions;
                // The adapter is refilled on every change, whatever the result's size; only the
                // reset of selectedPositions[1] depends on emptiness.
                channelAdapter.setData(-1, t_2);
                if (t_2.isEmpty()) {
                    selectedPositions[1] = 0;
                    if (AppHelper.isTvDevice(page.getContext())) {
                        page.channelGrid.setSelectedPosition(selectedPositions[1]);
                    }
                    else {
                        page.channelGrid.scrollToPosition(selectedPositions[1]);
                    }
                }
                t_2.e();
                return;
            }
            default: {
                final T_2 t_3 = (T_2)o;
                final LiveChannelFragment page2 = this.page;
                final ListAdapter channelAdapter2 = page2.channelAdapter;
                final int[] selectedPositions2 = page2.selectedPositions;
                channelAdapter2.setData(-1, t_3);
                // Kind 1 is the one the channel search registers, so a search that finds channels
                // lands on its first row.
                if (!t_3.isEmpty()) {
                    selectedPositions2[1] = 0;
                    if (AppHelper.isTvDevice(page2.getContext())) {
                        page2.channelGrid.setSelectedPosition(selectedPositions2[1]);
                    }
                    else {
                        page2.channelGrid.scrollToPosition(selectedPositions2[1]);
                    }
                }
                t_3.e();
                return;
            }
        }
    }
}
