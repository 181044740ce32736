/*
 * Reacts to three events (a channel pick, a finished task and a fragment result) by driving the
 * shared state of one LiveChannelFragment. selectChannel finds the picked channel in the
 * fragment's channel list and stores that index as the second entry of selectedPositions. It then
 * moves the grid, starts playback, loads or clears guide data, and shows the info panel with a
 * fresh hide timer. onSuccess resets the channel highlight to the top only when the playing
 * category is the resume category. onFragmentResult reloads fragment state after a refresh result
 * of type 0.
 */
package app.player.ui;

import adapters.ListAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import ib.player.base.helper.AppHelper;
import ib.player.base.helper.Task;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;

import java.util.ArrayList;

public final class ActionHandler implements FragmentResultListener, Task {
    public final LiveChannelFragment fragment;

    public ActionHandler(LiveChannelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Matching uses a case-insensitive name, so two channels with the same name resolve to the
     * first one. A name that matches nothing leaves position at 0: in a list of five channels with
     * no match, index 0 is selected.
     */
    public void selectChannel(EPGChannel channel) {
        ArrayList categories = LiveChannelFragment.categories;
        LiveChannelFragment fragment = this.fragment;
        // The current player is released before anything else; playChannel further down starts the
        // new one.
        fragment.releasePlayer();

        int[] selPositions = fragment.selectedPositions;

        // The search runs over a copy of epgChannels taken at this point.
        ArrayList epgList = new ArrayList<>(fragment.epgChannels);
        int size = epgList.size();
        int position = 0;

        // find the channel's position by name, or fall back to the first one
        int l = 0;
        while (true) {
            if (l >= size) {
                break;
            }
            EPGChannel entry = (EPGChannel) epgList.get(l);
            String name = entry.getName();
            String selectedName = channel.getName();
            boolean isEqualName = name.equalsIgnoreCase(selectedName);
            if (isEqualName) {
                position = l;
                break;
            }
            ++l;
        }

        selPositions[1] = position;

        // TV devices move the grid's selection to the index, while other devices only scroll to
        // it.
        if (AppHelper.isTvDevice(fragment.j())) {
            fragment.channelGrid.setSelectedPosition(selPositions[1]);
        } else {
            fragment.channelGrid.scrollToPosition(selPositions[1]);
        }

        fragment.playChannel(channel);

        // In playlist mode no stream info is fetched and the guide list is set to null. Otherwise
        // info is fetched for the fragment's streamId as it stands after playChannel.
        boolean epgDisabled = fragment.helper.isPlaylistMode();

        if (epgDisabled) {
            fragment.setEpgList(null);
        } else {
            String streamId = fragment.streamId;
            fragment.fetchStreamInfo(streamId);
        }

        fragment.updateChannelInfo(selPositions[1]);
        boolean isFav = fragment.currentChannel.is_favorite();
        fragment.updateFavoriteState(isFav);
        fragment.infoPanel.setVisibility(View.VISIBLE);

        // Removing any pending hideTask before scheduleHide restarts the hide timer on each
        // selection.
        fragment.handler.removeCallbacks(fragment.hideTask);

        fragment.scheduleHide();
    }

    /**
     * Runs when a task reports success. Only when the category at playingPositions[0] is the
     * resume category does the channel highlight move to index 0; the old row and row 0 are both
     * notified so each redraws.
     */
    @Override
    public void onSuccess() {
        LiveChannelFragment fragment = this.fragment;
        int[] selPositions = fragment.selectedPositions;

        int[] playPositions = fragment.playingPositions;
        CategoryModel model = (CategoryModel) fragment.categoryList.get(playPositions[0]);
        String id = model.getId();
        boolean same = id.equalsIgnoreCase("resume_id");

        if (same) {
            ListAdapter adapter = fragment.channelAdapter;
            int tmp = adapter.selectedPosition;
            adapter.selectedPosition = 0;
            adapter.notifyPosition(tmp);
            adapter.notifyPosition(0);

            selPositions[1] = 0;
            boolean isTv = AppHelper.isTvDevice(fragment.j());
            if (isTv) {
                fragment.channelGrid.setSelectedPosition(selPositions[1]);
            } else {
                fragment.channelGrid.scrollToPosition(selPositions[1]);
            }

        } else {
            // For any other category, only category row 0 is redrawn.
            fragment.categoryAdapter.notifyPosition(0);
        }
    }

    /**
     * Acts only when the bundle holds a refresh flag that is true and its type is 0. A missing
     * type key reads as 0 through getInt's default, so such a bundle also runs restoreState and
     * then checkChannelsAvailable.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        ArrayList categories = LiveChannelFragment.categories;
        boolean containsAnswer = bundle.containsKey("refresh");
        if (containsAnswer) {
            boolean shouldReload = bundle.getBoolean("refresh");
            int requestType = bundle.getInt("type");
            if (shouldReload && (requestType == 0)) {
                LiveChannelFragment fragment = this.fragment;
                fragment.restoreState();
                fragment.checkChannelsAvailable();
            }
        }
    }
}
