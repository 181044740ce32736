/*
 * Runs one of three follow-up steps on a fragment, picked by mode. The fragment and argument are
 * cast to the types each mode needs, so the mode must agree with what was passed in. Mode 0
 * refills the channel adapter for a category index. Mode 1 finds the current channel's index in
 * the list and hands it to the helper. Any other mode clears the VOD details and then runs an
 * optional follow-up Action. execute always returns null.
 */
package app.player.ui;

import app.functions.Action;

import adapters.ListAdapter;

import app.player.callbacks.VodBrowseFragment;

import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.models.EPGChannel;

import io.realm.T_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeferredAction implements Action {
    public final int mode;
    public final BaseFragment fragment;
    public final Object argument;

    public DeferredAction(BaseFragment fragment, Object argument, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        int mode = this.mode;
        Object argument = this.argument;
        BaseFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                LiveChannelFragment eventFragment = (LiveChannelFragment) fragment;
                Integer eventPosition = (Integer) argument;
                int[] selectedIndices = eventFragment.selectedPositions;
                ListAdapter adapter = eventFragment.channelAdapter;
                T_2 epgList = eventFragment.epgChannels;
                int[] playingPositions = eventFragment.playingPositions;
                // The playing channel is highlighted only when the event's category is the one
                // being played. With playingPositions {2, 5}, event 2 highlights row 5, while
                // event 3 passes -1 for no highlight.
                int eventActualIndex;
                if (eventPosition.intValue() == playingPositions[0]) {
                    eventActualIndex = playingPositions[1];
                } else {
                    eventActualIndex = -1;
                }
                adapter.setData(eventActualIndex, epgList);
                // The selection is reset to row 0 only when the list is empty.
                boolean isEmpty = eventFragment.epgChannels.isEmpty();
                if (isEmpty) {
                    selectedIndices[1] = 0;
                    boolean isTV = AppHelper.isTvDevice(eventFragment.j());
                    if (isTV) {
                        eventFragment.channelGrid.setSelectedPosition(selectedIndices[1]);
                    }
                    else {
                        eventFragment.channelGrid.scrollToPosition(selectedIndices[1]);
                    }
                }
                return null;
            case 1:
                LiveChannelFragment detailFragment = (LiveChannelFragment) fragment;
                // The AtomicInteger carries a default value in and the found index out. It is
                // overwritten only on a name match, so an unmatched name leaves the caller's
                // value, which setChannelPosition then stores.
                AtomicInteger detailAction = (AtomicInteger) argument;
                int initialPosition = 0;
                while (initialPosition < detailFragment.epgChannels.size()) {
                    String currentName = detailFragment.currentChannel.getName();
                    EPGChannel channel = (EPGChannel) detailFragment.epgChannels.get(initialPosition);
                    // Names are compared case-insensitively and the first match wins.
                    if (currentName.equalsIgnoreCase(channel.getName())) {
                        detailAction.set(initialPosition);
                        break;
                    } else {
                        ++initialPosition;
                    }
                }
                int returnValue = detailAction.get();
                detailFragment.helper.setChannelPosition(returnValue);
                return null;
            default:
                VodBrowseFragment browseFragment = (VodBrowseFragment) fragment;
                Action callback = (Action) argument;
                ArrayList resultSet = VodBrowseFragment.allMovies;
                browseFragment.updateDetailsEmpty();
                // A null callback is allowed and simply skipped.
                if (callback != null) {
                    callback.execute();
                }
                return null;
        }
    }
}
