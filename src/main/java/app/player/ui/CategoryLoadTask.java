/*
 * Applies the result of a channel-list load to a LiveChannelFragment, using the mode fixed at
 * construction. Mode 0 restores playback: it clamps the selected index, then either opens the lock
 * dialog or plays the channel. It also fetches or clears guide data, syncs the grid and copies the
 * indices into lastSelected. Modes 1 and 2 only give the adapter the list with highlight 0. Any
 * other mode gives it with highlight -1 and resets the selection to the top. execute always
 * returns null.
 */
package app.player.ui;

import ib.player.base.ApiConstants;
import ib.player.base.helper.AppHelper;
import ib.player.models.EPGChannel;

import app.functions.Action;

public final class CategoryLoadTask implements Action {
    public final int mode;
    public final LiveChannelFragment fragment;

    public CategoryLoadTask(LiveChannelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object execute() {
        LiveChannelFragment f1 = fragment;
        switch (mode) {
            case 0:
                int[] positions = f1.selectedPositions;

                // Full-screen state is reapplied even when the list turns out empty and nothing
                // else happens.
                f1.setFullScreen(fragment.isFullScreen);

                if (fragment.epgChannels.isEmpty()) {
                    return null;
                }

                // If the channel at the selected index passes isAllowedCategory, the index is
                // reset to 0. The size check comes first so get never reads past the end.
                if ((f1.epgChannels.size() > positions[1]) && ApiConstants.isAllowedCategory(f1.helper, ((EPGChannel) f1.epgChannels.get(positions[1])).getCategory_id(), ((EPGChannel) f1.epgChannels.get(positions[1])).getCategory_name())) {
                    positions[1] = 0;
                }

                // A locked channel is not played; showChannelLockDialog is called with the
                // channel, its index and the value 3.
                if ((f1.epgChannels.size() > positions[1]) && (f1.epgChannels.get(positions[1]) != null) && ((EPGChannel) f1.epgChannels.get(positions[1])).is_locked()) {

                    f1.showChannelLockDialog((EPGChannel) f1.epgChannels.get(positions[1]), positions[1], 3);
                } else if (!f1.epgChannels.isEmpty()) {
                    // Clamps an index left past the end: index 7 on a list of 5 plays index 0.
                    if (f1.epgChannels.size() <= positions[1]) {
                        positions[1] = 0;
                    }
                    f1.playChannel((EPGChannel) fragment.epgChannels.get(positions[1]));
                    f1.streamId = ((EPGChannel) f1.epgChannels.get(positions[1])).getStream_id();
                    if (!f1.helper.isPlaylistMode()) {
                        // Any queued loadTask is removed before runLoad is called with the new
                        // streamId.
                        f1.handler.removeCallbacks(f1.loadTask);
                        f1.runLoad(f1.streamId);
                    } else {
                        f1.setEpgList(null);
                    }
                    f1.updateChannelTitle();
                    f1.updateChannelInfo(positions[1]);
                    f1.channelGrid.requestFocus();
                    boolean isTv = AppHelper.isTvDevice(f1.j());
                    if (isTv) {
                        f1.channelGrid.setSelectedPosition(positions[1]);
                    } else {
                        f1.channelGrid.scrollToPosition(positions[1]);
                    }
                }
                // Stored whether the channel was played or the lock dialog was opened.
                f1.lastSelected[0] = positions[0];
                f1.lastSelected[1] = positions[1];
                return null;

            case 1:
                f1.channelAdapter.setData(0, f1.epgChannels);
                return null;
            case 2:
                f1.channelAdapter.setData(0, f1.epgChannels);
                return null;
            // Passing -1 means no row is highlighted. The selection moves to 0 only when there is
            // a channel to select.
            default:
                int[] selPositions = f1.selectedPositions;
                f1.channelAdapter.setData(-1, f1.epgChannels);
                boolean isEmpty = f1.epgChannels.isEmpty();
                if (!isEmpty) {
                    int position = 0;
                    selPositions[1] = position;
                    boolean isTv = AppHelper.isTvDevice(f1.j());
                    if (isTv) {
                        f1.channelGrid.setSelectedPosition(selPositions[1]);
                    } else {
                        f1.channelGrid.scrollToPosition(selPositions[1]);
                    }
                }
                return null;
        }
    }
}
