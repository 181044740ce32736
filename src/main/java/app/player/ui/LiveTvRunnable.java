/*
 * Runs against a LiveChannelFragment in one of two modes. Mode 0 is a retry countdown: while
 * loadMode is nonzero it decrements loadMode and posts loadTask 500 ms later, and at zero it
 * fetches stream info for the stored name. Any other mode updates the lock state of the playing
 * channel after a chain of checks, any of which can stop it silently.
 */
package app.player.ui;

import android.os.SystemClock;

import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CategoryModel;

import java.util.Objects;

public final class LiveTvRunnable implements Runnable {
    public final int mode;
    public final LiveChannelFragment fragment;
    public final String channelName;

    public LiveTvRunnable(LiveChannelFragment fragment, String channelName, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.channelName = channelName;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // For example, loadMode 2 is decremented to 1 and loadTask is posted 500 ms out; a
                // run that finds 0 calls fetchStreamInfo instead.
                int attempts = fragment.loadMode;
                if (attempts != 0) {
                    // count down and try again in 500 ms
                    fragment.loadMode = attempts - 1;

                    long triggerAfter = SystemClock.uptimeMillis() + 500;
                    fragment.handler.postAtTime(fragment.loadTask, triggerAfter);
                } else {
                    fragment.fetchStreamInfo(channelName);
                }
                return;

            default:
                int[] focusPositions = fragment.playingPositions;
                String expectedId = fragment.streamUrl;

                // Stops when channelName no longer equals the fragment's streamUrl.
                if (false == Objects.equals(channelName, expectedId)) {
                    return;
                }

                int featuredCategoryIndex = focusPositions[0];
                // These guards check, in order, for a playing category index past the end of
                // categoryList, a missing channel and an invalid channel, before any of them is
                // read.
                if (fragment.categoryList.size() <= featuredCategoryIndex) {
                    return;
                }

                if (fragment.currentChannel == null) {
                    return;
                }

                if (false == fragment.currentChannel.isValid()) {
                    return;
                }

                CategoryModel category = (CategoryModel) fragment.categoryList.get(focusPositions[0]);
                String payload = category.getId();

                // Channels in adult categories skip the category check. For any other channel, a
                // failing isAllowedCategory updates the channel by name with an ActionHandler
                // callback and returns without calling updateLockIcon.
                if (!ApiConstants.adultLiveIds.contains(payload)) {
                    String categoryId = fragment.currentChannel.getCategory_id();
                    String categoryName = fragment.currentChannel.getCategory_name();
                    boolean matches = ApiConstants.isAllowedCategory(fragment.helper, categoryId, categoryName);
                    if (!matches) {
                        String streamName = fragment.currentChannel.getName();
                        AppContextHolder.getInstance(fragment.j())
                                .updateChannel(streamName, true, new ActionHandler(fragment));
                        return;
                    }
                }

                // Reached for adult categories and for allowed ones.
                fragment.updateLockIcon(true);
        }
    }
}
