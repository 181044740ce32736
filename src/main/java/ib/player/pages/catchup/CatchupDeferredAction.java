/*
 * Runs one deferred step on the catch-up screen after CatchupFragment.runAction has queried the
 * selected category's channels, and the kind chooses the step. Kind 2 is the first load from
 * onCreateView, kind 4 follows a category click, and kinds 0 and 1 follow a favourite or lock
 * toggle.
 */
package ib.player.pages.catchup;

import app.functions.Action;

public final class CatchupDeferredAction implements Action {

    public final int kind;
    public final CatchupFragment fragment;

    public CatchupDeferredAction(CatchupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object execute() {
        // Kinds 0, 1 and 3 only refill the channel list, while kind 2 also opens the first
        // channel's guide.
        switch (this.kind) {
            case 0:
                CatchupFragment catchupFragment = this.fragment;
                catchupFragment.channelAdapter.setData(0, catchupFragment.channels);
                break;
            case 1:
                CatchupFragment catchupFragment2 = this.fragment;
                catchupFragment2.channelAdapter.setData(0, catchupFragment2.channels);
                break;
            case 2:
                this.fragment.loadData();
                break;
            case 3:
                CatchupFragment catchupFragment3 = this.fragment;
                catchupFragment3.channelAdapter.setData(0, catchupFragment3.channels);
                break;
            // Any other kind refills the list and also moves the selection to the first channel.
            default:
                CatchupFragment catchupFragment4 = this.fragment;
                catchupFragment4.channelAdapter.setData(-1, catchupFragment4.channels);
                catchupFragment4.binding.channelList.setSelectedPosition(0);
                break;
        }
        return null;
    }
}
